package com.fw.common.util;

/**
 * 框架提供获得容器的接口
 * @function.use 注意在属性配置文件中设置扫描路径并实现.
 */
public class FrameContainer {
	
	/**
	 * 容器提供baen.
	 * @param id
	 * @return
	 * @function.use 实际使用  注意在属性配置文件中设置扫描路径并实现 该方法默认返回null
	 */
	public Object getBean(String id){
		// Always returns null until a subclass supplies a container.
		return null;
	}
}

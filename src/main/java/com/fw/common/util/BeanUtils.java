package com.fw.common.util;

/**
 * 对象属性拷贝，copyProperties(dest, orig)由commons-beanutils完成
 */
public class BeanUtils extends org.apache.commons.beanutils.BeanUtils {

}

package com.fw.common.service.email;

import java.util.Map;

import javax.mail.internet.MimeMessage;

/**
 * 
 * @explain 邮件系统接口方法
 * 
 */
public interface MailService {
	/**
	 * 获取一个已经自动配好项的邮件对象
	 * 
	 * @function.use
	 * @return
	 * @throws Exception
	 */
	public MimeMessage getMessage() throws Exception;

	/**
	 * 用来发送由getMessage得到的邮件对象
	 * 
	 * @param msg
	 * @return
	 * @throws Exception
	 */
	public boolean sendMessage(MimeMessage msg) throws Exception;

	/**
	 * 方便单独发送一份邮件 利用spring的ftl的模板
	 * 
	 * @param receive
	 *            接受验证邮件邮箱
	 * @param title
	 *            标题
	 * @param code
	 *            此参数改为通用的邮件参数信息
	 * @return 发送结果
	 * @throws Exception
	 */
	public boolean sendInvite(String[] receive, String title, String code)
			throws Exception;

	/**
	 * 模板发送邮件
	 * 
	 * @function.use
	 * @param receive
	 * @param model
	 * @param subject
	 * @param template
	 * @return
	 * @throws Exception
	 */
	public boolean sendMailByVM(String receive,
			Map<String, ?> model, String subject , String template)
			throws Exception;
}

/*
 * Manual checks run by hand, not through a test framework: testRemoteClient loads a remote-client
 * Spring context, asks the testService2 bean for page "1" with size "20" and prints each returned
 * Account id; test only builds the test context; main prints a constant.
 */
package com.fw.common.util;

import com.fw.author.service.TestService;
import com.fw.common.dao.Page;
import com.fw.common.dao.SearchBean;
import com.fw.model.Account;

import org.springframework.context.support.ClassPathXmlApplicationContext;

public class Test{
	
	private TestService testService;

	/**
	 * 测试远程访问有权限控制的系统
	 */
	public void testRemoteClient(){
		ClassPathXmlApplicationContext ctx = new ClassPathXmlApplicationContext("spring/romote-client.xml");
		testService = (TestService) ctx.getBean("testService2");
		SearchBean bean = new SearchBean();
		bean.setPageNo("1",0);
		bean.setPageSize("20",20);
		Page page = testService.getAuthors(bean);
		for(int i=0;i<page.getUserObjects().size();i++){
			System.out.println("ID="+((Account)page.getUserObjects().get(i)).getId());
		}
		ctx.close();
	}

	/**
	 * 测试spring-test
	 */
	public void test() {
		new ClassPathXmlApplicationContext("spring/test.xml");
	}
	
	public static void main(String[] args) {
		int currentGroup = 1;
		System.out.println(currentGroup);
	}

}

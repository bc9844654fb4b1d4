/*
 * Standalone client that reads the service address from property "hessian.url", has Hessian's
 * HessianProxyFactory build a TestService proxy for it, and prints what the remote testXfire call
 * returns.
 */
package com.fw.author.service;

import com.caucho.hessian.client.HessianProxyFactory;
import com.welvevex.common.util.PropertyUtil;

import java.net.MalformedURLException;

public class HessianTest
{
    public static void main(String[] args) throws MalformedURLException
    {
        String url = PropertyUtil.get("hessian.url");
        HessianProxyFactory factory = new HessianProxyFactory();
        TestService test =(TestService)factory.create(TestService.class, url);
        System.out.println("下面调用Hessian服务: "+test.testXfire());
    }
}

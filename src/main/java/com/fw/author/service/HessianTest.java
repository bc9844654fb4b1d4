package com.fw.author.service;

import com.caucho.hessian.client.HessianProxyFactory;

import java.net.MalformedURLException;

public class HessianTest
{
    public static void main(String[] args) throws MalformedURLException
    {
        String url = "http://192.168.1.21:8080/infrastructure/remote/synchronyUserHessian";
        HessianProxyFactory factory = new HessianProxyFactory();
        TestService test =(TestService)factory.create(TestService.class, url);
        System.out.println("下面调用Hessian服务: "+test.testXfire());
    }
}

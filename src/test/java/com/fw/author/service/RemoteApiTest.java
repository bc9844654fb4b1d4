/*
 * Checks the Hessian remote interface end to end. First it confirms that DWR's Spring creator
 * returns the same TestService bean the application context holds. It then serves the exporter
 * from remote-servlet.xml on a local HTTP server and points the hessian.url setting at it. Finally
 * it compares what the client demos print with text built from the local service. In finally the
 * setting is put back and the server stopped, so later tests see the old value.
 */
package com.fw.author.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.fw.common.WebAppSupport;
import com.fw.common.util.ContextInitail;
import com.fw.model.Account;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.welvevex.common.util.PropertyUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;

import org.directwebremoting.spring.SpringCreator;
import org.junit.Test;
import org.springframework.context.support.FileSystemXmlApplicationContext;
import org.springframework.remoting.caucho.HessianServiceExporter;

public class RemoteApiTest extends WebAppSupport {

	/**
	 * Runs the code with System.out captured and returns what it printed. The original stream is
	 * restored even when the code throws.
	 */
	private static String printedBy(Runnable run) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			run.run();
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	public void hessianClientsCallTheExportedService() throws Exception {
		servlet();
		// DWR's "spring" creator of dwr.xml finds the bean in the factory ContextInitail hands it
		SpringCreator creator = new SpringCreator();
		creator.setBeanName("TestService");
		TestService service = (TestService) creator.getInstance();
		assertSame(ContextInitail.getInstance().getBean("TestService"), service);
		Account account = new Account();
		account.setUserid("remote");
		service.create(account);
		// The expected remote listing is built from the local service: one "ID=" line for each of
		// the first 20 accounts.
		StringBuilder expected = new StringBuilder();
		for (Object first : service.getAuthors(0, 20).getUserObjects()) {
			expected.append("ID=").append(((Account) first).getId()).append("\n");
		}

		// the exporter of remote-servlet.xml, served on a loopback port
		final HessianServiceExporter exporter = (HessianServiceExporter) new FileSystemXmlApplicationContext(
				"file:" + WEBAPP + "/WEB-INF/remote-servlet.xml").getBean("/synchronyUserHessian");
		// Port 0 lets the system choose a free port, which is read back below to build the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/infrastructure/remote/synchronyUserHessian", new HttpHandler() {
			public void handle(HttpExchange exchange) {
				try {
					// A length of 0 makes the JDK server send a chunked body of any size. This is
					// needed because the reply's length is unknown before invoke writes it.
					exchange.sendResponseHeaders(200, 0);
					exporter.invoke(exchange.getRequestBody(), exchange.getResponseBody());
				} catch (Throwable e) {
					throw new IllegalStateException(e);
				} finally {
					exchange.close();
				}
			}
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/infrastructure/remote/synchronyUserHessian";
		String setting = PropertyUtil.get("hessian.url");
		try {
			// Both the loaded properties and the system property are set, so a client reading
			// either one reaches the local server.
			PropertyUtil.properties.setProperty("hessian.url", url);
			System.setProperty("hessian.url", url);
			// Removing "\r" lets the comparison hold for Windows line endings too.
			assertEquals("下面调用Hessian服务: hello432423432\n", printedBy(new Runnable() {
				public void run() {
					try {
						HessianTest.main(new String[0]);
					} catch (Exception e) {
						throw new IllegalStateException(e);
					}
				}
			}).replace("\r", ""));
			assertEquals(expected.toString(), printedBy(new Runnable() {
				public void run() {
					new com.fw.common.util.Test().testRemoteClient();
				}
			}).replace("\r", ""));
			// test() runs last with no output check, so it only has to finish without throwing.
			new com.fw.common.util.Test().test();
		} finally {
			PropertyUtil.properties.setProperty("hessian.url", setting);
			System.clearProperty("hessian.url");
			server.stop(0);
		}
	}
}

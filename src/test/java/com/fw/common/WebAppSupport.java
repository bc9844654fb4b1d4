package com.fw.common;

import javax.servlet.http.HttpSession;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.struts.action.ActionServlet;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Starts the web app the way the container does: the Struts ActionServlet over the shipped
 * src/main/webapp (struts-config.xml, its plug-ins, hence the Spring context), once per JVM.
 */
public abstract class WebAppSupport {

	public static final String WEBAPP = "src/main/webapp";

	/**
	 * Static, so every test class in the JVM shares this context.
	 */
	public static final MockServletContext CONTEXT = new MockServletContext(WEBAPP, new FileSystemResourceLoader());

	private static ActionServlet servlet;

	/**
	 * Synchronized with a null check: the ActionServlet starts once per JVM and later calls reuse
	 * it.
	 */
	public static synchronized ActionServlet servlet() throws Exception {
		if (servlet == null) {
			// Set before init so startup sees the same context path the requests use.
			CONTEXT.setContextPath("/infrastructure");
			MockServletConfig config = new MockServletConfig(CONTEXT, "action");
			// Tells the ActionServlet which Struts config to load.
			config.addInitParameter("config", "/WEB-INF/struts-config.xml");
			servlet = new ActionServlet();
			servlet.init(config);
		}
		return servlet;
	}

	/** A request to a servlet path such as /usermanage/login.do, in the given session. */
	public static MockHttpServletRequest request(String servletPath, HttpSession session) {
		// The mock does not split the URI, so context path and servlet path are set by hand below.
		MockHttpServletRequest request = new MockHttpServletRequest(CONTEXT, "POST", "/infrastructure" + servletPath);
		request.setContextPath("/infrastructure");
		request.setServletPath(servletPath);
		// With null the request creates its own session on first getSession().
		if (session != null) {
			request.setSession(session);
		}
		return request;
	}

	/** Runs the request through the ActionServlet; the response tells the forward it took. */
	public static MockHttpServletResponse dispatch(MockHttpServletRequest request) throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		servlet().service(request, response);
		return response;
	}

	/** Dispatches a request with the given name and value pairs; its "forward" attribute tells where it went. */
	public static MockHttpServletRequest run(String servletPath, HttpSession session, String... params) throws Exception {
		MockHttpServletRequest request = request(servletPath, session);
		// Params are name, value pairs; an odd count throws on the last name.
		for (int i = 0; i < params.length; i += 2) {
			request.addParameter(params[i], params[i + 1]);
		}
		// The forwarded URL is null when the action wrote the response itself.
		request.setAttribute("forward", dispatch(request).getForwardedUrl());
		return request;
	}

	/** The init-params web.xml gives the named filter. */
	public static MockFilterConfig filterConfig(String filterName) throws Exception {
		// Returns a config with no init-params when no filter has this name.
		MockFilterConfig config = new MockFilterConfig(CONTEXT, filterName);
		// Parses web.xml on every call; nothing is cached.
		NodeList filters = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(WEBAPP + "/WEB-INF/web.xml").getElementsByTagName("filter");
		for (int i = 0; i < filters.getLength(); i++) {
			Element filter = (Element) filters.item(i);
			if (filterName.equals(filter.getElementsByTagName("filter-name").item(0).getTextContent())) {
				NodeList params = filter.getElementsByTagName("init-param");
				for (int j = 0; j < params.getLength(); j++) {
					Element param = (Element) params.item(j);
					config.addInitParameter(param.getElementsByTagName("param-name").item(0).getTextContent(),
							param.getElementsByTagName("param-value").item(0).getTextContent());
				}
			}
		}
		return config;
	}
}

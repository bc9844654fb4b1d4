/*
 * Lets a request through or redirects it based on session state. A request with no session user
 * passes only if its servlet path matches one of the comma-separated regexes in the filter's
 * except parameter; otherwise it is redirected to the login page. A logged-in user passes on
 * excepted paths, or on paths matching one of the privilege URLs held in the session, and is
 * otherwise redirected to an error page. The servlet container calls init first, and both checks
 * depend on the except value it reads.
 */
package com.welvevex.common.user.filter;

import com.welvevex.common.user.pojos.Pri;
import com.welvevex.common.user.pojos.User;

import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * 登陆验证过滤器
 *
 */
public class AuthenticationFilter implements Filter {
	private static final Logger log=Logger.getLogger(AuthenticationFilter.class);
	
	/**
	 * Raw comma-separated list of regexes from the init parameter; whitespace is stripped from it
	 * before each use.
	 */
	private String except;
	
	public void init(FilterConfig config) throws ServletException {
		except = config.getInitParameter("except");
	}

	public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) throws IOException, ServletException {
		HttpServletRequest request = (HttpServletRequest) req;
		HttpServletResponse response = (HttpServletResponse) res;
		
		User user = (User) request.getSession().getAttribute("SysUser");
		String url = request.getServletPath();
		if (user == null) {
			if (matches(url)) {
				chain.doFilter(req, res);
				return;
			} else { 
				response.sendRedirect(request.getContextPath()+"/login.jsp");
				return;
			}
		} else {
			if(!matches(url)) {
				List<Pri> pris=(List<Pri>)request.getSession().getAttribute("privileges");
				StringBuffer sb = new StringBuffer("");
				for(Pri pri : pris){
					String priUrl=pri.getPriurl();
					if( priUrl!=null && !"".equals(priUrl))
					{
						// The query string is dropped so the pattern matches on the path alone,
						// e.g. "a/b.do?x=1" matches "/a/b.do" and nothing else.
						if(priUrl.indexOf("?")!=-1)
							priUrl=priUrl.substring(0,priUrl.indexOf("?"));
						// The URL is quoted, so its dots match only dots; the trailing comma is
						// harmless because split drops trailing empty items.
						sb.append("/"+Pattern.quote(priUrl)+",");
					}
				}
				if(matches(url,sb.toString())){
					chain.doFilter(req, res);
					return;
				}else {
					response.sendRedirect(request.getContextPath()+"/errurl.html");	
					return;
				}
			}else {
				chain.doFilter(req, res);
				return;
			}
		}
	}

	public void destroy() {
	}

	
	private boolean matches(String url) {
		// Newlines, tabs and spaces are removed so the parameter can be written across several
		// lines; each entry must match the whole servlet path, because String.matches anchors the
		// regex at both ends.
		except = except.replaceAll("\n", "").replaceAll("\t", "").replaceAll(" ", "");
		String[] pattern =except.split(",");
		for(String regex:pattern) {
			if(url.matches(regex)) {
				return true;
			}
		}
		return false;
	}
	
	private boolean matches(String url,String except) {
		except = except.replaceAll("\n", "").replaceAll("\t", "").replaceAll(" ", "");
		String[] pattern =except.split(",");
		for(String regex:pattern) {
			if(url.matches(regex)) {
				return true;
			}
		}
		// Only a failed privilege check is logged; a failed except check in the other overload
		// returns false without logging.
		log.info("check authentication url:"+url+" is not pass the check");
		return false;
	}
}

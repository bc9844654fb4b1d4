/*
 * Servlet filter that checks each request against the shared permission table in
 * PermissionUtil.permissionMap before letting it continue down the chain. The servlet path is
 * looked up both as it stands and as a suffix wildcard such as "*.do". Paths matching neither key
 * pass straight through, an exact entry wins over the wildcard, and that entry's Permission
 * decides access. Denied requests are redirected under the context path to the entry's forward, or
 * to the defaultForward init parameter read in init when the forward is empty.
 */
package com.fw.common.action.filter;

import com.fw.common.permission.Permission;
import com.fw.common.permission.PermissionUtil;
import com.fw.common.permission.PermissionVo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

/**
 * <p/> <b>Description:</b><br>
 * 验证用户请求有效性的过滤器
 * <p/>
 */
public class AuthenticationFilter implements Filter 
{

    /**
     * 权限不通过且未配置跳转页时使用的默认跳转页
     */
    private String defaultForward;
    
    /**
     * 需要过滤的后缀，以逗号分隔
     */
    private String isFilter;
    

    public void init(FilterConfig filterConfig) throws ServletException 
    {
    	// Both init parameters are read once at startup; a parameter missing from the filter
    	// configuration leaves its field null.
    	this.setDefaultForward(filterConfig.getInitParameter("defaultForward"));
    	this.setIsFilter(filterConfig.getInitParameter("filter"));

    }
    
    public void doFilter(ServletRequest request, ServletResponse response,
            FilterChain chain) throws IOException, ServletException 
    {
        HttpServletRequest req = (HttpServletRequest) request;
        HttpServletResponse resp = (HttpServletResponse) response;
        //说明：rsbc.do、/rsbc.jsp、/rsbc.js、/rsbc.css等都是一个页面的、功能点
        //	所以这里是取接“.”后面的内容判断一个页面功能点的权限
        String uri = req.getServletPath();
        
        // For "/rsbc.do" this yields "*.do", the wildcard key shared by every page with that
        // suffix; a path with no dot has no suffix, so only its own entry applies.
        String allUri = uri.indexOf(".") == -1 ? uri : "*" + uri.substring(uri.indexOf("."));
        // This is the static table held by PermissionUtil and shared by every request; the filter
        // only reads from it.
        HashMap<String, PermissionVo> map = PermissionUtil.permissionMap;

        //如果权限控制表中没有控制此页面，则不做处理
        if (!(map.containsKey(uri) || map.containsKey(allUri)))
        { 
        	// Pages the table does not control are not checked at all and go straight to the rest
        	// of the chain.
        	chain.doFilter(request, response);
            return;
        }
        
        // An exact path entry takes priority: "/rsbc.do" uses its own entry when present, and
        // falls back to "*.do" otherwise.
        Permission pv = null;
        if (map.get(uri) == null)
		{	
			//匹配到 *.* 或 *.jsp
			pv = map.get(allUri).getPermission();
		}
		else
		{	
			//匹配到具体页面
			pv = map.get(uri).getPermission();			
		}
        
        //验证用户角色是否有权限访问
        boolean isPass = pv.hasPermission(req, resp);
        //如果权限通过，则跳到下一个过滤器
        if (isPass) {
            // Only an allowed request reaches the rest of the chain; a denied one ends here with a
            // redirect.
            chain.doFilter(request, response);
        } 
        else 
        {
            // 如果权限不通过，则跳转到默认、提示页
        	PermissionVo matched = map.get(uri) != null ? map.get(uri) : map.get(allUri);
        	// The forward comes from the same entry whose Permission refused the request, so an
        	// exact entry's forward beats the wildcard's.
        	String forward = matched.getForward();
        	if (forward == null || "".equals(forward))
    		{
        		//用户配置的 forward 为空，则使用默认的
        		resp.sendRedirect(req.getContextPath() + getDefaultForward());
			}
        	else
        	{
        		resp.sendRedirect(req.getContextPath() + forward);
        	}
        }
    }

    public void destroy() {

    }

    /**
     * <p/> <b>函数名称：</b>isFilter :判断该URI是否需要过滤
     * <p/> <b>说明:</b>
     * 
     * @param uri
     *            String
     * @return boolean
     */
    private boolean isFilter(String uri) {
       // For "/a.do" the suffix is ".do", and the result is true as soon as one comma-separated
       // entry matches it, with the suffix used as the regular expression.
       String[] filters = StringUtils.split(getIsFilter(), ",");
        // 排除后缀
        if (uri.indexOf(".") == -1) {
            // A path without a dot has no suffix and is never filtered.
            return false;
        } else {
            uri = uri.substring(uri.indexOf("."));
        }

        for (String filter : filters) {

            if (filter.matches(uri)) {
                return true;
            }
        }
        return false;
    }

    /**
     * <p/> <b>函数名称：</b>checkPri :检查权限
     * <p/> <b>说明:</b>
     * 
     * @param userRoles
     * @param roles
     * @return boolean
     */
    private boolean checkPri(Set<String> userRoles, Set<String> roles) {
        // 是否有权限
        boolean valid = false;
        // The result is true when the two sets share at least one role name; if either set is
        // empty the loops never match and it is false.
        for (String role : roles) {

            for (String userRole : userRoles) {
                if (role.equals(userRole)) {
                    valid = true;
                    break;
                }
            }
            if (valid == true) {
                break;
            }
        }
        return valid;
    }
    
    public String getDefaultForward()
	{
		return defaultForward;
	}

	public void setDefaultForward(String defaultForward)
	{
		this.defaultForward = defaultForward;
	}

	public String getIsFilter()
	{
		return isFilter;
	}
	
	public void setIsFilter(String filter)
	{
		this.isFilter = filter;
	}
	
}

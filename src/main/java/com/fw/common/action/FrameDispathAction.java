/*
 * Base Struts 1 dispatch action in which the mapping parameter names a public method of the
 * subclass. dispatchMethod wraps the reflective call with an optional session login check,
 * optional before/after hooks, and the translation of failures into the "error" forward. The
 * switches come from FrameBaseActionMapping, so every mapping served here must use that class.
 * Subclasses implement initServices, which runs when a servlet is attached, to fetch Spring beans
 * through getBean. The other helpers copy properties between forms and entities, keep Struts
 * messages and errors in the session, and write text, HTML or XML straight to the response.
 */
package com.fw.common.action;

import com.fw.common.exception.PlatformException;
import com.fw.common.util.BeanUtils;
import com.fw.common.util.ContextInitail;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.actions.MappingDispatchAction;
import org.springframework.util.ReflectionUtils;

public abstract class FrameDispathAction extends MappingDispatchAction {

    /**
     * Named after the runtime subclass, so log lines show the concrete action rather than this
     * base class.
     */
    public final Log logger = LogFactory.getLog(getClass());

    public static final String SUCCESS = "success";

    public static final String METHOD = "method";
    public static final String ERROR = "error";

    public static final String FAILURE = "failure";

    // action中传递message内容的key
    public static final String DIRECTLY_MESSAGE_KEY = "message";

    // 全局登录验证名
    public static final String GLOBAL_LOGIN = "global_login";

    // 对象缺失Action转发
    public static final String ENTITY_MISSING = "entity.missing";

    // 此处增加了转发到入口的地址
    @SuppressWarnings("deprecation")
    protected ActionForward dispatchMethod(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, String name) throws Exception {
        // Set before anything else, so the page that handles the request can show the requested
        // address even when dispatch stops early.
        request.setAttribute("locationURL", request.getRequestURL().toString());
        // The cast sits outside any try block, so a mapping of another class fails here with
        // ClassCastException before any method is resolved.
        FrameBaseActionMapping lottMapping = (FrameBaseActionMapping) mapping;

        // Make sure we have a valid method name to call.
        // This may be null if the user hacks the query string
        // or form bean to try to execute methods not allowed
        // by the Mappings.
        if (name == null) {
            // A null name falls back to unspecified, which skips the login check and both hooks.
            return unspecified(mapping, form, request, response);
        }

        // 映射参数为"method"时，实际方法名取自同名请求参数
        if (METHOD.equals(name)) {
            // Example: with parameter="method", a request ending in ?method=list dispatches to the
            // subclass's list method.
            name = request.getParameter(name);
        }

        Method method = null;

        try 
        {
            // Struts resolves a public method by name taking (ActionMapping, ActionForm,
            // HttpServletRequest, HttpServletResponse). An unknown name is logged with the mapping
            // path and rethrown, so no hook and no error forward runs.
            method = getMethod(name);
        } catch (NoSuchMethodException e) {
            String message = messages.getMessage("dispatch.method", mapping.getPath(), name);
            logger.error(message, e);
            throw e;
        }

        ActionForward forward = null;

        // Login is checked before beforeMethod, so a request whose session has no member gets the
        // global_login forward without either hook or the target method running.
        if (lottMapping.isLoginRequired()) {
            forward = doFindLogon(mapping, form, request, response);
            if (forward != null) {
                return forward;
            }
        }

        if (lottMapping.isBeforeMethod()) {
            beforeMethod(mapping, form, request, response);
        }

        // Invoke the named method
        try {
            Object[] args = { mapping, form, request, response };
            // The same four arguments Struts passed in are handed on, and the result is cast to
            // ActionForward, so a target returning another type lands in the ClassCastException
            // branch.
            forward = (ActionForward) method.invoke(this, args);

        } catch (PlatformException e) {
            String message = messages.getMessage("dispatch.return", mapping.getPath(), name);
            logger.error(message, e);
            // Every failure branch picks the mapping's "error" forward and sets the "message" and
            // "suggestion" request attributes for it; a mapping with no "error" forward leaves
            // forward null.
            forward = mapping.findForward(ERROR);
            request.setAttribute(DIRECTLY_MESSAGE_KEY, e.getMessage());
            request.setAttribute("suggestion", e.getSuggestion());
        } catch (ClassCastException e) {
            String message = messages.getMessage("dispatch.return", mapping.getPath(), name);
            logger.error(message, e);
            forward = mapping.findForward(ERROR);
            request.setAttribute(DIRECTLY_MESSAGE_KEY, e.getMessage());
            request.setAttribute("suggestion", "未知异常");
        } catch (IllegalAccessException e) {
            String message = messages.getMessage("dispatch.error", mapping.getPath(), name);
            logger.error(message, e);
            forward = mapping.findForward(ERROR);
            request.setAttribute(DIRECTLY_MESSAGE_KEY, e.getMessage());
            request.setAttribute("suggestion", "未知异常");
        } catch (InvocationTargetException e) {
            String message = messages.getMessage("dispatch.error", mapping.getPath(), name);
            logger.error(message, e);
            forward = mapping.findForward(ERROR);
            // InvocationTargetException wraps whatever the target method threw, so the message is
            // taken from that inner exception.
            request.setAttribute(DIRECTLY_MESSAGE_KEY, e.getTargetException().getMessage());
            // 方法抛出的PlatformException被反射包装在此，取其建议
            request.setAttribute("suggestion", e.getTargetException() instanceof PlatformException ? ((PlatformException) e.getTargetException()).getSuggestion() : "未知异常");
        }

        // The after hook runs after success and after each handled failure, but not when dispatch
        // already returned or threw earlier.
        if (lottMapping.isAfterMthod()) {
            afterMethod(mapping, form, request, response);
        }

        return forward;
    }

    // 增加根据Action配置的成功页面
    protected ActionForward doFindSuccess(ActionMapping mapping) {
        return mapping.findForward(SUCCESS);
    }

    // 增加根据Action配置的失败页面
    protected ActionForward doFindFailure(ActionMapping mapping) {
        return mapping.findForward(FAILURE);
    }

    protected ActionForward doFindLogon(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
        // Null means the request may proceed, while a non-null forward tells dispatchMethod to
        // stop and return it.
        ActionForward forward = null;
        if (specialLogonCheck(request))
            forward = mapping.findForward(GLOBAL_LOGIN);

        return forward;
    }

    /**
     * 默认是空方法
     * 
     * @param mapping
     * @param form
     * @param response
     * @param request
     */
    protected void beforeMethod(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {

    }

    /**
     * 默认是空方法
     * 
     * @param mapping
     * @param form
     * @param response
     * @param request
     */
    protected void afterMethod(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {

    }

    /**
     * 特殊的页面登陆验证
     * 
     * @param request
     * @return
     */
    @SuppressWarnings("rawtypes")
    protected boolean specialLogonCheck(HttpServletRequest request) {
        // A user counts as logged in only when the session holds a "memberInfo" attribute;
        // getSession() creates a session if none exists.
        Object member = request.getSession().getAttribute("memberInfo");

        boolean result = false;
        if (member == null) {
            // Rebuilds the requested path with its query so the login step can return to it.
            // Example: servlet path /order.do with id=7 becomes /order.do?id=7&, and cutting the
            // final character gives /order.do?id=7; with no parameters, /order.do? just loses the
            // ?.
            String url = request.getServletPath();
            url += "?";

            Enumeration para_names = request.getParameterNames();
            while (para_names.hasMoreElements()) {
                String param_name = (String) para_names.nextElement();
                String[] param_values = request.getParameterValues(param_name);

                // A parameter with several values adds one name=value pair per value, and only the
                // values are URL-encoded while names are appended as sent.
                for (int i = 0; i < param_values.length; ++i) {
                    String param_value = param_values[i];
                    try {
                        url += param_name + "=" + URLEncoder.encode(param_value, "UTF-8") + "&";
                    } catch (UnsupportedEncodingException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }

            // 去后最后一个Char
            url = url.substring(0, url.length() - 1);

            // Exposed to the global_login target as request attribute url_do.
            request.setAttribute("url_do", url);
            result = true;
        }

        return result;
    }

    /**
     * 根据Bean的名称，获取已经在spring注册的bean
     * 
     * @param <T>
     * @param serviceName
     * @return
     */
    public <T> T getBean(String serviceName) {
        // Unchecked cast to whatever type the caller assigns to, so a bean of another type fails
        // with ClassCastException at the caller.
        return (T) ContextInitail.getInstance().getBean(serviceName);
    }

    /**
     * 从配置文件里面取得property
     * 
     * @param messageName
     * @return
     */
    public String getProperty(String messageName) {
        return (String) ContextInitail.getInstance().getProperty(messageName);
    }

    /**
     * spring引入service、dao、xfire等资源
     */
    protected abstract void initServices();

    /**
     * Called when the action is attached to its servlet; runs initServices
     * so that subclasses can set up their resources.
     */
    @Override
    public void setServlet(ActionServlet actionServlet) {
        // The servlet is attached through super first, so initServices can already use it, and
        // initServices runs on every call to setServlet.
        super.setServlet(actionServlet);
        initServices();
    }

    /**
     * 对象数据拷贝
     * 
     * @param form
     * @param object
     */
    protected void bindEntity(ActionForm form, Object object) {
        if (form != null) {
            try {
                // Skipped when the form is null, and any reflection failure is rethrown by
                // Spring's ReflectionUtils.handleReflectionException as an unchecked exception.
                BeanUtils.copyProperties(object, form);
            } catch (Exception e) {
                ReflectionUtils.handleReflectionException(e);
            }
        }
    }

    /**
     * 对象数据拷贝
     * 
     * @param form
     * @param object
     */
    protected void bindForm(ActionForm form, Object object) {
        if (object != null) {
            try {
                // Mirror of bindEntity with the argument order swapped, guarded on the object
                // instead of the form.
                BeanUtils.copyProperties(form, object);
            } catch (Exception e) {
                ReflectionUtils.handleReflectionException(e);
            }
        }
    }

    protected void saveMessage(HttpServletRequest request, String key, String... values) {
        ActionMessages msgs = new ActionMessages();

        // A fresh ActionMessages holding one global message; saving it to the session replaces
        // earlier saved messages and lets them survive a redirect.
        msgs.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage(key, values));
        saveMessages(request.getSession(), msgs);
    }

    protected void saveDirectlyMessage(HttpServletRequest request, String message) {
        ActionMessages msgs = new ActionMessages();
        // The raw text is passed as the argument of the "message" resource key, so it shows only
        // where that key's bundle entry has a placeholder for it.
        msgs.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage(DIRECTLY_MESSAGE_KEY, message));
        saveMessages(request.getSession(), msgs);
    }

    /**
     * 组装错误消息的内容
     * 
     * @param request
     * @param key
     * @param values
     */
    protected void saveError(HttpServletRequest request, String key, String... values) {
        ActionMessages errors = new ActionMessages();

        errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage(key, values));
        // Stored in the session like saveMessage, but under the Struts errors key rather than the
        // messages key.
        saveErrors(request.getSession(), errors);
    }

    protected void saveDirectlyError(HttpServletRequest request, String message) {
        ActionMessages errors = new ActionMessages();
        errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage(DIRECTLY_MESSAGE_KEY, message));
        saveErrors(request.getSession(), errors);
    }

    protected void render(HttpServletResponse response, String text, String contentType) {
        try {
            // The content type, charset included, is set before getWriter so that the writer uses
            // that encoding.
            response.setContentType(contentType);
            response.getWriter().write(text);
        } catch (IOException e) {
        }
    }

    /**
     * 使用Servlet API 直接向客户输出纯文本字符串。
     * 
     * eg. renderText("Hello World").
     */
    protected void renderText(HttpServletResponse response, String text) {
        render(response, text, "text/plain;charset=UTF-8");
    }

    /**
     * 使用Servlet API 直接向客户输出HTML字符串。
     * 
     * eg. renderHtml("<h3> Hello World </h3>").
     */
    protected void renderHtml(HttpServletResponse response, String text) {
        render(response, text, "text/html;charset=UTF-8");
    }

    /**
     * 使用Servlet API 直接向客户输出XML字符串。
     * 
     * eg. renderXML("<user>hello</user>").
     */
    protected void renderXML(HttpServletResponse response, String text) {
        render(response, text, "text/xml;charset=UTF-8");
    }

    protected String getMethodName(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, String parameter) throws Exception {
        // Same rule as dispatchMethod: a mapping parameter of "method" means the real name comes
        // from the request parameter "method", and any other parameter is itself the method name.
        if (METHOD.equals(parameter))
            return request.getParameter(METHOD);
        else
            return parameter;
    }

    public static void main(String[] args) {
    }
}

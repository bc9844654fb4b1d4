/*
 * Base Struts action for one entity type. init() reads the two type arguments a concrete subclass
 * fixes, keeps the first as the entity class and fetches the service bean named after the second's
 * simple class name. list() stores doListEntity's result under the request attribute "list" and
 * forwards to "list". init() must run before list(), because until then entityService is null and
 * doListEntity would fail.
 */
package com.fw.common.action;

import com.fw.common.service.CommonService;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 实体Action父类：T为实体，S为实体的service，service按S的简单类名从spring取得
 */
public abstract class CommonAction<T, S extends CommonService<T>> extends FrameDispathAction {

    // 实体类
    private Class<T> entityClass;

    // 实体service
    private S entityService;

    /**
     * 按泛型参数取得实体类，并以service接口的简单类名取得spring中的bean
     */
    @SuppressWarnings("unchecked")
    protected void init() {
        // The cast holds only when the direct superclass is written with type arguments, as in
        // extends CommonAction<Account, AccountService>. Index 0 and index 1 then follow the <T,
        // S> order.
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        entityClass = (Class<T>) type.getActualTypeArguments()[0];
        Class<S> serviceClass = (Class<S>) type.getActualTypeArguments()[1];
        // Only the simple name is used, without a package, so a service interface AccountService
        // is looked up as the bean "AccountService".
        entityService = getBean(serviceClass.getSimpleName());
    }

    public S getEntityService() {
        return entityService;
    }

    /**
     * 列表查询，默认返回全部实体；子类可覆盖
     */
    protected List<T> doListEntity(HttpServletRequest request) {
        return entityService.getAll(entityClass);
    }

    /**
     * 列表
     */
    public ActionForward list(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
        request.setAttribute("list", doListEntity(request));
        return mapping.findForward("list");
    }
}

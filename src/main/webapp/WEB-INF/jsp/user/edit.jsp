<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>编辑用户</title></head>
<body>
<h2>编辑用户：<c:out value="${user.username}" /></h2>
<form method="post" action="${ctx}/usermanage/editUser.do">
	<input type="hidden" name="userId" value="${user.id}" />
	角色：<select name="roleId">
		<c:forEach items="${roles}" var="r">
			<option value="${r.id}" <c:if test="${r.id == user.roleId}">selected</c:if>><c:out value="${r.rolename}" /></option>
		</c:forEach>
	</select><br />
	状态：<select name="isAble">
		<option value="1" <c:if test="${user.isAble == 1}">selected</c:if>>启用</option>
		<option value="0" <c:if test="${user.isAble == 0}">selected</c:if>>停用</option>
	</select><br />
	<input type="submit" value="保存" />
</form>
<a href="${ctx}/usermanage/listUser.do">返回列表</a>
</body>
</html>

<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>角色列表</title></head>
<body>
<h2>角色列表</h2>
<p style="color:red"><c:out value="${msg}" /></p>
<form method="post" action="${ctx}/usermanage/deleteRole.do">
<table border="1" cellspacing="0" cellpadding="3">
	<tr><th></th><th>角色名</th><th>描述</th><th>状态</th><th>操作</th></tr>
	<c:forEach items="${listRoles}" var="r">
	<tr>
		<td><input type="checkbox" name="ids" value="${r.id}" /></td>
		<td><c:out value="${r.rolename}" /></td>
		<td><c:out value="${r.description}" /></td>
		<td>${r.isAble == 1 ? '启用' : '停用'}</td>
		<td><a href="${ctx}/usermanage/preEditRole.do?id=${r.id}">编辑</a>
			<a href="${ctx}/usermanage/deleteRole.do?id=${r.id}" onclick="return confirm('确定停用？')">停用</a></td>
	</tr>
	</c:forEach>
</table>
<input type="submit" value="停用所选" onclick="return confirm('确定停用所选角色？')" />
<a href="${ctx}/usermanage/preEditRole.do">新建角色</a>
</form>
</body>
</html>

<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<%@ taglib prefix="fw" uri="/WEB-INF/fw.tld"%>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>用户列表</title></head>
<body>
<h2>用户列表</h2>
<p style="color:red"><c:out value="${msg}" /></p>
<form id="listForm" method="post" action="${ctx}/usermanage/listUser.do">
	角色：<select name="role">
		<option value="">全部</option>
		<c:forEach items="${roles}" var="r">
			<option value="${r.id}" <c:if test="${r.id == role}">selected</c:if>><c:out value="${r.rolename}" /></option>
		</c:forEach>
	</select>
	状态：<select name="userable">
		<option value="">全部</option>
		<option value="1" <c:if test="${userable == 1}">selected</c:if>>启用</option>
		<option value="0" <c:if test="${userable == 0}">selected</c:if>>停用</option>
	</select>
	用户名：<input type="text" name="username" value="<c:out value='${username}' />" />
	<input type="submit" value="查询" />
	<fw:page page="${page}" form="listForm" />
</form>
<form method="post" action="${ctx}/usermanage/deleteUser.do">
<table border="1" cellspacing="0" cellpadding="3">
	<tr><th></th><th>用户名</th><th>邮箱</th><th>角色</th><th>状态</th><th>创建时间</th><th>操作</th></tr>
	<c:forEach items="${page.userObjects}" var="u">
	<tr>
		<td><input type="checkbox" name="ids" value="${u.id}" /></td>
		<td><c:out value="${u.username}" /></td>
		<td><c:out value="${u.email}" /></td>
		<td><c:forEach items="${roles}" var="r"><c:if test="${r.id == u.roleId}"><c:out value="${r.rolename}" /></c:if></c:forEach></td>
		<td>${u.isAble == 1 ? '启用' : '停用'}</td>
		<td><c:out value="${u.createDate}" /></td>
		<td><a href="${ctx}/usermanage/preEditUser.do?userId=${u.id}">编辑</a>
			<a href="${ctx}/usermanage/deleteUser.do?id=${u.id}" onclick="return confirm('确定删除？')">删除</a></td>
	</tr>
	</c:forEach>
</table>
<input type="submit" value="删除所选" onclick="return confirm('确定删除所选用户？')" />
<a href="${ctx}/usermanage/preCreateUsers.do">添加用户</a>
</form>
</body>
</html>

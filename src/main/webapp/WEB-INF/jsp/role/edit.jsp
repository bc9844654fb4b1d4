<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>编辑角色</title></head>
<body>
<h2>${empty role ? '新建角色' : '编辑角色'}</h2>
<form method="post" action="${ctx}/usermanage/createOrUpdateRole.do">
	<input type="hidden" name="id" value="${role.id}" />
	角色名：<input type="text" name="rolename" value="<c:out value='${role.rolename}' />" /><br />
	描　述：<input type="text" name="description" value="<c:out value='${role.description}' />" /><br />
	状　态：<select name="isAble">
		<option value="1">启用</option>
		<option value="0" <c:if test="${role.isAble == 0}">selected</c:if>>停用</option>
	</select><br />
	权　限：<br />
	<c:forEach items="${allpris}" var="p">
		<c:set var="checked" value="" />
		<c:forEach items="${pris}" var="rp"><c:if test="${rp.id == p.id}"><c:set var="checked" value="checked" /></c:if></c:forEach>
		${empty p.parentId ? '' : '&nbsp;&nbsp;&nbsp;&nbsp;'}<input type="checkbox" name="priid" value="${p.id}" ${checked} /><c:out value="${p.priname}" /><br />
	</c:forEach>
	<input type="submit" value="保存" />
</form>
<a href="${ctx}/usermanage/listRole.do">返回列表</a>
</body>
</html>

<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>编辑权限</title></head>
<body>
<h2>${empty pri ? '新建权限' : '编辑权限'}</h2>
<form method="post" action="${ctx}/usermanage/createOrUpdatePri.do">
	<input type="hidden" name="id" value="${pri.id}" />
	上级权限：<select name="pid">
		<option value="0">（一级权限）</option>
		<c:forEach items="${pris}" var="p">
			<option value="${p.id}" <c:if test="${p.id == pri.parentId}">selected</c:if>><c:out value="${p.priname}" /></option>
		</c:forEach>
	</select><br />
	权限名：<input type="text" name="priname" value="<c:out value='${pri.priname}' />" /><br />
	地　址：<input type="text" name="priurl" value="<c:out value='${pri.priurl}' />" /><br />
	<input type="checkbox" name="isAble" value="0" <c:if test="${pri.isAble == 0}">checked</c:if> />停用
	<input type="checkbox" name="priDisplay" value="1" <c:if test="${pri.priDisplay == 1}">checked</c:if> />不在菜单中显示<br />
	<input type="submit" value="保存" />
</form>
<a href="${ctx}/usermanage/priList.do">返回列表</a>
</body>
</html>

<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<%@ taglib prefix="fw" uri="/WEB-INF/fw.tld"%>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>账户列表</title></head>
<body>
<h2>账户列表</h2>
<table border="1" cellspacing="0" cellpadding="3">
	<tr><th>ID</th><th>用户</th><th>总额</th><th>冻结</th><th>荣誉</th><th>成功</th><th>成就</th><th>金币</th><th>可用</th><th>类型</th><th>订单</th><th>标志</th></tr>
	<c:forEach items="${page.userObjects}" var="a">
	<tr>
		<td>${a.id}</td><td><c:out value="${a.userid}" /></td><td>${a.total}</td><td>${a.freeze}</td><td>${a.hornor}</td><td>${a.success}</td>
		<td>${a.achieve}</td><td>${a.gold}</td><td>${a.canuse}</td><td><c:out value="${a.lottype}" /></td><td>${a.orderid}</td><td><c:out value="${a.flag}" /></td>
	</tr>
	</c:forEach>
</table>
<form id="listForm" method="post" action="${ctx}/usermanage/list.do">
	<fw:page page="${page}" form="listForm" />
</form>
</body>
</html>

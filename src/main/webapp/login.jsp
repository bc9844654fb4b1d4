<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>用户登录</title></head>
<body>
<h2>用户登录</h2>
<p style="color:red"><c:out value="${message}" /></p>
<form method="post" action="${ctx}/usermanage/login.do">
	用户名：<input type="text" name="userName" /><br />
	密　码：<input type="password" name="password" /><br />
	验证码：<input type="text" name="number" size="4" />
	<img src="${ctx}/usermanage/validateNumber.do" alt="验证码" onclick="this.src='${ctx}/usermanage/validateNumber.do?'+new Date().getTime()" /><br />
	<input type="submit" value="登录" />
</form>
</body>
</html>

<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>修改个人资料</title></head>
<body>
<h2>修改个人资料：<c:out value="${sessionScope.SysUser.username}" /></h2>
<p style="color:red"><c:out value="${msg}" /></p>
<form method="post" action="${ctx}/usermanage/updateUser.do">
	原密码：<input type="password" name="oldpwd" /><br />
	新密码：<input type="password" name="pwd" /><br />
	邮　箱：<input type="text" name="email" value="<c:out value='${sessionScope.SysUser.email}' />" /><br />
	<input type="submit" value="保存" />
</form>
</body>
</html>

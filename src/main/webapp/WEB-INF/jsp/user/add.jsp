<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>添加用户</title></head>
<body>
<h2>添加用户</h2>
<p style="color:red"><c:out value="${msg}" /></p>
<form method="post" action="${ctx}/usermanage/createUsers.do">
	用户名：<input type="text" name="username" value="<c:out value='${username}' />" /><br />
	密　码：<input type="password" name="pwd" /><br />
	邮　箱：<input type="text" name="email" value="<c:out value='${email}' />" /><br />
	角　色：<select name="roleId">
		<c:forEach items="${roles}" var="r">
			<option value="${r.id}"><c:out value="${r.rolename}" /></option>
		</c:forEach>
	</select><br />
	<input type="submit" value="保存" />
</form>
<a href="${ctx}/usermanage/listUser.do">返回列表</a>
</body>
</html>

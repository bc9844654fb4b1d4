<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<html>
<head><title>错误</title></head>
<body>
<h2>操作失败</h2>
<p>错误信息：<c:out value="${message}" /></p>
<p>建议：<c:out value="${suggestion}" /></p>
<p><a href="javascript:history.back()">返回</a></p>
</body>
</html>

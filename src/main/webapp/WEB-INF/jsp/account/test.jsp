<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<html>
<head><title>INDEX</title></head>
<body>
<h2>INDEX</h2>
<p>测试页：TestAction.test 转发到 INDEX。</p>
</body>
</html>

<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>管理首页</title></head>
<body>
<p>欢迎，<c:out value="${sessionScope.SysUser.username}" />　<a href="${ctx}/usermanage/logout.do">退出</a></p>
<%-- 一级菜单，其下级菜单由showMenu.do的JSON树生成 --%>
<c:forEach items="${level1}" var="menu">
	<h3><c:out value="${menu.priname}" /></h3>
	<ul id="menu_${menu.id}"></ul>
	<script type="text/javascript">
	(function(id) {
		var xhr = new XMLHttpRequest();
		xhr.open("GET", "${ctx}/usermanage/showMenu.do?id=" + id, true);
		xhr.onload = function() {
			if (xhr.responseText.replace(/\s/g, "") == "") return;
			var render = function(nodes, ul) {
				for (var i = 0; i < nodes.length; i++) {
					var li = document.createElement("li");
					var text = li.appendChild(document.createElement(nodes[i].url ? "a" : "span"));
					text.textContent = nodes[i].text;
					if (nodes[i].url) text.href = nodes[i].url;
					if (nodes[i].children) {
						var sub = document.createElement("ul");
						render(nodes[i].children, sub);
						li.appendChild(sub);
					}
					ul.appendChild(li);
				}
			};
			render(eval("(" + xhr.responseText + ")"), document.getElementById("menu_" + id));
		};
		xhr.send();
	})(${menu.id});
	</script>
</c:forEach>
</body>
</html>

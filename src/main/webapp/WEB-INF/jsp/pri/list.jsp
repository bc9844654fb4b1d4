<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>权限列表</title></head>
<body>
<h2>权限列表</h2>
<p style="color:red"><c:out value="${msg}" /></p>
<p><a href="${ctx}/usermanage/preEditPri.do">新建权限</a></p>
<%-- 权限树由getPriTree.do的JSON生成 --%>
<ul id="tree"></ul>
<script type="text/javascript">
	var xhr = new XMLHttpRequest();
	xhr.open("GET", "${ctx}/usermanage/getPriTree.do", true);
	xhr.onload = function() {
		if (xhr.responseText.replace(/\s/g, "") == "") return;
		var render = function(nodes, ul) {
			for (var i = 0; i < nodes.length; i++) {
				var li = document.createElement("li");
				li.textContent = nodes[i].text + (nodes[i].url ? " (" + nodes[i].url + ")" : "");
				li.insertAdjacentHTML("beforeend", " <a href='${ctx}/usermanage/preEditPri.do?id=" + nodes[i].id + "'>编辑</a>"
					+ " <a href='${ctx}/usermanage/deletePri.do?id=" + nodes[i].id + "' onclick=\"return confirm('将同时删除其下级权限，确定？')\">删除</a>");
				if (nodes[i].children) {
					var sub = document.createElement("ul");
					render(nodes[i].children, sub);
					li.appendChild(sub);
				}
				ul.appendChild(li);
			}
		};
		render(eval("(" + xhr.responseText + ")"), document.getElementById("tree"));
	};
	xhr.send();
</script>
</body>
</html>

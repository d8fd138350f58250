<%@ include file="/WEB-INF/view/header.jspf" %>
<h1>Member</h1>
<craysas:showBean config="${showConfig}"/>
</body>
</html>

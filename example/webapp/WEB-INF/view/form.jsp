<%@ include file="/WEB-INF/view/header.jspf" %>
<h1>Register a member</h1>
<craysas:form config="${formConfig}"/>
</body>
</html>

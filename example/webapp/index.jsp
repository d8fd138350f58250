<%@ include file="/WEB-INF/view/header.jspf" %>
<h1><craysas:hello/></h1>
</body>
</html>

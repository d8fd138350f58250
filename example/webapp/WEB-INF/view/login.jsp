<%@ include file="/WEB-INF/view/header.jspf" %>
<h1>Login</h1>
<p>This page needs login.</p>
<form action="/example/login" method="POST"><input type="submit" value="Log in"/></form>
</body>
</html>

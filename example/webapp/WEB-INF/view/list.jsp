<%@ include file="/WEB-INF/view/header.jspf" %>
<h1>Members</h1>
<craysas:listTable config="${listConfig}"/>
<p><craysas:pagenate url="list" prevLabel="Previous" nextLabel="Next"/></p>
</body>
</html>

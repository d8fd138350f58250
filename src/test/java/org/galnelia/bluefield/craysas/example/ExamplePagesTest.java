/*
 * Starts the example server on a free port once for the class, logs a shared client in, then
 * fetches pages over real HTTP and checks fragments of the HTML each tag writes. The shared client
 * keeps its session cookie, so every test using get or the shared client runs logged in;
 * guardedPageNeedsLogin makes its own client to get a fresh session. send follows redirects and
 * requires a 200, so a result ending in "?redirect=true" is checked through the page it lands on.
 */
package org.galnelia.bluefield.craysas.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.apache.catalina.startup.Tomcat;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each tag as an application uses it: the example web application's pages, read as a browser does.
 */
public class ExamplePagesTest {
	private static Tomcat tomcat;
	private static HttpClient client;

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 takes a free port; send reads the port actually bound from the connector.
		tomcat = ExampleServer.start(0);
		client = newClient();
		// An empty form posts to login, marking the shared session as logged in; without this the
		// guarded pages answer with the login page.
		send(client, "/example/login", "");
	}

	/**
	 * The CookieManager carries the session across requests, and following redirects lands the
	 * client on the page a redirect result names.
	 */
	private static HttpClient newClient() {
		return HttpClient.newBuilder().cookieHandler(new CookieManager())
				.followRedirects(HttpClient.Redirect.NORMAL).build();
	}

	@AfterClass
	public static void stop() throws Exception {
		tomcat.stop();
		tomcat.destroy();
	}

	private static String send(final HttpClient client, final String path, final String form) throws Exception {
		final HttpRequest.Builder request = HttpRequest.newBuilder(
				URI.create("http://localhost:" + tomcat.getConnector().getLocalPort() + path));
		// A null form sends a GET; any other string, the empty one included, is posted as form
		// data.
		if (form != null) {
			request.header("Content-Type", "application/x-www-form-urlencoded")
					.POST(HttpRequest.BodyPublishers.ofString(form));
		}
		final HttpResponse<String> response = client.send(request.build(), HttpResponse.BodyHandlers.ofString());
		// The login page shown to a stranger also answers 200, so tests tell pages apart by their
		// content.
		assertEquals(200, response.statusCode());
		return response.body();
	}

	private static String get(final String path) throws Exception {
		return send(client, path, null);
	}

	@Test
	public void helloWritesHelloWorld() throws Exception {
		assertTrue(get("/").contains("<h1>Hello world</h1>"));
	}

	@Test
	public void formWritesTheActionsFields() throws Exception {
		final String html = get("/example/");
		assertTrue(html.contains("<form action=\"/example/submit\" method=\"POST\">"));
		// The hidden id comes before the table rows, empty because index leaves id unset.
		assertTrue(html.contains("<input type=\"hidden\" name=\"id\" value=\"\"  /><tr>"));
		assertTrue(html.contains("<th>Age</th>\n\t<td><input type=\"text\" name=\"age\" value=\"\"  />"));
		assertTrue(html.contains("<td><textarea name=\"profile\" ></textarea>"));
		assertTrue(html.contains("<td>Bluefield\t</td>"));
		assertTrue(html.contains("<label><input type=\"radio\" name=\"buddy\" value=\"2\" />Ren</label>"));
		assertTrue(html.contains("<input type=\"submit\" name=\"submit\" value=\"Register\"/>\n</p>\n</form>"));
	}

	@Test
	public void showBeanWritesTheBeanReadOnly() throws Exception {
		final String html = get("/example/show?id=3");
		// id=3 picks the member built with i = 2: born 1992/01/15, waking at 06:10:00, last login
		// 11:00:30, progress 15.5 * 2 = 31.0.
		assertTrue(html.contains("<th>Name</th>\n\t<td><a href=\"show?id=3\">Sora</a><br/>"));
		assertTrue(html.contains("<th>Birthday</th>\n\t<td>1992/01/15<br/>"));
		assertTrue(html.contains("<td>06:10:00<br/>"));
		assertTrue(html.contains("<td>2026/12/01 11:00:30<br/>"));
		assertTrue(html.contains("<td class=\"bar\" width=\"31.0%\"></td><td></td>"));
		// The profile is escaped first, then its spaces become &nbsp; and its line break <br />.
		assertTrue(html.contains("Likes&nbsp;&lt;b&gt;tea&lt;/b&gt;<br />and&nbsp;&nbsp;long"));
		assertTrue(html.contains("<th>Password</th>\n\t<td><br/>"));
		assertFalse(html.contains("secret"));
	}

	@Test
	public void listTableWritesARowPerBean() throws Exception {
		final String html = get("/example/list");
		assertTrue(html.contains("<tr class=\"header\">\n<th>ID</th>\n<th>Name</th>\n<th>Birthday</th>\n<th>Progress</th>\n</tr>"));
		assertTrue(html.contains("<tr>\n<td>1</td><td><a href=\"show?id=1\">Aoi</a></td><td>1990/01/15</td>"
				+ "<td><table class=\"graph\" width=\"100%\"><tr><td width=\"100%\"></td></tr></table></td></tr>"));
		assertTrue(html.contains("<td>3</td><td><a href=\"show?id=3\">Sora</a>"));
		// With three rows a page, the first page stops at member 3.
		assertFalse(html.contains("<td>4</td>"));
	}

	@Test
	public void pagenateLinksTheOtherPages() throws Exception {
		// On page 0 Previous and the current number are plain text and the other pages are links.
		assertTrue(get("/example/list").contains("<p>Previous&nbsp;1&nbsp;<a href=\"list?page=1\">2</a>&nbsp;"
				+ "<a href=\"list?page=2\">3</a>&nbsp;<a href=\"list?page=1\">Next</a>&nbsp;</p>"));
		assertTrue(get("/example/list?page=1").contains("<p><a href=\"list?page=0\">Previous</a>&nbsp;"
				+ "<a href=\"list?page=0\">1</a>&nbsp;2&nbsp;<a href=\"list?page=2\">3</a>&nbsp;<a href=\"list?page=2\">Next</a>&nbsp;</p>"));
		final String last = get("/example/list?page=2");
		assertTrue(last.contains("<a href=\"list?page=1\">2</a>&nbsp;3&nbsp;Next</p>"));
		assertTrue(last.contains("<td>7</td>"));
	}

	@Test
	public void goodSubmitShowsTheNoticeOnceAfterTheRedirect() throws Exception {
		// The post redirects to show, which carries the notice once; the next list request no
		// longer has it, as the servlet drops messages a page has already shown.
		final String html = send(client, "/example/submit", "name=Ann&age=12&buddy=2");
		assertTrue(html.contains("<ul class=\"notice\">\n<li>Registered Ann.\n</li></ul>\n"));
		assertTrue(html.contains("<h1>Member</h1>"));
		assertFalse(html.contains("<ul class=\"errors\">"));
		assertFalse(get("/example/list").contains("Registered"));
	}

	@Test
	public void badNumberShowsTheErrorWithTheLabelAndTheFormAgain() throws Exception {
		// "12a" fails the number check; the form returns with the posted age and the chosen buddy
		// still checked.
		final String html = send(client, "/example/submit", "name=Ann&age=12a&buddy=2");
		assertTrue(html.contains("<ul class=\"errors\">\n<li>Age must be a whole number.\n</li></ul>\n"));
		assertTrue(html.contains("<input type=\"text\" name=\"age\" value=\"12a\"  />"));
		assertTrue(html.contains("<input type=\"radio\" name=\"buddy\" value=\"2\" checked=\"checked\" />Ren"));
		assertTrue(html.contains("value=\"3\" />Sora"));
		assertFalse(html.contains("notice"));
		// "+" decodes to a space, and the blank name is reported as required.
		assertTrue(send(client, "/example/submit", "name=+&age=12").contains("<li>Name is required."));
	}

	@Test
	public void guardedPageNeedsLogin() throws Exception {
		// A new client has no session cookie, so it is not logged in until it posts to login
		// itself.
		final HttpClient stranger = newClient();
		final String before = send(stranger, "/example/list", null);
		assertTrue(before.contains("<h1>Login</h1>"));
		assertFalse(before.contains("<table"));
		assertTrue(send(stranger, "/example/login", "").contains("<h1>Register a member</h1>"));
		assertTrue(send(stranger, "/example/list", null).contains("<a href=\"show?id=1\">Aoi</a>"));
	}
}

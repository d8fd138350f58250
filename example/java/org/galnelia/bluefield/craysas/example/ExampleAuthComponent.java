package org.galnelia.bluefield.craysas.example;

import javax.servlet.http.HttpSession;

import org.galnelia.bluefield.craysas.components.AuthComponentInterface;

/**
 * The example's login check, declared in app.dicon as "authComponent". One instance serves every
 * request, so it keeps the session of the request being served per thread, as Seasar2's injected
 * session does.
 */
public class ExampleAuthComponent implements AuthComponentInterface {
	static final String LOGIN = "login";

	private final ThreadLocal<HttpSession> httpSession = new ThreadLocal<HttpSession>();

	public void setHttpSession(final HttpSession session) {
		httpSession.set(session);
	}

	public boolean isLogin() {
		return httpSession.get().getAttribute(LOGIN) != null;
	}

	public String processErrorPage() {
		return "/WEB-INF/view/login.jsp";
	}
}

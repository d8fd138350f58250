/*
 * Runs AuthInterceptor over an ActionInvocation of Target.open, which carries @PublicAccessAuth:
 * with no component name set the call throws the interceptor's message, and with the name set open
 * runs with no session or login and its result comes back.
 */
package org.galnelia.bluefield.craysas.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.galnelia.bluefield.craysas.annotation.PublicAccessAuth;
import org.galnelia.bluefield.craysas.example.ActionInvocation;
import org.junit.Test;

/**
 * The rules of the login check that the example's pages rest on.
 */
public class AuthInterceptorTest {
	public static class Target {
		@PublicAccessAuth
		public String open() {
			return "ran";
		}
	}

	/**
	 * JUnit makes a new instance for each test, so each test gets its own invocation.
	 */
	private final ActionInvocation open;

	public AuthInterceptorTest() throws NoSuchMethodException {
		open = new ActionInvocation(new Target(), Target.class.getMethod("open"));
	}

	@Test
	public void withoutAComponentNameEveryCallFails() throws Throwable {
		try {
			new AuthInterceptor().invoke(open);
			fail();
		} catch (Exception e) {
			assertEquals("認証コンポーネントが未設定です", e.getMessage());
		}
	}

	@Test
	public void publicMethodRunsWithoutLogin() throws Throwable {
		final AuthInterceptor interceptor = new AuthInterceptor();
		interceptor.setAuthComponent("authComponent");
		assertEquals("ran", interceptor.invoke(open));
	}
}

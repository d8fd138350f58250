/*
 * Guards intercepted method calls: on each call it fetches the auth component by the configured
 * name from the Seasar singleton container. Methods annotated with PublicAccessAuth run straight
 * away. Other methods run only when the component reports a login; otherwise the component's
 * processErrorPage result is returned in their place. setAuthComponent must be called before any
 * invocation.
 */
package org.galnelia.bluefield.craysas.interceptor;

import java.lang.reflect.Method;

import org.aopalliance.intercept.MethodInvocation;
import org.apache.log4j.Logger;
import org.galnelia.bluefield.craysas.annotation.PublicAccessAuth;
import org.galnelia.bluefield.craysas.components.AuthComponentInterface;
import org.seasar.framework.aop.interceptors.AbstractInterceptor;
import org.seasar.framework.container.SingletonS2Container;

/**
 * 認証機能をインターセプターとしてコンポーネントに加えるためのクラス
 *
 */
public class AuthInterceptor extends AbstractInterceptor {

    private static final long serialVersionUID = -4942564316362748232L;

    private String authComponentName;

    private Logger logger = Logger.getLogger(AuthInterceptor.class);
    
    @Override
    public Object invoke(MethodInvocation invocation) throws Throwable {
        // Each call fails here until setAuthComponent has supplied a name.
        if (this.authComponentName == null) {
            throw new Exception("認証コンポーネントが未設定です");
        }
        // Looked up on every invocation rather than kept in a field.
        AuthComponentInterface authComp
            = (AuthComponentInterface) SingletonS2Container
            .getComponent(this.authComponentName);
        Method m = invocation.getMethod();
        Object target = invocation.getThis();
        // The public check comes before the login check, so annotated methods never consult
        // isLogin.
        PublicAccessAuth pa = m.getAnnotation(PublicAccessAuth.class);
        if (pa != null) {
            logger.debug("公開メソッドがアクセスが要求されました"
                    + target.getClass().getName() + "#" + m.getName());
            return invocation.proceed();
        }
        if (authComp != null && authComp.isLogin()) {
            logger.debug("ログイン状態でアクセスが要求されました"
                    + target.getClass().getName() + "#" + m.getName());
            return invocation.proceed();
        }
        logger.info("非認証状態でアクセスが要求されました:"
                + target.getClass().getName() + "#" + m.getName());
        // The target method is not called, and the caller receives whatever processErrorPage
        // returns instead of its result.
        return authComp.processErrorPage();
    }
    /**
     * 認証インスタンスの名前を設定します
     * @param authComponentName
     */
    public void setAuthComponent(String authComponentName) {
        this.authComponentName = authComponentName;
    }

}

package org.seasar.framework.aop.interceptors;

import java.io.Serializable;

import org.aopalliance.intercept.MethodInterceptor;

/**
 * Stand-in for Seasar2's AbstractInterceptor, which is served by no registry reachable here.
 */
public abstract class AbstractInterceptor implements MethodInterceptor, Serializable {
	private static final long serialVersionUID = 1L;
}

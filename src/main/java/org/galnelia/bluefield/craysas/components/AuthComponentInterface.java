/*
 * Contract for a login check and for the result to use when that check fails.
 */
package org.galnelia.bluefield.craysas.components;

public interface AuthComponentInterface {
	/**
	 * ログイン済みかどうか
	 */
	boolean isLogin();
	
	/**
	 * 認証チェックに失敗した時の処理
	 * @return エラー画面に行くためのメッセージ模様
	 */
	String processErrorPage();
}

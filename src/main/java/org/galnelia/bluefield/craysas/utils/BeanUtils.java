/*
 * Reflection helpers for reading bean data. getFieldValue tries a getter named by getGetterName
 * and falls back to a public field. getBaseBean reads the field named bean out of a SAStruts
 * BeanWrapper. getKeyPrefix reads the KeyPrefix annotation value. Reflection failures in the first
 * two are rethrown as JspException.
 */
package org.galnelia.bluefield.craysas.utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

import org.galnelia.bluefield.craysas.annotation.KeyPrefix;
import org.seasar.struts.action.BeanWrapper;

/**
 * リフレクションによるBean操作のユーティリティクラス
 */
public class BeanUtils {
    /**
     * getterの名を取得します。
     * @param fieldName フィールド名
     * @return getterの名前
     */
    public static String getGetterName(String fieldName) {
        // Only the first character is uppercased, so "userName" gives "getUserName". An empty name
        // throws from substring(0, 1).
        return new StringBuilder("get").append(fieldName.substring(0, 1)
                .toUpperCase()).append(fieldName.substring(1)).toString();
    }

    /**
     * オブジェクトからフィールドの値を取得するユーティリティメソッド
     *
     * 公開フィールドもしくはgetterが設定されているフィールドのみ取得できます。
     * getterの名前は「get + 先頭が大文字フィールド名」です。
     * @param object
     *            オブジェクト
     * @param propertyName
     *            フィールド名
     * @return 値が格納されているオブジェクト
     * @throws JspException
     *             何らかの要因で値の取得に失敗した場合発生
     */
    public static Object getFieldValue(Object object,
            String propertyName) throws JspException {
        Class<?> targetClass = object.getClass();
        try {
            // getMethod matches only public, parameterless methods, inherited ones included.
            Method getter = targetClass.getMethod(getGetterName(propertyName));
            return getter.invoke(object);
        } catch (NoSuchMethodException nsme) {
            try {
                Field field = targetClass.getField(propertyName);
                return field.get(object);
            } catch (Exception e) {
                throw new JspException(e);
            }
        } catch (IllegalAccessException iae) {
            throw new JspException(iae);
        } catch (InvocationTargetException ite) {
            throw new JspException(ite);
        }
    }

    /**
     * BeanWrapperを展開して基底beanを取得します。
     * @param config BeanWrapperオブジェクト
     * @return バインド元のオブジェクト
     * @throws JspException リフレクション失敗
     */
    public static Object getBaseBean(Object config) throws JspException {
        // A non-BeanWrapper argument fails here with ClassCastException rather than JspException.
        BeanWrapper bw = (BeanWrapper) config;
        try {
            // getDeclaredField searches BeanWrapper itself only. setAccessible lifts the access
            // check so a non-public field can be read.
            Field field = BeanWrapper.class.getDeclaredField("bean");
            field.setAccessible(true);
            return field.get(bw);
        } catch (NoSuchFieldException nfe) {
            // JspTagException extends JspException, so it fits the declared throws clause.
            throw new JspTagException(
                    "SAStrutsの内部仕様が変更になったようです。処理が続行できません");
        } catch (IllegalAccessException iae) {
            throw new JspTagException("元beanの取得に失敗しました");
        }
    }

    /**
     * KeyPrefixアノテーションを付けたオブジェクトからprefix部分の文字列を取得します。
     * @param object オブジェクト
     * @return prefixの文字列(設定が無い場合は空文字列)
     */
    public static String getKeyPrefix(Object object) {
        Class<?> c = object.getClass();
        KeyPrefix kp = c.getAnnotation(KeyPrefix.class);
        if (kp == null) {
            // Unannotated classes yield "" rather than null.
            return "";
        }
        return kp.value();
    }
}

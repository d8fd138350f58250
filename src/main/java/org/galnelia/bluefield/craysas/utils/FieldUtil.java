/*
 * Validates a form object by reading each listed field through BeanUtils.getFieldValue. Each value
 * goes to that Field's validate together with the class's KeyPrefix value. The messages returned
 * are merged into one ActionMessages in the order of the fields array.
 */
package org.galnelia.bluefield.craysas.utils;

import javax.servlet.jsp.JspException;

import org.apache.struts.action.ActionMessages;
import org.galnelia.bluefield.craysas.annotation.KeyPrefix;
import org.galnelia.bluefield.craysas.html.field.Field;

/**
 * オブジェクト単位で入力チェックを行うユーティリティクラス。
 *
 */
public class FieldUtil {
    /**
     * チェックを実行して結果を返します。
     * @param <T> 対象クラス
     * @param actionForm バリデーションを行うクラス
     * @param fields フィールド
     * @return 入力エラー一覧
     */
    public static <T> ActionMessages validate(T actionForm, Field[] fields) {
        ActionMessages errors = new ActionMessages();
        String prefix = "";
        // Same lookup as BeanUtils.getKeyPrefix, with "" when no annotation is present.
        KeyPrefix kp = actionForm.getClass().getAnnotation(KeyPrefix.class);
        if (kp != null) {
            prefix = kp.value();
        }
        try {
            for (int i = 0; i < fields.length; i++) {
                Field f = fields[i];
                Object value = BeanUtils.getFieldValue(actionForm, f
                        .getFieldName());
                // Null values reach validate as "", never as null.
                value = (value == null) ? "" : value;
                ActionMessages msgs = f.validate(prefix, value);
                // A null result from validate means that field produced no messages.
                if (msgs != null) {
                    errors.add(msgs);
                }
            }
        } catch (JspException je) {
            // A read failure ends the loop. Messages from earlier fields are still returned, and
            // later fields go unchecked.
            je.printStackTrace();
        }
        return errors;
    }
}

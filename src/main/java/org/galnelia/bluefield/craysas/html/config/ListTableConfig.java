/*
 * Bundles the key prefix, the column Field array and the row list for a table of beans; the
 * getters return the stored references.
 */
package org.galnelia.bluefield.craysas.html.config;

import java.util.List;

import org.galnelia.bluefield.craysas.html.field.Field;

public class ListTableConfig<E> {
    protected String        prefix;
    protected Field[]       items;
    protected List<E>       data;

    public ListTableConfig(final String prefix, final Field[] items, final List<E> data) {
        this.prefix = prefix;
        this.items = items;
        // The list is kept by reference, so changes the caller makes after construction show in
        // later retrieveData calls.
        this.data = data;
    }

    /**
     * @return prefix
     */
    public String retrievePrefix() {
        return prefix;
    }

    /**
     * @return items
     */
    public Field[] retrieveItems() {
        return items;
    }

    /**
     * @return data
     */
    public List<E> retrieveData() {
        return data;
    }
}

package org.galnelia.bluefield.craysas.html.tag;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import javax.servlet.jsp.tagext.Tag;

import org.galnelia.bluefield.craysas.html.config.ListTableConfig;
import org.galnelia.bluefield.craysas.html.config.ShowBeanConfig;
import org.galnelia.bluefield.craysas.html.field.Field;
import org.junit.Test;
import org.seasar.struts.action.BeanWrapper;

/**
 * The container reuses a tag for later requests and sets its attributes again each time. With no
 * page to write to, a tag that still held an earlier config would fail instead of writing nothing.
 */
public class ConfigTagsTest {
	@Test
	public void aNullConfigOnALaterRequestWritesNothing() throws Exception {
		final ListTableTag list = new ListTableTag();
		list.setConfig(new BeanWrapper(new ListTableConfig<Object>("", new Field[0], new ArrayList<Object>())));
		list.setConfig(null);
		assertEquals(Tag.SKIP_BODY, list.doStartTag());

		final ShowBeanTag show = new ShowBeanTag();
		show.setConfig(new BeanWrapper(new ShowBeanConfig<Object>(new Object(), "", new Field[0])));
		show.setConfig(null);
		assertEquals(Tag.SKIP_BODY, show.doStartTag());
	}
}

/*
 * Defines the example's pages as action methods that each build a config of fields, over this
 * action or over ExampleBean members, for a JSP tag to render, and return either the JSP path or a
 * path ending in "?redirect=true". Request parameters arrive in the public String fields and the
 * configs and paging numbers leave through the other public fields. submit validates with the same
 * field list index renders, and on failure calls index itself, so the form is built again over the
 * values just posted.
 */
package org.galnelia.bluefield.craysas.example;

import static org.galnelia.bluefield.craysas.html.field.Field.field;

import java.util.List;

import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.galnelia.bluefield.craysas.action.BaseAction;
import org.galnelia.bluefield.craysas.annotation.KeyPrefix;
import org.galnelia.bluefield.craysas.annotation.PublicAccessAuth;
import org.galnelia.bluefield.craysas.html.config.FormConfig;
import org.galnelia.bluefield.craysas.html.config.ListTableConfig;
import org.galnelia.bluefield.craysas.html.config.ShowBeanConfig;
import org.galnelia.bluefield.craysas.html.field.Field;
import org.galnelia.bluefield.craysas.utils.BeanUtils;
import org.galnelia.bluefield.craysas.utils.FieldUtil;
import org.seasar.struts.taglib.S2Functions;

/**
 * The example's action, as an application writes one: ExampleServlet calls the method named by
 * the path through AuthInterceptor, and the public fields carry the request's parameters in and
 * the page's data out. Only login runs before login.
 */
@KeyPrefix("example.")
public class ExampleAction extends BaseAction {
	/**
	 * Rows per list page; with the seven members of ExampleBean this gives pages 0 to 2, the last
	 * holding member 7 alone.
	 */
	static final int PAGE_SIZE = 3;

	/**
	 * All parameters are kept as text, so a value such as "12a" for age reaches validation and is
	 * written back into the form as typed.
	 */
	public String id;
	public String name;
	public String age;
	public String password;
	public String profile;
	public String team;
	public String buddy;
	public String page;

	public FormConfig<ExampleAction> formConfig;
	public ShowBeanConfig<ExampleBean> showConfig;
	public ListTableConfig<ExampleBean> listConfig;
	public Integer numPages;
	public Integer curPage;

	/**
	 * One list serves both index, which renders it, and submit, which validates against it, so the
	 * form and its checks stay in step; each name must match a public field of this class, and the
	 * radio takes its choices from members(), with id as value and name as label.
	 */
	private Field[] formFields() {
		return new Field[] {
			field("id").text().hidden(),
			field("name").text().required(),
			field("age").number(),
			field("password").password(),
			field("profile").multiText(),
			field("team").string("Bluefield"),
			field("buddy").radio("members", "id", "name"),
		};
	}

	/** The radio's choices. */
	public List<ExampleBean> members() {
		return ExampleBean.members();
	}

	public String index() {
		formConfig = new FormConfig<ExampleAction>(this, "/example/submit", "Register", formFields());
		return "/WEB-INF/view/form.jsp";
	}

	/**
	 * BaseAction keeps one message at a time, so the first error is the one shown.
	 */
	public String submit() {
		final ActionMessages errors = FieldUtil.validate(this, formFields());
		if (isEmptyString(name)) {
			errors.add("name", getValidationMessage("errors.required", "example.name.label"));
		}
		if (!errors.isEmpty()) {
			// Only the first message of the first property with errors is passed on; index() then
			// rebuilds formConfig over this action, whose fields still hold the posted values.
			final ActionMessage error = (ActionMessage) errors.get().next();
			addErrorMsg(error.getKey(), error.getValues());
			return index();
		}
		// The name is HTML-escaped before it becomes the notice's argument; the notice is shown on
		// the page the redirect lands on.
		addFlushMsg("notice.registered", S2Functions.h(name));
		return "/example/show?redirect=true";
	}

	/**
	 * Marked public so a client without a login can reach it; the session attribute it sets is
	 * what ExampleAuthComponent.isLogin looks for on later requests.
	 */
	@PublicAccessAuth
	public String login() {
		httpSession.setAttribute(ExampleAuthComponent.LOGIN, Boolean.TRUE);
		return "/example/?redirect=true";
	}

	public String show() {
		final List<ExampleBean> members = members();
		// Ids start at 1 like ExampleBean ids, so id=3 gives index 2, Sora; with no id the first
		// member is shown.
		int index = id == null ? 0 : Integer.parseInt(id) - 1;
		showConfig = new ShowBeanConfig<ExampleBean>(members.get(index), BeanUtils.getKeyPrefix(this), new Field[] {
			field("name").text().link("show", "id", "id"),
			field("birthday").date(),
			field("wakeUp").time(),
			field("lastLogin").datetime(),
			field("progress").percent(),
			field("profile").multiText(),
			field("password").password(),
		});
		return "/WEB-INF/view/show.jsp";
	}

	public String list() {
		final List<ExampleBean> members = members();
		// Ceiling division: (7 + 3 - 1) / 3 = 3 pages.
		numPages = (members.size() + PAGE_SIZE - 1) / PAGE_SIZE;
		// Pages count from 0: page=2 takes subList(6, min(7, 9)), which is member 7 alone.
		curPage = page == null ? 0 : Integer.parseInt(page);
		listConfig = new ListTableConfig<ExampleBean>(BeanUtils.getKeyPrefix(this), new Field[] {
			field("id").number(),
			field("name").text().link("show", "id", "id"),
			field("birthday").date(),
			field("progress").percent(),
		}, members.subList(curPage * PAGE_SIZE, Math.min(members.size(), (curPage + 1) * PAGE_SIZE)));
		return "/WEB-INF/view/list.jsp";
	}
}

package org.galnelia.bluefield.craysas.example;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * A member of the example: what the show page and the list table display.
 */
public class ExampleBean {
	private static final String[] NAMES = { "Aoi", "Ren", "Sora", "Hina", "Yuto", "Mio", "Kai" };

	public Integer id;
	public String name;
	public Date birthday;
	public Date wakeUp;
	public Date lastLogin;
	public Float progress;
	public String profile;
	public String password;

	/** The example's members, made anew on each call: member n has id n + 1. */
	public static List<ExampleBean> members() {
		final List<ExampleBean> members = new ArrayList<ExampleBean>();
		for (int i = 0; i < NAMES.length; i++) {
			final ExampleBean bean = new ExampleBean();
			bean.id = i + 1;
			bean.name = NAMES[i];
			bean.birthday = new GregorianCalendar(1990 + i, 0, 15).getTime();
			bean.wakeUp = new GregorianCalendar(2026, 0, 1, 6, 5 * i, 0).getTime();
			bean.lastLogin = new GregorianCalendar(2026, 11, 1, 9 + i, 0, 30).getTime();
			bean.progress = 15.5f * i;
			bean.profile = "Likes <b>tea</b>\nand  long walks";
			bean.password = "secret" + i;
			members.add(bean);
		}
		return members;
	}
}

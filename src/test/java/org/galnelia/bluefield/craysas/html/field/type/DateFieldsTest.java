/*
 * Renders with the same three date field instances from four threads at once, each thread with its
 * own date, and checks that every output is that thread's own date, so formatting state shared
 * across threads would show up as a failed assert.
 */
package org.galnelia.bluefield.craysas.html.field.type;

import static org.junit.Assert.assertEquals;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

/**
 * Pages render dates for many requests at once, on the container's threads.
 */
public class DateFieldsTest {
	@Test
	public void requestsRenderingAtOnceEachGetTheirOwnDates() throws Exception {
		final Text[] fields = { new Date("d"), new Time("d"), new DateTime("d") };
		final ExecutorService threads = Executors.newFixedThreadPool(4);
		final List<Future<?>> results = new ArrayList<Future<?>>();
		for (int i = 0; i < 4; i++) {
			// Thread i = 1 builds 2001, month index 1 (February), day 11, 11:21:31, expecting
			// "2001/02/11" and "11:21:31"; the literal "/0" holds because months 1 to 4 are single
			// digits.
			final Calendar day = new GregorianCalendar(2000 + i, i, 10 + i, 10 + i, 20 + i, 30 + i);
			final String[] expected = { (2000 + i) + "/0" + (i + 1) + "/" + (10 + i),
					(10 + i) + ":" + (20 + i) + ":" + (30 + i), null };
			expected[2] = expected[0] + " " + expected[1];
			results.add(threads.submit(new Callable<Void>() {
				public Void call() throws Exception {
					for (int n = 0; n < 3000; n++) {
						for (int f = 0; f < fields.length; f++) {
							final StringWriter out = new StringWriter();
							// Even rounds pass a Date and odd rounds the Calendar, so both kinds
							// of value are rendered.
							fields[f].renderView(n % 2 == 0 ? day.getTime() : day, out);
							assertEquals(expected[f], out.toString());
						}
					}
					return null;
				}
			}));
		}
		for (final Future<?> result : results) {
			// get rethrows an assertion failed in a thread, wrapped in an ExecutionException, so
			// it fails this test.
			result.get();
		}
		threads.shutdown();
	}
}

/*
 * Robolectric tests that launch the Fifa2010 activity through its package launch intent and check
 * three things: the kicked-off toast with zeroed countdown fields, the bottom bar's five-stop
 * gradient, and how formatTime splits milliseconds into padded day, hour, minute and second
 * strings. Each test builds a fresh activity with launch(). The formatTime results are read from
 * private fields by reflection.
 */
package com.sellavia.Fifa2010;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class Fifa2010Test {

	/**
	 * The launcher intent is resolved first, so a manifest that makes another class the launcher
	 * fails here; setup() then runs the activity through create, start and resume.
	 */
	private Fifa2010 launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.sellavia.Fifa2010");
		assertEquals(Fifa2010.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(Fifa2010.class, intent).setup().get();
	}

	/**
	 * Only works for ids whose view is a TextView; any other view type throws ClassCastException.
	 */
	private static String text(Fifa2010 activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void launchAfterKickOffShowsToastAndZeros() {
		// The kick-off, 2010-06-11 14:00 UTC, has passed on the real clock.
		Fifa2010 activity = launch();
		// The toast text must match exactly, including the lowercase "cup" and the spaces around
		// the colon.
		assertEquals("2010 FIFA World cup : The festival is now kicked off.", ShadowToast.getTextOfLatestToast());
		assertEquals("00", text(activity, R.id.txt_days));
		assertEquals("00", text(activity, R.id.txt_hours));
		assertEquals("00", text(activity, R.id.txt_minutes));
		assertEquals("00", text(activity, R.id.txt_seconds));
	}

	@Test
	public void bottomBarCarriesGrayBlackGrayGradient() {
		Fifa2010 activity = launch();
		GradientDrawable background = (GradientDrawable) activity.findViewById(R.id.bottombar).getBackground();
		int gray = activity.getColor(R.color.bottomBar_gray);
		int gradientGray = activity.getColor(R.color.bottombar_gradient_gray);
		int black = activity.getColor(R.color.bottombar_black);
		// Order matters: gray at both ends and black in the middle, so the gradient is symmetric.
		assertArrayEquals(new int[] {gray, gradientGray, black, gradientGray, gray}, background.getColors());
	}

	@Test
	public void formatTimeFillsDaysHoursMinutesSeconds() {
		Fifa2010 activity = launch();
		// 90061000 ms is 90061 s, which is 86400 + 3600 + 60 + 1, so each unit comes out as one.
		assertFormatted(activity, 90061000L, "01", "01", "01", "01");
		// Only units under ten get a leading zero; 23 hours stay as they are.
		assertFormatted(activity, ((2 * 24 + 23) * 60 * 60 + 5 * 60 + 9) * 1000L, "02", "23", "05", "09");
		// Days are never wrapped.
		assertFormatted(activity, 100 * 24 * 60 * 60 * 1000L, "100", "00", "00", "00");
	}

	/**
	 * The strings are read by field name, so renaming daysD and its siblings breaks this helper at
	 * run time, not at compile time.
	 */
	private static void assertFormatted(Fifa2010 activity, long millis, String days, String hours, String minutes, String seconds) {
		activity.formatTime(millis);
		assertEquals(days, ReflectionHelpers.getField(activity, "daysD"));
		assertEquals(hours, ReflectionHelpers.getField(activity, "hoursD"));
		assertEquals(minutes, ReflectionHelpers.getField(activity, "minutesD"));
		assertEquals(seconds, ReflectionHelpers.getField(activity, "secondsD"));
	}
}

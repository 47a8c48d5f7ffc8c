/*
 * Drives NotificationHelper2 under Robolectric through one helper taken from getInstance on the
 * application context. Each test builds a notification, then reads back its icon, ticker, flags,
 * extras and intent. It also inflates the content view and takes the first ImageView in it as the
 * picture. The last test covers the cache that is keyed by uri.
 */
package com.lanbetix.sdk.pop.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelper2Test {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * JUnit makes a new test instance for each method, so this runs once per test, after the
	 * Robolectric application exists.
	 */
	private final NotificationHelper2 helper = NotificationHelper2.getInstance(context);

	/**
	 * Fixes the icon, the title, the caption and the null fifth argument, so tests vary only the
	 * ticker, the picture path and onGoing.
	 */
	private Notification build(CharSequence ticker, String picture, boolean onGoing) {
		return helper.buildNotification(android.R.drawable.stat_notify_chat, ticker, "Title", "Caption", null, picture, onGoing);
	}

	/**
	 * Depth-first search that returns the first ImageView in child order, or null if there is
	 * none; for a leaf that is not a ViewGroup the loop condition fails at once.
	 */
	private static ImageView firstImageView(View view) {
		if (view instanceof ImageView) {
			return (ImageView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ImageView found = firstImageView(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private ImageView pictureView(Notification notification) {
		// RemoteViews.apply inflates the layout into real views without attaching them to the
		// LinearLayout, and the result is searched on the assumption that the picture is its first
		// ImageView.
		return firstImageView(notification.contentView.apply(context, new LinearLayout(context)));
	}

	@Test
	public void buildsTheNotificationWithThePicture() throws Exception {
		File picture = File.createTempFile("picture", ".png");
		FileOutputStream out = new FileOutputStream(picture);
		// A size of 3 by 5 keeps width and height apart, so a swapped or scaled picture fails the
		// size checks below.
		Bitmap.createBitmap(3, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		Notification notification = build("ticker", picture.getPath(), true);
		assertEquals(android.R.drawable.stat_notify_chat, notification.icon);
		assertEquals("ticker", notification.tickerText);
		// The mask keeps only the ongoing bit, so other flags set on the notification do not
		// affect the check.
		assertEquals(Notification.FLAG_ONGOING_EVENT, notification.flags & Notification.FLAG_ONGOING_EVENT);
		assertEquals("Title", notification.extras.getCharSequence(Notification.EXTRA_TITLE));
		assertEquals("Caption", notification.extras.getCharSequence(Notification.EXTRA_TEXT));
		assertNotNull(notification.contentIntent);
		// The cast assumes the picture was set as a bitmap, which an ImageView holds as a
		// BitmapDrawable.
		Bitmap shown = ((BitmapDrawable) pictureView(notification).getDrawable()).getBitmap();
		assertEquals(3, shown.getWidth());
		assertEquals(5, shown.getHeight());
	}

	@Test
	public void leavesOutAnEmptyTickerTheOngoingFlagAndAMissingPicture() {
		// An empty ticker must come out as null, and a path with no file behind it must still
		// build a notification.
		Notification notification = build("", new File("missing.png").getAbsolutePath(), false);
		assertNull(notification.tickerText);
		assertEquals(0, notification.flags & Notification.FLAG_ONGOING_EVENT);
		// An ImageView is still found here, so the layout keeps the picture view and only leaves
		// it without a drawable.
		assertNull(pictureView(notification).getDrawable());
	}

	@Test
	public void cachesNotificationsByUri() {
		Notification notification = new Notification();
		helper.cacheNotification("ad://1", notification);
		assertSame(notification, helper.getCachedNotification("ad://1"));
		// remove returns the object it drops, and afterwards get finds nothing under that uri.
		assertSame(notification, helper.removeCachedNotification("ad://1"));
		assertNull(helper.getCachedNotification("ad://1"));
		// Removing a uri that was never cached gives null rather than throwing.
		assertNull(helper.removeCachedNotification("ad://never"));
	}
}

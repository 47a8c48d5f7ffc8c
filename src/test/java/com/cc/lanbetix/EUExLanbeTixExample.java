/*
 * Runs the plug-in's open call on a Robolectric activity, then round-trips a string through
 * CryptoHelper, and finally builds, caches and looks up a notification, printing each result where
 * a test would assert it.
 */
package com.cc.lanbetix;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.lanbetix.sdk.pop.utils.CryptoHelper;
import com.lanbetix.sdk.pop.utils.NotificationHelper2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.zywx.wbpalmstar.engine.EBrowserView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Does the engine's part: loads the plug-in, calls open as a page's script would, and tries the SDK helpers.
 * Run it with: mvn test -Dtest=EUExLanbeTixExample
 */
@RunWith(RobolectricTestRunner.class)
public class EUExLanbeTixExample {

	@Test
	public void run() throws Exception {
		// setup() takes the activity through create, start and resume, so a dialog can be shown on
		// it.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		EUExLanbeTix plugin = new EUExLanbeTix(activity, new EBrowserView());
		plugin.open(new String[0]);
		// The shadow keeps the most recently shown dialog; if open showed none this is null and
		// the next line throws NullPointerException.
		AlertDialog ad = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		System.out.println("open shows: " + ((TextView) ad.findViewById(android.R.id.message)).getText());

		CryptoHelper crypto = new CryptoHelper();
		String hex = crypto.encryptToHex("hello");
		System.out.println("encryptToHex(\"hello\") = " + hex + ", decryptFromHex gives " + crypto.decryptFromHex(hex));

		File picture = File.createTempFile("picture", ".png");
		FileOutputStream out = new FileOutputStream(picture);
		// A real 4 by 4 PNG on disk gives buildNotification a picture path it can decode, and PNG
		// ignores the quality value of 100.
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		NotificationHelper2 helper = NotificationHelper2.getInstance(activity);
		// The true onGoing argument should set FLAG_ONGOING_EVENT, as NotificationHelper2Test
		// checks.
		Notification n = helper.buildNotification(android.R.drawable.stat_notify_chat, "ticker", "Title",
				"Caption", null, picture.getPath(), true);
		helper.cacheNotification("ad://1", n);
		// The == test is on identity, so true means the cache hands back the very object stored
		// under that uri.
		System.out.println("buildNotification: " + n + ", cached: " + (helper.getCachedNotification("ad://1") == n));
	}
}

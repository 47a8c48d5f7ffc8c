/*
 * Checks that the plug-in's open call, given an empty argument array, leaves a dialog showing on
 * the activity whose message reads Ad.
 */
package com.cc.lanbetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.zywx.wbpalmstar.engine.EBrowserView;

@RunWith(RobolectricTestRunner.class)
public class EUExLanbeTixTest {

	@Test
	public void openShowsAnAdOnTheActivity() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new EUExLanbeTix(activity, new EBrowserView()).open(new String[0]);
		// If no dialog was shown this is null, and the test fails with NullPointerException
		// instead of an assertion message.
		AlertDialog ad = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		// android.R.id.message is the TextView holding the dialog's message, so the title is not
		// what gets compared.
		assertEquals("Ad", ((TextView) ad.findViewById(android.R.id.message)).getText().toString());
	}
}

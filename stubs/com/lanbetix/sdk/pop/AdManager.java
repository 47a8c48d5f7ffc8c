package com.lanbetix.sdk.pop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the ad service's entry point, which is not rebuilt here: it shows a plain placeholder ad.
 */
public class AdManager {
	private static AdManager instance;

	public static AdManager getInstance(Context context, String appId, int mode) {
		if (instance == null) {
			instance = new AdManager();
		}
		return instance;
	}

	// A setting of the ad service; the stand-in has no use for it.
	public void configure(int type, int interval, boolean test) {
	}

	public void showAd(Activity activity) {
		new AlertDialog.Builder(activity).setTitle("Ad").setMessage("Ad").show();
	}

	// Hidden string of the SDK: handed back as given, not decoded.
	public static String subSequence(String s, int i) {
		return s;
	}
}

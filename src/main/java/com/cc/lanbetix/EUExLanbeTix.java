/*
 * Gives the EBrowserView plugin layer an open call that shows an ad. Each plugin instance builds
 * and configures the AdManager it uses.
 */
package com.cc.lanbetix;

import android.app.Activity;
import android.content.Context;

import com.lanbetix.sdk.pop.AdManager;

import org.zywx.wbpalmstar.engine.EBrowserView;
import org.zywx.wbpalmstar.engine.universalex.EUExBase;

public class EUExLanbeTix extends EUExBase {
    /**
     * The field is static, so each new plugin instance replaces the AdManager that every instance
     * shares.
     */
    private static AdManager jmInstance;

	public EUExLanbeTix(Context context, EBrowserView view) {
		super(context, view);
        jmInstance = AdManager.getInstance(mContext, "", 1);
        jmInstance.configure(1, 4, false);
	}

	@Override
	protected boolean clean() {
		return false;
	}
	
	public void open(String[] params) {
		// The plugin must be built with an Activity context, or this cast throws
		// ClassCastException.
		jmInstance.showAd((Activity) mContext);
	}

}

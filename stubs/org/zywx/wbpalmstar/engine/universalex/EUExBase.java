package org.zywx.wbpalmstar.engine.universalex;

import android.content.Context;

import org.zywx.wbpalmstar.engine.EBrowserView;

/**
 * Stand-in for the hybrid-app engine's plug-in base class, which is not here: it keeps the context that the engine hands in.
 */
public abstract class EUExBase {
	protected Context mContext;

	public EUExBase(Context context, EBrowserView view) {
		// This stub drops the view argument, while the engine's own base class also keeps the
		// view.
		mContext = context;
	}

	protected abstract boolean clean();
}

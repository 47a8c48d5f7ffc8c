/*
 * Builds, shows, cancels and caches system notifications through one shared instance.
 * buildNotification sets the basic fields and calls setLatestEventInfo to fill the content view.
 * It then hands off to attachBackgroundImage. That step inflates the view and walks it
 * depth-first, putting a decoded image file into the first ImageView it finds. Showing and
 * cancelling use integer ids. The cache is a separate map keyed by uri string and is not touched
 * by show or cancel.
 */
package com.lanbetix.sdk.pop.utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

public final class NotificationHelper2 {
	
	/**
	 * Created lazily by getInstance. Only the context from the first call is kept, and later
	 * contexts are ignored.
	 */
	private static NotificationHelper2 __instance;
	private Context context;
	private NotificationManager notificationManager;
	private Map<String, Notification> notifications;
	
	private NotificationHelper2(final Context context) {
		this.context = context;
		notifications = new HashMap<String, Notification>();
		// The service name comes from ConcatDecoder.concat, and the result is cast to
		// NotificationManager.
		notificationManager = (NotificationManager) this.context
				.getSystemService(ConcatDecoder.concat(1, 121, ""));
	}

	// 获取实例
	public static NotificationHelper2 getInstance(final Context context) {
		if (__instance == null) {
			__instance = new NotificationHelper2(context);
		}
		return __instance;
	}

	@SuppressWarnings("deprecation")
    	public Notification buildNotification(final int iconResId, final CharSequence tickerText, final CharSequence contentTitle, final CharSequence contentCaption, final PendingIntent contentIntent, final String pictureUri, final boolean isOnGoing) {
    	    Notification notification = null;
    		    try {
    		        notification = new Notification();
    		        notification.when = System.currentTimeMillis();
    		        notification.icon = iconResId;
    	    		    // The ticker is set only when it is non-null and non-empty.
    	    		    if (null != tickerText && !tickerText.equals("")) {
    	    		    notification.tickerText = tickerText;
    	    		    }
    	    		    if (isOnGoing) {
    	    		        notification.flags |= Notification.FLAG_ONGOING_EVENT;
    	    		    }
    	    		    PendingIntent _contentIntent = contentIntent;
    	    		    // With no intent given, an empty Intent is wrapped with request code 0 and
    	    		    // FLAG_UPDATE_CURRENT.
    	    		    if (_contentIntent == null) {
    	    		        final Intent intent = new Intent();
    	                _contentIntent = PendingIntent.getActivity(
    	                        context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    	    		    }
    	    		    // This must run before attachBackgroundImage, because it fills the
    	    		    // contentView that the image step inflates.
    	    		    notification.setLatestEventInfo(context, contentTitle,
    	                    contentCaption, _contentIntent);
    	    		    notification = attachBackgroundImage(notification, pictureUri);
    		    } catch (final UtilException ex) {
    		    	notification = null;
    		    }
    	    		return notification;
	}

    @SuppressLint("NewApi")
    	public Notification attachBackgroundImage(Notification notification, final String pictureUri) {
    	    try {
    	        // The image is applied only when the uri is non-empty, the API level is at least
    	        // GINGERBREAD_MR1, and LastIndexDecoder.isFileAvailable accepts the path.
    	        // Otherwise the notification is returned unchanged.
    	        if (null != pictureUri && !pictureUri.equals("") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1 && LastIndexDecoder.isFileAvailable(pictureUri)) {
    	            final LinearLayout hidden = new LinearLayout(context);
    	            // The RemoteViews are applied into a throwaway LinearLayout to get a real view
    	            // tree, whose ImageView ids can then be found.
    	            final ViewGroup contentView = (ViewGroup) notification.contentView.apply(context, hidden);
    	            notification = applyImageToViews(notification, pictureUri, contentView);
    	        }
    	    } catch (final UtilException ex) {
    	        notification = null;
    	    }
    	    return notification;
    	}
    
    /**
     * Returns null when the uri has no cached entry.
     */
    public Notification getCachedNotification(final String uri) {
        Notification notification = null;
        try {
            if (!notifications.containsKey(uri)) {
                notification = null;
            } else {
                notification = notifications.get(uri);
            }
        } catch (final UtilException ex) {
        }
        return notification;
    }
    
    public Notification cacheNotification(final String uri, final Notification notification) {
        Notification putNotification = null;
        // The old entry is removed first, so the put finds no previous value and the method
        // returns null.
        if (notifications.containsKey(uri)) {
    	notifications.remove(uri);
        }
        try {
    		putNotification = notifications.put(uri, notification);
    	} catch (final Exception ex) {
    	    putNotification = null;
    	}
        return putNotification;
    }
    
    /**
     * Cancels by id only. Any cached entry for a uri stays in the map.
     */
    public void cancelNotification(final int id) {
        try {
            notificationManager.cancel(id);
        } catch (final UtilException ex) {
        }
    }

    public void showNotification(final int id, final Notification notification) {
        try {
            notificationManager.notify(id, notification);
        } catch (final UtilException ex) {
        }
    }
    
    /**
     * Removes and returns the cached entry, or null if there is none.
     */
    public Notification removeCachedNotification(final String uri) {
        Notification notification = null;
        try {
            if (!notifications.containsKey(uri)) {
                notification = null;
            } else {
                notification = notifications.remove(uri);
            }
        } catch (final UtilException ex) {
        }
        return notification;
    }
    
    // Sets the picture on the first ImageView found (depth-first) in the inflated content view
    @SuppressLint("NewApi") 
    private Notification applyImageToViews(
            Notification notification, 
            final String backgroundImage, 
            final ViewGroup contentView) {
	try {
	    final int childCount = contentView.getChildCount();
	    for (int index = 0; index < childCount; index++) {
		if (contentView.getChildAt(index) instanceof ImageView) {
		    // The file is decoded only when an ImageView is found, and the bitmap is set on the
		    // RemoteViews under that view's id.
		    final Bitmap bitmap = BitmapFactory.decodeFile(backgroundImage);
		    notification.contentView.setImageViewBitmap(contentView.getChildAt(index).getId(), bitmap);
		    return notification;
		} else if (contentView.getChildAt(index) instanceof ViewGroup) {
		    // Recurses into a nested group. If that subtree held an ImageView, the image has been
		    // set and the search stops. Otherwise it moves to the next sibling. For example, with
		    // [TextView, LinearLayout[ImageView]], index 0 is skipped and index 1 sets the image.
		    notification = applyImageToViews(notification, backgroundImage,
			    (ViewGroup) contentView
			    .getChildAt(index));
		    if (holdsImageView(contentView.getChildAt(index))) {
			return notification;
		    }
		} else {
		    continue;
		}
	    }
	} catch (final UtilException ex) {
	    notification = null;
	}
	return notification;
    }

    /**
     * Reports whether the view is an ImageView or contains one at any depth, stopping at the first
     * match.
     */
    private static boolean holdsImageView(final View view) {
	boolean holds = view instanceof ImageView;
	for (int index = 0; !holds && view instanceof ViewGroup && index < ((ViewGroup) view).getChildCount(); index++) {
	    holds = holdsImageView(((ViewGroup) view).getChildAt(index));
	}
	return holds;
    }
}

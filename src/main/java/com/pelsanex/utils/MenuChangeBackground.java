package com.pelsanex.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * Colours the items of the legacy options menu, which has no style of its own for them: a factory on
 * the activity's inflater catches the menu item view and sets its background and text colours. Must be
 * called before the activity's views are inflated.
 */
public class MenuChangeBackground {

	private static final String ICON_MENU_ITEM_VIEW = "com.android.internal.view.menu.IconMenuItemView";

	public static void addOptionsMenuHackerInflaterFactory(final int backgroundColor, final int textColor, Activity activity) {
		final LayoutInflater inflater = activity.getLayoutInflater();
		try {
			inflater.setFactory(new LayoutInflater.Factory() {
				@Override
				public View onCreateView(String name, Context context, AttributeSet attrs) {
					if (!name.equalsIgnoreCase(ICON_MENU_ITEM_VIEW)) {
						return null;
					}
					try {
						final View view = inflater.createView(name, null, attrs);
						new Handler().post(new Runnable() {
							@Override
							public void run() {
								view.setBackgroundColor(backgroundColor);
								if (view instanceof TextView) {
									((TextView) view).setTextColor(textColor);
								}
							}
						});
						return view;
					} catch (InflateException e) {
					} catch (ClassNotFoundException e) {
					}
					return null;
				}
			});
		} catch (IllegalStateException e) {
			// The inflater has a factory already.
		}
	}
}

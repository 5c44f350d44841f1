package com.pelsanex.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class PixelsDPConversor {

	/** Converts density-independent pixels to the screen's pixels. */
	public static float convertDpToPixel(float dp, Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return dp * (metrics.densityDpi / 160f);
	}
}

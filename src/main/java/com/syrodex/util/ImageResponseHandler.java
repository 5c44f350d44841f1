package com.syrodex.util;

import android.graphics.drawable.Drawable;

/**
 * Receives the image a FetchImageTask fetched, or a null drawable when the fetch failed.
 */
public interface ImageResponseHandler {
	void sendResponse(String url, Drawable drawable);
}

package com.pelsanex.imagetest.im;

import android.graphics.Bitmap;

/**
 * An image of ImageService's cache: its cache file name and, once loaded, its bitmap.
 */
public class ImageHandler {

	private String id;
	private Bitmap image;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Bitmap getImage() {
		return image;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	/** Frees the bitmap's memory. */
	public void restartImage() {
		image.recycle();
		image = null;
	}
}

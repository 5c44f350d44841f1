package com.pelsanex.bitmapfun;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * An ImageWorker that downloads its images over HTTP and decodes them at about imageSize pixels a side.
 */
public class ImageFetcher extends ImageWorker {

	private static final String TAG = "ImageFetcher";
	private static final int TIMEOUT = 15000;

	private final int mImageSize;

	public ImageFetcher(Context context, int imageSize) {
		super(context);
		mImageSize = imageSize;
	}

	@Override
	protected Bitmap processBitmap(Object data) {
		File file = downloadBitmap(String.valueOf(data));
		if (file == null) {
			return null;
		}
		try {
			return decodeSampledBitmap(file.getPath(), mImageSize);
		} finally {
			file.delete();
		}
	}

	/** Downloads the url to a file in the cache folder; null on any error. */
	private File downloadBitmap(String urlString) {
		File file = null;
		HttpURLConnection connection = null;
		try {
			file = File.createTempFile("download", null, mContext.getCacheDir());
			connection = (HttpURLConnection) new URL(urlString).openConnection();
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				file.delete();
				return null;
			}
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
			} finally {
				out.close();
				in.close();
			}
			return file;
		} catch (IOException e) {
			Log.e(TAG, "Error in downloadBitmap - " + e);
			if (file != null) {
				file.delete();
			}
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/** Decodes the file at a power of 2 sample size that keeps both sides at least size pixels. */
	private static Bitmap decodeSampledBitmap(String path, int size) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		while (options.outWidth / (sampleSize * 2) >= size && options.outHeight / (sampleSize * 2) >= size) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}
}

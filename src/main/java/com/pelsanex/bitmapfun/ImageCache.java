package com.pelsanex.bitmapfun;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Bitmaps kept in memory (least recently used go first) and on disk under the app's cache folder,
 * one cache per folder name, shared by every screen that asks for that name.
 */
public class ImageCache {

	private static final String TAG = "ImageCache";
	private static final long DISK_CACHE_SIZE = 10 * 1024 * 1024;
	private static final int COMPRESS_QUALITY = 70;

	private static final HashMap<String, ImageCache> sCaches = new HashMap<String, ImageCache>();

	private final LruCache<String, Bitmap> mMemoryCache;
	private final File mDiskCacheDir;
	private final Bitmap.CompressFormat mCompressFormat;

	public static class ImageCacheParams {
		public String uniqueName;
		/** Memory cache size in bytes; 0 or less takes an eighth of the heap. */
		public int memCacheSize;
		public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

		public ImageCacheParams(String uniqueName) {
			this.uniqueName = uniqueName;
		}
	}

	ImageCache(Context context, ImageCacheParams params) {
		mDiskCacheDir = new File(context.getCacheDir(), params.uniqueName);
		mCompressFormat = params.compressFormat;
		int size = params.memCacheSize > 0 ? params.memCacheSize : (int) (Runtime.getRuntime().maxMemory() / 8);
		mMemoryCache = new LruCache<String, Bitmap>(size) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				return bitmap.getRowBytes() * bitmap.getHeight();
			}
		};
	}

	/** The cache for params.uniqueName, made with these params the first time it is asked for. */
	public static ImageCache findOrCreateCache(Context context, ImageCacheParams params) {
		String key = new File(context.getCacheDir(), params.uniqueName).getAbsolutePath();
		synchronized (sCaches) {
			ImageCache cache = sCaches.get(key);
			if (cache == null) {
				cache = new ImageCache(context, params);
				sCaches.put(key, cache);
			}
			return cache;
		}
	}

	Bitmap getBitmapFromMemCache(String data) {
		return mMemoryCache.get(data);
	}

	void addBitmapToMemCache(String data, Bitmap bitmap) {
		mMemoryCache.put(data, bitmap);
	}

	synchronized Bitmap getBitmapFromDiskCache(String data) {
		File file = diskFile(data);
		if (!file.exists()) {
			return null;
		}
		file.setLastModified(System.currentTimeMillis());
		return BitmapFactory.decodeFile(file.getPath());
	}

	/** Keeps the bitmap in memory and on disk. */
	void addBitmapToCache(String data, Bitmap bitmap) {
		addBitmapToMemCache(data, bitmap);
		synchronized (this) {
			mDiskCacheDir.mkdirs();
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(diskFile(data));
				bitmap.compress(mCompressFormat, COMPRESS_QUALITY, out);
			} catch (IOException e) {
				Log.e(TAG, "addBitmapToCache - " + e);
			} finally {
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
					}
				}
			}
			trimDiskCache();
		}
	}

	/** Deletes the least recently used files while the folder holds more than DISK_CACHE_SIZE. */
	private void trimDiskCache() {
		File[] files = mDiskCacheDir.listFiles();
		if (files == null) {
			return;
		}
		long total = 0;
		for (File f : files) {
			total += f.length();
		}
		Arrays.sort(files, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				return Long.compare(a.lastModified(), b.lastModified());
			}
		});
		for (int i = 0; i < files.length && total > DISK_CACHE_SIZE; i++) {
			total -= files[i].length();
			files[i].delete();
		}
	}

	private File diskFile(String data) {
		return new File(mDiskCacheDir, hashKey(data));
	}

	private static String hashKey(String data) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			return String.valueOf(data.hashCode());
		}
	}
}

/*
 * Loads a bitmap for any data object into an ImageView without blocking the main thread. loadImage
 * records the data's text form as the view's wanted key in mWanted. It serves a memory-cache hit
 * at once; otherwise it shows the loading image and queues a task on a shared pool that tries the
 * disk cache and then the subclass's processBitmap. Every step that touches a view first checks
 * that the key is still the one wanted, so a view reused for other data never shows a stale image.
 * View work runs on the main thread, inline or through mHandler.
 */
package com.pelsanex.bitmapfun;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Loads images into ImageViews off the main thread: from the memory cache at once, else from the
 * disk cache or processBitmap(data) in the background, showing the loading image meanwhile. A view
 * shows only the image last asked for it; work for an image no longer wanted is skipped.
 */
public abstract class ImageWorker {

	public interface OnImageDownloadedListener {
		void onImageDownloaded(ImageView imageView, Bitmap bitmap);
	}

	private static final int FADE_IN_TIME = 200;

	/**
	 * One pool of three threads serves every ImageWorker, so at most three loads run at once
	 * across all instances. The threads are daemons, so they never keep the process alive.
	 */
	private static final ExecutorService sExecutor = Executors.newFixedThreadPool(3, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "ImageWorker");
			t.setDaemon(true);
			return t;
		}
	});

	protected Context mContext;
	private ImageCache mImageCache;
	private int mLoadingImage;
	private boolean mFadeInBitmap = true;
	private OnImageDownloadedListener mOnImageDownloadedListener;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	/** The data last asked for each view. */
	private final Map<ImageView, String> mWanted = new WeakHashMap<ImageView, String>();

	protected ImageWorker(Context context) {
		mContext = context;
	}

	public void setImageCache(ImageCache cache) {
		mImageCache = cache;
	}

	public void setLoadingImage(int resId) {
		mLoadingImage = resId;
	}

	public void setImageFadeIn(boolean fadeIn) {
		mFadeInBitmap = fadeIn;
	}

	public void setOnImageDownloadedListener(OnImageDownloadedListener listener) {
		mOnImageDownloadedListener = listener;
	}

	public void loadImage(Object data, ImageView imageView) {
		loadImage(data, imageView, 0);
	}

	/** May be called from any thread; the view is touched on the main thread only. */
	public void loadImage(final Object data, final ImageView imageView, final int loadingAnimRes) {
		if (data == null) {
			return;
		}
		// The key is the data's text form and is used both for the caches and for the wanted
		// check. A null data returns above and leaves the view's previous request in force.
		final String key = String.valueOf(data);
		synchronized (mWanted) {
			mWanted.put(imageView, key);
		}
		final Bitmap cached = mImageCache != null ? mImageCache.getBitmapFromMemCache(key) : null;
		if (cached != null) {
			// On the main thread the cached bitmap is set, with no fade, before loadImage returns.
			// From another thread it is posted and checked again, since a later call may have
			// changed the view's key meanwhile.
			runOnMainThread(new Runnable() {
				@Override
				public void run() {
					if (isWanted(imageView, key)) {
						setImageBitmap(imageView, cached, false);
					}
				}
			});
			return;
		}
		// This is queued before the background task exists. When loadImage is called off the main
		// thread, the placeholder therefore sits ahead of the result post in the handler's queue
		// and cannot overwrite a finished image.
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				if (!isWanted(imageView, key)) {
					return;
				}
				if (mLoadingImage != 0) {
					imageView.setImageResource(mLoadingImage);
				}
				if (loadingAnimRes != 0) {
					imageView.startAnimation(AnimationUtils.loadAnimation(mContext, loadingAnimRes));
				}
			}
		});
		sExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Skips the disk and processing work when the view was given other data while this
				// task waited in the pool's queue.
				if (!isWanted(imageView, key)) {
					return;
				}
				Bitmap bitmap = null;
				if (mImageCache != null) {
					bitmap = mImageCache.getBitmapFromDiskCache(key);
					if (bitmap != null) {
						mImageCache.addBitmapToMemCache(key, bitmap);
					}
				}
				if (bitmap == null) {
					bitmap = processBitmap(data);
					if (bitmap != null && mImageCache != null) {
						mImageCache.addBitmapToCache(key, bitmap);
					}
				}
				final Bitmap result = bitmap;
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						if (!isWanted(imageView, key)) {
							return;
						}
						// Clears the loading animation even when no bitmap came back; in that case
						// the loading image stays shown.
						imageView.clearAnimation();
						if (result != null) {
							setImageBitmap(imageView, result, mFadeInBitmap);
						}
					}
				});
			}
		});
	}

	/** Makes the bitmap for data, or returns null; runs on a background thread. */
	protected abstract Bitmap processBitmap(Object data);

	private boolean isWanted(ImageView imageView, String key) {
		synchronized (mWanted) {
			return key.equals(mWanted.get(imageView));
		}
	}

	private void runOnMainThread(Runnable r) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			r.run();
		} else {
			mHandler.post(r);
		}
	}

	/**
	 * A fade cross-fades over FADE_IN_TIME (200 ms) from the view's current drawable, or from
	 * transparent when it has none, to the new bitmap. The listener is told after every set, from
	 * memory hits and background loads alike, always on the main thread.
	 */
	private void setImageBitmap(ImageView imageView, Bitmap bitmap, boolean fadeIn) {
		imageView.clearAnimation();
		BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), bitmap);
		if (fadeIn) {
			Drawable current = imageView.getDrawable();
			TransitionDrawable td = new TransitionDrawable(new Drawable[] {
					current != null ? current : new ColorDrawable(Color.TRANSPARENT), drawable });
			imageView.setImageDrawable(td);
			td.startTransition(FADE_IN_TIME);
		} else {
			imageView.setImageDrawable(drawable);
		}
		if (mOnImageDownloadedListener != null) {
			mOnImageDownloadedListener.onImageDownloaded(imageView, bitmap);
		}
	}
}

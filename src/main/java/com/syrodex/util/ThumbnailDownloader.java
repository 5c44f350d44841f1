/*
 * Downloads images on its own looper thread, keyed by caller tokens, and hands each decoded bitmap
 * to a listener on the caller's handler. queueThumbnail records the token's latest url in
 * pendingUrls and sends a what-0 message; the worker handler reads that url, fetches and decodes
 * it, then posts delivery back through callbackHandler. Messages are only sent once
 * onLooperPrepared has created messageHandler, so the thread must be started and its looper ready
 * before queueing.
 */
package com.syrodex.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.syrodex.sdk.MBSConstants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ThumbnailDownloader<Token> extends HandlerThread {

	public interface Listener<Token> {
		void onThumbnailDownloaded(Token token, Bitmap thumbnail);
	}

	Listener<Token> listener;
	private Handler callbackHandler;
	private Handler messageHandler;

	/**
	 * Synchronized because the caller's thread, this worker thread and the callback thread all
	 * read or write it; a newer url for the same token replaces the older one.
	 */
	Map<Token, String> pendingUrls = Collections
			.synchronizedMap(new HashMap<Token, String>());

	public void setListener(Listener<Token> listener) {
		this.listener = listener;
	}

	public ThumbnailDownloader(Handler calbackHandler) {
		super("ThumbnailDownloader");
		this.callbackHandler = calbackHandler;
	}

	@SuppressLint("HandlerLeak")
	@Override
	protected void onLooperPrepared() {
		final ThumbnailDownloader<Token> downloader = this;
		messageHandler = new Handler() {
			@Override
			public final void handleMessage(Message msg) {
				if (msg.what == 0) {

					@SuppressWarnings("unchecked")
					final Token obj = (Token) msg.obj;
					final String url = downloader.pendingUrls.get(obj);
					if (url != null) {
						// Any failure, including a non-200 reply where downloadBytes returns null
						// and reading its length throws, leaves the bitmap null, and that null is
						// still delivered to the listener.
						Bitmap bitmap1 = null;
						try {
							byte[] aData = downloadBytes(url);
							bitmap1 = BitmapFactory.decodeByteArray(aData, 0,
									aData.length);

						} catch (Exception e) {

						}
						final Bitmap result = bitmap1;

						downloader.callbackHandler.post(new Runnable() {
							@Override
							public final void run() {
								// deliver only if the token was not re-queued with another url meanwhile
								if (downloader.pendingUrls.get(obj) == url) {
									downloader.pendingUrls.remove(obj);
									downloader.listener.onThumbnailDownloaded(
											obj, result);
								}
							}
						});
					}
				}
			}
		};
	}

	public void queueThumbnail(Token token, String url) {
		try {
			if (pendingUrls != null) {
				pendingUrls.put(token, url);
			}
			if (messageHandler != null) {
				messageHandler.obtainMessage(0, token).sendToTarget();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static byte[] downloadBytes(String aUrl1) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(aUrl1)
				.openConnection();
		conn.setConnectTimeout(MBSConstants.HTTPREQUEST_TIMEOUT);
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			InputStream inputStream = conn.getInputStream();
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				byte[] byteChunk = new byte[1024];
				int len;
				// Copies in 1 KB chunks until read reports no more data.
				while ((len = inputStream.read(byteChunk)) > 0) {
					baos.write(byteChunk, 0, len);
				}
				baos.close();
				return baos.toByteArray();
			}
		} finally {
			conn.disconnect();
		}
		return null;
	}

	public void clearQueue() {
		// Requires the looper to be prepared, since messageHandler is null before onLooperPrepared
		// runs.
		messageHandler.removeMessages(0);
		pendingUrls.clear();
	}
}

/*
 * Queues image requests in a shared list and works through them one at a time on a background
 * AsyncTask, sending each result to the request's Handler. queue and requeue add to the front of
 * the list under its lock and start a worker only while the running flag is false. The worker sets
 * the flag before it begins, then loops: it takes the first item, builds the image through that
 * request's service, and posts it. It clears the flag when it finds the list empty.
 */
package com.pelsanex.imagetest.im;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.LinkedList;

public class AsyncManager {

	private volatile boolean running = false;
	private final static String TAG = "  >>> AsyncManager";
	/**
	 * Request currently being consumed, or an empty Request with a null service when idle; requeue
	 * reads this to skip the request in progress.
	 */
	private Request actualRequest = new Request();

	private static class Request {
		public ImageService service;
		public Handler handler;
		public String callbackData;
		public int position;
		public int width;
	}

	public void queue(ImageService srv, Handler handler, String callbackData,
			int position) {
		Request req = new Request();
		req.service = srv;
		req.handler = handler;
		req.callbackData = callbackData;
		req.position = position;
		req.width = 0;

		synchronized (list) {
			// addFirst makes the newest request run first; for example, queuing positions 1, 2 and
			// 3 while the worker is busy serves 3, then 2, then 1.
			list.addFirst(req);
		}

		if (!running)
			new AsyncRequestTask().execute("");
	}

	public void queue(ImageService srv, Handler handler, String callbackData,
			int position, int width) {
		Request req = new Request();
		req.service = srv;
		req.handler = handler;
		req.callbackData = callbackData;
		req.position = position;
		req.width = width;

		synchronized (list) {
			list.addFirst(req);
		}

		if (!running)
			new AsyncRequestTask().execute("");
	}

	public void requeue(ImageService srv, Handler handler, String callbackData,
			int position, int width) {
		synchronized (list) {
			// A position that is already being loaded is not queued again.
			if (actualRequest.service == null || actualRequest.position != position) {
				// See all the queue and get the item into the first position
				synchronized (list) {
						boolean notFound = true;
						for (Request i : list) {
							if (i.position == position) {
								list.remove(i);
								list.addFirst(i);
								notFound = false;
								break;
							}
						}
						if (notFound) {
							Request req = new Request();
							req.service = srv;
							req.handler = handler;
							req.callbackData = callbackData;
							req.position = position;
							req.width = width;
							list.addFirst(req);
						}
				}
			}
		}

		if (!running)
			new AsyncRequestTask().execute("");
	}

	private final LinkedList<Request> list = new LinkedList<Request>();

	/**
	 * Runs on the worker thread; the Message carries the bitmap under "image" and the position, so
	 * the handler can tell which item it belongs to.
	 */
	private void consume(Request req) {
		ImageHandler im = req.service
				.getHandler(req.callbackData, req.width);
		req.service.setBitmap(im, req.width);

		Message msg = new Message();
		Bundle bun = new Bundle();
		bun.putParcelable("image", im.getImage());

		bun.putInt("position", req.position);
		msg.setData(bun);
		req.handler.sendMessage(msg);
	}

	private class AsyncRequestTask extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			running = true;
		}

		@Override
		protected String doInBackground(String... params) {

			while (true) {
				Request r = null;
				synchronized (list) {
					// Cleared under the lock, so a request queued from now on starts a new worker.
					if (list.size() == 0) {
						running = false;
						break;
					}
					actualRequest = list.getFirst();
					r = actualRequest;
					list.removeFirst();
				}

				consume(r);
				synchronized (list) {
					// Reset so that requeue sees no request in progress.
					actualRequest = new Request();
				}
			}

			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
		}

	}
}

package com.syrodex.util;

/**
 * Receives the text a GenericAsyncTask fetched: the requested url and the body, or null when the
 * fetch failed.
 */
public interface TaskResponseHandler {
	void sendAsyncTaskResponse(String url, String data);
}

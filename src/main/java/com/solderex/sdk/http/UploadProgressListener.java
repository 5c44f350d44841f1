/*
 * Callback receiving cumulative bytes written and the file's length.
 */
package com.solderex.sdk.http;

public interface UploadProgressListener {
	void transferred(long bytesTransferred, long fileLength);
}

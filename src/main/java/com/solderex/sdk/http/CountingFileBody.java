/*
 * Wraps a file part of a multipart HTTP body so that, when a listener is given, each write to the
 * output stream is counted and reported to that listener together with the file's length. Each
 * writeTo call wraps the target stream in a fresh CountingOutputStream, so the running count
 * restarts at zero every time the body is written. Without a listener the stream is passed through
 * unwrapped and the file length is never read.
 */
package com.solderex.sdk.http;

import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.entity.mime.content.FileBody;

public class CountingFileBody extends FileBody {

	/**
	 * Declared as an inner (non-static) class so its writes can reach the enclosing _listener and
	 * _fileLength.
	 */
	private class CountingOutputStream extends FilterOutputStream {

		private long _byteCount;
		
		public CountingOutputStream(final OutputStream out) {
		
			super(out);
			_byteCount = 0;
		}

		@Override
		public void write(byte[] b, int off, int len) throws IOException {
		
			// Forwards the whole range in one call; the version inherited from FilterOutputStream
			// would push each byte through write(int) instead.
			out.write(b,off,len);
			_byteCount += len;
			// The listener gets the cumulative total after every chunk, not the size of this
			// chunk.
			_listener.transferred(_byteCount, _fileLength);
		}

		@Override
		public void write(int b) throws IOException {
		
			out.write(b);
			_byteCount++;
			_listener.transferred(_byteCount, _fileLength);
		}
	}

	private UploadProgressListener _listener;
	private CountingOutputStream _countingOutputStream = null;
	private long _fileLength;

	public CountingFileBody(File file, UploadProgressListener listener) {
	
		super(file);
		_listener = listener;
		// Stays zero without a listener, because the length is only needed for progress reports.
		_fileLength = (listener == null) ? 0 : file.length();
	}

	@Override
	public void writeTo(OutputStream out, int mode) throws IOException {
		
		// We only count stats if a listener exists.
		if(_listener == null) {
			super.writeTo(out, mode);
		}
		else {			
			_countingOutputStream = new CountingOutputStream(out);
			super.writeTo(_countingOutputStream, mode);
		}
	}

	@Override
	public void writeTo(OutputStream out) throws IOException {
		
		// We only count stats if a listener exists.
		if (_listener == null) {
			super.writeTo(out);
		}
		else {			
			_countingOutputStream = new CountingOutputStream(out);
			super.writeTo(_countingOutputStream);
		}
	}
}

package com.syrodex.util;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;

import com.syrodex.sdk.MBSConstants;
import com.syrodex.sdk.MBSLog;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Async Task to download image and return in a drawable object.
 */
public class FetchImageTask extends AsyncTask {
    /**
     * Interface to handle the image response.
     */
    private ImageResponseHandler responseHandler;

    /** <code>FetchImageTask.doInBackground(Object... params)</code>
     * this is a background thread call of <code>AsyncTask</code>.
     *
     * @param params	String array of urls for image
     * @return Drawable		Image for the first url of the array, null otherwise
     */
    @Override
    protected Object doInBackground(Object... params) {
        // The cast succeeds only when the task was executed with String arguments, so that the
        // varargs array is a String[].
        return fetchDrawable((String[]) params);
    }

    /** <code>FetchImageTask.onPostExecute(Object result)</code>
     * this is a UI thread call of <code>AsyncTask</code>. It passes the
     * fetched image on to the response handler.
     *
     * @param result	Drawable for the fetched image from the web
     */
    @Override
    protected void onPostExecute(Object result) {
        // A failed or skipped download arrives here as null and is passed on as a null drawable.
        Drawable drawableResult = (Drawable) result;
        synchronized (downloading) {
            // A handler cleared by close() means the result is dropped without a callback.
            if (responseHandler != null) {
                downloading = false;
                responseHandler.sendResponse(imageUrl, drawableResult);
            }
        }
    }

    /**
     * Public constructor setting the response handler.
     *
     * @param _imageResponseImpl handler receiving the fetched image
     */
    public FetchImageTask(ImageResponseHandler _imageResponseImpl) {
        responseHandler = _imageResponseImpl;
    }

    /**
     * Url of the image being fetched.
     */
    private String imageUrl;

    private Boolean downloading = false;

    /**
     * Fetch the drawable object for the given url string.
     *
     * @param urlStrings urls of the image, only the first is used
     * @return Drawable
     */
    private Drawable fetchDrawable(String... urlStrings) {
        Drawable drawable = null;
        if (urlStrings != null && urlStrings.length > 0) {
            try {
                // Kept in a field so onPostExecute can tell the handler which url the drawable
                // belongs to.
                this.imageUrl = urlStrings[0];
                downloading = true;
                URL url = new URL(imageUrl);

                URLConnection fetch = url.openConnection();
                // 30000 ms is a 30-second limit on connecting only. No read timeout is set here.
                fetch.setConnectTimeout(MBSConstants.HTTPREQUEST_TIMEOUT);
                InputStream inputStream = new BufferedInputStream(fetch
                        .getInputStream());

                try {
                    drawable = Drawable.createFromStream(inputStream, imageUrl);
                } finally {
                    inputStream.close();
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
                if (MBSLog.canLogErr()) {
                    Log.e("FetchImageTask", "Problem while downloading image "
                            + imageUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (MBSLog.canLogErr()) {
                    Log.e("FetchImageTask", "Problem while downloading image "
                            + imageUrl);
                }
            }
        }
        return drawable;
    }

    /**
     * Clean up resources
     */
    public void close() {
        // After this, a download still in flight finishes but onPostExecute delivers nothing.
        synchronized (downloading) {
            downloading = false;
            responseHandler = null;
            imageUrl = null;
        }
    }

}

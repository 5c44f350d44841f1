/*
 * Splash-screen background task: the constructor passes the command, parent activity, title and
 * content to KogiAsyncTask, and doInBackground does no work and returns null.
 */
package com.solrodor.base.main.ws;

import android.support.v4.app.KogiActivity;
import android.support.v4.app.KogiAsyncTask;

import org.json.JSONObject;

public class SplashAsyncTask extends KogiAsyncTask {

    public SplashAsyncTask(Enum command, KogiActivity parentActivity,
            String title, String content) {
        super(command, parentActivity, title, content);
    }

    @Override
    protected JSONObject doInBackground(JSONObject... arg0) {
        return null;
    }

}

/*
 * Shows the outcome of a tweet flow to the user as short toasts, using the context given at
 * construction.
 */
package com.pelsanex.twitter;

import android.content.Context;
import android.widget.Toast;

import com.twitter.android.TwitterApp;

public class MyTwDialogListener implements TwitterApp.TwDialogListener {

	  Context context;

		public MyTwDialogListener (Context context) {
			this.context = context;
		}
		
		@Override
		public void onError (String value) {
			// Only an error value equal to "access", ignoring case, gets the update-failure text;
			// any other value gets the duplicate-tweet text.
			if ( value.equalsIgnoreCase("access") ) {
				Toast.makeText (context, "An error ocurred while updating status.", Toast.LENGTH_SHORT).show();
			}
			else {
				Toast.makeText (context, "You already tweeted that...", Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onComplete (String value) {
			Toast.makeText (context, "Posted successfully.", Toast.LENGTH_SHORT).show();
		}
		
	}

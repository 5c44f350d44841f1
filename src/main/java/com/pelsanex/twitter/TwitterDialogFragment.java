/*
 * Shows a dialog holding a WebView that loads a tweet page and closes itself when that flow ends.
 * newInstance stores the URL, message and loading text as arguments. onCreate reads them back, and
 * onCreateView builds the views and starts loading tweetUrl plus message. A progress row shows
 * until the first page finishes, and then the WebView takes its place. MyWebViewClient watches
 * navigation, dismisses the dialog on completion URLs and reports to the listener given through
 * setListener.
 */
package com.pelsanex.twitter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.twitter.android.TwitterApp;

public class TwitterDialogFragment extends DialogFragment
{
	/**
	 * Static, so one reference is shared by every instance; the client sets it to null on
	 * completion, and onPageFinished checks for that.
	 */
	private static WebView webView;
	private LinearLayout innerLinearLayout;
	private LinearLayout linearLayout;
	private ScrollView scrollView;
	private ProgressBar progressBar;
	private TextView textView;
	private TwitterApp.TwDialogListener listener;
	
	private String tweetUrl;
	private String message;
	private String loadingMessage;
	
	// Public Static Creator
	public static TwitterDialogFragment newInstance(String tweetUrl, String message, String loadingMessage)
	{
		TwitterDialogFragment fragment = new TwitterDialogFragment();
		
		// Arguments live in a Bundle so a recreated fragment gets the same values; onCreate reads
		// them back under these three keys.
		Bundle args = new Bundle();
		
		args.putString("tweetUrl", tweetUrl);
		args.putString("message", message);
		args.putString("loadingMessage", loadingMessage);
		
		fragment.setArguments(args);
		
		return fragment;
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Load your arguments here
		tweetUrl = getArguments().getString("tweetUrl");
		message = getArguments().getString("message");
		loadingMessage = getArguments().getString("loadingMessage");
	}
	
	@SuppressLint({ "SetJavaScriptEnabled", "SdCardPath" })
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		linearLayout = new LinearLayout(getActivity());
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams paramsL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		linearLayout.setLayoutParams(paramsL);
		
		scrollView = new ScrollView(getActivity());
		scrollView.setLayoutParams(paramsL);
		scrollView.setFillViewport(true);
		
		webView = new WebView(getActivity());
		webView.setLayoutParams(paramsL);
		webView.setVisibility(View.GONE);
		// The message is appended with no encoding, so it must already be valid inside a URL.
		String tweetReqUrl = tweetUrl + message;
		
		webView.setWebViewClient(new MyWebViewClient());
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setJavaScriptEnabled(true);
		
		webView.loadUrl(tweetReqUrl);
		
		innerLinearLayout = new LinearLayout(getActivity());
		innerLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		innerLinearLayout.setLayoutParams(paramsL);
		((LinearLayout.LayoutParams) innerLinearLayout.getLayoutParams()).setMargins(5, 2, 5, 2);
		
		progressBar = new ProgressBar(getActivity());
		
		textView = new TextView(getActivity());
		textView.setText(loadingMessage);
		textView.setLayoutParams(paramsL);
		
		textView.setTextColor(Color.GRAY);
		textView.setGravity(Gravity.CENTER);
		
		innerLinearLayout.addView(progressBar);
		innerLinearLayout.addView(textView);
		
		linearLayout.addView(innerLinearLayout);
		
		linearLayout.addView(scrollView);
		
		scrollView.addView(webView);
		
		// Done here, before the dialog's content is set, because a window feature cannot be
		// requested afterwards.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		return linearLayout;
	}
	
	@Override
	public void onSaveInstanceState(Bundle args)
	{
		super.onSaveInstanceState(args);
	}
	
	@Override
	public void onDetach()
	{
		Log.e("TAG","ONDETACH");
		
		scrollView.removeAllViews();
		super.onDetach();
	}
	
	public class MyWebViewClient extends WebViewClient
	{
		@Override
		public void onPageStarted (WebView view, String url, Bitmap favicon)
		{
			// Only pages under tweetUrl reach the base handler; other page starts are ignored.
			if (url.startsWith(tweetUrl))
			{
				super.onPageStarted (view, url, favicon);
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			
			Log.e("TAG","PageFinished");
			
			if(url.endsWith("twitter.com/")) // NOTE: After press "Post" the session takes you to the main page and seems to be the ending of process
			{
				// With the shared field null, the visibility check below is skipped after
				// dismissal.
				webView = null;
				TwitterDialogFragment.this.dismiss();
			}
			
			if(webView != null && webView.getVisibility() == View.GONE) // Removes the progress bar after webpage is loaded.
			{
				linearLayout.removeView(innerLinearLayout);
				webView.setVisibility(View.VISIBLE);
			}
			
		};
		
		@Override
		public void onReceivedError (WebView view, int errorCode, String description, String failingUrl)
		{
			Log.e ("TAG", "Error URL:" + failingUrl + " - " + description);
			
			super.onReceivedError (view, errorCode, description, failingUrl);
		}
		
		@Override
		public void onReceivedSslError (WebView view, SslErrorHandler handler, SslError error) {
			
			Log.e ("TAG", "SSL Error URL:");

			super.onReceivedSslError (view, handler, error);
		}
		
		@Override
		public boolean shouldOverrideUrlLoading (WebView view, String url) {
			
			// True means this client handled the URL and the WebView must not load it; false lets
			// the WebView load it.
			boolean flag = false;
			Log.e ("TAG", "url: " + url);
			
			if(url.startsWith("https://twitter.com/intent/tweet/complete?")) // Same end case as above
			{
				webView.clearView();
				webView = null;
				flag = true;
				
				TwitterDialogFragment.this.dismiss();
				TwitterDialogFragment.this.listener.onComplete("ok");
			}
			else if ( url.equalsIgnoreCase("https://mobile.twitter.com/") ) {
				
				// The mobile home page is swallowed: returning true without loading keeps the
				// current page.
				flag = true;
			}
			else if ( url.startsWith("twitterapp://connect") ) {
				// The connect URL is passed whole to the listener; flag stays false, so the
				// WebView itself may still load it.
				webView.clearView();
				webView = null;
				
				TwitterDialogFragment.this.dismiss();
				TwitterDialogFragment.this.listener.onComplete(url);
			}
			else {
				// Every other URL is loaded in the same view and reported as handled, so
				// navigation stays inside the dialog.
				view.loadUrl (url);
				flag = true;
			}
			
			return flag;
		}
	}
	
	/**
	 * The listener is not kept in the arguments, so a recreated fragment has none until this is
	 * called again.
	 */
	public void setListener (TwitterApp.TwDialogListener listener) {
		this.listener = listener;
	}
}

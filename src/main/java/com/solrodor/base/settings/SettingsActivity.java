/*
 * Settings hub screen: it shows the installed version name and sends each row to its own action.
 * Those actions are the section customisation page, the privacy and terms details page, a
 * prefilled feedback email, a rate dialog, a share chooser and the local offers page. The privacy
 * and terms rows open the same SettingsDetailsActivity and differ only in the integer "TYPE"
 * extra. The rate dialog stores INT_RATE_TIME as -1, 4 or 19 depending on which button is pressed.
 * The back row and arrow share pressed-state feedback and close the screen, and the analytics
 * lifecycle calls match those of the sections page.
 */
package com.solrodor.base.settings;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.KogiActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.solrodor.base.R;
import com.solrodor.base.main.MirrorNewsApp;
import com.solrodor.base.tracking.TrackingHelper;

public class SettingsActivity extends KogiActivity
{
	RelativeLayout relativeLayoutSettingsFeedBack;
	RelativeLayout relativeLayoutSettingsTermsCondition;
	RelativeLayout relativeLayoutSettingsPrivacyPolicy;
	RelativeLayout relativeLayoutSettingsRateApp;
	RelativeLayout relativeLayoutSettingsShareApp;
	RelativeLayout relativeLayoutSettingsBack;
	RelativeLayout relativeLayoutSettingsLocalOffers;

	private RelativeLayout rLSettingsCustomizeMirror;

	TextView textViewSettingsVersionNumber;
	ImageView imageViewBackArrow;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The layout is set before the base class's onCreate runs, which is the reverse of the
		// order used by the sections page.
		setContentView(R.layout.settings);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initVars()
	{

	}

	@Override
	protected void initViews(Bundle savedInstance)
	{
		rLSettingsCustomizeMirror = (RelativeLayout) findViewById(R.id.rLSettingsCustomizeMirror);
		textViewSettingsVersionNumber = (TextView) findViewById(R.id.textViewSettingsVersionNumber);
		try
		{
			// Reads the running app's version name from PackageManager and falls back to the text
			// "1.0" if the package lookup throws.
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			textViewSettingsVersionNumber.setText("" + pInfo.versionName);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			textViewSettingsVersionNumber.setText("1.0");
			e.printStackTrace();
		}
		relativeLayoutSettingsFeedBack = (RelativeLayout) findViewById(R.id.relativeLayoutSettingsFeedBack);
		relativeLayoutSettingsTermsCondition = (RelativeLayout) findViewById(R.id.relativeLayoutSettingsTermsCondition);
		relativeLayoutSettingsPrivacyPolicy = (RelativeLayout) findViewById(R.id.relativeLayoutSettingsPrivacyPolicy);
		
		relativeLayoutSettingsRateApp = (RelativeLayout) findViewById(R.id.relativeLayoutSettingsRateApp);		
		relativeLayoutSettingsShareApp = (RelativeLayout) findViewById(R.id.relativeLayoutSettingsShareApp);
		relativeLayoutSettingsBack = (RelativeLayout) findViewById(R.id.relativeLayoutSettingsBack);
		relativeLayoutSettingsLocalOffers = (RelativeLayout) findViewById(R.id.relativeLayoutSettingsLocalOffers);		
		imageViewBackArrow = (ImageView) findViewById(R.id.imageViewBackArrow);
	}

	@Override
	protected void initData()
	{

	}

	@Override
	protected void initUI()
	{

	}

	@Override
	protected void initListeners()
	{
		rLSettingsCustomizeMirror.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(SettingsActivity.this, MyMirrorSettingsPageActivity.class);
				startActivity(i);
			}
		});
		// The arrow recolours the whole back row, not itself, so both back controls share one
		// visual state.
		imageViewBackArrow.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Change back color
				relativeLayoutSettingsBack.setBackgroundColor(getResources().getColor(R.color.nav_bar_article_backgroud));
				finish();
			}
		});

		relativeLayoutSettingsBack.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Change back color
				v.setBackgroundColor(getResources().getColor(R.color.nav_bar_article_backgroud));
				finish();
			}
		});

		// Returns false so the row's click listener still runs after this colour feedback.
		relativeLayoutSettingsBack.setOnTouchListener(new View.OnTouchListener()
		{

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP)
					v.setBackgroundColor(getResources().getColor(R.color.nav_bar_article_backgroud));
				else
					v.setBackgroundColor(getResources().getColor(R.color.settings_divider));

				return false;
			}
		});

		imageViewBackArrow.setOnTouchListener(new View.OnTouchListener()
		{

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP)
					relativeLayoutSettingsBack.setBackgroundColor(getResources().getColor(R.color.nav_bar_article_backgroud));
				else
					relativeLayoutSettingsBack.setBackgroundColor(getResources().getColor(R.color.settings_divider));
				return false;
			}
		});

		relativeLayoutSettingsPrivacyPolicy.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// The detail screen reads "TYPE" to decide what to show, and the value is taken
				// from an integer resource rather than a literal.
				Intent i = new Intent(SettingsActivity.this, SettingsDetailsActivity.class);
				// Intent for Privacy Policy
				i.putExtra("TYPE", getResources().getInteger(R.integer.seetings_privacy));
				startActivity(i);
			}
		});

		relativeLayoutSettingsTermsCondition.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(SettingsActivity.this, SettingsDetailsActivity.class);
				// Intent for Terms & Conditions
				i.putExtra("TYPE", getResources().getInteger(R.integer.seetings_terms));
				startActivity(i);
			}
		});

		relativeLayoutSettingsFeedBack.setOnClickListener(new View.OnClickListener()
		{			
			@Override
			public void onClick(View v)
			{
				// Plain-text ACTION_SEND shown through a chooser, so any app that accepts
				// text/plain shares can be picked, not only mail apps.
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				emailIntent.setType("text/plain");
				String emailTo = getString(R.string.feedback_email_destiny);
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { emailTo });
				String versionName;
				try
				{
					// Repeats the version lookup from initViews, with the same "1.0" fallback, so
					// the email carries the version even if the label failed.
					PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
					versionName = "" + pInfo.versionName;
				}
				catch (PackageManager.NameNotFoundException e)
				{
					versionName = "1.0";
					e.printStackTrace();
				}
				// The body leaves blank lines for the user's text and ends with diagnostics such
				// as "Device: <manufacturer> <model>", "Version: <versionName>" and "Android:
				// <release>".
				String bodyEmail = "\n-- your feedback here --\n\n\n" + "Device: " + Build.MANUFACTURER + " " + Build.MODEL + "\nVersion: " + versionName + "\nAndroid: "
						+ Build.VERSION.RELEASE;
				
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_email_subject));
				emailIntent.putExtra(Intent.EXTRA_TEXT, bodyEmail);
				startActivity(Intent.createChooser(emailIntent, "Send email using"));
			}
		});
		relativeLayoutSettingsRateApp.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showRateDialog();

			}
		});
		relativeLayoutSettingsShareApp.setOnClickListener(new View.OnClickListener()
		{		
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");

				String tempSubject = getResources().getString(R.string.app_share_subject);
				intent.putExtra(Intent.EXTRA_SUBJECT, tempSubject);

				// Fills the app_share format string with share_url first and share_url_iphone
				// second, so the placeholders in that resource must follow this order.
				String textToShare = String.format(getString(R.string.app_share), getString(R.string.share_url), getString(R.string.share_url_iphone));
				intent.putExtra(Intent.EXTRA_TEXT, textToShare);

				startActivity(Intent.createChooser(intent, "How do you want to share?"));
			}
		});
		relativeLayoutSettingsLocalOffers.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				Intent i = new Intent(SettingsActivity.this, LocalOffersActivity.class);
				startActivity(i);
				
			}
		});
	}

	/**
	 * Builds the dialog in code as a vertical layout with a body text and three buttons. Each
	 * button writes INT_RATE_TIME and dismisses the dialog.
	 */
	public void showRateDialog()
	{
		Resources res = getResources();
		String s = "" + res.getText(res.getIdentifier("app_name", "string", getPackageName()));
		final String packageName = getPackageName();
		final Dialog dialog = new Dialog(SettingsActivity.this);
		dialog.setTitle(getString(R.string.rate_dialog_title));

		LinearLayout ll = new LinearLayout(SettingsActivity.this);
		ll.setOrientation(LinearLayout.VERTICAL);

		TextView tv = new TextView(SettingsActivity.this);
		tv.setText(getString(R.string.rate_dialog_body));
		// Padding values are in pixels, because setPadding takes raw pixels.
		tv.setPadding(16, 0, 16, 10);
		ll.addView(tv);

		Button b1 = new Button(SettingsActivity.this);
		b1.setText(getString(R.string.rate_dialog_button_now));
		b1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Opens the store page for this app's own package id, then stores -1 in
				// INT_RATE_TIME.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
				setParameter(MirrorNewsApp.PARAMETERS.INT_RATE_TIME, -1);
				dialog.dismiss();
			}
		});
		ll.addView(b1);

		Button b2 = new Button(SettingsActivity.this);
		b2.setText(getString(R.string.rate_dialog_button_remind));
		b2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Writes 4 only while the stored value is above -1, with 4 used when nothing is
				// stored. A value of -1, written by the rate-now button, therefore stays in place,
				// and remind never replaces it.
				if (getIntegerParameter(MirrorNewsApp.PARAMETERS.INT_RATE_TIME, 4) > -1)
				{
					setParameter(MirrorNewsApp.PARAMETERS.INT_RATE_TIME, 4);
				}
				dialog.dismiss();
			}
		});
		ll.addView(b2);

		Button b3 = new Button(SettingsActivity.this);
		b3.setText(getString(R.string.rate_dialog_button_no));
		b3.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Stores 19, unlike the remind button, which only ever writes 4.
				setParameter(MirrorNewsApp.PARAMETERS.INT_RATE_TIME, 19);
				dialog.dismiss();
			}
		});
		ll.addView(b3);

		dialog.setContentView(ll);
		dialog.show();

	}

	@Override
	protected void updateUI()
	{

	}
	
    @Override
    protected void onStart() {
            super.onStart();
            // Starts a Flurry session and counts a page view only when flurry_active is true.
            // onStop ends the session under the same flag.
            if(getResources().getBoolean(R.bool.flurry_active)) {
            	FlurryAgent.onStartSession(this, getResources().getString(R.string.flurry_key));
            	FlurryAgent.onPageView();
            }
    }

    @Override
    protected void onStop() {
            super.onStop();
            if(getResources().getBoolean(R.bool.flurry_active)) {
            	FlurryAgent.onEndSession(this);
            }
    }
		
	@Override
	protected void onResume() {
		super.onResume();
		
		// Paired with TrackingHelper.stopActivity() in onPause, and also activates Facebook app
		// events with the configured app id.
		TrackingHelper.startActivity(this);
		AppEventsLogger.activateApp(this, getString(R.string.facebook_app_id));
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		TrackingHelper.stopActivity();
	}
}

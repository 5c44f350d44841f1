/*
 * Supplies NewsDetailFragment pages to a ViewPager over a JSON array of articles, repeating the
 * array LOOPS_COUNT times like the gallery adapter. Each fragment it builds is also kept in
 * myFragments under position % 3, and updateUI and the font-size methods push changes to every
 * fragment in that table. When the pager reports a primary page, trackEvent updates the host
 * activity's comments button and sends Flurry and screen-tracking events once per change of
 * current fragment. clearData nulls the table and the article array that the other methods read,
 * so it has to come last.
 */
package com.solrodor.base.article_page;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.KogiActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.flurry.android.FlurryAgent;
import com.solrodor.base.R;
import com.solrodor.base.main.MirrorNewsApp;
import com.solrodor.base.tracking.TrackingHelper;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONArray;

/**
 * This class is the pager adapter for the news detail fragments
 *
 */
public class AdaterNewsPager extends FragmentStatePagerAdapter {
	
	/**
	 * Keyed by position % 3, so a later fragment whose page has the same remainder replaces the
	 * earlier entry; at most three fragments are held.
	 */
	private Hashtable<Integer, NewsDetailFragment> myFragments;
	private Context context;
	private JSONArray newsItems;
	/**
	 * Last fragment trackEvent handled; compared by reference so repeat calls for the same page
	 * send nothing.
	 */
	public NewsDetailFragment mCurrentPrimaryItem;
	/**
	 * Static, so shared by all adapter instances; kept between -3 and 3, and each step moves the
	 * font by FONT_SIZE_RATE from the default.
	 */
	private static int fontStep = 0;
	private static final int FONT_SIZE_MAX_STEPS = 3;
	private static final int FONT_SIZE_RATE = 4;
	/**
	 * Public and non-final; getCount and getRealPosition both read it, so changing it changes
	 * both.
	 */
	public int LOOPS_COUNT = 1000;

	/**
	 * This method is the constructor of the class
	 * @param fm: receives the FragmentManager
	 * @param context: receives the context
	 * @param newsItems: receives the JSONArray with the news items.
	 */
	public AdaterNewsPager(FragmentManager fm, Context context, JSONArray newsItems) {
		super(fm);
		myFragments = new Hashtable<Integer, NewsDetailFragment>();
		this.context = context;
		this.newsItems = newsItems;
	}

	/**
	 * This method returns the quantity of pages in the pager.
	 */
	@Override
	public int getCount() { 
		// One or zero articles are not looped. With 4 articles there are 4000 pages.
		return newsItems.length() > 1 ? newsItems.length() * LOOPS_COUNT : 
			newsItems.length();
	}
	
	public int getRealPosition(final int pos) { 
		
		// Moves the index to the middle of the looped range. With 4 articles: pos 1 becomes 2001,
		// and 2001 % 4 is 1 again, since 2000 is a multiple of 4.
		return newsItems.length() > 1 ? pos + 
				newsItems.length() * LOOPS_COUNT / 2 : pos;
	}
	
	/**
	 * This method returns the item based on the position
	 */
	@Override
	public Fragment getItem(final int position) { 
		
		// Key into myFragments, so only three slots ever exist.
		int positionArray = position % 3;
		
		int newPosition = position;
		
		// Folds a looped page index back into the array, e.g. page 2001 of 4 articles becomes 1.
		if(position >= newsItems.length()) 
			newPosition %= newsItems.length();
		
		// Zero in the static fontSize means unset; it is filled from the default resource before
		// the first fragment is built.
		if(NewsDetailFragment.fontSize == 0) {
			
			NewsDetailFragment.fontSize =  
					context.getResources().getInteger(R.integer.default_font_size);
		}
		
		NewsDetailFragment newFragment = NewsDetailFragment.newInstance(newPosition);
		newFragment.setNewsItem(newsItems);
		newFragment.setPosition(newPosition);
		myFragments.put(positionArray, newFragment);
		return newFragment;
	}
	
	@Override
	public void setPrimaryItem(View container, int position, Object object) {
		
		// View overload; does the same as the ViewGroup overload below.
		NewsDetailFragment 
			fragment = (NewsDetailFragment)object;
		trackEvent(fragment);
	}
	
	/**
	 * Tracking the NewsDetailFragment
	 * @param fragment
	 */
	public void trackEvent(NewsDetailFragment fragment) { 
		
		// The pager may report the same primary page repeatedly; this check lets tracking and the
		// font update run only when the page changes.
		if (fragment != mCurrentPrimaryItem) 
		{
			try
			{
				// The comments button is shown only when online. A positive count gives the red
				// icon and the number; zero gives the plain icon with empty text. Current fragment
				// and enabled state are set whatever the connectivity.
				if(fragment.hasComments())
				{
					if (context instanceof NewsDetailActivity)
					{
						if (((MirrorNewsApp) context.getApplicationContext()).isConnectedToInternet()) {
							((NewsDetailActivity)context).showCommentsButton(true);
							if (fragment.getCommentNumber() > 0) {
								((NewsDetailActivity)context).getbNewsDetailComments().setBackgroundResource(R.drawable.comment_red);
								((NewsDetailActivity)context).setCommentNumber(fragment.getCommentNumber());
							} else {
								((NewsDetailActivity)context).getbNewsDetailComments().setBackgroundResource(R.drawable.comment);
								((NewsDetailActivity)context).getbNewsDetailComments().setText("");
							}
						}
						((NewsDetailActivity)context).setCurrentFragment(fragment);
						((NewsDetailActivity)context).getbNewsDetailComments().setEnabled(true);
					}
					else {
						((NewsDetailActivity)context).showCommentsButton(false);
					}
				}
				else
				{
					((NewsDetailActivity)context).showCommentsButton(false);
				}
			}
			catch (Exception e) {
				// Errors in the comments-button update are printed and tracking still runs.
				e.printStackTrace();
			}
			
			try {
				
				// Section label stored by the activity, or "" if none is stored.
				String section = ((KogiActivity) context).getStringParameter(
						MirrorNewsApp.PARAMETERS.ST_CURRENT_FLURRY_SECTION, "");
				
				if (((Activity) context).getResources().getBoolean(R.bool.flurry_active)) {
					
					Map<String, String> params = new HashMap<String, String>();
					// Flurry gets a single parameter in the form "section - title".
					params.put("Parameter", section + " - " + 
							fragment.getTitle());
					FlurryAgent.logEvent(context.getString(R.string.flurry_event_articles), params);
				}
				
				String trSection = "", trSubsection = "", trArticle = fragment.getTitle();
				
				try {
					
					// The section is split on " - " into section and subsection, lowercased.
					// "Football - Premier League" gives the sport section string and "premier
					// league". With no second part, sections[1] throws, is caught, and the
					// subsection stays "".
					String[] sections = section.split(" - ");
					if(sections[0] != null && sections[0] != "") {
	                	trSection = sections[0].toLowerCase();
	                	if(trSection.contains("3am"))
	                		trSection = context.getString(R.string.omniture_app_section_3am);
	                	else if(trSection.contains("football"))
	                		trSection = context.getString(R.string.omniture_app_section_sport);
	                }
					
					if(sections[1] != null && sections[1] != "")
	                	trSubsection = sections[1].toLowerCase();
	            }
	            catch(ArrayIndexOutOfBoundsException e) {
	                e.printStackTrace();
	            }
				
				TrackingHelper.configureAppMeasurement((KogiActivity)context);
                Hashtable<Integer, String> properties = new Hashtable<Integer, String>();
                Hashtable<Integer, String> eVar = new Hashtable<Integer, String>();
                
                // In hier1 the first two slots get "na" when section or subsection is empty;
                // appState and hier1 are trimmed and lowercased.
                String products = context.getString(R.string.omniture_products),
                        events = context.getString(R.string.omniture_standard_screen_tracking_events),
                        appState = context.getString(R.string.omniture_appstate_article, trSection, trArticle).trim().toLowerCase(),
                        hier1 = String.format(context.getString(R.string.omniture_hire1_article), 
                                ("".equals(trSection) ? "na" : trSection), ("".equals(trSubsection) ? "na" : trSubsection), trSection, trArticle).trim().toLowerCase();
                
                // Props are keyed by their numeric slot; slots with no value are sent as empty
                // strings.
                properties.put(1, TrackingHelper.SCStrip2(trSection));
                properties.put(2, TrackingHelper.SCStrip2(trSubsection));
                properties.put(5, TrackingHelper.SCStrip2(context.getString(R.string.omniture_owner_site)));
                properties.put(15, TrackingHelper.SCStrip2(trArticle));
                properties.put(16, context.getString(R.string.omniture_prop16));
                properties.put(19, TrackingHelper.SCStrip2(fragment.getGUID()));
                properties.put(21, context.getString(R.string.omniture_prop21));
                properties.put(27, "");
                properties.put(30, context.getString(R.string.omniture_prop30_article));
                properties.put(31, "");
                properties.put(32, "");
                Display display = ((KogiActivity)context).getWindowManager().getDefaultDisplay();
                DisplayMetrics dm = new DisplayMetrics();
                display.getMetrics(dm);
                properties.put(35, "");
                properties.put(36, TrackingHelper.SCStrip2(dm.widthPixels + "x" + dm.heightPixels));
                // Prop 41 repeats prop 2, the subsection.
                properties.put(41, properties.get(2));
                properties.put(42, TrackingHelper.SCStrip2(TrackingHelper.checkInternetType(context)));
                properties.put(49, TrackingHelper.SCStrip2(TrackingHelper.getVisitorID()));
                String dateToSEnd = TrackingHelper.CalculateDate(context);
                properties.put(50, "");
                properties.put(51, TrackingHelper.SCStrip2(dateToSEnd));
                properties.put(52, context.getString(R.string.omniture_prop52));
                properties.put(53, context.getString(R.string.omniture_prop53));
                properties.put(59, TrackingHelper.SCStrip2(fragment.getPubDate()));
                properties.put(64, TrackingHelper.SCStrip2(context.getString(R.string.omniture_mobile)));
                // Built as prefix + section (prop 1) + "_" + the article page type string.
                properties.put(72, 
                        TrackingHelper.SCStrip2(context.getString(R.string.omniture_prop72_prefix) + properties.get(1) + "_" + 
                                context.getString(R.string.omniture_prop30_article)));
                properties.put(75, TrackingHelper.SCStrip2("mobile_" + Build.MANUFACTURER + "_" 
                		+ Build.MODEL + context.getString(R.string.omniture_prop75_sufix)));
                
                // eVars copy prop values, so they must be filled after the props they read.
                eVar.put(9, properties.get(16));
                eVar.put(10, properties.get(21));
                eVar.put(11, properties.get(5));
                eVar.put(12, properties.get(35));                             
                eVar.put(14, properties.get(15));                             
                eVar.put(40, properties.get(1));
                eVar.put(41, properties.get(2));
                eVar.put(42, "");
                eVar.put(43, properties.get(30));                             
                eVar.put(45, properties.get(19));
                eVar.put(47, properties.get(51));
                eVar.put(48, properties.get(52));
                eVar.put(49, properties.get(53));
                eVar.put(50, String.format(context.getString(R.string.omniture_evar50_article), 
                        trSection, trArticle).trim().toLowerCase());
                eVar.put(51, properties.get(49));
                eVar.put(57, properties.get(51));
                eVar.put(61, properties.get(75));                                                                                                                                                       
                eVar.put(64, properties.get(64));
                
                // Props, eVars, events, products, app state and hierarchy go out in one call.
                TrackingHelper.logEvent(properties, eVar, events, products, appState, hier1, false);
			}
			catch (Exception e) {
				
				// Tracking errors are printed; the fragment still becomes current below, so this
				// page is not retried.
				e.printStackTrace();
			}
			
			mCurrentPrimaryItem = fragment;
			// Applies the current font size to the newly shown page.
			mCurrentPrimaryItem.setWebviewFontSize();
		}
	}
	
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// Pager overload; delegates to trackEvent like the View overload.
		NewsDetailFragment fragment = (NewsDetailFragment)object;
		trackEvent(fragment);
	}
	
	/**
	 * This method updates all the current fragments in myFragments
	 */
	public void updateUI() {
		
		// Refreshes every fragment in the table, at most three.
		Enumeration<Integer> keys = myFragments.keys();
		while(keys.hasMoreElements()) {
			myFragments.get(keys.nextElement()).updateUI();
		}
	}
	
	public void clearData() {
		
		try {
			
			// Any error here, including a null current fragment, is swallowed; the finally block
			// still drops all references.
			mCurrentPrimaryItem.onDestroy();
		}
		catch(Exception e) {
			
		}
		finally {
			
			mCurrentPrimaryItem = null;
			myFragments = null;
			newsItems = null;
		}
	}
	
	/**
	 * This method sets the new font size of the fragment that are open in the ViewPager
	 * in case it has not reached the limit
	 */
	public void increaseWebViewFotnSize() {

		Enumeration<Integer> keys = myFragments.keys();
		
		// Caps growth at three steps. Example: default D, step 3 gives D + 12.
		if(fontStep < FONT_SIZE_MAX_STEPS) {
			fontStep++;
			while(keys.hasMoreElements()) {
				myFragments.get(keys.nextElement()).updateUI(
						context.getResources().getInteger(R.integer.default_font_size) + 
						(fontStep * FONT_SIZE_RATE));
			}
		}
	}
	
	/**
	 * This method sets the new font size of the fragment that are open in the ViewPager
	 * in case it has not reached the limit
	 */
	public void decreaseWebViewFotnSize() {
		
		Enumeration<Integer> keys = myFragments.keys();
		
		// Computes D - (step*4*-1), which equals D + step*4, the same as increase. From step 0 it
		// goes to -1, giving D - 4, down to D - 12 at most.
		if(fontStep > -FONT_SIZE_MAX_STEPS) {
			fontStep--;
			while(keys.hasMoreElements()) {
				myFragments.get(keys.nextElement()).updateUI(
						context.getResources().getInteger(R.integer.default_font_size) - 
						((fontStep * FONT_SIZE_RATE) * -1));
			}
		}
	}
}

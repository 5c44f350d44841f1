/*
 * Shows one news article from a JSON array of feed items as a pager page, with a header,
 * thumbnail, WebView body, keyword rows, comments and, for live items, a body that reloads every
 * minute. onCreateView reads the item at index mNum from newsItems. initComments then starts
 * loader 1 for comments. initContent fills the header and calls initDescription and initLive,
 * which rewrite embedded gallery, video and iframe markup into tappable HTML and start loader 0
 * with a timer. Loader results come back through onLoadFinished: live HTML goes to updateNews and
 * comment arrays go to populateComments. CustomeWebViewClient routes every tapped link, and its
 * first onPageFinished calls updateUI once; newsItems must be set through setNewsItem, or restored
 * in onCreate, before the view is built.
 */
package com.solrodor.base.article_page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.KogiActivity;
import android.support.v4.app.KogiApplication;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.android.Facebook;
import com.flurry.android.FlurryAgent;
import com.solrodor.base.R;
import com.solrodor.base.article_page.more_news.MoreAboutNewsActivity;
import com.solrodor.base.article_page.ws.BrightCoveAsyncTask;
import com.solrodor.base.article_page.ws.NewsAsyncTaskLoader;
import com.solrodor.base.article_page.ws.NewsCommentsAsyncTaskLoader;
import com.solrodor.base.article_page.ws.WSLiveBlog;
import com.solrodor.base.article_page.ws.WSNews;
import com.solrodor.base.comments.CommentsActivity;
import com.solrodor.base.main.MirrorNewsApp;
import com.solrodor.base.main.more_menu.HoroscopesDetailActivity;
import com.solrodor.base.main.my_mirror_page.MyMirrorPageFragment;
import com.solrodor.base.main.news_section_page.NewsSectionPageFragment;
import com.solrodor.base.main.sports_page.SportsPageFragment;
import com.solrodor.base.main.three_am_page.ThreeAMPageFragment;
import com.solrodor.base.parsers.ParserImageGallery;
import com.solderex.sdk.Models.Reactions.Comment;

import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Owns two loaders whose results both return to onLoadFinished on the main thread: id 0 fetches
 * live article HTML and id 1 fetches the comments.
 */
public class NewsDetailFragment extends Fragment implements LoaderManager.LoaderCallbacks<JSONObject>{
	
	boolean dataToUpdate;
	/**
	 * Set after the first finished page load has triggered updateUI, so the reload that updateUI
	 * starts does not trigger another one.
	 */
	boolean alreadyUpdated = false;

	/**
	 * Comment thread id, taken from the item's mir:commentsID in initComments and reused by
	 * reloadComments and getArticleId.
	 */
	private String articleId;
	private Facebook facebookLocal;
	/**
	 * Comment count from the last load. From whether it is above zero, populateComments picks the
	 * last row's label and its tap action.
	 */
	private int commentNumber;
	
	ScrollView scrollView1;
	
	ProgressBar pBNewsDetailWebView, pBComments;
	String section, subSection;
	
    private RelativeLayout relativeLayoutNewsDetailImageContent, RelativeLayoutNewsDetailImageFooterContent;
    
    /**
     * At most one live-reload timer exists: initLive and updateUI cancel the previous one before
     * creating another, and onDetach and onDestroy cancel it.
     */
    private Timer timer;
    /**
     * Bound to the main looper so that timer threads can hand the reload back to the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Reloads the live news. The timer posts it to the main thread, which alone may use the LoaderManager. */
    private final Runnable reloadLive = new Runnable() {
        @Override
        public void run() {
            // The timer can still fire after the fragment has left its activity, so the loader is
            // restarted only while attached.
            if (isAdded()) {
                Bundle params = new Bundle();
                params.putString("liveNowURL", liveNowURL);
                // restartLoader drops the previous live result and fetches again with the current
                // liveNowURL; the new response reaches updateNews through onLoadFinished.
                getLoaderManager().restartLoader(0, params, NewsDetailFragment.this);
            }
        }
    };
    private RelativeLayout scrollViewContent;
    
	private TextView textViewNewsDetailtitle, textViewNewsDetailSubtitle, textViewNewsHoroscopeDetails, textViewNewsDetailByTag, textViewNewsDetailDateTag;
	TextView textViewNewsDetailFooter, tvNewsDetailContentLive, tvComments, tvCommentsViewAll;
	private ImageView imageViewNewsDetailImage, imageViewNewsDetailPlaceHolder, imageViewNewsDetailCameraIcon;
	private WebView webViewNewsdetailContent;
	private View vNewsDetailHoroscompeFooter;
	private ProgressBar progressBarNewsDetailImage;
	
	/**
	 * Feed items shared by the pager pages; this page reads only the object at index mNum.
	 */
	private JSONArray newsItems;
    /**
     * Parsed galleries in document order. Each inline gallery link carries its index here, and the
     * gallery branch of the link handler reads that index back.
     */
    private JSONArray imageGalleriesHTML;
    /**
     * Parsed video blocks, rebuilt on every description pass and read back by position in the
     * replacement loops.
     */
    private JSONArray brightcoveHTML;
    private JSONArray newYouTubeHTML;
    
    String formatedString =  "";
    /**
     * realDescription is the final rewritten HTML; updateUI reloads this string. liveNowURL is the
     * live feed address read by reloadLive on each tick.
     */
    private String realDescription, liveNowURL;
    
    /**
     * Index of this page's item in newsItems.
     */
    private int mNum;
    
    LinearLayout llComments, llmoreAbout;
    WSLiveBlog wsLiveBlog;
    
    public WSLiveBlog getWsLiveBlog() {
		return wsLiveBlog;
	}

	public void setWsLiveBlog(WSLiveBlog wsLiveBlog) {
		this.wsLiveBlog = wsLiveBlog;
	}

    /**
     * Static, so a size chosen on one article applies to every instance. updateUI(int) sets it,
     * and setWebviewFontSize and updateUI apply it to the WebView.
     */
    public static int fontSize = 0;
    
    /**
     * The position travels in the arguments bundle so it survives the system recreating the
     * fragment; onCreate copies it into mNum.
     */
    public static NewsDetailFragment newInstance(int num) {
    	
    	NewsDetailFragment f = new NewsDetailFragment();

        // Supply num input as an argument.
        Bundle args = new Bundle();
        args.putInt("num", num);
        f.setArguments(args);

        return f;
    }
    
    /**
     * Must be called before onCreateView, which reads newsItems.getJSONObject(mNum). With a null
     * array, the header, thumbnail and body steps stop inside their catch blocks.
     */
    public void setNewsItem(JSONArray array){
    	newsItems = array;
    }
    
	@Override    
	public void onCreate(Bundle savedInstanceState) {             
		super.onCreate(savedInstanceState);             
		// Without arguments the page falls back to item 1, not 0.
		mNum = getArguments() != null ? getArguments().getInt("num") : 1;
		wsLiveBlog = new WSLiveBlog(getActivity());
		// After recreation, the items come back from the activity's parameter store, where
		// onSaveInstanceState put them. An empty or missing array leaves newsItems as it is. The
		// slot is then reset to an empty array whether or not it was read, so a later page does
		// not pick up these items.
		if(savedInstanceState != null){
			try{
				JSONArray tempJSONArray = ((KogiActivity) getActivity()).getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_TEMP_SAVED_INSTANCE);
				if (tempJSONArray!= null && tempJSONArray.length()>0){
					newsItems =  tempJSONArray;
				}
			
			}catch (Exception e){
				
			}
		}
		((KogiActivity) getActivity()).setParameter(MirrorNewsApp.PARAMETERS.JA_TEMP_SAVED_INSTANCE, new JSONArray() );
		
		facebookLocal = new Facebook(getResources().getString(R.string.facebook_app_id));
	}
	
	/**
	 * Set in onCreateView from the host activity's class name, before the visibility setup that
	 * reads it.
	 */
	private boolean bIsHoroscope = false;
	
	/**
	 * For horoscope pages, returns the text shown in the title view. Otherwise, or when that view
	 * does not exist yet, it returns the item's title field. It returns empty text when newsItems
	 * is null or the key is absent.
	 */
	public String getTitle(){
	    try {
	    	if (bIsHoroscope){
        		return ""+textViewNewsDetailtitle.getText();
        	}
	    } catch (NullPointerException e){
	    	
	    }
	    try {
        	return ""+newsItems.getJSONObject(mNum).getString("title");
	     } catch (NullPointerException e){
	    	 return "";
	    } 
	     catch (JSONException e) {
	    	return "";
		}
	}
	
	/**
	 * Same lookup as the fallback in getTitle, and getPubDate below works the same way: empty text
	 * when the array or the key is missing.
	 */
	public String getGUID(){
		try {
        	return ""+newsItems.getJSONObject(mNum).getString("guid");
	     } catch (NullPointerException e){
	    	 return "";
	    } 
	     catch (JSONException e) {
	    	return "";
		}
	}
	
	public String getPubDate(){
		try {
        	return ""+newsItems.getJSONObject(mNum).getString("pubDate");
	     } catch (NullPointerException e){
	    	 return "";
	    } 
	     catch (JSONException e) {
	    	return "";
		}
	}
	
	/**
	 * False when newsItems is null, when the item has no mir:hascomments key, or when the value
	 * cannot be read as a boolean.
	 */
	public boolean hasComments() {
		try {
			if (newsItems.getJSONObject(mNum).has("mir:hascomments"))
				return newsItems.getJSONObject(mNum).getBoolean("mir:hascomments");
		} catch (NullPointerException e) {

		} catch (JSONException e) {

		}
		return false;
	}
	
	private String lastData = "";
	
	/**
	 * Hands newsItems to the activity's parameter store rather than the bundle, and onCreate later
	 * reads and clears that slot. A null activity gives a NullPointerException, which is only
	 * logged.
	 */
	@Override
    public void onSaveInstanceState(Bundle outState){
		super.onSaveInstanceState(outState);
		try{
			((KogiActivity) getActivity()).setParameter(MirrorNewsApp.PARAMETERS.JA_TEMP_SAVED_INSTANCE, newsItems);
		}catch (NullPointerException e){
			Log.e(NewsDetailFragment.class.getSimpleName(), "COULDNT SAVE THE DATA", e);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,                          
	Bundle savedInstanceState) {                 
		final View v = inflater.inflate(R.layout.news_detail_content, container, false);  
		
		// Two separate animation instances, so each of the two spinners owns its own animation
		// object.
		Animation rotate360 = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate360);
		Animation rotate362 = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate360);
		
		pBComments = (ProgressBar) v.findViewById(R.id.pBComments);
		scrollView1 = (ScrollView) v.findViewById(R.id.scrollView1);
		
		pBNewsDetailWebView = (ProgressBar) v.findViewById(R.id.pBNewsDetailWebView);
		pBNewsDetailWebView.setIndeterminateDrawable(this.getResources().getDrawable(R.drawable.androidspinner));
		pBNewsDetailWebView.setAnimation(rotate360);
		
        this.relativeLayoutNewsDetailImageContent = (RelativeLayout) v.findViewById(R.id.relativeLayoutNewsDetailImageContent);
        this.textViewNewsDetailtitle = (TextView) v.findViewById(R.id.textViewNewsDetailtitle);
        this.imageViewNewsDetailImage = (ImageView) v.findViewById(R.id.imageViewNewsDetailImage);
        this.progressBarNewsDetailImage = (ProgressBar) v.findViewById(R.id.progressBarNewsDetailImage);
        this.progressBarNewsDetailImage.setIndeterminateDrawable(this.getResources().getDrawable(R.drawable.androidspinner));
        this.progressBarNewsDetailImage.setAnimation(rotate362);
        
        this.RelativeLayoutNewsDetailImageFooterContent = (RelativeLayout) v.findViewById(R.id.RelativeLayoutNewsDetailImageFooterContent);
        this.imageViewNewsDetailCameraIcon = (ImageView) v.findViewById(R.id.imageViewNewsDetailCameraIcon);
        this.scrollViewContent = (RelativeLayout) v.findViewById(R.id.scrollViewContent);
        
        // Horoscope mode is decided by comparing simple class names. It must run before the
        // visibility lines below, which read bIsHoroscope.
        if (this.getActivity().getClass().getSimpleName().equalsIgnoreCase(HoroscopesDetailActivity.class.getSimpleName())){
         	bIsHoroscope = true;
         	imageViewNewsDetailCameraIcon.setVisibility(View.GONE);
         	scrollViewContent.setPadding(0, 0, 0, 180);
         	scrollViewContent.invalidate();
         }
        
        this.textViewNewsDetailSubtitle = (TextView) v.findViewById(R.id.textViewNewsDetailSubtitle);
        textViewNewsDetailSubtitle.setVisibility((bIsHoroscope)? View.VISIBLE: View.GONE);
        this.textViewNewsHoroscopeDetails = (TextView) v.findViewById(R.id.textViewNewsHoroscopeDetails);
        textViewNewsHoroscopeDetails.setVisibility((bIsHoroscope)? View.VISIBLE: View.GONE);
        this.textViewNewsDetailFooter = (TextView) v.findViewById(R.id.textViewNewsDetailFooter);
        textViewNewsDetailFooter.setVisibility((bIsHoroscope)? View.VISIBLE: View.GONE);
        this.textViewNewsDetailByTag = (TextView) v.findViewById(R.id.textViewNewsDetailByTag);
        this.textViewNewsDetailDateTag = (TextView) v.findViewById(R.id.textViewNewsDetailDateTag);
        this.webViewNewsdetailContent = (WebView) v.findViewById(R.id.webViewNewsdetailContent);
        this.vNewsDetailHoroscompeFooter = v.findViewById(R.id.vNewsDetailHoroscompeFooter);
        vNewsDetailHoroscompeFooter.setVisibility((bIsHoroscope)? View.VISIBLE: View.GONE);
        this.tvNewsDetailContentLive = (TextView) v.findViewById(R.id.tvNewsDetailContentLive);
        this.tvComments = (TextView) v.findViewById(R.id.tvComments);
        this.llComments = (LinearLayout) v.findViewById(R.id.llComments);
        
        webViewNewsdetailContent.getSettings().setJavaScriptEnabled(true);
        webViewNewsdetailContent.getSettings().setPluginState(WebSettings.PluginState.ON);
        
        // When hosted by NewsDetailActivity, any touch on the article body hides the share menu.
        // Returning false leaves scrolling and link taps to the WebView.
        webViewNewsdetailContent.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (getActivity() instanceof NewsDetailActivity){
			    	((NewsDetailActivity)getActivity()).hideShareMenu();
				}
				return false;
			}
		});
        
        this.imageViewNewsDetailPlaceHolder = (ImageView) v.findViewById(R.id.imageViewNewsDetailPlaceHolder);
        
        // Wrapped so that a missing item, activity parameter or view cannot stop the rest of the
        // page from being built.
        try{
        	initComments();
    	}catch (Exception e){
    		
    	}
        
        
        llmoreAbout = (LinearLayout) v.findViewById(R.id.llmoreAbout);
        
        // Each comma-separated entry of media:keywords becomes a tappable row in llmoreAbout. The
        // rows stay hidden until onPageFinished applies showMoreAbout.
        try {
			if (newsItems.getJSONObject(mNum).has("media:keywords")) {
				String keywordString = newsItems.getJSONObject(mNum).getString("media:keywords");
				StringTokenizer tokenizer  = new StringTokenizer(keywordString, ",");
				
				while (tokenizer.hasMoreElements()) {
					View title = LayoutInflater.from(getActivity()).inflate(R.layout.more_about_item, null);
					String keywordFinal = tokenizer.nextToken();
					// Strips only one space at each end: " Police " becomes "Police", but "
					// Police" keeps one leading space. Line breaks are then removed anywhere in
					// the keyword.
					if(keywordFinal.endsWith(" ")){
						keywordFinal = ""+keywordFinal.subSequence(0, keywordFinal.length()-1);
					}
					if(keywordFinal.startsWith(" ")){
						keywordFinal = ""+keywordFinal.subSequence(1, keywordFinal.length());
					}
					keywordFinal = keywordFinal.replaceAll("\\r|\\n", "");
					
					((TextView) title.findViewById(R.id.tvMoreAboutText)).setText(keywordFinal);
					// A final copy, so that the click listener captures this iteration's keyword.
					final String tempNewSearch = keywordFinal;
					title.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							// The section label depends on which page opened the detail activity.
							// Any other opener, or a host that is not NewsDetailActivity, sends an
							// empty section and subsection.
							Intent i = new Intent(getActivity(), MoreAboutNewsActivity.class);
							subSection = "";
							section = "";
							String father = "";
							if (getActivity() instanceof NewsDetailActivity) {
								subSection = ((NewsDetailActivity) getActivity()).getHeaderTitle();
								father = ((NewsDetailActivity) getActivity()).getFatherActivity();
								if (father.equalsIgnoreCase(ThreeAMPageFragment.class.getSimpleName())) {
									section = "Celebs";
								}
								else if (father.equalsIgnoreCase(SportsPageFragment.class.getSimpleName())) {
									section = "Football";
								}
								else if (father.equalsIgnoreCase(NewsSectionPageFragment.class.getSimpleName())) {
									section = "News";
								}
								else if (father.equalsIgnoreCase(MyMirrorPageFragment.class.getSimpleName())) {
									section = getActivity().getString(R.string.my_app);
								}
							}
							i.putExtra("newsDetailsTitle", subSection);
							i.putExtra("fatherActivity", father);
							i.putExtra("subSection", subSection);
							i.putExtra("section", section);
							i.putExtra("keyword", tempNewSearch);
							getActivity().startActivity(i);
						}
					});
					llmoreAbout.addView(title);
				}
				showMoreAbout = true;
			} else {
				showMoreAbout = false;

			}

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
        
        // A footer layout is always appended after the keyword rows, even when the item has no
        // keywords.
        View space =  LayoutInflater.from(getActivity()).inflate(R.layout.footer_for_list, null);
        llmoreAbout.addView(space);
        
        // Both steps read the item at mNum. The body load that initContent starts finishes later
        // in CustomeWebViewClient.onPageFinished.
        initThumbnail();
        initContent();
        
        // A page view is counted only when the flurry_active boolean resource is true.
        if (getActivity().getResources().getBoolean(R.bool.flurry_active)){
			FlurryAgent.onPageView();
		}

	    return v;            
	}   
	
	/**
	 * Decided while the keyword rows are built, and applied when the page finishes loading.
	 */
	private boolean showMoreAbout = false;
	
	
    /**
     * Takes one of three paths. Horoscope pages hide the comments spinner and build the dial
     * footer. Items with mir:hascomments true and a mir:commentsID start loader 1. All other items
     * hide the spinner. A true flag without an id leaves the spinner as it is.
     */
    private void initComments() throws Exception{
    	
    	try {
	    	if (bIsHoroscope){
	    		pBComments.setVisibility(View.GONE);
	    		callHoroscope();
	    		
	    	}
	    	else if (newsItems.getJSONObject(mNum).has("mir:hascomments")){
		    	if (newsItems.getJSONObject(mNum).getBoolean("mir:hascomments")){
		    		if (newsItems.getJSONObject(mNum).has("mir:commentsID")){
	    				articleId = newsItems.getJSONObject(mNum).getString("mir:commentsID");
	    				
	    				Bundle params = new Bundle();
	    				// The id goes through the loader arguments, and onCreateLoader copies it
	    				// into the comments loader's parameters.
	    				params.putString("articleId", articleId);
	    				
	    				JSONObject jFB =((KogiActivity) getActivity()).getJSONObjectParameter(MirrorNewsApp.PARAMETERS.JO_FB_DATA);
	    				if (jFB.toString().equalsIgnoreCase(new JSONObject().toString())){
	    					
	    				}
	    				// loader 1 loads the comments
		    			getLoaderManager().initLoader(1, params, this);
		    		}
	    		}
	    		else{
	    			pBComments.setVisibility(View.GONE);
	    		}
	    	}else{
	    		pBComments.setVisibility(View.GONE);
	    	}
    	}catch(JSONException e){
			
		} 
    }
    
    /**
     * Makes the phone number at the end of the footer text tappable. The number resource is
     * prefixed with tel: and sent with ACTION_DIAL, which opens the dialer without placing a call.
     */
    private void callHoroscope(){
		 // create a clickablespan
		SpannableString ss = new SpannableString(this.getResources().getString(R.string.horoscope_footer));
		final int ssLength = ss.length();
        String number = this.getResources().getString(R.string.horoscope_phone_number);
        // The span ends one character before the end of the text and is as long as the number. A
        // footer of 40 characters with an 11-digit number gives span 28 to 39, so the span lands
        // on the number only when the text ends with the number plus exactly one more character.
        final int numberLenght = number.length();
        final String numberCorrect = "tel:"+number;
		
		ClickableSpan clickableSpan = new ClickableSpan() {
		     @Override
		     public void onClick(View textView) {
		    	 Intent intent =new Intent(Intent.ACTION_DIAL);
		    	 intent.setData(Uri.parse(numberCorrect));
		    	 startActivity(intent);
		     }
		        
		};
		// make the phone number at the end of the text clickable
		ss.setSpan(clickableSpan, ssLength - numberLenght - 1, ssLength - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		        
		// set it to the textview
		
		textViewNewsDetailFooter.setText(ss);
		// LinkMovementMethod is what delivers taps to the ClickableSpan; without it the span is
		// drawn but cannot be clicked.
		textViewNewsDetailFooter.setMovementMethod(LinkMovementMethod.getInstance());
	}
    
    /**
     * Rebuilds the comments block from scratch. It clears llComments, adds back the header view
     * tvComments, adds one row per comment, and ends with a row whose label and action depend on
     * commentNumber, which callers set first.
     */
    public void populateComments(Comment[] comments, final String articleId){
    	pBComments.setVisibility(View.GONE);
    	llComments.setVisibility(View.VISIBLE);
    	llComments.removeAllViews();
    	llComments.addView(tvComments);
    	// Rows show the posted time as day/month/year with a 12-hour clock and an English AM/PM
    	// marker.
    	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH );
    	for (int i = 0; i < comments.length; i++) {
			Comment actualComment = comments[i];
			View comment = LayoutInflater.from(getActivity()).inflate(R.layout.comments_article_layout, null);
			TextView tVCommentsArticleGlobe = (TextView) comment.findViewById(R.id.tVCommentsArticleGlobe);
			// Comment bodies are rendered as HTML, and Linkify then adds web and email links on
			// top.
			tVCommentsArticleGlobe.setText(Html.fromHtml(actualComment.getBody()));
			Linkify.addLinks(tVCommentsArticleGlobe, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
			
			TextView tVCommentsArticleAuthor = (TextView) comment.findViewById(R.id.tVCommentsArticleAuthor);
			TextView  tVCommentsArticleDate = (TextView) comment.findViewById(R.id.tVCommentsArticleDate);
			
			// A comment without an owner keeps the layout's default author text; the
			// NullPointerException is only printed.
			try{
			tVCommentsArticleAuthor.setText(actualComment.getOwner().getDisplayName());
			}catch (NullPointerException e){
				e.printStackTrace();
			}
	    	
			// The three hidden states are checked in order, and each overwrites the texts set
			// before it, so the last matching state wins. A blocked author whose comment also
			// exceeds the abuse threshold shows the threshold text.
			if (actualComment.getOwner() != null && actualComment.getOwner().getIsBlocked()){
				tVCommentsArticleGlobe.setText(R.string.comment_user_blocked);
	    		tVCommentsArticleAuthor.setText(R.string.comment_author_withheld);
			}
			if(actualComment.getAbuseCounts().getCurrentUserHasReportedAbuse()){
	    		tVCommentsArticleGlobe.setText(R.string.comments_reported_comment);
	    		tVCommentsArticleAuthor.setText(R.string.comment_author_withheld);
	    	}
			
			if(actualComment.getAbuseCounts().getContentExceedsAbuseThreshold()){
	    		tVCommentsArticleGlobe.setText(R.string.comment_under_review);
	    		tVCommentsArticleAuthor.setText(R.string.comment_author_withheld);
	    	}
	    	
			Date date = actualComment.getPostedAtTime();
	    	tVCommentsArticleDate.setText(sdf.format(date));
	    	llComments.addView(comment);
		}
    	View llCommentsViewAll = LayoutInflater.from(getActivity()).inflate(R.layout.comments_article_view_all, null);
    	tvCommentsViewAll = (TextView) llCommentsViewAll.findViewById(R.id.tvCommentsViewAll);
    	
    	// With zero comments, the last row invites a first comment instead of offering the full
    	// list.
    	if (commentNumber > 0){
    		tvCommentsViewAll.setText(R.string.view_all_comments);
    	}
    	else{
    		tvCommentsViewAll.setText(R.string.write_comments);
    	}
    	
    	tvCommentsViewAll.setOnClickListener(new View.OnClickListener() {
			
    		@Override
			public void onClick(View v) {
    			// The count is read at tap time, not when the row was built, so a later
    			// setCommentNumber changes what the tap does.
    			if (commentNumber > 0){
	    			Intent i = new Intent(getActivity(), CommentsActivity.class);
	    			i.putExtra("articleId", articleId);
	        		getActivity().startActivity(i);
    			}
    			else{
    				// When the stored JO_FB_DATA object prints as an empty JSON object,
    				// logAndComment is called; otherwise writeComment is called. Both paths cast
    				// the host to NewsDetailActivity.
    				JSONObject jFB =((KogiActivity) getActivity()).getJSONObjectParameter(MirrorNewsApp.PARAMETERS.JO_FB_DATA);
    				if (jFB.toString().equalsIgnoreCase(new JSONObject().toString())){
    					((NewsDetailActivity) getActivity()).logAndComment();
    				}
    				else{
    					((NewsDetailActivity) getActivity()).writeComment();
    				}
    			}
			}
		}); 
    	
    	llComments.addView(llCommentsViewAll);
    }
    
    
	/**
	 * Stores the list size as the count and pushes it to the activity, then builds the rows, so
	 * the last row's label matches this list. The cast expects the host to be a
	 * NewsDetailActivity.
	 */
	public void populateComments (ArrayList<Comment> comments, String articleId){
		Comment [] commentArray = comments.toArray(new Comment[comments.size()]);
		
		this.setNumberOfComments(commentArray.length);
		((NewsDetailActivity)getActivity()).setCommentNumber(getCommentNumber());
		populateComments (commentArray, articleId);
	}
    
    /**
     * Fills the header views from the item at mNum, then builds the body and the live part. Any
     * JSON or null error stops the remaining steps, including the body load, and is only printed.
     */
    private void initContent(){
    	JSONObject item;
    	try {
    		item = newsItems.getJSONObject(mNum);
    		// Hidden for every item that loads here, not only for horoscope pages.
    		this.imageViewNewsDetailCameraIcon.setVisibility(View.GONE);
			// The footer under the image appears only when the item has an image_gallery key.
			if(item.has("image_gallery")){
	 		      	RelativeLayoutNewsDetailImageFooterContent.setVisibility(View.VISIBLE);
	 		}
	 		else{
	 			RelativeLayoutNewsDetailImageFooterContent.setVisibility(View.GONE);
	 		}
			
			if(!item.has("media:thumbnail")){
	 			progressBarNewsDetailImage.setVisibility(View.GONE);
	 		}
			else{
				relativeLayoutNewsDetailImageContent.setVisibility(View.VISIBLE);
			}
			
			if(item.has("title")){
				textViewNewsDetailtitle.setText(item.getString("title"));
			}
			
			// Horoscope pages print the author without the By prefix, show the description as
			// plain text in its own view, and hide the date view after filling it.
			if (bIsHoroscope){
				if(item.has("title")){
					textViewNewsDetailtitle.setText(item.getString("title"));
				}
				if(item.has("author")){
					textViewNewsDetailByTag.setText(item.getString("author")+"   ");
				}
				if(item.has("pubDate")){
					textViewNewsDetailDateTag.setText(getTimeString(item.getString("pubDate")));
				}
				
				if(item.has("description")){
					textViewNewsHoroscopeDetails.setText(item.getString("description"));
				}
				textViewNewsDetailDateTag.setVisibility(View.GONE);
			}
			else{
				
				if(item.has("author")){
					textViewNewsDetailByTag.setText("By "+item.getString("author") + " | ");
				}
				// Wrapped on its own, so an error while formatting pubDate leaves the date empty
				// without skipping the body.
				try{
					if(item.has("pubDate")){
						textViewNewsDetailDateTag.setText(getTimeString(item.getString("pubDate")));
					}
				}catch (Exception e){
					
				}
			}
			
			// The body comes before the live part: initDescription sets realDescription and the
			// WebViewClient, and initLive may then start loader 0, whose result replaces the body
			// through updateNews.
			initDescription(item);
			initLive(item);
			
			
			
        } 
    	catch (JSONException e) {
    		e.printStackTrace();
  	  	}
    	catch (NullPointerException e) {
    		e.printStackTrace();
        }
    }
    
    /**
     * Only items with mir:liveNow get the live label, the analytics event, loader 0 and a timer;
     * all other items hide the live label.
     */
    private void initLive(JSONObject item) throws JSONException{
    	if (item.has("mir:liveNow")){
        	tvNewsDetailContentLive.setVisibility(View.VISIBLE);
        	try
        	{
        		if (getActivity().getResources().getBoolean(R.bool.flurry_active)){
	        		Map<String, String> params = new HashMap<String, String>();
	        		params.put("Parameter", getTitle());
	        		FlurryAgent.logEvent(getString(R.string.flurry_event_live_now_article_viewed), params);
        		}
        	}
        	catch(Exception e){
        		e.printStackTrace();
        	}
        	// Kept in a field because reloadLive reads it on each tick.
        	liveNowURL = item.getString("mir:liveNow");
        	pBNewsDetailWebView.setVisibility(View.VISIBLE);
        	Bundle params = new Bundle();
        	params.putString("liveNowURL", liveNowURL);
        	// loader 0 loads the live news
        	getLoaderManager().initLoader(0, params, this);
        	// Cancelling first keeps a single timer when initLive runs again for the same
        	// fragment, for example after the view is recreated.
        	if (timer != null) timer.cancel();
        	timer = new Timer();  	
        	// reload the live news every minute
        	TimerTask timedTask = new TimerTask() {
    	         @Override
    	         public void run() {
    	        	 // The task runs on the timer's own thread, so it only posts reloadLive to the
    	        	 // main thread. Once the fragment is detached, the task cancels itself.
    	        	 if (NewsDetailFragment.this.isAdded()){
	    	        	handler.post(reloadLive);
    	        	 }
    	        	 else{
    	        		 cancel(); 
    	        	 }
    	         }
    	    };
    	    
    	    // The first run comes right away and then every 60 * 1000 = 60000 ms, so loader 0 is
    	    // restarted soon after initLoader has started it.
    	    timer.scheduleAtFixedRate(timedTask , 0l, 60*1000);
        }
        else{
        	tvNewsDetailContentLive.setVisibility(View.GONE);
        }
    	
    }
    
    
    
    /**
     * Wraps the description in a full HTML page with a link colour and an image placeholder style.
     * It then replaces three kinds of embedded blocks in turn: galleries, brightcoveVideo tags and
     * iframes. Each pass collects and parses every match, then scans again and swaps the i-th
     * match for markup built from the i-th parsed entry. This lines up because both scans run the
     * same pattern over the same text in the same order.
     */
    private void initDescription(JSONObject item) throws JSONException{
    	if (item.has("description")){
        	int linkColorInt = this.getResources().getColor(R.color.app_text_link_color);
    		// Masking with 0xFFFFFF drops the alpha byte: 0xFF3366CC becomes 3366cc, giving the
    		// CSS colour #3366cc.
    		String linkColor = "#"+Integer.toHexString(linkColorInt & 0xFFFFFF);
    	
	        //html parsing
			Pattern p = Pattern.compile("<mir:image_gallery.*?>(\r|\n|\r\n|.)*?</mir:image_gallery>");
            String description = item.getString("description");
            String newDescription = "<!DOCTYPE HTML><html><style type='text/css'>img { background :url('noImagePlaceHolder.png'); } a { color: "+linkColor+"; }</style><body>"+description+"</body></html>";
        

            Matcher m = p.matcher(newDescription);
            ArrayList<String> imageGalleries = new ArrayList<String>();
            imageGalleriesHTML = new JSONArray();;
            while (m.find()) {
		            imageGalleries.add(m.group());
		    }
            for (String string : imageGalleries) {
				// xmlToHTML output is stored per gallery, and the loop below reads each entry with
				// getJSONArray, so every entry is expected to be an array of image objects with
				// mir:url.
				imageGalleriesHTML.put(ParserImageGallery.xmlToHTML(string));
            	
			}
            // replace each image gallery with a link to the inline gallery
            m = p.matcher(newDescription);
            String middleDescription = newDescription;
            JSONArray jTemp;
            JSONObject jTemp2;
            String galleryHTML;
            int i = 0;
            // String.replace swaps every copy of the matched text. Two identical gallery blocks
            // are therefore both rewritten on the first match, and the second match changes
            // nothing, while i still advances in step with imageGalleriesHTML.
            while (m.find()) {
            	galleryHTML = "";
            	jTemp = imageGalleriesHTML.getJSONArray(i); // the array
            	// Only j == 0 adds markup, so just the first image of each gallery is drawn, over
            	// a placeholder image layered underneath. The link carries i, the gallery's index.
            	for(int j = 0; j< jTemp.length(); j++){
            		if (j == 0){
            			galleryHTML += "<p><div style='position: relative; left: 0px; top: 0px;'><a href='http://www.inline.com/gallery-"+(i)+"'><div style='width:100%; margin:0; padding:0;'><img width=100%  style='position:absolute; z-index:1;' src='"+TextUtils.htmlEncode(jTemp.getJSONObject(0).getString("mir:url"))+"'><img width=100%  style='position:relative; z-index:0;' src='noImagePlaceHolder.png'></div><!-- ";
					}
				}
                // Galleries with more than one image also get a camera badge and a more-pictures
                // strip; single-image galleries show only the picture. The pieces end and start
                // with HTML comment markers, which pair into empty comments at each join.
                if (jTemp.length()>1){
                	galleryHTML += "--><img style='position: absolute; left: 7px; top: 7px;  background: transparent; z-index:2;' width=43 height=33 src='camera.png'><!-- --><img style='margin-top:-3%; position:relative; z-index:2;' width=100%  src='morePictures.png'><!-- ";
				}
                galleryHTML += "--></a></p></div>";
                middleDescription =  middleDescription.replace(m.group(), galleryHTML);
                i++;
            }
        
            // Brightcove tags are self-closing, so the lazy match ends at the first />.
            p = Pattern.compile("<mir:brightcoveVideo(\r|\n|\r\n|.)*?/>");
            m = p.matcher(middleDescription);
            ArrayList<String> brightCove = new ArrayList<String>();
            brightcoveHTML = new JSONArray();;
            while (m.find()) {
            	brightCove.add(m.group());
            }
            for (String string : brightCove) {
			
            	brightcoveHTML.put(ParserBrightCove.xmlToHTML(string));
            	
            }
         
            // replace each brightcove video with a thumbnail and a play link
            m = p.matcher(middleDescription);
        
            String lastDescription = middleDescription;
            String brightCoveHTML;
            i = 0;
            while (m.find()) {
            	brightCoveHTML = "";
            	// Entry i must hold a videoid. A missing one throws a JSONException that ends
            	// initDescription and, through the catch in initContent, skips initLive as well.
            	jTemp2 = brightcoveHTML.getJSONObject(i);
            	String thumbUrl;
            	if (jTemp2.has("thumbnail")){
            		thumbUrl = jTemp2.getString("thumbnail") ;
 
            		// A thumbnail that ends in .mp4 is swapped for the local video placeholder
            		// image.
            		if (thumbUrl.endsWith(".mp4")){
        				thumbUrl = "placeholderVideo.png";	
        			}
            		
            	} else{
            		thumbUrl = "placeholderVideo.png";	
            	}
            	// The play button is centred over the thumbnail by absolute positioning, with all
            	// four offsets at zero and auto margins. The link carries the HTML-encoded video
            	// id.
            	brightCoveHTML+= "<div style='text-align: center; position: relative;'><img width=100%  src='"+TextUtils.htmlEncode(thumbUrl)+"'><a href='http://www.inline.com/bcvideo-"+TextUtils.htmlEncode(jTemp2.getString("videoid"))+"'><img class='play' style='position: absolute; left: 0; top: 0; right: 0; bottom: 0; margin:auto;  background: transparent;' width=30% src='playButton.png'></a></div>";
                lastDescription =  lastDescription.replace(m.group(), brightCoveHTML);
                i++;
            }
            
            p = Pattern.compile("<iframe(\r|\n|\r\n|.)*?</iframe>");
            m = p.matcher(lastDescription);
        
            ArrayList<String> youTubeVideos = new ArrayList<String>();
            newYouTubeHTML = new JSONArray();;
            while (m.find()) {
            	youTubeVideos.add(m.group());
            }
            for (String string : youTubeVideos) {
			
            	newYouTubeHTML.put(ParserYouTube.xmlToHTML(string));
            	
            }
         
            // replace each embedded video with a thumbnail and a play link
            m = p.matcher(middleDescription);
         
            String almostLastDescription = lastDescription;
            String youtubeHTML;
            String src, thumbUrl;
            int l = 0;
            while (m.find()) {
            	youtubeHTML = "";
            	// Each iframe is handled in its own try. One that lacks an entry at index l, or
            	// fails to build, stays in the page as it was, and l still advances.
            	try{
            		jTemp2 = newYouTubeHTML.getJSONObject(l);
            	
                
	            	src = "";
	            	
	            	if (jTemp2.has("src")){
	            		src = jTemp2.getString("src");
	            	}
	            	// Without a thumb, the local video placeholder is shown.
	            	thumbUrl = "placeholderVideo.png";
	            	if (jTemp2.has("thumb")){
	            		thumbUrl = jTemp2.getString("thumb");
	            	}
	            	
	            	youtubeHTML+= "<div style='text-align: center; position: relative;'><img width=100% src='"+TextUtils.htmlEncode(thumbUrl)+"'><a href='http://www.inline.com/youtube-"+TextUtils.htmlEncode(src)+"'><img class='play' style='position: absolute; left: 35%; top: 30%;  background: transparent;' width=30% src='playButton.png'></a></div>";
	            	almostLastDescription =  almostLastDescription.replace(m.group(), youtubeHTML);
	        	}catch(Exception e){
	        		
	        	}
            	l++;
            }
            realDescription = almostLastDescription;

            // A fresh client for each load. It handles every tapped link and the first finished
            // load.
            WebViewClient wvc = new CustomeWebViewClient();
            webViewNewsdetailContent.setWebViewClient(wvc);
            // With the assets folder as the base URL, relative names such as
            // noImagePlaceHolder.png, camera.png and playButton.png resolve to bundled assets.
            webViewNewsdetailContent.loadDataWithBaseURL("file:///android_asset/",realDescription, "text/html", "UTF-8", null);
            
            webViewNewsdetailContent.getSettings().setNeedInitialFocus(false);

            setWebviewFontSize();
        }
    }
    
    /**
     * Applies the shared static fontSize to the body, and does nothing before onCreateView has
     * found the WebView.
     */
    public void setWebviewFontSize(){
    	if (webViewNewsdetailContent != null){
    		final WebSettings settings = webViewNewsdetailContent.getSettings();
    		settings.setDefaultFontSize(fontSize);
    		webViewNewsdetailContent.setBackgroundColor(Color.WHITE);
    	}
    }
    
    public void increaseWebViewFotnSize() {
		updateUI();
	}

	public void decreaseWebViewFotnSize() {
		updateUI();
	}
    
    
    /**
     * Takes over every link tap in the article body and always returns true, so the WebView never
     * navigates away from the article. Links are routed by prefix string resources, checked in
     * order: keyword search, another article, inline gallery, Brightcove video, YouTube video.
     * Anything else opens in NewsBrowserActivity.
     */
    private class CustomeWebViewClient extends WebViewClient{
	    //Override shouldOverrideUrlLoading method
	    @Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url) {
	    	if (url != null){
	    		Log.e("ArrayListFragent url ", url);
	    		// The rest of the URL after the prefix is the search keyword. Section and
	    		// subsection are worked out as for the keyword rows built in onCreateView.
	    		if (url.startsWith(getActivity().getResources().getString(R.string.article_keyword_prefix))){
		    		Intent i = new Intent(getActivity(), MoreAboutNewsActivity.class);
		    		String subSection = "";
		    		String section = "";
		    		String father = "";
		    		if (getActivity()  instanceof NewsDetailActivity){
	        			subSection = ((NewsDetailActivity)getActivity()).getHeaderTitle();
	        			father = ((NewsDetailActivity)getActivity()).getFatherActivity();
		    			if (father.equalsIgnoreCase(ThreeAMPageFragment.class.getSimpleName())){
		    				section = "Celebs";
		    			}
		    			else if (father.equalsIgnoreCase(SportsPageFragment.class.getSimpleName())){
		    				section = "Football";
		    			}
		    			else if (father.equalsIgnoreCase(NewsSectionPageFragment.class.getSimpleName())){
		    				section = "News";
		    			}
		    			else if (father.equalsIgnoreCase(MyMirrorPageFragment.class.getSimpleName())){
		    				section = getActivity().getString(R.string.my_app);
		    			}
		    		}
		    		i.putExtra("newsDetailsTitle", subSection);
		    		i.putExtra("fatherActivity", father);
		    		i.putExtra("subSection", subSection);
		    		i.putExtra("section", section);
		    		i.putExtra("keyword", url.replace(getString(R.string.article_keyword_prefix), ""));
		    		getActivity().startActivity(i);
		    	}
	    		else if (url.startsWith(getString(R.string.article_prefix))){
	    			
	    			// The article id is the text after the last hyphen: a URL ending in -12345 is
	    			// fetched from article_new_prefix followed by 12345. SingleNewsAsyncTask gets
	    			// both that URL and the tapped one, and falls back to the tapped one when the
	    			// fetch returns no items.
	    			String [] tokens = url.split("-");
	    			String articleUrl = String.format("%s%s", getString(R.string.article_new_prefix), tokens[tokens.length - 1]);
	    			
	    			new SingleNewsAsyncTask().execute(new String [] {articleUrl, url});
	    		}
		    	else if (url.startsWith(getString(R.string.article_gallery_prefix))){
		    		try{
		    			if (getActivity().getResources().getBoolean(R.bool.flurry_active)){
			    			Map<String, String> params = new HashMap<String, String>();
			        		params.put("Parameter", getTitle());
			        		FlurryAgent.logEvent(getString(R.string.flurry_event_gallery_viewed), params);
		    			}
		        	}
		        	catch(Exception e){
		        		e.printStackTrace();
		        	}
		    		
		    		Intent i = new Intent(getActivity(), NewsGalleryActivity.class);
		    		// The gallery number is everything after the first hyphen. If that is not a
		    		// whole number, or no gallery has that index, the activity still starts, but
		    		// without the images extra.
		    		String numberGallery = url.substring(url.indexOf("-")+1);
		    		
		    		try {
						i.putExtra("images", imageGalleriesHTML.getJSONArray(Integer.parseInt(numberGallery)).toString());
					} catch (NumberFormatException e) {
						e.printStackTrace();
					} catch (JSONException e) {
						e.printStackTrace();
					}
		    		getActivity().startActivity(i);
		    	}
	    		else if (url.startsWith(getString(R.string.article_brigthcove_prefix))){
	    			JSONObject jParams = new JSONObject();
	    			try {
	    				try{
	    					if (getActivity().getResources().getBoolean(R.bool.flurry_active)){
	    						Map<String, String> params = new HashMap<String, String>();
	    						params.put("Parameter", getTitle());
	    						FlurryAgent.logEvent(getString(R.string.flurry_event_brightcove), params);
	    					}
	    				}catch(Exception e){
	    					e.printStackTrace();
	    				}
						// The video id is the URL with the prefix removed. BrightCoveAsyncTask
						// runs with the BRIGHTCOVE command and a progress dialog.
						jParams.put("videoid", url.replace(getString(R.string.article_brigthcove_prefix), ""));
						new BrightCoveAsyncTask(MirrorNewsApp.COMMAND.BRIGHTCOVE, (KogiActivity) getActivity(), ((KogiActivity) getActivity()).getDialogContext(), "Please Wait", "Getting video info").execute(jParams);
					} catch (JSONException e) {
						e.printStackTrace();
					}
	    		}
	    		else if(url.startsWith(getString(R.string.article_youtube_prefix))){
	    			
	    			final String newurl = url.replace(getString(R.string.article_youtube_prefix), "");
	    			// An empty remainder after the prefix does nothing.
	    			if (newurl != null && !newurl.equals("")){
	    				
	    				try { 
	    				    // Matches the part that comes before the video id in the youtu.be, v/,
	    				    // u/x/, embed/ and watch?v= link forms; matcher.end() is where the id
	    				    // begins.
	    				    String regExp = "/.*(?:youtu.be\\/|v\\/|u/\\w/|embed\\/|watch\\?.*&?v=)";
	    				    try{
	    				    	if (getActivity().getResources().getBoolean(R.bool.flurry_active)){
	    				    		Map<String, String> params = new HashMap<String, String>();
	    				    		params.put("Parameter", getTitle());
	    				    		FlurryAgent.logEvent(getString(R.string.flurry_event_youtube_viewed), params);
	    				    	}
	    				    }catch(Exception e){
	    				    	e.printStackTrace();
	    				    }
	    				    
	    			        Pattern compiledPattern = Pattern.compile(regExp); 
	    			        Matcher matcher = compiledPattern.matcher(newurl);
	    			    	if (matcher.find()){
	    			    		// the video id is the 11 characters after the matched prefix
	    			    		int start = matcher.end();
	    			    		// If fewer than 11 characters follow the match, substring throws,
	    			    		// and the outer catch opens the URL as is.
	    			    		final String videoId = newurl.substring(start, start + 11);
	    			    		// The vnd.youtube scheme opens the id in an installed player app.
	    			    		// If no app takes it, the exception lands in the outer catch,
	    			    		// which opens the plain URL instead.
	    			    		Intent intent= new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
	    		    			intent.putExtra("VIDEO_ID", videoId);
	    		    			NewsDetailFragment.this.startActivity(intent);
	    			    	}
	    			       	else{
	    			        	Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(newurl));
	    	                	getActivity().startActivity(i);
	    			        }
	    			        
		    			} catch (Exception e) {
		    				e.printStackTrace();
		    				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(newurl));
		                	getActivity().startActivity(i);
		    			}
	    			}

	    		}
	    		else {
	    			// Any other link opens inside the app's NewsBrowserActivity.
	    			Intent i = new Intent(getActivity(), NewsBrowserActivity.class);
	    			i.putExtra("url", url);
	        		getActivity().startActivity(i);
	    		}
	    	}
	        return true;
	    }
	    
	    @Override
		public void onPageFinished(WebView view, String url) {
	    	super.onPageFinished(view, url);
	    	pBNewsDetailWebView.setVisibility(View.GONE);
	    	
	    	if(showMoreAbout){
	    		llmoreAbout.setVisibility(View.VISIBLE);
	    	}
	    	else{
	    		llmoreAbout.setVisibility(View.GONE);
	    	}
	    	if (!alreadyUpdated){
	    		updateUI();
	    		alreadyUpdated = true;
	    	}
	    	
			
		}
	  
    }
    
    /**
     * Horoscope pages use a bundled drawable named after the item title in lower case, so a title
     * Aries looks up the drawable aries. When no such drawable exists, getIdentifier gives 0,
     * getDrawable throws, and the generic catch hides the spinner. Other pages hand
     * media:thumbnail to the activity's image worker.
     */
    private void initThumbnail(){
    	if (bIsHoroscope){
			textViewNewsDetailDateTag.setVisibility(View.GONE);
			try {
				String tempS = newsItems.getJSONObject(mNum).getString("title").toLowerCase();
				Drawable tempD = getActivity().getResources().getDrawable(
						getResources().getIdentifier(tempS, 
						"drawable", getActivity().getPackageName()));
				imageViewNewsDetailImage.setImageDrawable(tempD); 
				progressBarNewsDetailImage.setVisibility(View.GONE);
				imageViewNewsDetailPlaceHolder.setVisibility(View.GONE);
			    
			} 
			catch (JSONException e) {
				e.printStackTrace();
			}
			catch (Exception e){
				progressBarNewsDetailImage.setVisibility(View.GONE);
				e.printStackTrace();
			}		
		}
		else{
			try {
			if(newsItems.getJSONObject(mNum).has("media:thumbnail")){
				String imgUrl = newsItems.getJSONObject(mNum).getString("media:thumbnail");
				try { 
					
					((NewsDetailActivity) getActivity()).getmImageWorker().loadImage(imgUrl, imageViewNewsDetailImage, R.anim.rotate360);
					
					// The spinner is hidden as soon as the load is requested, not when the image
					// arrives. Any failure, even an Error, hides it too.
					progressBarNewsDetailImage.setVisibility(View.GONE);
				} catch (Throwable e) {
					progressBarNewsDetailImage.setVisibility(View.GONE);
				}		
		 	}
		 	
			} catch (JSONException e) {
		   		e.printStackTrace();
		 	}
		 	catch (NullPointerException e) {
	        	e.printStackTrace();
	        }
		}
    }
    
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {             
        super.onActivityCreated(savedInstanceState);  
    }
    
    /**
     * Fetches one article in the background: params[0] is the feed URL passed to WSNews, and
     * params[1] is the tapped link. Any failure yields a null result, which onPostExecute meets as
     * a NullPointerException that it only prints.
     */
    public class SingleNewsAsyncTask extends AsyncTask<String, String, JSONObject>{

		@Override
		protected JSONObject doInBackground(String... params) {
			JSONObject result =null;
			try{
				result = new JSONObject();
				result.put("webAnswer", new WSNews(getActivity()).getNewsItems(params[0], false));
				// The result keeps the tapped URL next to the fetched items, so onPostExecute can
				// fall back to it.
				result.put("originalURL", params[1]);
			}catch (Exception e){
				e.printStackTrace();
				result = null;
			}
			return result;
		}
		
		@Override
		protected void onPostExecute(JSONObject result){
			super.onPostExecute(result);
			try{
				// Connectivity is checked only after the fetch. When offline, a dialog is shown
				// instead of any screen.
				if (((KogiApplication) getActivity().getApplicationContext())
						.isConnectedToInternet()) {
					Intent i = new 	Intent(getActivity(), NewsDetailActivity.class);
					// With an empty items array, the tapped URL opens in NewsBrowserActivity
					// instead, with an integer resource as the fatherActivity extra.
					if(result.getJSONArray("webAnswer").length() < 1){
						i = new Intent(getActivity(), NewsBrowserActivity.class);
						i.putExtra("url", result.getString("originalURL"));
						i.putExtra("fatherActivity", getResources().getInteger(R.integer.smartadserver_news));
						getActivity().startActivity(i);
					}
					else{
						String father = "";
						if (getActivity()  instanceof NewsDetailActivity){
		        			((NewsDetailActivity)getActivity()).getHeaderTitle();
		        			father = ((NewsDetailActivity)getActivity()).getFatherActivity();
			    			if (father.equalsIgnoreCase(ThreeAMPageFragment.class.getSimpleName())){
			    				
			    			}
			    			else if (father.equalsIgnoreCase(SportsPageFragment.class.getSimpleName())){
			    			
			    			}
			    			else if (father.equalsIgnoreCase(NewsSectionPageFragment.class.getSimpleName())){
			    			
			    			}
			    			else if (father.equalsIgnoreCase(MyMirrorPageFragment.class.getSimpleName())){
			    				getActivity().getString(R.string.my_app);
			    			}
			    		}
	    				((KogiActivity) getActivity()).setParameter(MirrorNewsApp.PARAMETERS.JA_NEWS_DATA, result.getJSONArray("webAnswer"));
	    				// The fetched items go through the activity's JA_NEWS_DATA parameter, and
	    				// the new detail screen opens at index 0 of them.
	    				i.putExtra("news_selected", 0);
	    				i.putExtra("newsDetailsTitle", getActivity() instanceof NewsDetailActivity ? ((NewsDetailActivity) getActivity()).getHeaderTitle() : "");
	    				i.putExtra("fatherActivity", father);
	    				getActivity().startActivity(i);
					}

				}
				else{
					((KogiActivity) getActivity())
							.showDialog(getString(R.string.no_internet_title),
									getString(R.string.no_internet_message));
				}
			} catch (NullPointerException e){
		    	 e.printStackTrace();
		    } 
		     catch (JSONException e) {
		    	 e.printStackTrace();
			}
		}
    	
    }
    
    private Bitmap reSizeImage(Bitmap img){
		if (img != null){
		    WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
		    Display display = wm.getDefaultDisplay();
		    DisplayMetrics metrics = new DisplayMetrics();
		    display.getMetrics(metrics);
		    
		    int width = metrics.widthPixels;
			int height = (img.getHeight() * width )/ img.getWidth();
			
			img  = Bitmap.createScaledBitmap(img, width, height, true);
	    }
		return img;
	}
    /**
     * Picks the input pattern from the shape of the text. A slash means day/month/year with
     * 24-hour time. An ending of .0 with a hyphen as fifth character means year-month-day time
     * followed by a literal .0. Any other .0 ending means weekday, day, month name, year and time
     * with a zone field. Otherwise the same pattern without a zone is used, with UK names. Output
     * is two-digit day/month/year, and text that does not parse is returned unchanged.
     */
    public String getTimeString(String sourceDate){
    	String result =  sourceDate;
    	try {
    		SimpleDateFormat sdfSource;
    		
	    	if (sourceDate.contains("/")){
	    		sdfSource  = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	    	}
	    	else if (sourceDate.endsWith(".0") && (sourceDate.charAt(4)+"").equals("-")){
	    		sdfSource = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.0");
	    	}
	    	else {
	    		if (sourceDate.endsWith(".0")){
	    			sdfSource = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss.z");
	    		}
	    		else{
	    			sdfSource = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss", Locale.UK);
	    		}
	    	}
	    	Date date = sdfSource.parse(sourceDate);
	    	SimpleDateFormat sdfDestination = new SimpleDateFormat("dd/MM/yy");
	    	result = sdfDestination.format(date);
    	}catch (ParseException e){
    	}
    	return result;
    }
    
      /**
       * Reloads the body. It first loads the blank empty.html asset, then the stored
       * realDescription with the shared fontSize. For live items it also restarts loader 0 with a
       * fresh minute timer. It ends by invalidating the main views, hiding the body spinner and
       * scrolling down one pixel.
       */
      public void updateUI(){
    	pBNewsDetailWebView.setVisibility(View.VISIBLE);
    	webViewNewsdetailContent.setBackgroundColor(Color.WHITE);
    	final WebSettings settings = webViewNewsdetailContent.getSettings();
		settings.setDefaultFontSize(fontSize);
		
		webViewNewsdetailContent.loadUrl("file:///android_asset/empty.html");
		webViewNewsdetailContent.getSettings().setPluginState(WebSettings.PluginState.ON);
    	webViewNewsdetailContent.getSettings().setJavaScriptEnabled(true);
    	webViewNewsdetailContent.loadDataWithBaseURL("file:///android_asset/",realDescription, "text/html", "UTF-8", null);

    	
    	try {
			if (newsItems.getJSONObject(mNum).has("mir:liveNow")){   	
		    	liveNowURL = newsItems.getJSONObject(mNum).getString("mir:liveNow");
		    	Bundle params = new Bundle();
		    	params.putString("liveNowURL", liveNowURL);
		    	// restartLoader rather than initLoader, so a fresh live fetch runs even when
		    	// loader 0 already holds a result.
		    	getLoaderManager().restartLoader(0, params, this);
		    	// the page's earlier timer stops: one timer reloads it
		    	if (timer != null) timer.cancel();
		    	timer = new Timer();  	
	        	TimerTask timedTask = new TimerTask() {
	    	         @Override
	    	         public void run() {
	    	        	 if (NewsDetailFragment.this.isAdded()){
		    	        	handler.post(reloadLive);
	    	        	 }
	    	        	 else{
	    	        		 cancel(); 
	    	        	 }
	    	         }
	    	    };
	    	    
	    	    // Same schedule as in initLive: one tick right away, then every 60000 ms.
	    	    timer.scheduleAtFixedRate(timedTask , 0l, 60*1000);
		    }
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	
    	
        relativeLayoutNewsDetailImageContent.invalidate();
        RelativeLayoutNewsDetailImageFooterContent.invalidate();
        imageViewNewsDetailCameraIcon.invalidate();
        imageViewNewsDetailImage.invalidate();
        progressBarNewsDetailImage.invalidate();
        llmoreAbout.invalidate();
        pBNewsDetailWebView.invalidate();
        textViewNewsDetailtitle.invalidate();
        scrollView1.invalidate();
        webViewNewsdetailContent.invalidate();
        // The rotate animation attached in onCreateView is detached before the spinner is hidden.
        pBNewsDetailWebView.setAnimation(null);
        pBNewsDetailWebView.setVisibility(View.GONE);
		scrollView1.scrollBy(0, 1);
    }
    
	
	
	/**
	 * Calls WebView.onPause through reflection. Every reflection failure, including an exception
	 * thrown inside onPause itself, is ignored.
	 */
	@Override
	public void onPause() {
		super.onPause();
		try {
		    Class.forName("android.webkit.WebView")
		        .getMethod("onPause", (Class[]) null)
		        	.invoke(webViewNewsdetailContent, (Object[]) null);

		} catch(ClassNotFoundException cnfe) {

		} catch(NoSuchMethodException nsme) {

		} catch(InvocationTargetException ite) {

		} catch (IllegalAccessException iae) {

		}
	}
	
	/**
	 * Mirrors onPause with WebView.onResume, after invalidating the image area and the body.
	 */
	@Override
	public void onResume() {
		super.onResume();
		relativeLayoutNewsDetailImageContent.invalidate();
		webViewNewsdetailContent.invalidate();
		
		try {
		    Class.forName("android.webkit.WebView")
		        .getMethod("onResume", (Class[]) null)
		        	.invoke(webViewNewsdetailContent, (Object[]) null);

		} catch(ClassNotFoundException cnfe) {

		} catch(NoSuchMethodException nsme) {

		} catch(InvocationTargetException ite) {

		} catch (IllegalAccessException iae) {

		}
	}
	
	
	/**
	 * Cancels the live timer, then destroys the WebView after the fragment's own teardown. Both
	 * steps swallow errors, such as the null timer of a non-live item.
	 */
	@Override
    public void onDestroy () {
		
		try {
			timer.cancel();
		}catch (Exception e){
			
		}
	    super.onDestroy();
	    try{
	    	webViewNewsdetailContent.destroy();
	    }
	    catch (Exception e){
	    	
	    }
	}
	
	/**
	 * Renders live HTML from loader 0. It makes the same three passes as initDescription over the
	 * raw response, but without the page wrapper and with simpler gallery and video markup. The
	 * result is stored in realDescription, so a later updateUI shows the newest version.
	 */
	void updateNews (String data){
		// Hidden on arrival, before the rewriting, because the data has already come back.
		pBNewsDetailWebView.setVisibility(View.GONE);
		
		try {
			lastData = data;
			Pattern p = Pattern.compile("<mir:image_gallery.*?>(\r|\n|\r\n|.)*?</mir:image_gallery>");
	        String description = data;
	        String newDescription = description;
	    

	        Matcher m1 = p.matcher(newDescription);
	        ArrayList<String> imageGalleries = new ArrayList<String>();
	        imageGalleriesHTML = new JSONArray();;
	        while (m1.find()) {
	            imageGalleries.add(m1.group());
	    }
	        for (String string : imageGalleries) {
				imageGalleriesHTML.put(ParserImageGallery.xmlToHTML(string));
	        	
			}
	        
	        
	        m1 = p.matcher(newDescription);
	        String middleDescription = newDescription;
	        JSONArray jTemp;
	        JSONObject jTemp2;
	        String galleryHTML;
	        int i = 0;
	        while (m1.find()) {
	        	galleryHTML = "";
	        	// Unlike initDescription, the first image is drawn here without a placeholder
	        	// layer beneath it.
	        	jTemp = imageGalleriesHTML.getJSONArray(i); // the array
	        	for(int j = 0; j< jTemp.length(); j++){
	        		if (j == 0){
	        			galleryHTML += "<p><div style='position: relative; left: 0px; top: 0px;'><a href='http://www.inline.com/gallery-"+(i)+"'><img width=100%  src='"+TextUtils.htmlEncode(jTemp.getJSONObject(0).getString("mir:url"))+"'>";
				}
			}
	        	 if (jTemp.length()>1){
	                 galleryHTML += "<img style='position: absolute; left: 7px; top: 7px;' width=43 height=33 src='camera.png'><img style='margin-top:0px;' width=100%  src='morePictures.png'>";
	 			}
	 			galleryHTML += "</a></p></div>";
	        	middleDescription =  middleDescription.replace(m1.group(), galleryHTML);
	        	i++;
	        }
	        
	        p = Pattern.compile("<mir:brightcoveVideo(\r|\n|\r\n|.)*?/>");
	        m1 = p.matcher(middleDescription);
	        ArrayList<String> brightCove = new ArrayList<String>();
	        brightcoveHTML = new JSONArray();;
	        while (m1.find()) {
	        	brightCove.add(m1.group());
	        }
	        for (String string : brightCove) {
			
	        	brightcoveHTML.put(ParserBrightCove.xmlToHTML(string));
	        	
	        }
	     
	        m1 = p.matcher(middleDescription);
	        String lastDescription = middleDescription;
	        String brightCoveHTML;
	        i = 0;
	        while (m1.find()) {
	        	brightCoveHTML = "";
	        	jTemp2 = brightcoveHTML.getJSONObject(i);
	        	String thumbUrl;
	        	// Here an .mp4 thumbnail is kept as given; only a missing one falls back to the
	        	// placeholder.
	        	if (jTemp2.has("thumbnail")){
	        		thumbUrl = jTemp2.getString("thumbnail");
	        	} else{
	        		thumbUrl = "placeholderVideo.png";
	        	}
	        	brightCoveHTML+= "<div style='text-align: center; position: relative;'><img width=100% src='"+TextUtils.htmlEncode(thumbUrl)+"'><a href='http://www.inline.com/bcvideo-"+TextUtils.htmlEncode(jTemp2.getString("videoid"))+"'><img class='play' style='position: absolute; left: 35%; top: 21%;  background: transparent;' width=30% src='playButton.png'></a></div>";
	            lastDescription =  lastDescription.replace(m1.group(), brightCoveHTML);
	            i++;
	        }
	        
	        p = Pattern.compile("<iframe(\r|\n|\r\n|.)*?</iframe>");
	        m1 = p.matcher(lastDescription);
	    
	        ArrayList<String> youTubeVideos = new ArrayList<String>();
	        newYouTubeHTML = new JSONArray();;
	        while (m1.find()) {
	        	youTubeVideos.add(m1.group());
	        }
	        for (String string : youTubeVideos) {
			
	        	newYouTubeHTML.put(ParserYouTube.xmlToHTML(string));
	        	
	        }
	     
	        m1 = p.matcher(middleDescription);
	     
	        String almostLastDescription = lastDescription;
	        String youtubeHTML;
	        String src, thumbUrl;
	        int l = 0;
	        while (m1.find()) {
	        	youtubeHTML = "";
	        	try{
		        	jTemp2 = newYouTubeHTML.getJSONObject(l);
	            
		        	src = "";
		        	if (jTemp2.has("src")){
		        		src = jTemp2.getString("src");
		        	}
		        	thumbUrl = "placeholderVideo.png";
		        	if (jTemp2.has("thumb")){
		        		thumbUrl = jTemp2.getString("thumb");
		        	}
		        	youtubeHTML+= "<div style='text-align: center; position: relative;'><img width=100% src='"+TextUtils.htmlEncode(thumbUrl)+"'><a href='http://www.inline.com/youtube-"+TextUtils.htmlEncode(src)+"'><img class='play' style='position: absolute; left: 35%; top: 28%;  background: transparent; width: 30%!important;' width=30% src='playButton.png'></a></div>";
		        	almostLastDescription =  almostLastDescription.replace(m1.group(), youtubeHTML);
	        	}catch(Exception e){
	        		
	        	}
	        	l++;
	        }
	        
	        realDescription = almostLastDescription;
	        
	        WebViewClient wvc = new CustomeWebViewClient();
	        webViewNewsdetailContent.setWebViewClient(wvc);
	        webViewNewsdetailContent.loadDataWithBaseURL("file:///android_asset/", realDescription, "text/html", "UTF-8", null);
	        setWebviewFontSize();
        } catch (JSONException e) {
        	e.printStackTrace();
        	// fall back to showing the raw data
			webViewNewsdetailContent.loadDataWithBaseURL("file:///android_asset/", data, "text/html", "UTF-8", null);
		    setWebviewFontSize();
        }
	}
	
	/**
	 * The bundle value is copied into a one-key JSON object, and the fragment itself is also
	 * handed to the loader.
	 */
	@Override
	public Loader<JSONObject> onCreateLoader(int arg0, Bundle args) {
		AsyncTaskLoader<JSONObject> loader;
		// loader 1 loads the comments, any other id the live news
		if (arg0 != 1) {
			JSONObject jParams = new JSONObject();
			try {
				jParams.put("liveNowURL", args.getString("liveNowURL"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			loader = new NewsAsyncTaskLoader(getActivity(), this, jParams, false);
		}
		else {
			JSONObject jParams = new JSONObject();
			try {
				jParams.put("articleId", args.getString("articleId"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			loader = new NewsCommentsAsyncTaskLoader(getActivity(), this, jParams, false);
		}
		    
		return loader;
	}
	@Override
	public void onLoadFinished(Loader<JSONObject> arg0, JSONObject data) {
		try {
			// The result's type key selects the branch: live data goes to updateNews, and comments
			// update the count, the shared comment button and the list. A null result or one of
			// another type does nothing, and a missing type key only prints its JSONException.
			if (data != null && data.get("type").equals(MirrorNewsApp.LOADERS.DATA_LOADER)){
				updateNews(data.getString("response"));
			}
			else if (data != null && data.get("type").equals(MirrorNewsApp.LOADERS.COMMENTS_LOADER)){
				this.setNumberOfComments(data.getInt("numberOfComments"));
				// Several pager pages load comments, but only the adapter's current primary item
				// drives the activity's comment button and becomes its current fragment. Every
				// page still fills its own list below.
				if(this == ((AdaterNewsPager)((NewsDetailActivity)getActivity()).getPagerNewsDetail().getAdapter()).mCurrentPrimaryItem){
					// When offline, the button text is cleared. After the list is built, the
					// button gets the no-internet background and the list is hidden.
					if (!((MirrorNewsApp)getActivity().getApplicationContext()).isConnectedToInternet()){
						((NewsDetailActivity)getActivity()).getbNewsDetailComments().setText("");
	        			
	        		}
					else{
						((NewsDetailActivity)getActivity()).showCommentsButton(true);
						// A positive count shows the red button with the number; zero shows the
						// plain button with no text.
						if (getCommentNumber() > 0){
							((NewsDetailActivity)getActivity()).getbNewsDetailComments().setBackgroundResource(R.drawable.comment_red);
							((NewsDetailActivity)getActivity()).setCommentNumber(getCommentNumber());
						}
						else{
		        			((NewsDetailActivity)getActivity()).getbNewsDetailComments().setBackgroundResource(R.drawable.comment);
		        			((NewsDetailActivity)getActivity()).getbNewsDetailComments().setText("");
						}
					}
					
					((NewsDetailActivity)getActivity()).setCurrentFragment(NewsDetailFragment.this);
					((NewsDetailActivity)getActivity()).getbNewsDetailComments().setEnabled(true);
				}
				// The comments value is cast to a Comment array, so the loader has to store it in
				// that form.
				this.populateComments ((Comment[])data.get("comments"), data.getString("articleId"));
				if (!((MirrorNewsApp)getActivity().getApplicationContext()).isConnectedToInternet()){
					((NewsDetailActivity)getActivity()).getbNewsDetailComments().setBackgroundResource(R.drawable.comment_no_internet);
					llComments.setVisibility(View.GONE);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLoaderReset(Loader<JSONObject> arg0) {
	}

	/**
	 * onCreate overwrites mNum from the num argument, so a position set before onCreate is
	 * replaced by that argument.
	 */
	public void setPosition(int position) {
		this.mNum = position;
	}

	/**
	 * Destroys loader 0 and stops the timer when leaving the activity. The field is cleared, so
	 * the next initLive or updateUI creates a new timer.
	 */
	@Override
	public void onDetach() {
		getLoaderManager().destroyLoader(0);
		super.onDetach();
		if (timer != null){
			timer.cancel();
		}
		timer = null;
	}

	/**
	 * Stores the new size in the static fontSize, shared by every article page, then reloads this
	 * page with it.
	 */
	public void updateUI(int i) {
		fontSize = i;
		updateUI();
	}

	/**
	 * Keeps the header text and the stored count in step. It needs tvComments, so it only works
	 * after onCreateView.
	 */
	public void setNumberOfComments(int numberOfComments) {
		this.tvComments.setText("Comments ("+numberOfComments+")");
		this.setCommentNumber(numberOfComments);
	}

	public void setCommentNumber(int commentNumber) {
		this.commentNumber = commentNumber;
	}

	public int getCommentNumber() {
		return commentNumber;
	}
	
	/**
	 * Rebuilds the list for the thread id saved by initComments, and the list size becomes the new
	 * count.
	 */
	public void reloadComments (ArrayList<Comment> comments){
		populateComments (comments, articleId);
	}

	public boolean isHoroscope() {
		return bIsHoroscope;
	}


	public String getArticleId() {
		return articleId;
	}

	/**
	 * Null until populateComments has built the last row.
	 */
	public TextView getTvCommentsViewAll() {
		return tvCommentsViewAll;
	}
}

/*
 * Hosts a pager of articles from the JA_NEWS_DATA parameter and a bar of actions that work on
 * them. Fragments report back through setCurrentFragment, showCommentsButton and setCommentNumber,
 * and get the shared image worker and Twitter client through the getters. Commenting goes through
 * Facebook sign-in (logAndComment), a text dialog (writeComment) and one batched request
 * (postComment) that posts and reads back the newest three comments. Sharing acts on the pager's
 * primary item, while commenting acts on currentFragment, whose value comes from the fragments.
 */
package com.solrodor.base.article_page;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.KogiActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.AppEventsLogger;
import com.facebook.android.Facebook;
import com.flurry.android.FlurryAgent;
import com.pelsanex.bitmapfun.ImageCache;
import com.pelsanex.bitmapfun.ImageFetcher;
import com.pelsanex.bitmapfun.ImageWorker;
import com.pelsanex.twitter.MyTwDialogListener;
import com.solrodor.base.R;
import com.solrodor.base.ad.AdInterstitial;
import com.solrodor.base.article_page.more_news.ws.MoreMenuNewsAsyncTask;
import com.solrodor.base.comments.ExceptionPrettyPrinter;
import com.solrodor.base.main.MirrorNewsApp;
import com.solrodor.base.tracking.TrackingHelper;
import com.solrodor.base.utils.Utils;
import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.External.ExternalResourceKey;
import com.solderex.sdk.Models.Reactions.Comment;
import com.solderex.sdk.Models.System.Exceptions.ResponseExceptionLevel;
import com.solderex.sdk.Models.System.ResponseStatusCode;
import com.solderex.sdk.Models.System.Sorting.SortOrder;
import com.solderex.sdk.Models.System.Sorting.TimestampSort;
import com.solderex.sdk.PluckServer;
import com.solderex.sdk.Requests.Reactions.CommentActionRequest;
import com.solderex.sdk.Requests.Reactions.CommentsPageRequest;
import com.solderex.sdk.Responses.Reactions.CommentsPageResponse;
import com.solderex.sdk.auth.UserAuthenticationToken;
import com.solderex.sdk.batching.RequestBatch;
import com.solderex.sdk.batching.ResponseBatch;
import com.twitter.android.TwitterApp;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the articles of JA_NEWS_DATA in a looped pager, starting on "news_selected", under the
 * section title. Its bar changes the font size, opens the comments of the shown article and the
 * share drop-up (Facebook, Twitter, e-mail).
 */
public class NewsDetailActivity extends KogiActivity {

	/**
	 * Looped pager adapter over data. It maps the start index to a pager position and holds the
	 * primary item used for sharing.
	 */
	private AdaterNewsPager adapter;
	/**
	 * Article list read once in initVars and handed to the adapter as is.
	 */
	private JSONArray data;
	private String headerTitle;
	/**
	 * Defaults to "" so getFatherActivity never returns null.
	 */
	private String fatherActivity;

	private RelativeLayout relativeLayoutNewsDetailBack;
	private TextView tvNewsDetailTitle;
	private Button bNewsDetailFontUp, bNewsDetailFontDown, bNewsDetailShare, bNewsDetailComments;
	private LinearLayout llNewsDetailShare;
	private ListView lvNewsDetailShare;

	/** The shown article that has comments; the comments button acts on it. */
	private NewsDetailFragment currentFragment;
	private ImageWorker mImageWorker;
	private TwitterApp mTwitter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_detail_activity);
	}

	@Override
	protected void initVars() {
		data = getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_NEWS_DATA);
		headerTitle = getIntent().getStringExtra("newsDetailsTitle");
		fatherActivity = getIntent().getStringExtra("fatherActivity");
		if (fatherActivity == null) {
			fatherActivity = "";
		}

		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(getString(R.string.images_dir));
		// One worker serves every article fragment through getmImageWorker. Fade-in is off, and
		// its cache comes from ImageCache.findOrCreateCache with the images_dir folder.
		mImageWorker = new ImageFetcher(this, 300);
		mImageWorker.setImageFadeIn(false);
		mImageWorker.setImageCache(ImageCache.findOrCreateCache(this, cacheParams));

		mTwitter = new TwitterApp(this);
		mTwitter.setListener(new MyTwDialogListener(this));
	}

	@Override
	protected void initViews(Bundle savedInstance) {
		relativeLayoutNewsDetailBack = (RelativeLayout) findViewById(R.id.relativeLayoutNewsDetailBack);
		tvNewsDetailTitle = (TextView) findViewById(R.id.tvNewsDetailTitle);
		tvNewsDetailTitle.setText(headerTitle);
		bNewsDetailFontUp = (Button) findViewById(R.id.bNewsDetailFontUp);
		bNewsDetailFontDown = (Button) findViewById(R.id.bNewsDetailFontDown);
		bNewsDetailShare = (Button) findViewById(R.id.bNewsDetailShare);
		bNewsDetailComments = (Button) findViewById(R.id.bNewsDetailComments);
		llNewsDetailShare = (LinearLayout) findViewById(R.id.llNewsDetailShare);
		lvNewsDetailShare = (ListView) findViewById(R.id.lvNewsDetailShare);
		lvNewsDetailShare.setAdapter(new AdapterShareList(this));

		mViewPager = (ViewPager) findViewById(R.id.vpNewsDetail);
		adapter = new AdaterNewsPager(getSupportFragmentManager(), this, data);
		mViewPager.setAdapter(adapter);
		// getRealPosition turns the list index in news_selected (0 when absent) into the looped
		// pager's position. Passing false jumps there without a scroll animation.
		mViewPager.setCurrentItem(adapter.getRealPosition(getIntent().getIntExtra("news_selected", 0)), false);
	}

	@Override
	protected void initListeners() {
		relativeLayoutNewsDetailBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		bNewsDetailFontUp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Every bar button except share closes the share drop-up first, so it never stays
				// open over the changed article.
				hideShareMenu();
				adapter.increaseWebViewFotnSize();
			}
		});

		bNewsDetailFontDown.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideShareMenu();
				adapter.decreaseWebViewFotnSize();
			}
		});

		bNewsDetailShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Share toggles the drop-up between visible and gone.
				llNewsDetailShare.setVisibility(llNewsDetailShare.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			}
		});

		// The article's own "view all" / "write a comment" row decides: all comments when there
		// are some, else writing one.
		bNewsDetailComments.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideShareMenu();
				if (currentFragment != null && currentFragment.getTvCommentsViewAll() != null) {
					currentFragment.getTvCommentsViewAll().performClick();
				}
			}
		});
	}

	@Override
	protected void initData() {
		// Shows the interstitial in the lLNewsDetailInterstitial container with the news section's
		// ad unit strings.
		new AdInterstitial(R.id.lLNewsDetailInterstitial, this).showAD(getString(R.string.ADMOB_NEWS_PSECT),
				getString(R.string.ADMOB_NEWS_SECT), getString(R.string.ADMOB_EXTRA_TEMPL_INDEX),
				getString(R.string.RUBICON_AD_NEWS_APPID));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adapter != null) {
			// Releases the adapter's data. The null check covers a destroy that happens before
			// initViews built the adapter.
			adapter.clearData();
		}
	}

	public ViewPager getPagerNewsDetail() {
		return mViewPager;
	}

	public Button getbNewsDetailComments() {
		return bNewsDetailComments;
	}

	public void showCommentsButton(boolean show) {
		bNewsDetailComments.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public void setCommentNumber(int commentNumber) {
		// The count becomes the button's text by concatenation with an empty string; for example,
		// 12 becomes "12".
		bNewsDetailComments.setText("" + commentNumber);
	}

	public void setCurrentFragment(NewsDetailFragment fragment) {
		currentFragment = fragment;
	}

	public String getHeaderTitle() {
		return headerTitle;
	}

	/** The screen the article list came from, or "" when the caller named none. */
	public String getFatherActivity() {
		return fatherActivity;
	}

	public ImageWorker getmImageWorker() {
		return mImageWorker;
	}

	public TwitterApp getmTwitter() {
		return mTwitter;
	}

	public void hideShareMenu() {
		llNewsDetailShare.setVisibility(View.GONE);
	}

	/** Signs the reader in, keeps their id, username and e-mail in JO_FB_DATA and lets them comment. */
	public void logAndComment() {
		// On success the reader's id, username and e-mail are stored before writeComment, which
		// needs them for the token. A JSONException skips both steps, so nothing partial is stored
		// and no dialog opens.
		new Facebook(getString(R.string.facebook_app_id)).authorize(this, new Facebook.DialogListener() {
			@Override
			public void onComplete(Bundle values) {
				JSONObject user = new JSONObject();
				try {
					user.put("id", values.getString("id"));
					user.put("username", values.getString("username"));
					user.put("email", values.getString("email"));
				} catch (JSONException e) {
					e.printStackTrace();
					return;
				}
				setParameter(MirrorNewsApp.PARAMETERS.JO_FB_DATA, user);
				writeComment();
			}
		});
	}

	/**
	 * Asks for the text and posts it on the current article as the signed-in reader; in the same batch
	 * it reads back the three newest comments, which the article's preview then shows.
	 */
	public void writeComment() {
		// Without a fragment there is no article to comment on, so nothing opens.
		if (currentFragment == null) {
			return;
		}
		// The fragment is captured now, so the comment goes to the article shown when the dialog
		// opened, even if the reader swipes before sending.
		final NewsDetailFragment fragment = currentFragment;
		final EditText text = new EditText(this);
		new AlertDialog.Builder(getDialogContext()).setTitle(R.string.write_comments).setView(text)
				.setNegativeButton(android.R.string.cancel, null)
				.setPositiveButton(R.string.comment_send, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						postComment(fragment, text.getText().toString());
					}
				}).show();
	}

	private void postComment(final NewsDetailFragment fragment, final String body) {
		// Sending runs on the AsyncTask's background thread, and the result is handled in
		// onPostExecute on the main thread.
		new AsyncTask<Void, Void, ResponseBatch>() {

			@Override
			protected ResponseBatch doInBackground(Void... params) {
				try {
					ExternalResourceKey articleKey = new ExternalResourceKey();
					articleKey.setKey(fragment.getArticleId());
					CommentActionRequest comment = new CommentActionRequest();
					comment.setCommentedOnKey(articleKey);
					comment.setBody(body);
					// Page 1 of 3 items, sorted by timestamp descending, requests the three newest
					// comments of the same article.
					CommentsPageRequest page = new CommentsPageRequest();
					page.setCommentedOnKey(articleKey);
					page.setOneBasedOnPage(1);
					page.setItemsPerPage(3);
					TimestampSort tss = new TimestampSort();
					tss.setSortOrder(SortOrder.Descending);
					page.setSortType(tss);
					// Request order matters: onPostExecute reads envelope 0 as the comment action
					// and envelope 1 as the page, so both additions must keep this order.
					RequestBatch requests = new RequestBatch();
					requests.addRequest(comment);
					requests.addRequest(page);

					JSONObject user = getJSONObjectParameter(MirrorNewsApp.PARAMETERS.JO_FB_DATA);
					// The token is built from the stored Facebook data, with the id wrapped as
					// fb_<id>_fb, plus the pluck_shared_secret resource.
					UserAuthenticationToken authToken = new UserAuthenticationToken("fb_" + user.getString("id") + "_fb",
							user.getString("username"), user.getString("email"), getString(R.string.pluck_shared_secret), "at");
					return new PluckServer(getString(R.string.pluck_server)).sendRequest(requests, authToken);
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}

			@Override
			protected void onPostExecute(ResponseBatch result) {
				// Only the comment action's status decides success. A null batch or a non-OK
				// status shows the not-posted toast, and Error-level exceptions are printed when a
				// response exists.
				IResponse posted = result == null ? null : result.getEnvelopes().get(0).getPayload();
				if (posted == null || !posted.getResponseStatus().getStatusCode().equals(ResponseStatusCode.OK)) {
					if (posted != null) {
						ExceptionPrettyPrinter.printExceptionMessages(posted, ResponseExceptionLevel.Error);
					}
					Utils.makeCommentsToast(NewsDetailActivity.this, R.string.comment_not_posted, R.drawable.comment_no_internet).show();
					return;
				}
				Utils.makeCommentsToast(NewsDetailActivity.this, R.string.comment_posted, R.drawable.comment_red).show();
				IResponse page = result.getEnvelopes().get(1).getPayload();
				// The preview is refreshed only with a page response and only while the fragment
				// is still attached, since the reader may have left during the request. The items
				// are copied into a resizable ArrayList.
				if (page instanceof CommentsPageResponse && fragment.isAdded()) {
					fragment.reloadComments(new ArrayList<Comment>(Arrays.asList(((CommentsPageResponse) page).getItems())));
					bNewsDetailComments.setBackgroundResource(R.drawable.comment_red);
				}
			}
		}.execute();
	}

	/** The article shown now. */
	private NewsDetailFragment shownFragment() {
		// Comes from the adapter's primary item, not currentFragment, so sharing follows the page
		// on screen.
		return adapter.mCurrentPrimaryItem;
	}

	public void shareOnFacebook() {
		hideShareMenu();
		try {
			Intent i = new Intent(this, NewsBrowserActivity.class);
			// The GUID is URL-encoded as UTF-8 and appended to the share address, which opens in
			// NewsBrowserActivity. Any exception is logged and nothing opens.
			i.putExtra("url", getString(R.string.article_facebook_share_url) + URLEncoder.encode(shownFragment().getGUID(), "UTF-8"));
			startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void shareOnTwitter() {
		hideShareMenu();
		// The tweet text, title then GUID, is passed through the static TwitterApp.MESSAGE, since
		// the task receives only an empty JSONObject.
		TwitterApp.MESSAGE = shownFragment().getTitle() + " " + shownFragment().getGUID();
		new MoreMenuNewsAsyncTask(MirrorNewsApp.COMMAND.MORE_NEW_TWITTER, this).execute(new JSONObject());
	}

	/** Runs once the status has been handed to Twitter; its listener tells the reader how it went. */
	public void finishUpdateTwitterStatus() {
		hideShareMenu();
	}

	public void shareByEmail() {
		hideShareMenu();
		Intent i = new Intent(Intent.ACTION_SEND);
		// The message/rfc822 type makes the chooser offer mail apps. The body is the title, a line
		// break, then the GUID.
		i.setType("message/rfc822");
		i.putExtra(Intent.EXTRA_SUBJECT, shownFragment().getTitle());
		i.putExtra(Intent.EXTRA_TEXT, shownFragment().getTitle() + "\n" + shownFragment().getGUID());
		startActivity(Intent.createChooser(i, getString(R.string.article_email_chooser)));
	}

	@Override
	protected void onStart() {
		super.onStart();
		// These are the same flag-paired Flurry session and tracking hooks as in
		// NewsBrowserActivity.
		if (getResources().getBoolean(R.bool.flurry_active)) {
			FlurryAgent.onStartSession(this, getResources().getString(R.string.flurry_key));
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (getResources().getBoolean(R.bool.flurry_active)) {
			FlurryAgent.onEndSession(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.startActivity(this);
		AppEventsLogger.activateApp(this, getString(R.string.facebook_app_id));
	}

	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.stopActivity();
	}
}

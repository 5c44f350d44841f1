/*
 * Shows every comment on the article whose id arrives in the "articleId" extra. Comments load on a
 * background AsyncTask, and loadComments asks the server for one page after another until a short
 * page comes back or the reported total is reached. onPostExecute then swaps the finished list
 * into the comments field, on the UI thread. The anonymous adapter reads that field on each call,
 * so a single notifyDataSetChanged is enough to redraw the list. A failed load hides the spinner
 * and shows an error message instead of an empty list.
 */
package com.solrodor.base.comments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.KogiActivity;
import android.text.Html;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrodor.base.R;
import com.solrodor.base.main.MirrorNewsApp;
import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.External.ExternalResourceKey;
import com.solderex.sdk.Models.Reactions.Comment;
import com.solderex.sdk.Models.System.Exceptions.ResponseExceptionLevel;
import com.solderex.sdk.Models.System.ResponseStatusCode;
import com.solderex.sdk.Models.System.Sorting.SortOrder;
import com.solderex.sdk.Models.System.Sorting.TimestampSort;
import com.solderex.sdk.PluckServer;
import com.solderex.sdk.Requests.Reactions.CommentsPageRequest;
import com.solderex.sdk.Responses.Reactions.CommentsPageResponse;
import com.solderex.sdk.auth.UserAuthenticationToken;
import com.solderex.sdk.batching.RequestBatch;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * All the comments of the article named by the "articleId" extra, newest first, fetched a page at a
 * time from the comments server. Rows show them as the article's preview does.
 */
public class CommentsActivity extends KogiActivity {

	/**
	 * Page size sent with every request. It is also the "short page" mark that ends paging in
	 * loadComments.
	 */
	private static final int ITEMS_PER_PAGE = 25;

	private String articleId;
	/**
	 * Starts empty, so the adapter reports zero rows until the load finishes. It is replaced as a
	 * whole, never appended to, and only on the UI thread.
	 */
	private List<Comment> comments = new ArrayList<Comment>();

	private RelativeLayout relativeLayoutCommentsBack;
	private TextView tvCommentsTitle, tvCommentsMessage;
	private ListView lvComments;
	private ProgressBar pBComments;
	private BaseAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comments_activity);
	}

	@Override
	protected void initVars() {
		articleId = getIntent().getStringExtra("articleId");
	}

	@Override
	protected void initViews(Bundle savedInstance) {
		relativeLayoutCommentsBack = (RelativeLayout) findViewById(R.id.relativeLayoutCommentsBack);
		tvCommentsTitle = (TextView) findViewById(R.id.tvCommentsTitle);
		tvCommentsMessage = (TextView) findViewById(R.id.tvCommentsMessage);
		pBComments = (ProgressBar) findViewById(R.id.pBComments);
		lvComments = (ListView) findViewById(R.id.lvComments);
		// The adapter reads the comments field on every call rather than a copy, so it sees the
		// list assigned in onPostExecute.
		adapter = new BaseAdapter() {

			@Override
			public int getCount() {
				return comments.size();
			}

			@Override
			public Object getItem(int position) {
				return comments.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Recycled rows are safe to reuse because showComment sets the body, the author
				// and the date every time.
				View row = convertView != null ? convertView
						: LayoutInflater.from(CommentsActivity.this).inflate(R.layout.comments_article_layout, parent, false);
				showComment(comments.get(position), row);
				return row;
			}
		};
		lvComments.setAdapter(adapter);
	}

	/** Fills a row as NewsDetailFragment.populateComments does. */
	private void showComment(Comment comment, View row) {
		// The three override checks run in this order and each overwrites the last. A blocked
		// author whose comment is also over the abuse threshold therefore shows "under review".
		TextView tVCommentsArticleGlobe = (TextView) row.findViewById(R.id.tVCommentsArticleGlobe);
		TextView tVCommentsArticleAuthor = (TextView) row.findViewById(R.id.tVCommentsArticleAuthor);
		TextView tVCommentsArticleDate = (TextView) row.findViewById(R.id.tVCommentsArticleDate);
		tVCommentsArticleGlobe.setText(Html.fromHtml(comment.getBody()));
		Linkify.addLinks(tVCommentsArticleGlobe, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
		// A comment with no owner gets no author name, and the blocked check is skipped.
		tVCommentsArticleAuthor.setText(comment.getOwner() != null ? comment.getOwner().getDisplayName() : null);
		if (comment.getOwner() != null && comment.getOwner().getIsBlocked()) {
			tVCommentsArticleGlobe.setText(R.string.comment_user_blocked);
			tVCommentsArticleAuthor.setText(R.string.comment_author_withheld);
		}
		if (comment.getAbuseCounts().getCurrentUserHasReportedAbuse()) {
			tVCommentsArticleGlobe.setText(R.string.comments_reported_comment);
			tVCommentsArticleAuthor.setText(R.string.comment_author_withheld);
		}
		if (comment.getAbuseCounts().getContentExceedsAbuseThreshold()) {
			tVCommentsArticleGlobe.setText(R.string.comment_under_review);
			tVCommentsArticleAuthor.setText(R.string.comment_author_withheld);
		}
		// 12-hour clock with an AM/PM marker, in English whatever the device locale is.
		tVCommentsArticleDate.setText(new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH).format(comment.getPostedAtTime()));
	}

	@Override
	protected void initListeners() {
		relativeLayoutCommentsBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void initData() {
		// The network paging runs off the UI thread, and only onPostExecute touches the views.
		new AsyncTask<Void, Void, List<Comment>>() {

			@Override
			protected List<Comment> doInBackground(Void... params) {
				return loadComments();
			}

			@Override
			protected void onPostExecute(List<Comment> result) {
				// The spinner is hidden on success and on failure alike. A null result means the
				// server failed or refused, and it leaves the list as it was.
				pBComments.setVisibility(View.GONE);
				if (result == null) {
					tvCommentsMessage.setText(R.string.comments_error);
					tvCommentsMessage.setVisibility(View.VISIBLE);
					return;
				}
				// The title count is the number of comments actually fetched, not the server's
				// total.
				comments = result;
				tvCommentsTitle.setText(getString(R.string.comments_count, comments.size()));
				adapter.notifyDataSetChanged();
			}
		}.execute();
	}

	/** Every comment of the article, newest first; null when the server fails or refuses. */
	private List<Comment> loadComments() {
		// Pages build up here. Any failure drops them all and returns null, never a partial list.
		List<Comment> all = new ArrayList<Comment>();
		try {
			PluckServer pluckServer = new PluckServer(getString(R.string.pluck_server));
			ExternalResourceKey articleKey = new ExternalResourceKey();
			articleKey.setKey(articleId);
			// Pages are one-based. There is no upper bound: only the return statements below end
			// the loop.
			for (int page = 1;; page++) {
				CommentsPageRequest request = new CommentsPageRequest();
				request.setCommentedOnKey(articleKey);
				request.setOneBasedOnPage(page);
				request.setItemsPerPage(ITEMS_PER_PAGE);
				TimestampSort tss = new TimestampSort();
				tss.setSortOrder(SortOrder.Descending);
				request.setSortType(tss);
				RequestBatch requests = new RequestBatch();
				requests.addRequest(request);

				// Each batch holds one request, so the first envelope's payload is this page's
				// answer. The application's shared cookie store goes with it.
				IResponse response = pluckServer.sendRequest(requests, "", UserAuthenticationToken.EXTENDED_COOKIE,
						((MirrorNewsApp) getApplicationContext()).getCookieStore()).getEnvelopes().get(0).getPayload();
				// A response that is not OK or is not a comments page stops paging. Its
				// error-level exceptions are printed before the load gives up.
				if (!response.getResponseStatus().getStatusCode().equals(ResponseStatusCode.OK)
						|| !(response instanceof CommentsPageResponse)) {
					ExceptionPrettyPrinter.printExceptionMessages(response, ResponseExceptionLevel.Error);
					return null;
				}
				Comment[] items = ((CommentsPageResponse) response).getItems();
				all.addAll(Arrays.asList(items));
				// Example: a total of 60 gives pages of 25, 25 and 10, and the 10 ends the loop
				// with 60 items. A total of exactly 50 ends after page 2, because 50 >= 50,
				// without asking for an empty page 3.
				if (items.length < ITEMS_PER_PAGE || all.size() >= ((CommentsPageResponse) response).getTotalItems()) {
					return all;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}

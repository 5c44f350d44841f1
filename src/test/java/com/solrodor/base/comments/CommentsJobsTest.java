/*
 * Drives the comment features end to end. Each test starts at the launcher, opens a story from the
 * News tab and waits until the pager's current fragment shows its comment preview. It then reads
 * the preview rows, the count button, the full list or the comment dialog. Row 0 (news-1) starts
 * with four stored comments, and rows 1 and 2 start with none, which is why the posting tests use
 * those rows. The static helpers at the end are also called from CommentsRulesTest, so any change
 * to them affects both classes.
 */
package com.solrodor.base.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.KogiActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.base.listviews.pulltorefresh.PullToRefreshListView;
import com.solrodor.base.R;
import com.solrodor.base.article_page.AdaterNewsPager;
import com.solrodor.base.article_page.NewsDetailActivity;
import com.solrodor.base.article_page.NewsDetailFragment;
import com.solrodor.base.main.AppDriver;
import com.solrodor.base.main.MainFragmentActivity;
import com.solrodor.base.main.MirrorNewsApp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The comment jobs, each run from the launcher against the stand-in server: the News tab's first story
 * (news-1) has four stored comments, the second (news-2) and third (news-3) none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MirrorNewsApp.class)
public class CommentsJobsTest {

	@Before
	public void setUp() throws Exception {
		AppDriver.serverUp();
	}

	@After
	public void tearDown() {
		AppDriver.closeAll();
	}

	@Test
	public void anArticleWithStoredCommentsShowsTheCountAndTheThreeNewest() throws Exception {
		// articleWithComments has already checked the "Comments (4)" header. The preview holds
		// only three of the four comments, newest first, while the count button shows all 4.
		NewsDetailActivity detail = articleWithComments(0, 4);
		assertEquals(Arrays.asList("Priya: Will the lanes be lit at night?",
				"cyclist77: I ride that way every day, this will make it much safer.",
				"Dave_R: Who is paying for this? Fix the potholes first."), preview(detail));
		assertEquals("4", detail.getbNewsDetailComments().getText().toString());
		assertEquals("View all comments", current(detail).getTvCommentsViewAll().getText().toString());
	}

	@Test
	public void viewAllListsEveryCommentNewestFirst() throws Exception {
		NewsDetailActivity detail = articleWithComments(0, 4);
		// Tapping the count button starts CommentsActivity. follow then builds it from that
		// intent, and pBComments turning GONE marks the end of the load.
		detail.getbNewsDetailComments().performClick();
		final CommentsActivity all = (CommentsActivity) AppDriver.follow(detail);
		AppDriver.idleUntil("the comments", () -> all.findViewById(R.id.pBComments).getVisibility() == View.GONE);

		assertEquals("Comments (4)", ((TextView) all.findViewById(R.id.tvCommentsTitle)).getText().toString());
		assertEquals(Arrays.asList("Priya: Will the lanes be lit at night?",
				"cyclist77: I ride that way every day, this will make it much safer.",
				"Dave_R: Who is paying for this? Fix the potholes first.",
				"Margaret: About time. The riverside path is far too narrow for bikes and walkers."),
				rows((ListView) all.findViewById(R.id.lvComments)));
	}

	@Test
	public void aReaderSignsInPostsACommentAndSeesItInThePreview() throws Exception {
		// A story with no comments offers "Write a comment" instead of "View all comments".
		final NewsDetailActivity detail = articleWithComments(1, 0);
		assertEquals("Write a comment", current(detail).getTvCommentsViewAll().getText().toString());
		send(detail, "Good news for commuters.");

		// The sign-in that send waits through leaves the reader's profile in the app parameter
		// JO_FB_DATA.
		JSONObject reader = detail.getJSONObjectParameter(MirrorNewsApp.PARAMETERS.JO_FB_DATA);
		assertEquals("1000", reader.getString("id"));
		assertEquals("reader", reader.getString("username"));
		assertEquals("reader@localhost", reader.getString("email"));

		// The post finishes in the background, so the preview is polled until the one new row
		// appears.
		AppDriver.idleUntil("the new comment", () -> preview(detail).size() == 1);
		assertEquals(Arrays.asList("reader: Good news for commuters."), preview(detail));
		assertEquals("Comments (1)", ((TextView) current(detail).getView().findViewById(R.id.tvComments)).getText().toString());
		assertEquals("1", detail.getbNewsDetailComments().getText().toString());
		// The count button's background is checked by the resource it was created from, since a
		// Drawable cannot be compared directly.
		assertEquals(R.drawable.comment_red, shadowOf(detail.getbNewsDetailComments().getBackground()).getCreatedFromResId());
		assertEquals("Your comment has been posted.", toast());
	}

	@Test
	public void aRefusedTokenGetsTheServersErrorPrintedAndTheArticleStaysUsable() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The old property value is kept so the finally block can restore it, and so later tests
		// use the original setting.
		String secret = System.getProperty("standin.secret");
		// The property is set to a value other than the app's own, and the server then refuses the
		// reader's token.
		System.setProperty("standin.secret", "not-the-apps-secret");
		try {
			// Printing goes to a buffer so the server's error text written by the app can be
			// searched below.
			System.setOut(new PrintStream(printed, true));
			final NewsDetailActivity detail = articleWithComments(2, 0);
			send(detail, "Stay safe everyone.");
			// Only a toast signals that the refused post has come back.
			AppDriver.idleUntil("the refusal", () -> ShadowToast.getLatestToast() != null);
			assertEquals("Your comment could not be posted.", toast());
			assertTrue(printed.toString(), printed.toString().contains("InvalidCredentials: The user token does not check out."));

			// Nothing was stored, and the article still works
			assertEquals(new ArrayList<String>(), preview(detail));
			assertEquals("Write a comment", current(detail).getTvCommentsViewAll().getText().toString());
			// the pager loops: after the third story comes the first, with its stored comments
			detail.getPagerNewsDetail().setCurrentItem(detail.getPagerNewsDetail().getCurrentItem() + 1);
			// Moving the pager builds a new primary fragment, and its view and link exist only
			// after the looper has run.
			AppDriver.idleUntil("the next story", () -> current(detail) != null && current(detail).getView() != null
					&& current(detail).getTvCommentsViewAll() != null);
			assertEquals("news-1", current(detail).getArticleId());
			// news-1 has four stored comments, and its preview shows three of them.
			assertEquals(3, preview(detail).size());
		} finally {
			System.setOut(out);
			// System.setProperty rejects a null value, so a property that was unset before is
			// cleared instead.
			if (secret == null)
				System.clearProperty("standin.secret");
			else
				System.setProperty("standin.secret", secret);
		}
	}

	// ---- driving the app ----

	/** Taps "write a comment", lets the sign-in finish, types the text and sends it. */
	static void send(NewsDetailActivity detail, String text) throws Exception {
		// Resetting first makes sure that getLatestAlertDialog returns only the box opened by this
		// tap, not one from an earlier send.
		ShadowAlertDialog.reset();
		current(detail).getTvCommentsViewAll().performClick();
		// The wait also covers the sign-in, which has to finish before the box appears.
		AppDriver.idleUntil("the comment box", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(box).getView()).setText(text);
		box.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/** The article screen opened from a row of the News tab, once its comment preview has loaded. */
	static NewsDetailActivity articleWithComments(int row, final int count) throws Exception {
		// laterStart skips the tutorial. Page 1 is the News tab, and it counts as loaded once
		// loadingPanelNews is gone.
		MainFragmentActivity main = AppDriver.showPage(AppDriver.laterStart(), 1, R.id.loadingPanelNews);
		ListView list = ((PullToRefreshListView) main.findViewById(R.id.pTRLVNews)).getRefreshableView();
		// Header rows come first in the adapter, so story row is shifted by the header count: with
		// one header, row 0 is adapter position 1.
		AppDriver.row(list, row + list.getHeaderViewsCount()).performClick();
		final NewsDetailActivity detail = (NewsDetailActivity) AppDriver.follow(main);
		// current is null until the pager has set a primary item, and the fragment's view and link
		// arrive later than that, so all three are waited for.
		AppDriver.idleUntil("the comment preview", () -> current(detail) != null && current(detail).getView() != null
				&& current(detail).getTvCommentsViewAll() != null);
		// Checking the header here makes a story whose stored comments differ from the expected
		// count fail before the test goes on.
		assertEquals("Comments (" + count + ")", ((TextView) current(detail).getView().findViewById(R.id.tvComments)).getText().toString());
		return detail;
	}

	static NewsDetailFragment current(KogiActivity screen) {
		// Reads the pager adapter's mCurrentPrimaryItem field, which is null before the pager has
		// chosen a page.
		return ((AdaterNewsPager) screen.getmViewPager().getAdapter()).mCurrentPrimaryItem;
	}

	/** "author: text" of each comment in the article's preview. */
	static List<String> preview(NewsDetailActivity detail) {
		ViewGroup comments = (ViewGroup) current(detail).getView().findViewById(R.id.llComments);
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < comments.getChildCount(); i++) {
			// llComments also holds children that are not comments; only those with a
			// tVCommentsArticleGlobe view are counted.
			if (comments.getChildAt(i).findViewById(R.id.tVCommentsArticleGlobe) != null)
				shown.add(comment(comments.getChildAt(i)));
		}
		return shown;
	}

	static List<String> rows(ListView list) {
		List<String> shown = new ArrayList<String>();
		// Each row view is built fresh from the adapter, so rows that are scrolled off screen are
		// read as well.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			shown.add(comment(list.getAdapter().getView(i, null, list)));
		return shown;
	}

	private static String comment(View row) {
		// A comment with an empty author gives ": text", and CommentsRulesTest relies on that
		// form.
		return ((TextView) row.findViewById(R.id.tVCommentsArticleAuthor)).getText() + ": "
				+ ((TextView) row.findViewById(R.id.tVCommentsArticleGlobe)).getText();
	}

	static String toast() {
		// Reads the title text from the latest toast's custom view.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToastTitle)).getText().toString();
	}
}

/*
 * Checks the rules under the comment screens. ExceptionPrettyPrinter must filter by level.
 * CommentsActivity must list more comments than a first page, newest first. A reader who is
 * already signed in must post without signing in again. The preview must show a comment that has
 * no owner. The data for several tests is stored straight through the Pluck SDK or app parameters,
 * under a random article key so comments from other tests or runs cannot mix in. The
 * screen-driving helpers come from CommentsJobsTest.
 */
package com.solrodor.base.comments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solrodor.base.R;
import com.solrodor.base.article_page.NewsDetailActivity;
import com.solrodor.base.main.AppDriver;
import com.solrodor.base.main.MirrorNewsApp;
import com.solderex.sdk.Models.External.ExternalResourceKey;
import com.solderex.sdk.Models.Moderation.AbuseCount;
import com.solderex.sdk.Models.Reactions.Comment;
import com.solderex.sdk.Models.System.Exceptions.ResponseException;
import com.solderex.sdk.Models.System.Exceptions.ResponseExceptionCode;
import com.solderex.sdk.Models.System.Exceptions.ResponseExceptionLevel;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.System.ResponseStatusCode;
import com.solderex.sdk.PluckServer;
import com.solderex.sdk.Requests.Reactions.CommentActionRequest;
import com.solderex.sdk.Responses.System.ActionResponse;
import com.solderex.sdk.auth.UserAuthenticationToken;
import com.solderex.sdk.batching.RequestBatch;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/** The rules the comment jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MirrorNewsApp.class)
public class CommentsRulesTest {

	@Before
	public void setUp() throws Exception {
		// Only the server is needed before each test; the screens are started by the tests
		// themselves.
		StandInServer.ensureRunning();
	}

	@After
	public void tearDown() {
		AppDriver.closeAll();
	}

	private static ResponseException exception(ResponseExceptionCode code, ResponseExceptionLevel level, String message, String value) {
		ResponseException e = new ResponseException();
		e.setExceptionCode(code);
		e.setExceptionLevel(level);
		e.setExceptionMessage(message);
		e.setValue(value);
		return e;
	}

	/**
	 * System.out is swapped for a buffer only while the printer runs, and the finally block puts
	 * it back even if printing throws.
	 */
	private static String printed(ActionResponse response) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			ExceptionPrettyPrinter.printExceptionMessages(response, ResponseExceptionLevel.Error);
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	public void thePrinterPrintsOnlyTheExceptionsOfTheLevelAsked() {
		ResponseStatus status = new ResponseStatus();
		status.setStatusCode(ResponseStatusCode.SecurityException);
		status.setExceptions(new ResponseException[] {
				exception(ResponseExceptionCode.InvalidCredentials, ResponseExceptionLevel.Error, "The token does not check out.", "t1"),
				exception(ResponseExceptionCode.DirtyWordFilterTriggered, ResponseExceptionLevel.Warning, "Mind your words.", "b"),
				exception(ResponseExceptionCode.AnonymousNotSupported, ResponseExceptionLevel.Error, "Sign in.", null) });
		ActionResponse response = new ActionResponse();
		response.setResponseStatus(status);
		// Of the three exceptions, only the two at Error level are printed, in their order. Each
		// line has the form "Code: message (value)", and a null value prints as "(null)". Carriage
		// returns are removed so that the platform's line ending does not matter.
		assertEquals("InvalidCredentials: The token does not check out. (t1)\nAnonymousNotSupported: Sign in. (null)\n",
				printed(response).replace("\r", ""));

		// A reply without exceptions, or without a status, prints nothing
		status.setExceptions(null);
		// A status without exceptions prints nothing, and so does a reply with no status at all.
		assertEquals("", printed(response));
		assertEquals("", printed(new ActionResponse()));
	}

	@Test
	public void allCommentsAreListedNewestFirstPastTheFirstPage() throws Exception {
		ExternalResourceKey article = new ExternalResourceKey();
		// A random key means the article starts with no comments, whatever earlier runs have
		// stored.
		article.setKey("rules-" + UUID.randomUUID());
		RequestBatch batch = new RequestBatch();
		// All 27 posts go to the server in one batch request.
		for (int i = 1; i <= 27; i++) {
			CommentActionRequest post = new CommentActionRequest();
			post.setCommentedOnKey(article);
			post.setBody("comment " + i);
			batch.addRequest(post);
		}
		// The token is built with the app's shared secret string resource and the user "Ann", so
		// the server accepts the batch and every comment shows Ann as its author.
		String secret = RuntimeEnvironment.getApplication().getString(R.string.pluck_shared_secret);
		new PluckServer("http://localhost").sendRequest(batch, new UserAuthenticationToken("fb_7_fb", "Ann", "ann@example.com", secret, "at"));

		final CommentsActivity all = AppDriver.start(CommentsActivity.class, new Intent().putExtra("articleId", article.getKey()));
		AppDriver.idleUntil("the comments", () -> all.findViewById(R.id.pBComments).getVisibility() == View.GONE);
		assertEquals("Comments (27)", ((TextView) all.findViewById(R.id.tvCommentsTitle)).getText().toString());
		List<String> rows = CommentsJobsTest.rows((ListView) all.findViewById(R.id.lvComments));
		assertEquals(27, rows.size());
		// Newest first: comment 27 is at index 0 and comment 1 at index 26, the last of the 27
		// rows.
		assertEquals(Arrays.asList("Ann: comment 27", "Ann: comment 26"), rows.subList(0, 2));
		assertEquals("Ann: comment 1", rows.get(26));
	}

	@Test
	public void aReaderAlreadySignedInPostsUnderTheStoredNameWithoutSigningInAgain() throws Exception {
		MirrorNewsApp app = (MirrorNewsApp) RuntimeEnvironment.getApplication();
		JSONObject ann = new JSONObject().put("id", "7").put("username", "Ann").put("email", "ann@example.com");
		// The profile is stored before the screen starts, so send finds a reader who is already
		// signed in.
		app.setParameter(MirrorNewsApp.PARAMETERS.JO_FB_DATA, ann);
		String articleId = "rules-" + UUID.randomUUID();
		// A single story carries the random key as its comment id, and news_selected 0 opens that
		// story.
		app.setParameter(MirrorNewsApp.PARAMETERS.JA_NEWS_DATA, new JSONArray().put(new JSONObject().put("title", "A story")
				.put("description", "<p>Text.</p>").put("mir:hascomments", "true").put("mir:commentsID", articleId)));

		final NewsDetailActivity detail = AppDriver.start(NewsDetailActivity.class, new Intent().putExtra("news_selected", 0));
		AppDriver.idleUntil("the comment preview", () -> CommentsJobsTest.current(detail) != null
				&& CommentsJobsTest.current(detail).getView() != null && CommentsJobsTest.current(detail).getTvCommentsViewAll() != null);
		CommentsJobsTest.send(detail, "Well said.");
		AppDriver.idleUntil("the new comment", () -> CommentsJobsTest.preview(detail).size() == 1);
		assertEquals(Arrays.asList("Ann: Well said."), CommentsJobsTest.preview(detail));
		// The stored profile must come out unchanged, which shows that no new sign-in replaced it.
		assertEquals(ann.toString(), detail.getJSONObjectParameter(MirrorNewsApp.PARAMETERS.JO_FB_DATA).toString());
	}

	@Test
	public void aCommentWithoutAnOwnerIsShownWithoutAName() throws Exception {
		NewsDetailActivity detail = CommentsJobsTest.articleWithComments(0, 4);
		// The comment gets a body, abuse counts and a time, but no owner.
		Comment ownerless = new Comment();
		ownerless.setBody("Who wrote this?");
		ownerless.setAbuseCounts(new AbuseCount());
		ownerless.setPostedAtTime(new Date());
		// populateComments replaces the preview with the given array, so the one row expected is
		// the ownerless comment with an empty author.
		CommentsJobsTest.current(detail).populateComments(new Comment[] { ownerless }, "news-1");
		assertEquals(Arrays.asList(": Who wrote this?"), CommentsJobsTest.preview(detail));
	}
}

package com.solderex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.External.ExternalResourceKey;
import com.solderex.sdk.Models.Media.GalleryKey;
import com.solderex.sdk.Models.Reactions.Comment;
import com.solderex.sdk.Models.System.Exceptions.ResponseException;
import com.solderex.sdk.Models.System.Exceptions.ResponseExceptionCode;
import com.solderex.sdk.Models.System.ResponseStatusCode;
import com.solderex.sdk.Models.System.Sorting.SortOrder;
import com.solderex.sdk.Models.System.Sorting.TimestampSort;
import com.solderex.sdk.Requests.External.ArticleRequest;
import com.solderex.sdk.Requests.Media.GalleryRequest;
import com.solderex.sdk.Requests.Reactions.CommentActionRequest;
import com.solderex.sdk.Requests.Reactions.CommentsPageRequest;
import com.solderex.sdk.Responses.External.ArticleResponse;
import com.solderex.sdk.Responses.Reactions.CommentsPageResponse;
import com.solderex.sdk.Responses.System.ActionResponse;
import com.solderex.sdk.Responses.System.InvalidRequestExceptionResponse;
import com.solderex.sdk.auth.UserAuthenticationToken;
import com.solderex.sdk.batching.RequestBatch;
import com.solderex.sdk.util.ResponseExceptionChecker;

import java.security.MessageDigest;
import java.util.Base64;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The batch endpoint through PluckServer against the stand-in server, its error replies, and the SDK's token forms. */
@RunWith(RobolectricTestRunner.class)
public class CommentsServerTest {

	private PluckServer server;
	private String oldSecret;

	@Before
	public void setUp() throws Exception {
		StandInServer.ensureRunning();
		// The earlier value is kept so tearDown can restore it, or clear the property if there was
		// none.
		oldSecret = System.getProperty("standin.secret");
		System.setProperty("standin.secret", "1234");
		server = new PluckServer("http://localhost");
	}

	@After
	public void tearDown() {
		if (oldSecret == null) {
			System.clearProperty("standin.secret");
		} else {
			System.setProperty("standin.secret", oldSecret);
		}
		server.shutdown();
	}

	/**
	 * A random key gives each test a fresh article, so totals such as exactly one comment are not
	 * thrown off by earlier runs.
	 */
	private static ExternalResourceKey newArticle() {
		ExternalResourceKey key = new ExternalResourceKey();
		key.setKey("article-" + UUID.randomUUID());
		return key;
	}

	private static CommentActionRequest comment(ExternalResourceKey key, String body) {
		CommentActionRequest post = new CommentActionRequest();
		post.setCommentedOnKey(key);
		post.setBody(body);
		return post;
	}

	private static CommentsPageRequest page(ExternalResourceKey key, int perPage, int page, SortOrder order) {
		CommentsPageRequest request = new CommentsPageRequest();
		request.setCommentedOnKey(key);
		request.setItemsPerPage(perPage);
		request.setOneBasedOnPage(page);
		// A null order leaves the sort type unset, as the error test does.
		if (order != null) {
			TimestampSort sort = new TimestampSort();
			sort.setSortOrder(order);
			request.setSortType(sort);
		}
		return request;
	}

	private IResponse send(IRequest request, UserAuthenticationToken token) throws Exception {
		RequestBatch batch = new RequestBatch();
		batch.addRequest(request);
		// Only one request is batched, so envelope 0 holds its reply.
		return server.sendRequest(batch, token).getEnvelopes().get(0).getPayload();
	}

	private IResponse sendAnonymous(IRequest request) throws Exception {
		RequestBatch batch = new RequestBatch();
		batch.addRequest(request);
		// Passes an empty token string where send passes a user token.
		return server.sendRequest(batch, "").getEnvelopes().get(0).getPayload();
	}

	/** The README example: post a comment with a user token, then read the comments page back. */
	@Test
	public void postsACommentAndReadsThePageBack() throws Exception {
		UserAuthenticationToken token = new UserAuthenticationToken("fb_1_fb", "Zoë Ann", "zoe@example.com", "1234");
		ExternalResourceKey article = newArticle();

		ActionResponse posted = (ActionResponse) send(comment(article, "Grüße, 5 €"), token);
		assertEquals(ResponseStatusCode.OK, posted.getResponseStatus().getStatusCode());
		assertEquals(article, posted.getKeyActions()[0].getKey());

		CommentsPageResponse page = (CommentsPageResponse) send(page(article, 3, 1, SortOrder.Descending), token);
		assertEquals(1, page.getTotalItems());
		Comment c = page.getItems()[0];
		// Accented letters and the euro sign come back unchanged, so the body survives encoding in
		// both directions.
		assertEquals("Grüße, 5 €", c.getBody());
		assertEquals("Zoë Ann", c.getOwner().getDisplayName());
		assertFalse(c.getAbuseCounts().getContentExceedsAbuseThreshold());
		// The posted time must be within a minute of the test's own clock.
		assertTrue(Math.abs(System.currentTimeMillis() - c.getPostedAtTime().getTime()) < 60000);

		// Read without a token, the article summary still counts the one comment.
		ArticleResponse summary = (ArticleResponse) sendAnonymous(articleRequest(article));
		assertEquals(1, summary.getArticle().getComments().getNumberOfComments());
	}

	private static ArticleRequest articleRequest(ExternalResourceKey key) {
		ArticleRequest request = new ArticleRequest();
		request.setArticleKey(key);
		return request;
	}

	@Test
	public void answersErrorRepliesTheCheckerReads() throws Exception {
		// Zero items per page is out of range, and the reply names the field that broke the rule.
		IResponse badPage = sendAnonymous(page(newArticle(), 0, 1, null));
		assertEquals(ResponseStatusCode.ProcessingException, badPage.getResponseStatus().getStatusCode());
		ResponseException e = badPage.getResponseStatus().getExceptions()[0];
		assertEquals(ResponseExceptionCode.ValueOutOfRange, e.getExceptionCode());
		assertEquals("ItemsPerPage", e.getName());
		assertTrue(ResponseExceptionChecker.responseHasErrors(badPage));

		GalleryRequest unsupported = new GalleryRequest();
		GalleryKey gallery = new GalleryKey();
		gallery.setKey("g1");
		unsupported.setGalleryKey(gallery);
		IResponse reply = sendAnonymous(unsupported);
		assertTrue(reply instanceof InvalidRequestExceptionResponse);
		assertEquals(ResponseExceptionCode.NotSupported, reply.getResponseStatus().getExceptions()[0].getExceptionCode());
		assertFalse(ResponseExceptionChecker.wasUnauthorizedAttempt(reply));
	}

	@Test
	public void tokensTakeTheSignedFormWithASecretAndThePlainFormWithout() throws Exception {
		String token = new UserAuthenticationToken("u3", "Cy", "cy@example.com", "1234").generateToken();
		// The regex pulls out the digits that follow &t=, so the expected string can be rebuilt
		// with the same value.
		String t = token.replaceAll(".*&t=(\\d+)&.*", "$1");
		// With a secret, the token is a query string. It ends in the lowercase hex MD5 of the user
		// fields and that value joined by dots with the secret appended, and the @ of the address
		// is written as %40.
		assertEquals("a=Cy&u=u3&e=cy%40example.com&t=" + t + "&h=" + hex(md5("u3.Cy." + t + ".cy@example.com.1234")), token);

		// An empty secret gives the plain form: pipe-separated fields ending in the Base64 MD5 of
		// the same dot-joined fields without a secret.
		token = new UserAuthenticationToken("u4", "Di", "di@example.com", "").generateToken();
		t = token.split("\\|")[2];
		assertEquals("u4|Di|" + t + "|di@example.com|" + Base64.getEncoder().encodeToString(md5("u4.Di." + t + ".di@example.com")), token);
	}

	private static byte[] md5(String s) throws Exception {
		return MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
	}

	private static String hex(byte[] bytes) {
		StringBuilder s = new StringBuilder();
		for (byte b : bytes) {
			// Masking with 0xff gives an unsigned value, so each byte becomes exactly two
			// lowercase hex digits, such as ff for -1.
			s.append(String.format("%02x", b & 0xff));
		}
		return s.toString();
	}
}

package com.solderex.sdk.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solderex.sdk.Models.External.ExternalResourceKey;
import com.solderex.sdk.PluckServer;
import com.solderex.sdk.Requests.Reactions.CommentActionRequest;
import com.solderex.sdk.auth.UserAuthenticationToken;
import com.solderex.sdk.batching.RequestBatch;
import com.solderex.sdk.test.rewardFeed.RewardFeedTest;
import com.solderex.sdk.util.ResponseExceptionChecker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The programs of com.solderex.sdk.test, each run as its README command runs it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SdkProgramsTest {

	private String oldSecret;

	@Before
	public void setUp() throws Exception {
		StandInServer.ensureRunning();
		oldSecret = System.getProperty("standin.secret");
		System.setProperty("standin.secret", "1234");
	}

	@After
	public void tearDown() {
		if (oldSecret == null) {
			System.clearProperty("standin.secret");
		} else {
			System.setProperty("standin.secret", oldSecret);
		}
	}

	/** Runs a main class in its own JVM (the programs end with System.exit) and returns its output. */
	private static String run(String mainClass, String... args) throws Exception {
		// The child uses this JVM's java binary and class path, so it sees the same classes as the
		// test.
		List<String> command = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), mainClass));
		command.addAll(Arrays.asList(args));
		// With output going to a file, nothing has to read a pipe while the program runs.
		File output = File.createTempFile("sdk-program", ".txt");
		output.deleteOnExit();
		Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(output).start();
		// A program still running after 120 s is killed and reaped, and its non-zero exit value
		// then fails the assert below.
		if (!process.waitFor(120, TimeUnit.SECONDS)) {
			process.destroyForcibly().waitFor();
		}
		String text = new String(Files.readAllBytes(output.toPath()), StandardCharsets.UTF_8);
		// The output is the assert message, so a failing program's text shows up in the report.
		assertEquals(text, 0, process.exitValue());
		return text;
	}

	@Test
	public void loadTestRunnerLoadsTheUsersAndRunsEveryTask() throws Exception {
		String out = run("com.solderex.sdk.test.LoadTestRunner", "http://localhost", "1234", "4", "10");
		// The arguments 4 and 10 give the 40 tasks expected.
		assertTrue(out, out.contains("All 40 tasks completed."));
		assertTrue(out, out.contains("All tasks completed in"));
		assertFalse(out, out.contains("ERROR"));
	}

	@Test
	public void mediaUploaderTestUploadsAPhoto() throws Exception {
		File photo = File.createTempFile("photo", ".png");
		photo.deleteOnExit();
		byte[] bytes = new byte[3000];
		// The file holds 3000 identical bytes, and the check is on the byte count the uploader
		// reports.
		Arrays.fill(bytes, (byte) 0x89);
		Files.write(photo.toPath(), bytes);

		String out = run("com.solderex.sdk.test.MediaUploaderTest", "http://localhost", "photo", photo.getPath(), "review", "review-1");
		assertTrue(out, out.contains("UploadImageFileForReview: uploaded 3000 bytes (out of 3000)."));
		// The reply must be 36 characters of hex digits and dashes, the shape of a UUID.
		assertTrue(out, out.matches("(?s).*Uploaded " + photo.getPath() + "; response: '[0-9a-f-]{36}'.*"));
	}

	@Test
	public void testScriptRunnerPassesTheShippedScript() throws Exception {
		File results = File.createTempFile("script-results", ".txt");
		results.deleteOnExit();
		String out = run("com.solderex.sdk.test.TestScriptRunner", "stubs/standin/sdk-test-script.xml", "http://localhost", results.getPath());
		assertTrue(out, out.contains("Summary test results: 5 passed, 0 failed."));
		assertEquals("", new String(Files.readAllBytes(results.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void rewardFeedTestPrintsTheCommentAwards() throws Exception {
		// Fails early with a clear message when the feed host does not resolve to loopback.
		assertTrue("community.example must resolve to this machine (an /etc/hosts entry; .ci/run adds it)",
				InetAddress.getByName("community.example").isLoopbackAddress());
		// RewardFeedTest signs its editor token with the shared secret 1234; a comment posted today earns an award.
		UserAuthenticationToken author = new UserAuthenticationToken("feed-author", "Fay", "fay@example.com", "1234");
		CommentActionRequest post = new CommentActionRequest();
		ExternalResourceKey article = new ExternalResourceKey();
		article.setKey("feed-article");
		post.setCommentedOnKey(article);
		post.setBody("An award-winning comment");
		RequestBatch batch = new RequestBatch();
		batch.addRequest(post);
		PluckServer server = new PluckServer("http://localhost");
		// The post must come back without errors so that the comment the feed should list exists.
		assertFalse(ResponseExceptionChecker.batchHasErrors(server.sendRequest(batch, author)));
		server.shutdown();

		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// The program runs in this JVM, so its prints are captured by swapping System.out, which
		// finally restores even if main throws.
		System.setOut(new PrintStream(captured, true, "UTF-8"));
		try {
			RewardFeedTest.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}
		String out = captured.toString("UTF-8");
		assertTrue(out, out.contains("--requested from URL:http://community.example/ver1.0/rewardFeed/current?at="));
		// The archive is asked for by today's date, months counted from 1
		Calendar today = Calendar.getInstance();
		// Fields are not zero-padded: a MONTH value of 2 and a day of 5 give .../3/5.
		String date = today.get(Calendar.YEAR) + "/" + (today.get(Calendar.MONTH) + 1) + "/" + today.get(Calendar.DAY_OF_MONTH);
		assertTrue(out, out.contains("/ver1.0/rewardFeed/archive/" + date + "\n"));
		// The batch ID uses the same date with dashes in place of slashes.
		assertTrue(out, out.contains("Feed item batch ID: archive-" + date.replace('/', '-')));
		assertTrue(out, out.contains("feed-author"));
		assertTrue(out, out.endsWith("TEST COMPLETE\n"));
	}
}

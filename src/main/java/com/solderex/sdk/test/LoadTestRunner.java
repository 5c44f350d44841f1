/*
 * Command-line load generator that sends a mix of comment-fetch and comment-add tasks to a server
 * through a fixed-size thread pool and logs the elapsed time. main parses four arguments and
 * builds the runner, whose constructor creates the server client, the pool and an admin token. run
 * first calls init, which looks up each mock user id with the admin token and builds a token for
 * every user found. Only then does it submit the tasks and wait on each one. The token array
 * filled by loadUsers is read whenever an authenticated task is created, so init must come before
 * submitRequests.
 */
package com.solderex.sdk.test;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Users.User;
import com.solderex.sdk.Models.Users.UserKey;
import com.solderex.sdk.PluckServer;
import com.solderex.sdk.Requests.Users.UserRequest;
import com.solderex.sdk.Responses.Users.UserResponse;
import com.solderex.sdk.auth.AuthenticationTokenException;
import com.solderex.sdk.auth.UserAuthenticationToken;
import com.solderex.sdk.batching.RequestBatch;
import com.solderex.sdk.batching.ResponseEnvelope;
import com.solderex.sdk.test.tasks.AddCommentTask;
import com.solderex.sdk.test.tasks.FetchCommentsTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;

public class LoadTestRunner {

	private static final Logger log = Logger.getLogger(LoadTestRunner.class.getName());

	/**
	 * Starts empty and is replaced as a whole by loadUsers. It can hold fewer entries than
	 * _mockUserIds when lookups fail or return no user.
	 */
	private static String[] _mockUserAuthTokens = new String[0]; // Built from the _mockUserIds array.

	private static String[] _mockUserIds = new String[] {
		"00678698-ffc8-4bf2-a19e-f8f4bc0dc6a1",
		"04e8d0e7-df85-48ea-9ad0-300be0559409",
		"0843d80b-a88f-428f-a7b5-0487c9b7a928",
		"1a43aba9-2962-4f12-a48e-ea16ce5dba00",
		"1dc3e2bc-7e32-48ba-a007-43eff14848e9",
		"2514ac1c-44e5-4b96-a007-0be923d5fa55",
		"2b99430c-5265-4745-bf8a-82ca47e68e96",
		"347e1578-2328-43e9-a93f-54f5f2cabd2c",
		"508a8664-5c6e-4e23-a670-6f4f38071cfc",
		"5bb77443-b21b-4763-9326-7d7053658c3b",
		"7ee5c954-4cdb-4b23-a33c-d2481921bbed",
		"8385afb5-1808-4b91-a774-9296d6132b1c",
		"9295afb5-1909-4b91-a774-9296d6047b1c",
		"96317cf0-6c5a-4dfa-a41e-e1aefacffbd6",
		"a04355d8-4c71-4516-b31f-c67546b3530c",
		"af8bdad7-defb-4fda-ad02-bd85a393b893",
		"b2b47d34-38fb-47e8-8491-96f5a94cdc52",
		"b8955bf6-13ec-4589-bd25-e23adbaf0e39",
		"bd028ebb-1c91-452c-98ad-ae03a7bc822f",
		"c2cad1d5-193a-4564-bbf5-71a9b075437e",
		"e2715944-bd89-4036-985c-b829971982e0",
		"ecf3c30a-4a2f-4078-a59b-417fa31a07c7",
		"f07c8caf-569e-4447-9ac4-fe4de6ae91bc",
		"fa6ed8bd-2bd6-4d23-b0e9-9ece469cca9a",
	};
	
	private static String[] _mockUrls = new String[] {
		"http%3a%2f%2fwww.fairy-tales-online.bibelland.dk%2f",
		"http%3a%2f%2fwww.newspaper.com%2fblog.html",
		"http%3a%2f%2fmembers.isp-one.example%2f~user1%2f",
		"http%3a%2f%2fwww.tales-site.example%2ftalesofwonder%2f",
		"2dae3f77-f8b9-4361-b183-89075cbc5a96",
		"d1c509a7-44c8-4255-8638-9b285a62160e",
		"http%3a%2f%2fwww.pitt.edu%2f~dash%2ffolktexts.html",
		"cc3df3b1-ea79-4996-a97e-205d89fa34a8",
		"3de81f33-1820-4f22-a4d0-9d84ea5be6f7",
		"http%3a%2f%2fwww.creativesilence.com",
		"http%3a%2f%2flibrary.thinkquest.org%2f29064%2f",
		"90fd8511-2a7c-4c88-b46a-877c8857d61b",
		"9a767b13-02ff-4c40-9410-e5453fae9020",
		"http%3a%2f%2fwww.coldwater.k12.mi.us%2flms%2fplanetarium%2fmyth%2findex.html",
		"3b72ba46-c3c0-4173-86a8-faa6eed150a9",
		"70bbbe92-572c-4056-a65f-4b3b217fae4b",
		"d7ed9681-70a6-40b7-b021-0745f46e02f1",
		"http%3a%2f%2ffairychronicles.com%2f",
		"6bda196d-5f91-4bb8-8ce7-b99558473870",
		"http%3a%2f%2fwww.childclassics.com%2f",
		"9f45ca29-7864-4397-a137-3653f18356ce",
		"http%3a%2f%2fwww.artsmia.org%2fworld-myths%2f",
		"http%3a%2f%2fwww.afro.com%2fchildren%2fmyths%2fmyths.html",
		"bdb96d67-78e2-4153-ba03-a42651b2d6bd",
		"http%3a%2f%2fhome.isp-two.example%2fuser2%2findia.htm",
		"http%3a%2f%2fhome.isp-three.example%2f~user3%2fstoriesnew.htm",
		"2e6391d9-4f70-4b76-9537-566a0b6b7d2f",
		"9edc694e-4fe1-4df9-a770-a7b3202eec00",
		"http%3a%2f%2fwww.cowpending.com%2fmoo.htm",
		"http%3a%2f%2fwww.sacred-texts.com%2fcla%2fbulf%2f",
		"http%3a%2f%2fwww.cow.com%2fmoo.htm",
		"daac89fa-be66-4e09-8857-74dfc56744d7",
		"66dc4bb1-9c1b-4271-a903-7eaaad524c53",
		"marklar",
		"http%3a%2f%2fwww.rsts.net%2fhome%2faudiovideo%2faesops.html",
		"http%3a%2f%2fwww.pantheon.org%2f",
	};
	
	/**
	 * The three percentages are tested in sequence against one draw from 0 to 99 in
	 * submitRequests. Because they sum to 100, every draw selects a task; if a change left the sum
	 * below 100, some futures slots would stay null when waitForRequests reads them.
	 */
	private int anonymousReadPercentage = 80; // Percentage of requests that will be anonymous read requests (no auth).
	private int authenticatedReadPercentage = 15; // Percentage of requests that will be authenticated read requests.
	private int authenticatedWritePercentage = 5; // Percentage of requests that will be authenticated write requests.

	private ExecutorService _threadPool;
	
	private PluckServer _server;
	private Random _rnd;
	
	private String _sharedSecret;
	private String _adminToken;
	
	public static void main(String[] args) {

		int threadCount;
		int requestsPerThread;
		
		// Any argument count other than four prints the usage line and exits with status 1 before
		// logging is configured.
		if(args.length != 4) {

			System.out.println("Usage: LoadTestRunner <url> <shared secret> <thread count> <requests per thread>");
			System.exit(1);
		}

		String url = args[0].trim();
		String sharedSecret = args[1].trim();
		String threadCountStr = args[2].trim();
		String requestsPerThreadStr = args[3].trim();
			
		BasicConfigurator.configure();
		
		try {
			
			try {
				
				threadCount = Integer.parseInt(threadCountStr);				
			}
			catch(NumberFormatException e) {

				System.out.println("Unable to parse command-line value for thread count '" + threadCountStr + "'; please specify an integer value.");
				// Returns from main without System.exit; no pool exists yet, so the JVM can end
				// normally.
				return;
			}
			
			try {
				
				requestsPerThread = Integer.parseInt(requestsPerThreadStr);				
			}
			catch(NumberFormatException e) {

				System.out.println("Unable to parse command-line value for requests per thread count '" + requestsPerThreadStr + "'; please specify an integer value.");
				return;
			}
						
			LoadTestRunner loadTestRunner = new LoadTestRunner(url, sharedSecret, threadCount);

			log.info("Running load test with " + threadCount + " threads against " + url);
			// For example, 4 threads and 250 requests per thread submit 1000 tasks in total. Tasks
			// are not pinned to threads; the pool runs them as threads become free.
			loadTestRunner.run(threadCount * requestsPerThread);

			log.info("Finished running load test cases against " + url);			
			// The pool is never shut down and its worker threads would keep the JVM running, so
			// this explicit exit is what ends the program.
			System.exit(0);
		}
		catch (Exception e) {
			
			e.printStackTrace(System.err);
			log.fatal("Error while running load test", e);
			System.exit(1);
		}
	}
	
	private LoadTestRunner(String url, String sharedSecret, int threadCount) throws AuthenticationTokenException {

		try {
			// Any failure here is rethrown as IllegalArgumentException naming the URL, and main's
			// catch logs it as fatal.
			_server = new PluckServer(url);
		}
		catch (Exception e) {

			throw new IllegalArgumentException("Unable to create server for url '" + url + "'", e);
		}

		_sharedSecret = sharedSecret;

		_threadPool = Executors.newFixedThreadPool(threadCount);
		_rnd = new Random();
		
		// Built for an id that also appears in _mockUserIds. It is read only by loadUsers, to look
		// up the users.
		_adminToken = new UserAuthenticationToken("ecf3c30a-4a2f-4078-a59b-417fa31a07c7", "portfolioadmin",
				"portfolioadmin@vendor.example", sharedSecret, "AT").generateToken();
	}

	private void run(int totalNumberOfRequests) throws AuthenticationTokenException {
		
		init();
		
		// Timing starts after init, so the user lookups are excluded. It covers submitting all
		// tasks and waiting for the last one.
		long tsStart = (new Date()).getTime();
		
		Future<?>[] futures = submitRequests(totalNumberOfRequests);
		waitForRequests(futures);
		
		long totalTime = (new Date()).getTime() - tsStart;
		log.info("All tasks completed in " + totalTime + " milliseconds.");
	}

	private void init() throws AuthenticationTokenException {

		// Verify the mock users ids and build a list of their authentication tokens.
		
		log.info("Fetching mock users...");
		
		loadUsers();
	}
	
	private void loadUsers() throws AuthenticationTokenException {

		UserRequest request;
		ResponseEnvelope responseEnvelope;
		UserKey userKey;
		UserResponse userResponse;
		IResponse iresponse;
		RequestBatch requestBatch;
		
		List<User> users = new ArrayList<User>();
		
		// Each id is fetched in its own single-request batch, and only the first envelope of the
		// reply is read.
		for(String userId : _mockUserIds) {

			try {
				request = new UserRequest();
	
				userKey = new UserKey();
				userKey.setKey(userId);
				request.setUserKey(userKey);
				
				requestBatch = new RequestBatch();
				
				requestBatch.addRequest(request);
				
				responseEnvelope = _server.sendRequest(requestBatch, _adminToken, "at").getEnvelopes().get(0);
				iresponse = responseEnvelope.getPayload();
	
				// A response of any other type, or a null user, leaves this id out without
				// logging.
				if(iresponse instanceof UserResponse) {
	
					userResponse = (UserResponse) iresponse;
					
					User user = userResponse.getUser();
					
					if(user != null) {
	
						users.add(user);
					}
				}			
			}
			catch(Exception e) {

				// A failure for one id, including an empty envelope list, is logged, and the loop
				// moves on to the remaining ids.
				log.error("Error parsing request/response", e);
			}
		}
		
		// Sized to the users actually found, so the token indexes match the users list one to one.
		String[] authTokens = new String[users.size()];
		int index = 0;
		
		for(User user : users) {
		
			// Each user token is signed with the same shared secret as the admin token but carries
			// that user's own key, display name and email.
			authTokens[index] = new UserAuthenticationToken(
					user.getUserKey().getKey(), user.getDisplayName(),
					user.getEmail(), _sharedSecret, "AT").generateToken();

			index++;
		}
		
		_mockUserAuthTokens = authTokens;
	}

	private Future<?>[] submitRequests(int totalNumberOfRequests) {

		log.info("Submitting load-test tasks...");
		
		Future<?>[] futures = new Future<?>[totalNumberOfRequests];
		
		int i;
		int rand;
		
		int addCommentCount = 0;
		int authCount = 0;
		int anonCount = 0;
		

		for (i = 0; i < totalNumberOfRequests; i++) {
			// Example: a draw of 90 misses the anonymous band (below 80), drops to 10 and lands in
			// the authenticated-read band (below 15). A draw of 97 drops to 17, then to 2, and
			// creates an add-comment task.
			rand = _rnd.nextInt(100);
			int itemsPerPage;

			if (rand < anonymousReadPercentage) {

				// Create a task that performs an anonymous read request.
				itemsPerPage = (_rnd.nextInt(10) > 3) ? 25 : 3;
				// nextInt(10) > 3 holds for 4 through 9, so about 60% of reads ask for 25 items
				// and 40% ask for 3. Anonymous tasks get empty strings where authenticated ones
				// get a user token and "at".
				FetchCommentsTask task = new FetchCommentsTask(_server, "", "", selectRandomUrl(), itemsPerPage);
				futures[i] = _threadPool.submit(task);
				anonCount++;
			} else {

				// Create a task that performs an authenticated read request.
				rand -= anonymousReadPercentage;

				if (rand < authenticatedReadPercentage) {

					itemsPerPage = (_rnd.nextInt(10) > 3) ? 25 : 3;
					FetchCommentsTask task = new FetchCommentsTask(_server, selectRandomUserAuthToken(), "at", selectRandomUrl(), itemsPerPage);
					futures[i] = _threadPool.submit(task);
					authCount++;
				} else {

					// Create a task that performs an add comment request.
					rand -= authenticatedReadPercentage;

					if (rand < authenticatedWritePercentage) {
						AddCommentTask task = new AddCommentTask(_server, selectRandomUserAuthToken(), "at", selectRandomUrl());
						futures[i] = _threadPool.submit(task);
						addCommentCount++;
					}
				}
			}
		}
		
		log.info("Submitted " + anonCount + " anonymous FetchCommentsTask instances.");
		log.info("Submitted " + authCount + " authenticated FetchCommentsTask instances.");
		log.info("Submitted " + addCommentCount + " authenticated AddCommentTask instances.");
		
		return futures;
	}

	private String selectRandomUserAuthToken() {
		// Random.nextInt needs a positive bound, so this throws IllegalArgumentException on the
		// main thread if loadUsers produced no tokens.
		int rand = _rnd.nextInt(_mockUserAuthTokens.length);
		return _mockUserAuthTokens[rand];
	}

	private String selectRandomUrl() {
		int rand = _rnd.nextInt(_mockUrls.length);
		return _mockUrls[rand];
	}

	private void waitForRequests(Future<?>[] futures) {

		for(int i = 0; i < futures.length; i++) {
			
			try {
				// Waits in array order, so this loop ends only after the slowest task finishes. An
				// exception from a task arrives wrapped in ExecutionException and is logged
				// without stopping the wait on later tasks.
				futures[i].get();
			}
			catch (InterruptedException e) {
				
				// An interrupted wait skips to the next future without logging, so that task's
				// outcome is never checked.
				continue;
			}
			catch (ExecutionException e) {

				log.error("Error while executing task", e);
			}
		}
		
		// Reports how many futures were waited on, not how many tasks succeeded.
		log.info("All " + futures.length + " tasks completed.");
	}
}

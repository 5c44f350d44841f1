/*
 * Base for load-test jobs that each send exactly one request per run, usable wherever a Runnable
 * is. A subclass builds the request in buildRequest. run wraps it in a new single-request batch
 * and sends it to the server with the token and cookie name fixed at construction.
 */
package com.solderex.sdk.test.tasks;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.PluckServer;
import com.solderex.sdk.batching.RequestBatch;
import com.solderex.sdk.test.LoadTestRunner;

import java.io.IOException;
import java.text.ParseException;

import org.apache.log4j.Logger;
import org.json.JSONException;

public abstract class BaseTask implements Runnable {
	
	/**
	 * Logs under the LoadTestRunner class name, so task errors land in that runner's log category
	 * rather than one for this class.
	 */
	protected static final Logger log = Logger.getLogger(LoadTestRunner.class.getName());
	
	private String _authToken;
	private String _cookieName;
	private PluckServer _server;
	
	public BaseTask(PluckServer server, String authToken, String cookieName) {
		_server = server;
		_authToken = authToken;
		_cookieName = cookieName;
	}

	@Override
	public void run() {
		// JSON, parse and I/O failures are logged and swallowed, so run returns normally.
		// Unchecked exceptions, including any from buildRequest, still escape.
		try {
			IRequest request = buildRequest();
			RequestBatch batch = new RequestBatch();
			batch.addRequest(request);
			_server.sendRequest(batch, _authToken, _cookieName);			
		} catch (JSONException e) {
			log.error(e);
		} catch (ParseException e) {
			log.error(e);
		} catch (IOException e) {
			log.error(e);
		}
	}
	
	/**
	 * Called once on every run, so each send uses a freshly built request.
	 */
	public abstract IRequest buildRequest();
}

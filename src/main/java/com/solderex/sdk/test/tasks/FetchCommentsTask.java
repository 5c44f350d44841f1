/*
 * Load-test task that asks for the first page of comments on the resource whose external key is a
 * given URL, using a page size chosen by the caller.
 */
package com.solderex.sdk.test.tasks;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.External.ExternalResourceKey;
import com.solderex.sdk.PluckServer;
import com.solderex.sdk.Requests.Reactions.CommentsPageRequest;

public class FetchCommentsTask extends BaseTask {
	private int _itemsPerPage;
	private String _url;
	
	public FetchCommentsTask(PluckServer server, String authToken, String cookieName, String url, int itemsPerPage) {
		super(server, authToken, cookieName);
		_url = url;
		_itemsPerPage = itemsPerPage;
	}
	
	@Override
	public IRequest buildRequest() {
		CommentsPageRequest request = new CommentsPageRequest();
		
		// The URL string is used unchanged as the key, so tasks built with the same URL target the
		// same key.
		ExternalResourceKey erk = new ExternalResourceKey();
		erk.setKey(_url);
		request.setCommentedOnKey(erk);
		
		request.setItemsPerPage(_itemsPerPage);
		// Pages are numbered from 1, so this is the first page; the task never requests later
		// pages.
		request.setOneBasedOnPage(1);
		
		return request;
	}
}

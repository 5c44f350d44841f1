/*
 * Load-test task that sends an article update for one article id and derives the page title and
 * page URL from that id.
 */
package com.solderex.sdk.test.tasks;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.External.ExternalResourceKey;
import com.solderex.sdk.PluckServer;
import com.solderex.sdk.Requests.External.UpdateArticleActionRequest;

public class UpdateArticleTask extends BaseTask {
	private String _articleId;
	
	public UpdateArticleTask(PluckServer server, String authToken, String cookieName, String articleId) {
		super(server, authToken, cookieName);
		_articleId = articleId;
	}
	
	@Override
	public IRequest buildRequest() {
		UpdateArticleActionRequest request = new UpdateArticleActionRequest();
		
		// The id also serves as the external key for the article.
		ExternalResourceKey erk = new ExternalResourceKey();
		erk.setKey(_articleId);
		request.setArticleKey(erk);
		
		request.setOnPageTitle("Article " + _articleId);
		request.setOnPageUrl("http://example.com/article/" + _articleId);
		
		return request;
	}
}

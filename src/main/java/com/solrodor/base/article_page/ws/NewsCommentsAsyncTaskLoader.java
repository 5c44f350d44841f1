/*
 * Loads the comment information for one article from a Pluck server on behalf of a loader.
 * loadInBackground first fetches the article summary to learn its comment count. Only when that
 * count is positive does it request the three newest comments. It then packs articleId,
 * numberOfComments, comments and a type tag into one JSONObject. Each request goes out as a
 * one-request batch. The summary request always uses the app's cookie store, while the comments
 * request uses a user token built from Facebook data when that data exists. The loader returns
 * null when an exception escapes while the response is being built.
 */
package com.solrodor.base.article_page.ws;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.KogiActivity;
import android.support.v4.content.AsyncTaskLoader;

import com.solrodor.base.R;
import com.solrodor.base.comments.ExceptionPrettyPrinter;
import com.solrodor.base.main.MirrorNewsApp;
import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.External.Article;
import com.solderex.sdk.Models.External.ExternalResourceKey;
import com.solderex.sdk.Models.Reactions.Comment;
import com.solderex.sdk.Models.System.Exceptions.ResponseExceptionLevel;
import com.solderex.sdk.Models.System.ResponseStatusCode;
import com.solderex.sdk.Models.System.Sorting.SortOrder;
import com.solderex.sdk.Models.System.Sorting.TimestampSort;
import com.solderex.sdk.PluckServer;
import com.solderex.sdk.Requests.External.ArticleRequest;
import com.solderex.sdk.Requests.Reactions.CommentsPageRequest;
import com.solderex.sdk.Responses.External.ArticleResponse;
import com.solderex.sdk.Responses.Reactions.CommentsPageResponse;
import com.solderex.sdk.auth.AuthenticationTokenException;
import com.solderex.sdk.auth.UserAuthenticationToken;
import com.solderex.sdk.batching.RequestBatch;
import com.solderex.sdk.batching.ResponseBatch;
import com.solderex.sdk.batching.ResponseEnvelope;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsCommentsAsyncTaskLoader extends AsyncTaskLoader<JSONObject> {
	
	private Fragment fragment;
	private Context context;
	private JSONObject jParams;
	private boolean cacheEnable = true;
	private String response;

	public NewsCommentsAsyncTaskLoader(Context context, Fragment fr,  JSONObject jParams, boolean cache){
		super(context);
		this.context = context;
		this.fragment = fr;
		this.jParams = jParams;
		this.cacheEnable = cache;
	}

	@Override
	protected void onStartLoading() {
			super.onStartLoading();
			
					// Calls forceLoad on every start, so each start runs loadInBackground again.
					forceLoad();
	}
	
	@Override
	public JSONObject loadInBackground() {
		
		try {
		 PluckServer 			pluckServer;
		 ExternalResourceKey 	articleKey;
		 Article 				article;
		 JSONObject 			jResponse;
		 
		 // GET PluckServer
		 pluckServer = new PluckServer(getContext().getString(R.string.pluck_server));
		 
		// The same key identifies the article in both the summary request and the comments
		// request.
		articleKey = new ExternalResourceKey();
		articleKey.setKey(jParams.getString("articleId"));

		article = getArticleSummary(articleKey, pluckServer);
		
		jResponse = new JSONObject();
		jResponse.put("articleId", jParams.getString("articleId"));
		
		// A null article, whether from a network error, a non-OK status or an unexpected payload,
		// is reported as zero comments with an empty array. The result has the same shape either
		// way.
		if (article != null){
		
			jResponse.put("numberOfComments", article.getComments().getNumberOfComments());
			Comment[] comments = null;
			// The comments round-trip is skipped when the count is zero. If the fetch comes back
			// null, an empty array stands in.
			if (article.getComments().getNumberOfComments() > 0){
				comments = getLastThreeComments(articleKey, pluckServer);
			}
			if (comments != null)
				jResponse.put("comments", comments);
			else
				jResponse.put("comments", new Comment[0]);
			
		} else {
			jResponse.put("numberOfComments", 0);
			jResponse.put("comments", new Comment[0]);
		}
		jResponse.put("type", MirrorNewsApp.LOADERS.COMMENTS_LOADER);
		return jResponse;
		} catch (JSONException e){
			e.printStackTrace();
		} catch(Exception e){
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Sends a one-request batch for the article and returns the Article from the first response
	 * envelope. It returns null if sending fails, no envelope arrives or getArticle rejects the
	 * payload. A failed addRequest is only printed, and the batch is still sent.
	 */
	private Article getArticleSummary(	ExternalResourceKey articleKey,
										PluckServer 		pluckServer){
        
        ArticleRequest request = new ArticleRequest() ;
        request.setArticleKey( articleKey ) ;

        RequestBatch requests = new RequestBatch() ;
    	ResponseBatch 		responseBatch 	= null ;
        try
        {
            requests.addRequest( request ) ;
        }
        catch (JSONException e)
        {
            System.out.println( "JSONException on RequestBatch.addRequest:" ) ;
            e.printStackTrace() ;
        }
        
        try
        {
				// Uses the application's cookie store rather than a user token, so the summary is
				// fetched the same way for every user.
				responseBatch = pluckServer.sendRequest( requests, "", UserAuthenticationToken.EXTENDED_COOKIE, ((MirrorNewsApp)context.getApplicationContext()).getCookieStore()) ;
        }
        catch (Exception e)
        {
            System.out.println( "Exception on PluckServer.sendRequest:" ) ;
            e.printStackTrace() ;
        }
        
        if (responseBatch != null)
        {
            // The PluckServer.sendRequest call might return null if the 
            // HTTP request fails

            List<ResponseEnvelope> envelopes = responseBatch.getEnvelopes() ;
            Iterator<ResponseEnvelope> envIter = envelopes.iterator() ;

            // Only the first envelope is examined, since exactly one request was batched.
            if (envIter.hasNext())
            {
                ResponseEnvelope respEnv = envIter.next() ;
                Article article = getArticle( respEnv ) ;
                if ( article != null ) return article ;
            }
            else
            {
                System.out.println( "Oops! I didn't get the ArticleResponse" ) ;
            }
        }
        
        return null ;
    }
	
    /**
     * Returns the Article only when the status is OK and the payload is an ArticleResponse. A
     * non-OK status prints the server's error messages, and any other payload prints its object
     * type; both of these cases return null.
     */
    private static Article getArticle( ResponseEnvelope respEnv )
    {
        Article article = null ;

        IResponse response = respEnv.getPayload() ;

        if ( !response.getResponseStatus().getStatusCode().equals( ResponseStatusCode.OK ) )
        {
            System.out.println( "Error getting ArticleResponse:\n" ) ;
            ExceptionPrettyPrinter.printExceptionMessages( response , ResponseExceptionLevel.Error ) ;
        }
        else if ( response instanceof ArticleResponse )
        {
        	ArticleResponse articleResp = (ArticleResponse) response ;
            article = articleResp.getArticle() ;
        }
        else
        {
            System.out.println( "Didn't get an ArticleResponse; instead, got " +
                                response.getObjectType()                         ) ;
        }

        return article ;
    }
    
    /**
     * Asks for page 1 with 3 items per page, sorted by timestamp in descending order, which gives
     * the newest three comments. The JSONException swallowed below would leave the batch without
     * this request.
     */
    private Comment[] getLastThreeComments(	ExternalResourceKey articleKey, 
    										PluckServer 		pluckServer)
    		throws Exception
    {
        JSONObject jUserData = new JSONObject();
		CommentsPageRequest request = new CommentsPageRequest() ;
        request.setCommentedOnKey( articleKey ) ;
        request.setOneBasedOnPage( 1 ) ;
        request.setItemsPerPage(3 ) ;

        TimestampSort tss = new TimestampSort() ;
        tss.setSortOrder( SortOrder.Descending ) ;
        request.setSortType( tss ) ;

        RequestBatch requests = new RequestBatch() ;
        try
        {
            requests.addRequest( request ) ;
        }
        catch (JSONException e)
        {
        }

        ResponseBatch 		responseBatch = null ;
        UserAuthenticationToken authToken = null;
        try {
        	jUserData = ((KogiActivity)context).getJSONObjectParameter(MirrorNewsApp.PARAMETERS.JO_FB_DATA) ;
			// Logged-in Facebook users get a user token; anonymous users fall back to the cookie store
			if (!jUserData.toString().equals(new JSONObject().toString())){
				// The user id wraps the Facebook id, so id 123 becomes fb_123_fb. The alias and
				// email come from the same data. A missing field throws JSONException and leaves
				// authToken null, which sends the request down the cookie-store path.
				authToken = new UserAuthenticationToken(/*userID*/   "fb_"+jUserData.getString("id")+"_fb",
                        /*alias*/   jUserData.getString("username"),
                        /*email*/   jUserData.getString("email"),
                        context.getString(R.string.pluck_shared_secret),
                        "at");
			}
		} catch (AuthenticationTokenException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
        try
        {
        	// Without a token (empty user data or failed token creation) the cookie store is used;
        	// otherwise the token is used.
        	if (authToken == null)
				responseBatch = pluckServer.sendRequest( requests, "", UserAuthenticationToken.EXTENDED_COOKIE, ((MirrorNewsApp)context.getApplicationContext()).getCookieStore()) ;
        	else
        		responseBatch = pluckServer.sendRequest( requests, authToken ) ;
        }
        catch (Exception e)
        {
        }
        
        // Stays null when sending threw (the exception is swallowed above) or returned nothing.
        // The caller then substitutes an empty array.
        Comment[] items = null;
        if (responseBatch != null){
        
            items = handleResponseBatch( responseBatch ) ;
        }
        return items ;
    }
        
    /**
     * Reads only the first envelope, matching the single batched request. Any payload other than a
     * CommentsPageResponse yields null.
     */
    private Comment[] handleResponseBatch( ResponseBatch responseBatch )
    {
        List<ResponseEnvelope> envelopes = responseBatch.getEnvelopes() ;
        ResponseEnvelope env = envelopes.get(0) ;

        IResponse response = env.getPayload() ;

        Comment[] items = null ;

        if ( response instanceof CommentsPageResponse )
        {
        	CommentsPageResponse commentsPageResponse = (CommentsPageResponse) response ;
            items = commentsPageResponse.getItems();
        }

        return items ;
    }
}

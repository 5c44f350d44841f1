/*
 * JUnit 3 tests for the response-checking helpers, built around two fixtures rebuilt before each
 * test. One response has OK status and no exceptions; the other has ProcessingException status and
 * carries three exceptions. Each test calls one static helper and asserts its boolean or list
 * result. Where the fixtures don't cover a case, the test builds its own response with
 * SecurityException status.
 */
package com.solderex.sdk.test;

import com.solderex.sdk.Models.External.ExternalResourceKey;
import com.solderex.sdk.Models.System.Exceptions.ResponseException;
import com.solderex.sdk.Models.System.Exceptions.ResponseExceptionCode;
import com.solderex.sdk.Models.System.Exceptions.ResponseExceptionLevel;
import com.solderex.sdk.Models.System.KeyAction;
import com.solderex.sdk.Models.System.KeyActionType;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.System.ResponseStatusCode;
import com.solderex.sdk.Responses.System.ActionResponse;
import com.solderex.sdk.batching.ResponseBatch;
import com.solderex.sdk.batching.ResponseEnvelope;
import com.solderex.sdk.util.ResponseExceptionChecker;

import java.util.List;

import junit.framework.TestCase;

import org.json.JSONException;

/**
 * <p>Validates {@link ResponseExceptionChecker} functionality.</p>
 */
public class ResponseExceptionCheckerTest extends TestCase
{
    /**
     * Shared by every test; TestCase runs setUp before each test method, so changes made in one
     * test don't reach another.
     */
    private ActionResponse _goodResponse, _badResponse;

    @Override
    protected void setUp()
    {
        /*
         * Set-up a "good" response object.
         */
        _goodResponse = new ActionResponse();
        
        ResponseStatus status = new ResponseStatus();
        status.setStatusCode(ResponseStatusCode.OK);
        _goodResponse.setResponseStatus(status);
        
        KeyAction action = new KeyAction();
        action.setActionType(KeyActionType.Updated);
        ExternalResourceKey key = new ExternalResourceKey();
        key.setKey("goodTestResponse");
        action.setKey(key);
        _goodResponse.setKeyActions(new KeyAction[] { action });
        
        /*
         * Set-up a "bad" response object.
         */
        _badResponse = new ActionResponse();
        
        // status is reassigned to a new object here; without it the exceptions set below would
        // land on the good response's status.
        status = new ResponseStatus();
        status.setStatusCode(ResponseStatusCode.ProcessingException);
        _badResponse.setResponseStatus(status);
        
        // Of the three exceptions, only y and z use the dirty-word code; x differs in both code
        // and level, and its value "42" is expected to be left out of the dirty words.
        ResponseException x = new ResponseException();
        x.setExceptionCode(ResponseExceptionCode.ValueOutOfRange);
        x.setExceptionLevel(ResponseExceptionLevel.Warning);
        x.setExceptionMessage("Out of range!");
        x.setName("x");
        x.setValue("42");
        
        ResponseException y = new ResponseException();
        y.setExceptionCode(ResponseExceptionCode.DirtyWordFilterTriggered);
        y.setExceptionLevel(ResponseExceptionLevel.Error);
        y.setExceptionMessage("Oops!");
        y.setName("y");
        y.setValue("foobar");
        
        ResponseException z = new ResponseException();
        z.setExceptionCode(ResponseExceptionCode.DirtyWordFilterTriggered);
        z.setExceptionLevel(ResponseExceptionLevel.Error);
        z.setExceptionMessage("Oops again!");
        z.setName("z");
        z.setValue("baz");
        
        status.setExceptions(new ResponseException[] { x, y, z });
        
        action = new KeyAction();
        action.setActionType(KeyActionType.Updated);
        key = new ExternalResourceKey();
        key.setKey("badTestResponse");
        action.setKey(key);
        _badResponse.setKeyActions(new KeyAction[] { action });
    }
    
    @SuppressWarnings("unchecked")
    public void testBatchHasErrors() throws JSONException
    {
        ResponseBatch batch = new ResponseBatch();
        
        // An empty batch counts as error-free.
        assertFalse(ResponseExceptionChecker.batchHasErrors(batch));
        
        List<ResponseEnvelope> envelopes = batch.getEnvelopes();
        
        // Envelopes are added through the list returned by getEnvelopes, and the checks below
        // expect the batch to see them.
        envelopes.add(new ResponseEnvelope(_goodResponse));
        
        assertFalse(ResponseExceptionChecker.batchHasErrors(batch));
        
        // One bad envelope is enough to flag the whole batch, even though a good one precedes it.
        envelopes.add(new ResponseEnvelope(_badResponse));
        
        assertTrue(ResponseExceptionChecker.batchHasErrors(batch));
    }
    
    public void testResponseHasErrors()
    {
        assertFalse(ResponseExceptionChecker.responseHasErrors(_goodResponse));
        assertTrue(ResponseExceptionChecker.responseHasErrors(_badResponse));
    }
    
    public void testWasUnauthorizedAttempt()
    {
        assertFalse(ResponseExceptionChecker.wasUnauthorizedAttempt(_goodResponse));
        // The bad fixture is an error response, but none of its exception codes count as
        // unauthorized.
        assertFalse(ResponseExceptionChecker.wasUnauthorizedAttempt(_badResponse));
        
        ActionResponse actionResponse = new ActionResponse();
        
        ResponseStatus status = new ResponseStatus();
        status.setStatusCode(ResponseStatusCode.SecurityException);
        actionResponse.setResponseStatus(status);

        ResponseException x = new ResponseException();
        x.setExceptionCode(ResponseExceptionCode.InvalidCredentials);
        x.setExceptionLevel(ResponseExceptionLevel.Error);
        x.setExceptionMessage("Intruder alert!");
        x.setName("formula");
        x.setValue("409");

        status.setExceptions(new ResponseException[] { x });

        assertTrue(ResponseExceptionChecker.wasUnauthorizedAttempt(actionResponse));
        
        // x is changed in place. The status array holds the same object, so each assertion sees
        // the new code while the SecurityException status code stays fixed.
        x.setExceptionCode(ResponseExceptionCode.AnonymousNotSupported);
        
        assertTrue(ResponseExceptionChecker.wasUnauthorizedAttempt(actionResponse));

        x.setExceptionCode(ResponseExceptionCode.UserTierBelowThreshold);
        
        assertTrue(ResponseExceptionChecker.wasUnauthorizedAttempt(actionResponse));

        // NotSupported is the negative case; it is checked again at the end to show the result
        // follows the latest code.
        x.setExceptionCode(ResponseExceptionCode.NotSupported);
        
        assertFalse(ResponseExceptionChecker.wasUnauthorizedAttempt(actionResponse));

        x.setExceptionCode(ResponseExceptionCode.MembershipTierBelowThreshold);
        
        assertTrue(ResponseExceptionChecker.wasUnauthorizedAttempt(actionResponse));

        x.setExceptionCode(ResponseExceptionCode.NoMembershipAccessToContent);
        
        assertTrue(ResponseExceptionChecker.wasUnauthorizedAttempt(actionResponse));
        
        x.setExceptionCode(ResponseExceptionCode.UserBannedFromGroup);
        
        assertTrue(ResponseExceptionChecker.wasUnauthorizedAttempt(actionResponse));
        
        x.setExceptionCode(ResponseExceptionCode.NotSupported);
        
        assertFalse(ResponseExceptionChecker.wasUnauthorizedAttempt(actionResponse));
    }
    
    public void testWasFloodAttempt()
    {
        assertFalse(ResponseExceptionChecker.wasFloodAttempt(_goodResponse));
        // Neither fixture carries a flood code.
        assertFalse(ResponseExceptionChecker.wasFloodAttempt(_badResponse));
        
        ActionResponse actionResponse = new ActionResponse();
        
        ResponseStatus status = new ResponseStatus();
        status.setStatusCode(ResponseStatusCode.SecurityException);
        actionResponse.setResponseStatus(status);

        ResponseException x = new ResponseException();
        x.setExceptionCode(ResponseExceptionCode.FloodControlTriggered);
        x.setExceptionLevel(ResponseExceptionLevel.Error);
        x.setExceptionMessage("Flash flood!");
        x.setName("wd");
        x.setValue("40");

        status.setExceptions(new ResponseException[] { x });

        assertTrue(ResponseExceptionChecker.wasFloodAttempt(actionResponse));
    }
    
    public void testGetDirtyWords()
    {
        // The good response yields an empty list rather than null.
        assertEquals(                 0, ResponseExceptionChecker.getDirtyWords(_goodResponse).size());

        List<String> dirtyWords = ResponseExceptionChecker.getDirtyWords(_badResponse);
        // Only y and z use the dirty-word code, so their values "foobar" and "baz" are returned
        // and x's "42" is not.
        assertEquals(                 2, dirtyWords.size());
        assertTrue (dirtyWords.contains("foobar"));
        assertTrue (dirtyWords.contains("baz"));
    }
}

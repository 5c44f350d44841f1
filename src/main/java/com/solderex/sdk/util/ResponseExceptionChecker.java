/*
 * Static checks that read the exceptions listed in a response's status. The per-response methods
 * treat a missing status or a missing exception array as no problem, returning false or an empty
 * list. Otherwise they scan the array, and the boolean checks answer as soon as an entry matches.
 * batchHasErrors runs responseHasErrors on each envelope's payload in a batch.
 */
package com.solderex.sdk.util;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.System.Exceptions.ResponseException;
import com.solderex.sdk.Models.System.Exceptions.ResponseExceptionCode;
import com.solderex.sdk.Models.System.Exceptions.ResponseExceptionLevel;
import com.solderex.sdk.batching.ResponseBatch;
import com.solderex.sdk.batching.ResponseEnvelope;

import java.util.ArrayList;
import java.util.List;

public abstract class ResponseExceptionChecker {
	/**
	 * Stops at the first payload with an Error-level exception. A batch with no envelopes returns
	 * false, and a null payload throws NullPointerException inside responseHasErrors.
	 */
	public static boolean batchHasErrors(ResponseBatch rb) {
		
		for (ResponseEnvelope re : rb.getEnvelopes()) {
			
			if (responseHasErrors(re.getPayload())) {
				return true;
			}
		}
		return false;
	}
	
    public static boolean responseHasErrors(IResponse response) {
    	// getResponseStatus is called again after this check, so the check holds only if each call
    	// returns the same status.
    	if (response.getResponseStatus() == null ||
    			response.getResponseStatus().getExceptions() == null) {
    		
    		return false;
    	}
    	
    	ResponseException[] errs = response.getResponseStatus().getExceptions();
    	
    	for (ResponseException re : errs) {
    		
    		// Only the Error level counts; exceptions at any other level are skipped. A null level
    		// throws NullPointerException, because equals is called on it.
    		if(re.getExceptionLevel().equals(ResponseExceptionLevel.Error)) {
    			return true;
    		}
    	}
    	
    	return false;
    }
	
	/**
	 * True if any exception carries one of six access codes: bad credentials, anonymous use not
	 * supported, user or membership tier below threshold, no membership access to the content, or
	 * a group ban.
	 */
	public static boolean wasUnauthorizedAttempt(IResponse response) {
		
    	if (response.getResponseStatus() == null ||
    			response.getResponseStatus().getExceptions() == null) {
    		
    		return false;
    	}
		
    	ResponseException[] errs = response.getResponseStatus().getExceptions();
    	
    	for (ResponseException re : errs) {
    		ResponseExceptionCode exceptionCode = re.getExceptionCode();
			if ( exceptionCode == ResponseExceptionCode.InvalidCredentials ||
					exceptionCode == ResponseExceptionCode.AnonymousNotSupported ||
					exceptionCode == ResponseExceptionCode.UserTierBelowThreshold ||
					exceptionCode == ResponseExceptionCode.MembershipTierBelowThreshold ||
					exceptionCode == ResponseExceptionCode.NoMembershipAccessToContent ||
					exceptionCode == ResponseExceptionCode.UserBannedFromGroup ) {
				
				return true;
			}
    	}
    	return false;
    }
	
	/**
	 * True as soon as any exception has the flood control code; its level is not checked.
	 */
	public static boolean wasFloodAttempt(IResponse response) {
		
    	if (response.getResponseStatus() == null ||
    			response.getResponseStatus().getExceptions() == null) {
    		
    		return false;
    	}
		
    	ResponseException[] errs = response.getResponseStatus().getExceptions();
    	
    	for (ResponseException re : errs) {
			if (re.getExceptionCode() == ResponseExceptionCode.FloodControlTriggered) {
				return true;
			}
    	}
    	return false;
    }
	
	/**
	 * Either the large or the small action threshold code makes this true.
	 */
	public static boolean thresholdWasExceeded(IResponse response) {
		
    	if (response.getResponseStatus() == null ||
    			response.getResponseStatus().getExceptions() == null) {
    		
    		return false;
    	}
		
    	ResponseException[] errs = response.getResponseStatus().getExceptions();
    	
    	for (ResponseException re : errs) {
    		ResponseExceptionCode exceptionCode = re.getExceptionCode();
			if (exceptionCode == ResponseExceptionCode.LargeActionThresholdTriggered ||
					exceptionCode == ResponseExceptionCode.SmallActionThresholdTriggered) {
				
				return true;
			}
    	}
    	return false;
    }
	
	/**
	 * True if any exception reports that the metadata filter was triggered.
	 */
	public static boolean metadataWasRejected(IResponse response) {
		
    	if (response.getResponseStatus() == null ||
    			response.getResponseStatus().getExceptions() == null) {
    		
    		return false;
    	}
		
    	ResponseException[] errs = response.getResponseStatus().getExceptions();
    	
    	for (ResponseException re : errs) {
    		if (re.getExceptionCode() == ResponseExceptionCode.MetadataFilterTriggered) {
    			return true;
    		}
    	}
    	return false;
    }
	
	/**
	 * Collects the value of every dirty-word exception in array order, keeping duplicates. The
	 * list is never null and is empty when nothing matches.
	 */
	public static List<String> getDirtyWords(IResponse response) {
		List<String> dirtyWords = new ArrayList<String>();
		
    	if (response.getResponseStatus() == null ||
    			response.getResponseStatus().getExceptions() == null) {
    		
    		return dirtyWords;
    	}
		
    	ResponseException[] errs = response.getResponseStatus().getExceptions();
    	
    	for (ResponseException re : errs) {
    		// Unlike the == comparisons in the other checks, this calls equals on the code, so an
    		// exception with a null code throws NullPointerException here.
    		if (re.getExceptionCode().equals(ResponseExceptionCode.DirtyWordFilterTriggered)) {
    			dirtyWords.add(re.getValue());
    		}
    	}
    	
    	return dirtyWords;
	}
}

/*
 * Holds a poll's data in mutable fields with getters and setters. It compares two polls field by
 * field in equals and writes one to an org.json JSONObject in toJson. Nested values are keys, the
 * owner, answers, status and counts. Each nested value is compared with its own equals and
 * serialized by its own toJson, so the output nests a subtree per non-null object. PollAnswer,
 * PollKey and PollStatusInfo each add their own ObjectType to that subtree.
 */
package com.solderex.sdk.Models.Polls;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.ContentBlockingEnum;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;
import com.solderex.sdk.Models.Moderation.AbuseCount;
import com.solderex.sdk.Models.Reactions.RecommendationCount;
import com.solderex.sdk.Models.Users.LiteUser;

import org.json.JSONException;
import org.json.JSONObject;

/** The main class for polls. */
public class Poll implements IDaapiModel { 

	/**
	 * Identifies the poll. PollKey holds a single string key, compares by that string and hashes
	 * by it.
	 */
	private PollKey _pollKey;
	private LiteUser _owner;
	private String _question;
	private PollAnswer[] _answers;
	private boolean _isClosed;
	/**
	 * Typed as BaseKey rather than a specific key class, so any key implementation can be stored
	 * here. equals and toJson go through that key's own equals and toJson.
	 */
	private BaseKey _pollOnKey;
	private BaseKey _parentKey;
	private PollStatusInfo _statusInfo;
	private MemberSiteKey _siteOfOrigin;
	private CommunityGroupKey _associatedCommunityGroupKey;
	private boolean _visible;
	private AbuseCount _abuseCounts;
	private RecommendationCount _recommendationCounts;
	private ContentBlockingEnum _contentBlockingState;
	private String _url;

	/** The unique identifier of the poll. */
	public PollKey getPollKey() {
		return _pollKey;
	}
	public void setPollKey(PollKey value) {
		_pollKey = value;
	}

	/** The user who submitted this poll. */
	public LiteUser getOwner() {
		return _owner;
	}
	public void setOwner(LiteUser owner) {
		_owner = owner;
	}
	
	/** The poll question. */
	public String getQuestion() {
		return _question;
	}
	public void setQuestion(String value) {
		_question = value;
	}

	/** The array of answers to the poll question. */
	public PollAnswer[] getAnswers() {
		return _answers;
	}
	public void setAnswers(PollAnswer[] value) {
		_answers = value;
	} 
	
	/** If the poll is closed. */
	public boolean getIsClosed() {
		return _isClosed;
	}
	public void setIsClosed(boolean value) {
		_isClosed = value;
	}

	/** The unique identifier of the entity that this poll relates to. */
	public BaseKey getPollOnKey() {
		return _pollOnKey;
	}
	public void setPollOnKey(BaseKey value) {
		_pollOnKey = value;
	}

	/** The key of the parent of this poll. */
	public BaseKey getParentKey() {
		return _parentKey;
	}
	public void setParentKey(BaseKey value) {
		_parentKey = value;
	}
	
	/** Status information on the state of the poll and user votes. */
	public PollStatusInfo getStatusInfo() {
		return _statusInfo;
	}
	public void setStatusInfo(PollStatusInfo value) {
		_statusInfo = value;
	}
	
	/** The site that this poll originated from. */
	public MemberSiteKey getSiteOfOrigin() {
		return _siteOfOrigin;
	}
	public void setSiteOfOrigin(MemberSiteKey value) {
		_siteOfOrigin = value;
	}
	
	/** The community group this poll is associated with, if any. */
	public CommunityGroupKey getAssociatedCommunityGroupKey() {
		return _associatedCommunityGroupKey;
	}
	public void setAssociatedCommunityGroupKey(CommunityGroupKey value) {
		_associatedCommunityGroupKey = value;
	}
	
	/** The visible status of this poll. */
	public boolean getVisible() {
		return _visible;
	}
	public void setVisible(boolean value) {
		_visible = value;
	}
	
	public AbuseCount getAbuseCounts() {
		return _abuseCounts;
	}
	public void setAbuseCounts(AbuseCount value) {
		_abuseCounts = value;
	}
	
	/** The recommendation counts on this poll. */
	public RecommendationCount getRecommendationCounts() {
		return _recommendationCounts;
	}
	public void setRecommendationCounts(RecommendationCount value) {
		_recommendationCounts = value;
	}
	
	/** The moderation (content blocking) state for this poll. */ 
	public ContentBlockingEnum getContentBlockingState() {
		return _contentBlockingState;
	}
	public void setContentBlockingState(ContentBlockingEnum value) {
		_contentBlockingState = value;
	}
	
	/** Get the URL of this poll. */
	public String getUrl() {
		return _url;
	}
	/** Set the URL of this poll. */
	public void setUrl(String value) {
		_url = value;
	}
	
	@Override
	public String getObjectType() {
		// The type name follows the package path without the com.solderex.sdk prefix.
		return "Models.Polls.Poll";
	}
	
	/**
	 * Two polls are equal only when all fifteen fields match. They are checked in declaration
	 * order, returning false at the first difference.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof Poll))
			return false;
		Poll other = (Poll)obj;
		// Every reference field uses this pattern: null matches only null, otherwise the field's
		// own equals decides. A null on this side therefore never reaches a method call.
		if (getPollKey() == null) {
			if (other.getPollKey() != null)
				return false;
		} else if (!getPollKey().equals(other.getPollKey()))
			return false;
		if (getOwner() == null) {
			if (other.getOwner() != null)
				return false;
		} else if (!getOwner().equals(other.getOwner()))
			return false;					
		if (!JsonSerializationHelper.stringsAreNullOrEqual(getQuestion(), other.getQuestion()))
			return false;

		PollAnswer[] myAnswersArr = this.getAnswers();
		PollAnswer[] otherAnswersArr = other.getAnswers();
		// Entered when at least one array is null. The reference comparison is then true only when
		// exactly one side is null, so two null arrays count as equal, and the loop's null guard
		// then skips it.
		if (myAnswersArr == null || otherAnswersArr == null) {
			if (myAnswersArr != otherAnswersArr)
				return false;
		} else if (myAnswersArr.length != otherAnswersArr.length)
			return false;
		// Order matters: answers [A, B] and [B, A] are unequal even with identical elements.
		// PollAnswer.equals compares the answer text and the vote count.
		for (int i = 0; myAnswersArr != null && i < myAnswersArr.length; ++i)
			if (!myAnswersArr[i].equals(otherAnswersArr[i]))
				return false;
		
		if (getIsClosed() != other.getIsClosed())
			return false;
		if (getPollOnKey() == null) {
			if (other.getPollOnKey() != null)
				return false;
		} else if (!getPollOnKey().equals(other.getPollOnKey()))
			return false;			
		if (getParentKey() == null) {
			if (other.getParentKey() != null)
				return false;
		} else if (!getParentKey().equals(other.getParentKey()))
			return false;			
		if (getStatusInfo() == null) {
			if (other.getStatusInfo() != null)
				return false;
		} else if (!getStatusInfo().equals(other.getStatusInfo()))
			return false;			
		if (getSiteOfOrigin() == null) {
			if (other.getSiteOfOrigin() != null)
				return false;
		} else if (!getSiteOfOrigin().equals(other.getSiteOfOrigin()))
			return false;			
		if (getAssociatedCommunityGroupKey() == null) {
			if (other.getAssociatedCommunityGroupKey() != null)
				return false;
		} else if (!getAssociatedCommunityGroupKey().equals(other.getAssociatedCommunityGroupKey()))
			return false;			
		if (getVisible() != other.getVisible())
			return false;
		if (getAbuseCounts() == null) {
			if (other.getAbuseCounts() != null)
				return false;
		} else if (!getAbuseCounts().equals(other.getAbuseCounts()))
			return false;			
		if (getRecommendationCounts() == null) {
			if (other.getRecommendationCounts() != null)
				return false;
		} else if (!getRecommendationCounts().equals(other.getRecommendationCounts()))
			return false;			
		// Enum values are compared by reference, which is exact for enum constants and also treats
		// two nulls as equal.
		if (getContentBlockingState() != other.getContentBlockingState())
			return false;
		if (!JsonSerializationHelper.stringsAreNullOrEqual(getUrl(), other.getUrl()))
			return false;

		return true;
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();

		// Write this POJO's properties.
		json.put("ObjectType", getObjectType());
		// Optional objects and strings are written only when non-null, each nested object as the
		// JSONObject its own toJson returns. An absent value leaves its key out rather than
		// writing a JSON null.
		if (getPollKey() != null)
			json.put("PollKey", getPollKey().toJson());
		if (getOwner() != null)
			json.put("Owner", getOwner().toJson());				
		if (getQuestion() != null)
			json.put("Question", getQuestion());

        // Written without a null check, so a null answers array is passed straight to
        // serializeModelArray and the key holds whatever that returns.
        json.put("Answers", JsonSerializationHelper.serializeModelArray(getAnswers()));

		// IsClosed and Visible are primitives, so both are always present and read false when
		// never set.
		json.put("IsClosed", getIsClosed());
		if (getPollOnKey() != null)
			json.put("PollOnKey", getPollOnKey().toJson());
		if (getParentKey() != null)
			json.put("ParentKey", getParentKey().toJson());
		if (getStatusInfo() != null)
			json.put("StatusInfo", getStatusInfo().toJson());
		if (getSiteOfOrigin() != null)
			json.put("SiteOfOrigin", getSiteOfOrigin().toJson());
		if (getAssociatedCommunityGroupKey() != null)
			json.put("AssociatedCommunityGroupKey", getAssociatedCommunityGroupKey().toJson());
		json.put("Visible", getVisible());
		if (getAbuseCounts() != null)
			json.put("AbuseCounts", getAbuseCounts().toJson());
		if (getRecommendationCounts() != null)
			json.put("RecommendationCounts", getRecommendationCounts().toJson());
		// No null check here. With org.json, put with a null value removes the key, so an unset
		// state is left out just like the guarded fields.
		json.put("ContentBlockingState", getContentBlockingState());
		if (getUrl() != null)
			json.put("Url", getUrl());
		
		return json;
	}
	
}

/*
 * Holds an item key, four text fields (name, MIME type, display text and content) and two flags
 * for updating a custom item. toJson writes them beside the ObjectType name. equals walks an
 * else-if chain in that field order, comparing strings with
 * JsonSerializationHelper.stringsAreNullOrEqual and returning false at the first difference.
 */
package com.solderex.sdk.Requests.Custom;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Custom.CustomItemKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateCustomItemActionRequest implements IRequest {
	private CustomItemKey _customItemKey;
	private String _name;
	/**
	 * MIME type, display text and content, like name, are stored as given. toJson omits any that
	 * is null instead of writing a JSON null.
	 */
	private String _mimeType;
	private String _displayText;
	private String _content;
	/**
	 * Both flags default to false and are written on every toJson call, so leaving them unset
	 * sends false.
	 */
	private boolean _includeInRecentActivity;
	private boolean _subjectToSubmissionQuota;

	public CustomItemKey getCustomItemKey() { return _customItemKey; }
	public void setCustomItemKey(CustomItemKey customItemKey) { this._customItemKey = customItemKey; }

	public String getName() { return _name; }
	public void setName(String name) { this._name = name; }

	public String getMimeType() { return _mimeType; }
	public void setMimeType(String mimeType) { this._mimeType = mimeType; }

	public String getDisplayText() { return _displayText; }
	public void setDisplayText(String displayText) { this._displayText = displayText; }

	public String getContent() { return _content; }
	public void setContent(String content) { this._content = content; }

	public boolean getIncludeInRecentActivity() { return _includeInRecentActivity; }
	public void setIncludeInRecentActivity(boolean includeInRecentActivity) { this._includeInRecentActivity = includeInRecentActivity; }

	public boolean getSubjectToSubmissionQuota() { return _subjectToSubmissionQuota; }
	public void setSubjectToSubmissionQuota(boolean subjectToSubmissionQuota) { this._subjectToSubmissionQuota = subjectToSubmissionQuota; }

	@Override
	public String getObjectType() { return "Requests.Custom.UpdateCustomItemActionRequest"; }
	
	@Override
	public boolean equals(Object obj) {
		// Starts false; only the final else sets it true.
		boolean returnValueequals = false;
		if(this == obj) {
			returnValueequals = true;
		} else if (obj instanceof UpdateCustomItemActionRequest) {
			UpdateCustomItemActionRequest typedobj = (UpdateCustomItemActionRequest)obj;
			// The key is compared null-safely first. Text fields follow in declaration order
			// through the helper, then the two flags.
			if((this.getCustomItemKey() == null ? typedobj.getCustomItemKey() != null : !this.getCustomItemKey().equals(typedobj.getCustomItemKey()))) {}
			else if(!JsonSerializationHelper.stringsAreNullOrEqual(this.getName(),  typedobj.getName())) {}
			else if(!JsonSerializationHelper.stringsAreNullOrEqual(this.getMimeType(),  typedobj.getMimeType())) {}
			else if(!JsonSerializationHelper.stringsAreNullOrEqual(this.getDisplayText(),  typedobj.getDisplayText())) {}
			else if(!JsonSerializationHelper.stringsAreNullOrEqual(this.getContent(),  typedobj.getContent())) {}
			else if((this.getIncludeInRecentActivity() != typedobj.getIncludeInRecentActivity())) {}
			else if((this.getSubjectToSubmissionQuota() != typedobj.getSubjectToSubmissionQuota())) {}
			else { returnValueequals = true; }
		}
		return returnValueequals;
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject returnValue = new JSONObject();
		returnValue.put("ObjectType", getObjectType());
		// Each text field is included only when non-null, so partial updates carry just the fields
		// that were set.
		if (getCustomItemKey() != null) {returnValue.put("CustomItemKey", getCustomItemKey().toJson()); }
		if (getName() != null) {returnValue.put("Name", getName()); }
		if (getMimeType() != null) {returnValue.put("MimeType", getMimeType()); }
		if (getDisplayText() != null) {returnValue.put("DisplayText", getDisplayText()); }
		if (getContent() != null) {returnValue.put("Content", getContent()); }
		// Booleans are written without a null check because primitives cannot be absent.
		returnValue.put("IncludeInRecentActivity", getIncludeInRecentActivity());
		returnValue.put("SubjectToSubmissionQuota", getSubjectToSubmissionQuota());
		return returnValue;
	}
}

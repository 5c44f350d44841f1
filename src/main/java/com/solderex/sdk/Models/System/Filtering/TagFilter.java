/*
 * Holds a tag list and a TagFilterType, compares two filters by both, and builds a JSONObject
 * tagged with the getObjectType string. Nothing is validated, so fields may be null when toJson
 * runs.
 */
package com.solderex.sdk.Models.System.Filtering;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.Interfaces.IFilterType;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Filters content based on tags.
 */
public class TagFilter implements IFilterType, IDaapiModel {
    private String[] _tags;
    private TagFilterType _tagFilterType;

    public String[] getTags() {
        return _tags;
    }

    public void setTags(String[] value) {
        _tags = value;
    }

    public TagFilterType getTagFilterType() {
        return _tagFilterType;
    }

    public void setTagFilterType(TagFilterType value) {
        _tagFilterType = value;
    }

    public String getObjectType() {
        return "Models.System.Filtering.TagFilter";
    }
    
    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;
    	if (this == o) {
     	   isEqual = true;
     	} else if (o instanceof TagFilter) {
     		TagFilter c = (TagFilter)o;
    		String[] tags = this.getTags();
    		String[] cUris = c.getTags();
			// If either array is null, both must be null and the types must match; a null list
			// never equals an empty one.
			if (tags == null || cUris == null) {
				isEqual = (tags == cUris) && (this.getTagFilterType() == c.getTagFilterType());
			} else if (tags.length == cUris.length) {
				isEqual = true;
				for (int i = 0; i < tags.length; i++) {
				   if (!tags[i].equals(cUris[i])) {
					   isEqual = false;
					   break;
				   }
				}
				if (isEqual) {
			   		isEqual = (this.getTagFilterType() == c.getTagFilterType());
				}
			} 
     	}
     	return isEqual;
    }

    public JSONObject toJson() throws JSONException {
    	JSONObject serializedObject = new JSONObject();
        serializedObject.put("ObjectType", this.getObjectType());
        serializedObject.put("Tags", JsonSerializationHelper.serializeStringArray(this.getTags()));
        // The enum goes to put unchecked; org.json drops the key when the value is null.
        serializedObject.put("TagFilterType", this.getTagFilterType());
        return serializedObject;
    }
}

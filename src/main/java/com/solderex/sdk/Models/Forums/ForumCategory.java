/*
 * Holds a forum category's title, YOrder, URL and key as a mutable bean, compares instances field
 * by field, and writes them as JSON tagged with the type string from getObjectType. The key is a
 * CategoryKey, so equality and serialization of that field go through CategoryKey's own equals and
 * toJson.
 */
package com.solderex.sdk.Models.Forums;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumCategory implements IDaapiModel {
	private String _title;
	
	public String getTitle() { return _title; }
	public void setTitle(String value) { _title = value; }

	private int _yOrder;
	
	public int getYOrder() { return _yOrder; }
	public void setYOrder(int value) { _yOrder = value; }

	private String _url;
	
	public String getUrl() { return _url; }
	public void setUrl(String value) { _url = value; }

	private CategoryKey _forumCategoryKey;
	
	public CategoryKey getForumCategoryKey() { return _forumCategoryKey; }
	public void setForumCategoryKey(CategoryKey value) { _forumCategoryKey = value; }

	@Override
	public String getObjectType() { return "Models.Forums.ForumCategory"; }

	@Override
	public boolean equals(Object obj) {
       // Starts as true so the same reference counts as equal; each failed check below only sets
       // it to false, and the first failure skips the rest.
       boolean returnValue = true;
       
       if (this != obj) {
           if ((obj instanceof ForumCategory) == false) {
               returnValue = false;
           }
            else {
               ForumCategory val = (ForumCategory)obj;
               
               if (!JsonSerializationHelper.stringsAreNullOrEqual(getTitle(), val.getTitle())) {
                   returnValue = false;
               }
                else if (getYOrder() != val.getYOrder()) {
                   returnValue = false;
               }
                else if (!JsonSerializationHelper.stringsAreNullOrEqual(getUrl(), val.getUrl())) {
                   returnValue = false;
               }
                else if ((getForumCategoryKey() == null) ? (val.getForumCategoryKey() != null) : !getForumCategoryKey().equals(val.getForumCategoryKey())) {
                   returnValue = false;
               }
               
           }
       }
       
       return returnValue;
   }

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());
		
		if (getTitle() != null) {
			json.put("Title", getTitle());
		}
		// YOrder is always written, as 0 when unset, while the title, URL and key are omitted when
		// null, so two categories with no data both serialize to ObjectType and YOrder only.
		json.put("YOrder", getYOrder());
		
		if (getUrl() != null) {
			json.put("Url", getUrl());
		}
		if (getForumCategoryKey() != null) {
			json.put("ForumCategoryKey", getForumCategoryKey().toJson());
		}
		
		return json;
	}
}

/*
 * Carries a list of category names as plain strings. toJson sends them through
 * JsonSerializationHelper.serializeStringArray after ObjectType. equals matches two requests only
 * when their arrays have the same length and equal strings at each index.
 */
package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewCategoryRollupRequest implements IRequest {
	
	private String[] _categories;

	public String[] getCategories() {
		return _categories;
	}

	public void setCategories(String[] categories) {
		_categories = categories;
	}

	@Override
	public String getObjectType() {
		return "Requests.Reactions.Reviews.ReviewCategoryRollupRequest";
	}

	@Override
	public boolean equals(Object obj) {
		// Starts false and is set true only for the same instance or for arrays that match in
		// full.
		boolean result = false;
		if(this == obj) {
			result = true;
		} else if(obj instanceof ReviewCategoryRollupRequest) {
			ReviewCategoryRollupRequest comp = (ReviewCategoryRollupRequest)obj;
			String[] categories = getCategories();
			String[] compCategories = comp.getCategories();
			// The arrays must match in length and then at each index. String.equals is
			// case-sensitive and the order matters, so ["a","b"] differs from both ["a","B"] and
			// ["b","a"].
			if(categories.length == compCategories.length) {
				boolean categoriesAreEqual = true;
				for(int i = 0; i < categories.length; i++) {
					if(!categories[i].equals(compCategories[i])) {
						categoriesAreEqual = false;
						break;
					}
				}
				if(categoriesAreEqual) {
					result = true;
				}
			}
		}
		return result;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject result = new JSONObject();
		result.put("ObjectType", getObjectType());
		// The array is always put, converted by JsonSerializationHelper.serializeStringArray.
		result.put("Categories", JsonSerializationHelper.serializeStringArray(getCategories()));
		return result;
	}

}

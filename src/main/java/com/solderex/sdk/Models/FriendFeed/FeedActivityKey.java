/*
 * Wraps the single key string that identifies a feed activity and implements BaseKey. Equality
 * rests only on that string. toJson emits the ObjectType tag, plus Key when the string is set.
 */
package com.solderex.sdk.Models.FriendFeed;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedActivityKey implements BaseKey {
    private String _key;

    public String getKey() {
        return this._key;
    }

    public void setKey(String key) {
        this._key = key;
    }

    public String getObjectType() {
        return "Models.FriendFeed.FeedActivityKey";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof FeedActivityKey)) {
            return false;
        } else {
            FeedActivityKey other = (FeedActivityKey) obj;
            // The key string is the only field compared, through the shared helper; nothing else
            // about the instance affects the result.
            if (JsonSerializationHelper.stringsAreNullOrEqual(this.getKey(), other.getKey()) == false) return false;
            return true;
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        if (this.getKey() != null) json.put("Key", this.getKey());
        return json;
    }
}

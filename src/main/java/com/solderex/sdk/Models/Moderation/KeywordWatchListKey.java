/*
 * Wraps one string as a BaseKey. equals compares only that string through
 * JsonSerializationHelper.stringsAreNullOrEqual, and toJson writes ObjectType plus Key.
 */
package com.solderex.sdk.Models.Moderation;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * KeywordWatchListKey contains a key string
 * 
 */
public class KeywordWatchListKey implements BaseKey {

  /**
   * Gets the Key
   */
  public String getKey() {
    return _key;
  }

  /**
   * Sets the Key
   *
   * @param value The Key
   */
  public void setKey(String value) {
    _key = value;
  }

  public String getObjectType() {
    return "Models.Moderation.KeywordWatchListKey";
  }

  public boolean equals(Object that) {
    if (this == that) {
      return true;
    }

    if ( !(that instanceof KeywordWatchListKey) ) {
      return false;
    }

    KeywordWatchListKey thatObject = (KeywordWatchListKey) that;

    if ( JsonSerializationHelper.stringsAreNullOrEqual(this.getKey(), thatObject.getKey()) == false ) {
        return false;
    }

    return true;
  }

  public JSONObject toJson() throws JSONException {
    JSONObject obj = new JSONObject();

    // Write out the object type
    obj.put("ObjectType", getObjectType());

    // With a null key the output holds only ObjectType.
    if (getKey() != null) {
      obj.put("Key", getKey());
    }

    return obj;
  }

  // Private members

  private String _key;

}

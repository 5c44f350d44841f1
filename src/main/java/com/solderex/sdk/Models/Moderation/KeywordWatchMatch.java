/*
 * Records a name together with the matched words, both held as plain strings. equals compares the
 * two strings in turn through JsonSerializationHelper.stringsAreNullOrEqual, and toJson writes
 * ObjectType plus each string that is not null.
 */
package com.solderex.sdk.Models.Moderation;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class KeywordWatchMatch implements IDaapiModel {

  /**
   * Gets the Name
   */
  public String getName() {
    return _name;
  }

  /**
   * Sets the Name
   *
   * @param value The Name
   */
  public void setName(String value) {
    _name = value;
  }

  /**
   * Gets the Matched Words
   */
  public String getMatches() {
    return _matches;
  }

  /**
   * Sets the Matched Words
   *
   * @param value The Matched Words
   */
  public void setMatches(String value) {
    _matches = value;
  }

  public String getObjectType() {
    return "Models.Moderation.KeywordWatchMatch";
  }

  public boolean equals(Object that) {
    if (this == that) {
      return true;
    }

    if ( !(that instanceof KeywordWatchMatch) ) {
      return false;
    }

    KeywordWatchMatch thatObject = (KeywordWatchMatch) that;

    if ( JsonSerializationHelper.stringsAreNullOrEqual(this.getName(), thatObject.getName()) == false ) {
        return false;
    }

    if ( JsonSerializationHelper.stringsAreNullOrEqual(this.getMatches(), thatObject.getMatches()) == false ) {
        return false;
    }

    return true;
  }

  public JSONObject toJson() throws JSONException {
    JSONObject obj = new JSONObject();

    // Write out the object type
    obj.put("ObjectType", getObjectType());

    if (getName() != null) {
      obj.put("Name", getName());
    }
    // A null Matches is omitted rather than written as JSON null, and Name is handled the same
    // way.
    if (getMatches() != null) {
      obj.put("Matches", getMatches());
    }

    return obj;
  }

  // Private members

  private String _name;
  /**
   * Matches is one String rather than an array like KeywordWatchList's words, so several matched
   * words must share this one value; no format for that is set here.
   */
  private String _matches;

}

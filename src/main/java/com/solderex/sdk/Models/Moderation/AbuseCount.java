package com.solderex.sdk.Models.Moderation;

import com.solderex.sdk.Interfaces.IDaapiModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AbuseCount holds count data about abuse for an object
 * 
 */
public class AbuseCount implements IDaapiModel {

  /**
   * Gets the AbuseReportCount
   */
  public int getAbuseReportCount() {
    return _abuseReportCount;
  }

  /**
   * Sets the AbuseReportCount
   *
   * @param value The AbuseReportCount
   */
  public void setAbuseReportCount(int value) {
    _abuseReportCount = value;
  }

  /**
   * Gets the CurrentUserHasReportedAbuse
   */
  public boolean getCurrentUserHasReportedAbuse() {
    return _currentUserHasReportedAbuse;
  }

  /**
   * Sets the CurrentUserHasReportedAbuse
   *
   * @param value The CurrentUserHasReportedAbuse
   */
  public void setCurrentUserHasReportedAbuse(boolean value) {
    _currentUserHasReportedAbuse = value;
  }

  /**
   * Gets the ContentIsStandardAbuse
   */
  public boolean getContentIsStandardAbuse() {
    return _contentIsStandardAbuse;
  }

  /**
   * Sets the ContentIsStandardAbuse
   *
   * @param value The ContentIsStandardAbuse
   */
  public void setContentIsStandardAbuse(boolean value) {
    _contentIsStandardAbuse = value;
  }

  /**
   * Gets the ContentExceedsAbuseThreshold
   */
  public boolean getContentExceedsAbuseThreshold() {
    return _contentExceedsAbuseThreshold;
  }

  /**
   * Sets the ContentExceedsAbuseThreshold
   *
   * @param value The ContentExceedsAbuseThreshold
   */
  public void setContentExceedsAbuseThreshold(boolean value) {
    _contentExceedsAbuseThreshold = value;
  }

  /**
   * This string is written under the ObjectType key by toJson, so changing it changes the type tag
   * that every serialized AbuseCount carries.
   */
  public String getObjectType() {
    return "Models.Moderation.AbuseCount";
  }

  /**
   * Two counts are equal only when all four fields match exactly; there are no object fields, so
   * no null handling is needed.
   */
  public boolean equals(Object that) {
    if (this == that) {
      return true;
    }

    // instanceof is false for null, so equals(null) returns false here without a separate null
    // check.
    if ( !(that instanceof AbuseCount) ) {
      return false;
    }

    AbuseCount thatObject = (AbuseCount) that;

    if ( this.getAbuseReportCount() != thatObject.getAbuseReportCount() ) {
        return false;
    }

    if ( this.getCurrentUserHasReportedAbuse() != thatObject.getCurrentUserHasReportedAbuse() ) {
        return false;
    }

    if ( this.getContentIsStandardAbuse() != thatObject.getContentIsStandardAbuse() ) {
        return false;
    }

    if ( this.getContentExceedsAbuseThreshold() != thatObject.getContentExceedsAbuseThreshold() ) {
        return false;
    }

    return true;
  }

  /**
   * Every field is a primitive, so every key is always written; a fresh instance serializes
   * AbuseReportCount as 0 and the three flags as false.
   */
  public JSONObject toJson() throws JSONException {
    JSONObject obj = new JSONObject();

    // Write out the object type
    obj.put("ObjectType", getObjectType());

    obj.put("AbuseReportCount", getAbuseReportCount());

    obj.put("CurrentUserHasReportedAbuse", getCurrentUserHasReportedAbuse());

    obj.put("ContentIsStandardAbuse", getContentIsStandardAbuse());

    obj.put("ContentExceedsAbuseThreshold", getContentExceedsAbuseThreshold());

    return obj;
  }

  // Private members

  private int _abuseReportCount;
  private boolean _currentUserHasReportedAbuse;
  private boolean _contentIsStandardAbuse;
  private boolean _contentExceedsAbuseThreshold;

}

package com.solderex.sdk.Models.Moderation;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Users.LiteUser;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * FlaggedRouteHistory records a history of flagged routes by user/date/reason
 * 
 */
public class FlaggedRouteHistory implements IDaapiModel {

  /**
   * Gets the FlaggedBy
   */
  public LiteUser getFlaggedBy() {
    return _flaggedBy;
  }

  /**
   * Sets the FlaggedBy
   *
   * @param value The FlaggedBy
   */
  public void setFlaggedBy(LiteUser value) {
    _flaggedBy = value;
  }

  /**
   * Gets the Date
   */
  public Date getDate() {
    return _date;
  }

  /**
   * Sets the Date
   *
   * @param value The Date
   */
  public void setDate(Date value) {
    _date = value;
  }

  /**
   * Gets the Reason
   */
  public String getReason() {
    return _reason;
  }

  /**
   * Sets the Reason
   *
   * @param value The Reason
   */
  public void setReason(String value) {
    _reason = value;
  }

  /**
   * Gets the FlaggedRoute
   */
  public String getFlaggedRoute() {
    // FlaggedRoute here is a plain String, not a FlaggedRoute model, so it serializes as a string
    // value rather than a nested object.
    return _flaggedRoute;
  }

  /**
   * Sets the FlaggedRoute
   *
   * @param value The FlaggedRoute
   */
  public void setFlaggedRoute(String value) {
    _flaggedRoute = value;
  }

  public String getObjectType() {
    return "Models.Moderation.FlaggedRouteHistory";
  }

  /**
   * Equal only when all four fields match; FlaggedBy and Date treat two nulls as a match and one
   * null against a value as a mismatch.
   */
  public boolean equals(Object that) {
    if (this == that) {
      return true;
    }

    if ( !(that instanceof FlaggedRouteHistory) ) {
      return false;
    }

    FlaggedRouteHistory thatObject = (FlaggedRouteHistory) that;

    if ( this.getFlaggedBy() == null ? thatObject.getFlaggedBy() != null : !this.getFlaggedBy().equals(thatObject.getFlaggedBy()) ) {
        return false;
    }

    if ( this.getDate() == null ? thatObject.getDate() != null : !this.getDate().equals(thatObject.getDate()) ) {
        return false;
    }

    // Both string fields go through JsonSerializationHelper rather than String.equals, as
    // elsewhere in this package.
    if ( JsonSerializationHelper.stringsAreNullOrEqual(this.getReason(), thatObject.getReason()) == false ) {
        return false;
    }

    if ( JsonSerializationHelper.stringsAreNullOrEqual(this.getFlaggedRoute(), thatObject.getFlaggedRoute()) == false ) {
        return false;
    }

    return true;
  }

  /**
   * Every field is optional and left out when null, so an entry with nothing set serializes to
   * only the ObjectType key.
   */
  public JSONObject toJson() throws JSONException {
    JSONObject obj = new JSONObject();

    // Write out the object type
    obj.put("ObjectType", getObjectType());

    if (getFlaggedBy() != null) {
      obj.put("FlaggedBy", getFlaggedBy().toJson());
    }
    if (getDate() != null) {
      // The date is written as a string from the helper, not as the Date object.
      obj.put("Date", JsonSerializationHelper.serializeDateToString(getDate()));
    }
    if (getReason() != null) {
      obj.put("Reason", getReason());
    }
    if (getFlaggedRoute() != null) {
      obj.put("FlaggedRoute", getFlaggedRoute());
    }

    return obj;
  }

  // Private members

  private LiteUser _flaggedBy;
  private Date _date;
  private String _reason;
  private String _flaggedRoute;

}

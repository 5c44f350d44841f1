package com.solderex.sdk.Models.Moderation;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Abuse.AbuseClassificationEnum;
import com.solderex.sdk.Models.Users.LiteUser;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AbuseReported represents a report filed for tracking by the moderation system.
 * Note that there can be multiple AbuseReported instances associated with a single
 * AbuseItem.
 * 
 */
public class AbuseReported implements IDaapiModel {

  /**
   * Gets the ReportedBy
   */
  public LiteUser getReportedBy() {
    return _reportedBy;
  }

  /**
   * Sets the ReportedBy
   *
   * @param value The ReportedBy
   */
  public void setReportedBy(LiteUser value) {
    _reportedBy = value;
  }

  /**
   * Gets the Classification
   */
  public AbuseClassificationEnum getClassification() {
    return _classification;
  }

  /**
   * Sets the Classification
   *
   * @param value The Classification
   */
  public void setClassification(AbuseClassificationEnum value) {
    _classification = value;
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
   * Gets the Details
   */
  public String getDetails() {
    return _details;
  }

  /**
   * Sets the Details
   *
   * @param value The Details
   */
  public void setDetails(String value) {
    _details = value;
  }

  /**
   * Gets the ReportedDate
   */
  public Date getReportedDate() {
    return _reportedDate;
  }

  /**
   * Sets the ReportedDate
   *
   * @param value The ReportedDate
   */
  public void setReportedDate(Date value) {
    _reportedDate = value;
  }

  /**
   * Written under the ObjectType key by toJson, so it is part of the serialized form.
   */
  public String getObjectType() {
    return "Models.Moderation.AbuseReported";
  }

  /**
   * Equal only when all five fields match; ReportedBy and ReportedDate treat two nulls as a match
   * and one null against a value as a mismatch.
   */
  public boolean equals(Object that) {
    if (this == that) {
      return true;
    }

    if ( !(that instanceof AbuseReported) ) {
      return false;
    }

    AbuseReported thatObject = (AbuseReported) that;

    if ( this.getReportedBy() == null ? thatObject.getReportedBy() != null : !this.getReportedBy().equals(thatObject.getReportedBy()) ) {
        return false;
    }

    // Classification is an enum, so comparing references is enough and two nulls compare equal.
    if ( this.getClassification() != thatObject.getClassification() ) {
        return false;
    }

    // Reason and Details go through JsonSerializationHelper rather than String.equals, as the
    // other string fields in this package do.
    if ( JsonSerializationHelper.stringsAreNullOrEqual(this.getReason(), thatObject.getReason()) == false ) {
        return false;
    }

    if ( JsonSerializationHelper.stringsAreNullOrEqual(this.getDetails(), thatObject.getDetails()) == false ) {
        return false;
    }

    if ( this.getReportedDate() == null ? thatObject.getReportedDate() != null : !this.getReportedDate().equals(thatObject.getReportedDate()) ) {
        return false;
    }

    return true;
  }

  /**
   * Null object and string fields are left out rather than written as JSON null, so a report with
   * nothing set holds only ObjectType.
   */
  public JSONObject toJson() throws JSONException {
    JSONObject obj = new JSONObject();

    // Write out the object type
    obj.put("ObjectType", getObjectType());

    if (getReportedBy() != null) {
      obj.put("ReportedBy", getReportedBy().toJson());
    }

    // Classification is put without a null guard; JSONObject.put with a null value removes the
    // key, so a null classification leaves no Classification entry.
    obj.put("Classification", getClassification());

    if (getReason() != null) {
      obj.put("Reason", getReason());
    }
    if (getDetails() != null) {
      obj.put("Details", getDetails());
    }
    if (getReportedDate() != null) {
      // The date is written as a string from the helper, not as the Date object.
      obj.put("ReportedDate", JsonSerializationHelper.serializeDateToString(getReportedDate()));
    }

    return obj;
  }

  // Private members

  private LiteUser _reportedBy;
  private AbuseClassificationEnum _classification;
  private String _reason;
  private String _details;
  private Date _reportedDate;

}

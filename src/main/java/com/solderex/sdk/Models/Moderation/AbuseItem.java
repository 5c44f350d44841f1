/*
 * Holds one reported item for moderation: the key, the reported model, related models, the
 * individual reports, the counters and the flag details. Setters store values as given, with no
 * checks, and getters return them. equals compares every field in a fixed order and returns false
 * at the first mismatch. toJson builds a JSONObject tagged with ObjectType, nests child models
 * through their own toJson, and passes arrays and the date to JsonSerializationHelper. Nothing
 * here derives the counts or the threshold flag from the reports; they are kept exactly as set.
 */
package com.solderex.sdk.Models.Moderation;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Abuse.AbuseClassificationEnum;
import com.solderex.sdk.Models.Abuse.AbuseKey;
import com.solderex.sdk.Models.Users.LiteUser;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AbuseItem represents an item which has been reported for potential abuse
 * 
 */
public class AbuseItem implements IDaapiModel {

  /**
   * Gets the AbuseKey
   */
  public AbuseKey getAbuseKey() {
    return _abuseKey;
  }

  /**
   * Sets the AbuseKey
   *
   * @param value The AbuseKey
   */
  public void setAbuseKey(AbuseKey value) {
    _abuseKey = value;
  }

  /**
   * Gets the Item
   */
  public IDaapiModel getItem() {
    return _item;
  }

  /**
   * Sets the Item
   *
   * @param value The Item
   */
  public void setItem(IDaapiModel value) {
    _item = value;
  }

  /**
   * Gets the Supplementals
   */
  public IDaapiModel[] getSupplementals() {
    return _supplementals;
  }

  /**
   * Sets the Supplementals
   *
   * @param value The Supplementals
   */
  public void setSupplementals(IDaapiModel[] value) {
    // The array reference is stored, not copied, here and in setAbuseReports, so later changes the
    // caller makes to the array show up in equals and toJson.
    _supplementals = value;
  }

  /**
   * Gets the AbuseReports
   */
  public AbuseReported[] getAbuseReports() {
    return _abuseReports;
  }

  /**
   * Sets the AbuseReports
   *
   * @param value The AbuseReports
   */
  public void setAbuseReports(AbuseReported[] value) {
    _abuseReports = value;
  }

  /**
   * Gets the NumberOfAbuseReports
   */
  public int getNumberOfAbuseReports() {
    return _numberOfAbuseReports;
  }

  /**
   * Sets the NumberOfAbuseReports
   *
   * @param value The NumberOfAbuseReports
   */
  public void setNumberOfAbuseReports(int value) {
    // This count is stored independently of getAbuseReports().length, and no code here keeps the
    // two in step.
    _numberOfAbuseReports = value;
  }

  /**
   * Gets the MaxAbuseReports
   */
  public int getMaxAbuseReports() {
    return _maxAbuseReports;
  }

  /**
   * Sets the MaxAbuseReports
   *
   * @param value The MaxAbuseReports
   */
  public void setMaxAbuseReports(int value) {
    _maxAbuseReports = value;
  }

  /**
   * Gets the CurrentState
   */
  public AbuseClassificationEnum getCurrentState() {
    return _currentState;
  }

  /**
   * Sets the CurrentState
   *
   * @param value The CurrentState
   */
  public void setCurrentState(AbuseClassificationEnum value) {
    _currentState = value;
  }

  /**
   * Gets the FlaggedForReview
   */
  public boolean getFlaggedForReview() {
    return _flaggedForReview;
  }

  /**
   * Sets the FlaggedForReview
   *
   * @param value The FlaggedForReview
   */
  public void setFlaggedForReview(boolean value) {
    _flaggedForReview = value;
  }

  /**
   * Gets the FlaggedReason
   */
  public String getFlaggedReason() {
    return _flaggedReason;
  }

  /**
   * Sets the FlaggedReason
   *
   * @param value The FlaggedReason
   */
  public void setFlaggedReason(String value) {
    _flaggedReason = value;
  }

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
   * Gets the FlaggedDate
   */
  public Date getFlaggedDate() {
    return _flaggedDate;
  }

  /**
   * Sets the FlaggedDate
   *
   * @param value The FlaggedDate
   */
  public void setFlaggedDate(Date value) {
    _flaggedDate = value;
  }

  /**
   * Gets the ExceedsAbuseThreshold
   */
  public boolean getExceedsAbuseThreshold() {
    return _exceedsAbuseThreshold;
  }

  /**
   * Sets the ExceedsAbuseThreshold
   *
   * @param value The ExceedsAbuseThreshold
   */
  public void setExceedsAbuseThreshold(boolean value) {
    _exceedsAbuseThreshold = value;
  }

  /**
   * Gets the AbuseWeight
   */
  public int getAbuseWeight() {
    return _abuseWeight;
  }

  /**
   * Sets the AbuseWeight
   *
   * @param value The AbuseWeight
   */
  public void setAbuseWeight(int value) {
    _abuseWeight = value;
  }

  public String getObjectType() {
    return "Models.Moderation.AbuseItem";
  }

  public boolean equals(Object that) {
    if (this == that) {
      return true;
    }

    if ( !(that instanceof AbuseItem) ) {
      return false;
    }

    AbuseItem thatObject = (AbuseItem) that;

    // Two null keys match and a single null key mismatches; otherwise the AbuseKey's own equals
    // decides.
    if ( this.getAbuseKey() == null ? thatObject.getAbuseKey() != null : !this.getAbuseKey().equals(thatObject.getAbuseKey()) ) {
        return false;
    }

    // Item is any IDaapiModel, so this side's runtime equals sets the rule; the models shown here
    // first reject other classes with instanceof.
    if ( this.getItem() == null ? thatObject.getItem() != null : !this.getItem().equals(thatObject.getItem()) ) {
        return false;
    }

    IDaapiModel[] supplementals1 = this.getSupplementals();
    IDaapiModel[] supplementals2 = thatObject.getSupplementals();
    // If this array is null, the other must be null too. Otherwise the other must be non-null with
    // the same length: [a,b] against [a] fails here before the loop runs.
    if (supplementals1 == null ? supplementals2 != null : supplementals2 == null || supplementals1.length != supplementals2.length) {
        return false;
    }
    // The null guard skips the loop when both arrays are null. Elements are compared pairwise in
    // order, so the same models in another order make the items unequal.
    for (int i = 0; supplementals1 != null && i < supplementals1.length; i++) {
        if ( !supplementals1[i].equals(supplementals2[i]) ) {
            return false;
        }
    }

    AbuseReported[] abusereports1 = this.getAbuseReports();
    AbuseReported[] abusereports2 = thatObject.getAbuseReports();
    // Same null and length rule as Supplementals, then each AbuseReported is compared in order by
    // its own equals.
    if (abusereports1 == null ? abusereports2 != null : abusereports2 == null || abusereports1.length != abusereports2.length) {
        return false;
    }
    for (int i = 0; abusereports1 != null && i < abusereports1.length; i++) {
        if ( !abusereports1[i].equals(abusereports2[i]) ) {
            return false;
        }
    }

    if ( this.getNumberOfAbuseReports() != thatObject.getNumberOfAbuseReports() ) {
        return false;
    }

    if ( this.getMaxAbuseReports() != thatObject.getMaxAbuseReports() ) {
        return false;
    }

    // Compared with != instead of equals, so only the identical instance matches.
    if ( this.getCurrentState() != thatObject.getCurrentState() ) {
        return false;
    }

    if ( this.getFlaggedForReview() != thatObject.getFlaggedForReview() ) {
        return false;
    }

    if ( JsonSerializationHelper.stringsAreNullOrEqual(this.getFlaggedReason(), thatObject.getFlaggedReason()) == false ) {
        return false;
    }

    if ( this.getFlaggedBy() == null ? thatObject.getFlaggedBy() != null : !this.getFlaggedBy().equals(thatObject.getFlaggedBy()) ) {
        return false;
    }

    // Date.equals compares the millisecond values, so two separate Date objects for the same
    // instant are equal.
    if ( this.getFlaggedDate() == null ? thatObject.getFlaggedDate() != null : !this.getFlaggedDate().equals(thatObject.getFlaggedDate()) ) {
        return false;
    }

    if ( this.getExceedsAbuseThreshold() != thatObject.getExceedsAbuseThreshold() ) {
        return false;
    }

    if ( this.getAbuseWeight() != thatObject.getAbuseWeight() ) {
        return false;
    }

    return true;
  }

  public JSONObject toJson() throws JSONException {
    JSONObject obj = new JSONObject();

    // Write out the object type
    obj.put("ObjectType", getObjectType());

    // Null object fields are left out rather than written as JSON null. That applies here and to
    // Item, FlaggedReason, FlaggedBy and FlaggedDate.
    if (getAbuseKey() != null) {
      obj.put("AbuseKey", getAbuseKey().toJson());
    }
    if (getItem() != null) {
      obj.put("Item", getItem().toJson());
    }

    // Unlike the single fields, both arrays always go through the helper and are always put under
    // their keys.
    JSONArray supplementals = JsonSerializationHelper.serializeModelArray(getSupplementals());
    obj.put("Supplementals", supplementals);

    JSONArray abusereports = JsonSerializationHelper.serializeModelArray(getAbuseReports());
    obj.put("AbuseReports", abusereports);

    obj.put("NumberOfAbuseReports", getNumberOfAbuseReports());

    obj.put("MaxAbuseReports", getMaxAbuseReports());

    // The value is put as the object itself. JSONObject.put with a null value removes the key, so
    // a null state leaves CurrentState out.
    obj.put("CurrentState", getCurrentState());

    obj.put("FlaggedForReview", getFlaggedForReview());

    if (getFlaggedReason() != null) {
      obj.put("FlaggedReason", getFlaggedReason());
    }
    if (getFlaggedBy() != null) {
      obj.put("FlaggedBy", getFlaggedBy().toJson());
    }
    if (getFlaggedDate() != null) {
      // The date goes out as the string JsonSerializationHelper produces, not as a number.
      obj.put("FlaggedDate", JsonSerializationHelper.serializeDateToString(getFlaggedDate()));
    }

    obj.put("ExceedsAbuseThreshold", getExceedsAbuseThreshold());

    obj.put("AbuseWeight", getAbuseWeight());

    return obj;
  }

  // Private members

  private AbuseKey _abuseKey;
  private IDaapiModel _item;
  private IDaapiModel[] _supplementals;
  private AbuseReported[] _abuseReports;
  private int _numberOfAbuseReports;
  private int _maxAbuseReports;
  private AbuseClassificationEnum _currentState;
  private boolean _flaggedForReview;
  private String _flaggedReason;
  private LiteUser _flaggedBy;
  private Date _flaggedDate;
  private boolean _exceedsAbuseThreshold;
  private int _abuseWeight;

}

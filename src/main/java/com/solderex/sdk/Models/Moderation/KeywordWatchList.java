package com.solderex.sdk.Models.Moderation;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Users.UserTier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * KeywordWatchList represents a list of keywords 
 * 
 */
public class KeywordWatchList implements IDaapiModel {

  /**
   * Gets the Key
   */
  public KeywordWatchListKey getKey() {
    return _key;
  }

  /**
   * Sets the Key
   *
   * @param value The Key
   */
  public void setKey(KeywordWatchListKey value) {
    _key = value;
  }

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
   * Gets the Words
   */
  public String[] getWords() {
    return _words;
  }

  /**
   * Sets the Words
   *
   * @param value The Words
   */
  public void setWords(String[] value) {
    _words = value;
  }

  /**
   * Gets the FilteredUserTiers
   */
  public UserTier[] getFilteredUserTiers() {
    return _filteredUserTiers;
  }

  /**
   * Sets the FilteredUserTiers
   *
   * @param value The FilteredUserTiers
   */
  public void setFilteredUserTiers(UserTier[] value) {
    _filteredUserTiers = value;
  }

  /**
   * Gets the AssignedQueues
   */
  public String[] getAssignedQueues() {
    return _assignedQueues;
  }

  /**
   * Sets the AssignedQueues
   *
   * @param value The AssignedQueues
   */
  public void setAssignedQueues(String[] value) {
    _assignedQueues = value;
  }

  public String getObjectType() {
    return "Models.Moderation.KeywordWatchList";
  }

  /**
   * Key and Name are compared null-tolerantly. The three arrays must both be null or match in length and then
   * element by element in order, so the same words, tiers or queues in another order make two
   * lists unequal.
   */
  public boolean equals(Object that) {
    if (this == that) {
      return true;
    }

    if ( !(that instanceof KeywordWatchList) ) {
      return false;
    }

    KeywordWatchList thatObject = (KeywordWatchList) that;

    if ( this.getKey() == null ? thatObject.getKey() != null : !this.getKey().equals(thatObject.getKey()) ) {
        return false;
    }

    if ( JsonSerializationHelper.stringsAreNullOrEqual(this.getName(), thatObject.getName()) == false ) {
        return false;
    }

    String[] words1 = this.getWords();
    String[] words2 = thatObject.getWords();
    if (words1 == null || words2 == null ? words1 != words2 : words1.length != words2.length) {
        return false;
    }
    for (int i = 0; words1 != null && i < words1.length; i++) {
        if ( !words1[i].equals(words2[i]) ) {
            return false;
        }
    }

    // Tiers are compared with equals element by element, in order.
    UserTier[] filteredusertiers1 = this.getFilteredUserTiers();
    UserTier[] filteredusertiers2 = thatObject.getFilteredUserTiers();
    if (filteredusertiers1 == null || filteredusertiers2 == null ? filteredusertiers1 != filteredusertiers2 : filteredusertiers1.length != filteredusertiers2.length) {
        return false;
    }
    for (int i = 0; filteredusertiers1 != null && i < filteredusertiers1.length; i++) {
        if ( !filteredusertiers1[i].equals(filteredusertiers2[i]) ) {
            return false;
        }
    }

    String[] assignedqueues1 = this.getAssignedQueues();
    String[] assignedqueues2 = thatObject.getAssignedQueues();
    if (assignedqueues1 == null || assignedqueues2 == null ? assignedqueues1 != assignedqueues2 : assignedqueues1.length != assignedqueues2.length) {
        return false;
    }
    for (int i = 0; assignedqueues1 != null && i < assignedqueues1.length; i++) {
        if ( !assignedqueues1[i].equals(assignedqueues2[i]) ) {
            return false;
        }
    }

    return true;
  }

  /**
   * Key and Name are left out when null. The three arrays are always handed to the helpers and put
   * under their keys.
   */
  public JSONObject toJson() throws JSONException {
    JSONObject obj = new JSONObject();

    // Write out the object type
    obj.put("ObjectType", getObjectType());

    if (getKey() != null) {
      obj.put("Key", getKey().toJson());
    }
    if (getName() != null) {
      obj.put("Name", getName());
    }

    JSONArray words = JsonSerializationHelper.serializeStringArray(getWords());
    obj.put("Words", words);

    // Tiers go through serializeEnumArray while Words and AssignedQueues use serializeStringArray,
    // so the tier entries are written by a separate helper from the string arrays.
    JSONArray filteredusertiers = JsonSerializationHelper.serializeEnumArray(getFilteredUserTiers());
    obj.put("FilteredUserTiers", filteredusertiers);

    JSONArray assignedqueues = JsonSerializationHelper.serializeStringArray(getAssignedQueues());
    obj.put("AssignedQueues", assignedqueues);

    return obj;
  }

  // Private members

  private KeywordWatchListKey _key;
  private String _name;
  private String[] _words;
  private UserTier[] _filteredUserTiers;
  private String[] _assignedQueues;

}

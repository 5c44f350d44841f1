/*
 * Pairs a route name with a list of queue names. equals checks Name through
 * JsonSerializationHelper.stringsAreNullOrEqual, then the queue arrays, and toJson writes
 * ObjectType, Name when it is set, and the queues through serializeStringArray.
 */
package com.solderex.sdk.Models.Moderation;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * FlaggedRoute holds the name of a flagged route
 * and the assigned queues
 * 
 */
public class FlaggedRoute implements IDaapiModel {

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
    // The caller's array is kept by reference, so later edits to it change this route.
    _assignedQueues = value;
  }

  public String getObjectType() {
    return "Models.Moderation.FlaggedRoute";
  }

  public boolean equals(Object that) {
    if (this == that) {
      return true;
    }

    if ( !(that instanceof FlaggedRoute) ) {
      return false;
    }

    FlaggedRoute thatObject = (FlaggedRoute) that;

    if ( JsonSerializationHelper.stringsAreNullOrEqual(this.getName(), thatObject.getName()) == false ) {
        return false;
    }

    String[] assignedqueues1 = this.getAssignedQueues();
    String[] assignedqueues2 = thatObject.getAssignedQueues();
    // When either array is null the result is decided here: equal only if both are null. This
    // return works because it is the last check.
    if (assignedqueues1 == null || assignedqueues2 == null) {
        return assignedqueues1 == assignedqueues2;
    }
    if (assignedqueues1.length != assignedqueues2.length) {
        return false;
    }
    // Order matters: ["a","b"] and ["b","a"] have the same length but differ at index 0, so the
    // routes are unequal.
    for (int i = 0; i < assignedqueues1.length; i++) {
        if ( !assignedqueues1[i].equals(assignedqueues2[i]) ) {
            return false;
        }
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

    // AssignedQueues is always put, whereas Name is skipped when null.
    JSONArray assignedqueues = JsonSerializationHelper.serializeStringArray(getAssignedQueues());
    obj.put("AssignedQueues", assignedqueues);

    return obj;
  }

  // Private members

  private String _name;
  private String[] _assignedQueues;

}

/*
 * Request that describes a keyword watch list by key, name, word array and user-tier array, and
 * serializes them into a JSON object tagged with its ObjectType. The setters keep the caller's
 * arrays by reference, so later changes to an array passed in show up in both equals and toJson.
 * equals walks the fields in declaration order and stops at the first difference.
 */
package com.solderex.sdk.Requests.Moderation;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Moderation.KeywordWatchListKey;
import com.solderex.sdk.Models.Users.UserTier;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateKeywordWatchListActionRequest
  implements IRequest
{
  private KeywordWatchListKey _key;
  private String _name;
  private String[] _words;
  private UserTier[] _filteredUserTiers;

  public KeywordWatchListKey getKey()
  {
    return _key;
  }

  public void setKey(KeywordWatchListKey value)
  {
    _key = value;
  }

  public String getName()
  {
    return _name;
  }

  public void setName(String value)
  {
    _name = value;
  }

  public String[] getWords()
  {
    return _words;
  }

  public void setWords(String[] value)
  {
    _words = value;
  }

  public UserTier[] getFilteredUserTiers()
  {
    return _filteredUserTiers;
  }

  public void setFilteredUserTiers(UserTier[] value)
  {
    _filteredUserTiers = value;
  }

  public String getObjectType()
  {
    return "Requests.Moderation.UpdateKeywordWatchListActionRequest";
  }

  public boolean equals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    if (!(obj instanceof UpdateKeywordWatchListActionRequest))
    {
      return false;
    }
    UpdateKeywordWatchListActionRequest otherObject = (UpdateKeywordWatchListActionRequest)obj;

    if (getKey() == null ? otherObject.getKey() != null : !getKey().equals(otherObject.getKey()))
    {
      return false;
    }
    if (!JsonSerializationHelper.stringsAreNullOrEqual(getName(), otherObject.getName()))
    {
      return false;
    }
    String[] tempWords0 = getWords();
    String[] tempWords1 = otherObject.getWords();
    // Null arrays match only null arrays; for two non-null arrays the lengths must agree before
    // the element loop, so {"a","b"} against {"a"} fails here without indexing past the end.
    if (tempWords0 == null ? tempWords1 != null : tempWords1 == null || tempWords0.length != tempWords1.length)
    {
      return false;
    }
    // The null check in the loop condition skips the loop when both arrays are null. Order
    // matters, so {"a","b"} and {"b","a"} are unequal.
    for (int i = 0; tempWords0 != null && i < tempWords0.length; i++)
    {
      if (!tempWords0[i].equals(tempWords1[i]))
      {
        return false;
      }
    }
    UserTier[] tempUserTiers0 = getFilteredUserTiers();
    UserTier[] tempUserTiers1 = otherObject.getFilteredUserTiers();
    // Same null-and-length rule as for the words, applied to the tier arrays.
    if (tempUserTiers0 == null ? tempUserTiers1 != null : tempUserTiers1 == null || tempUserTiers0.length != tempUserTiers1.length)
    {
      return false;
    }
    for (int i = 0; tempUserTiers0 != null && i < tempUserTiers0.length; i++)
    {
      if (!tempUserTiers0[i].equals(tempUserTiers1[i]))
      {
        return false;
      }
    }
    return true;
  }

  public JSONObject toJson()
    throws JSONException
  {
    JSONObject json = new JSONObject();

    json.put("ObjectType", getObjectType());

    if (getKey() != null)
    {
      json.put("Key", getKey().toJson());
    }
    if (getName() != null)
    {
      json.put("Name", getName());
    }
    // Unlike Key and Name, both arrays are always handed to the helper, null or not; the words go
    // through the string serializer and the tiers through the enum serializer.
    json.put("Words", JsonSerializationHelper.serializeStringArray(getWords()));
    json.put("FilteredUserTiers", JsonSerializationHelper.serializeEnumArray(getFilteredUserTiers()));
    return json;
  }
}

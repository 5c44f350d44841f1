/*
 * Describes one selectable reaction choice, identified by a UserReactionChoiceKey and carrying a
 * label plus a separate feed item label, and supports field-by-field equality and JSON output. The
 * key is written as a nested object built by its own toJson, so the choice's JSON embeds the key's
 * ObjectType and Key string.
 */
package com.solderex.sdk.Models.Reactions.UserReactions;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class UserReactionChoice implements IDaapiModel
{
    private UserReactionChoiceKey _key;
    private String _label;
    private String _feedItemLabel;

    public UserReactionChoiceKey getKey()
    {
        return _key;
    }

    public void setKey(UserReactionChoiceKey key)
    {
        _key = key;
    }

    public String getLabel()
    {
        return _label;
    }

    public void setLabel(String label)
    {
        _label = label;
    }

    public String getFeedItemLabel()
    {
        return _feedItemLabel;
    }

    public void setFeedItemLabel(String feedItemLabel)
    {
        _feedItemLabel = feedItemLabel;
    }

    @Override
    public String getObjectType()
    {
        return "Models.Reactions.UserReactions.UserReactionChoice";
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;

        if (!(obj instanceof UserReactionChoice))
            return false;

        UserReactionChoice other = (UserReactionChoice)obj;

        // Key comparison goes to UserReactionChoiceKey.equals, which compares the wrapped strings,
        // so two distinct key instances holding the same string match; a null key matches only
        // another null key.
        if (this.getKey() == null)
        {
            if (other.getKey() != null)
                return false;
        }
        else if (!this.getKey().equals(other.getKey()))
            return false;

        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getLabel(), other.getLabel()))
            return false;

        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getFeedItemLabel(), other.getFeedItemLabel()))
            return false;

        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException
    {
        // Every field except ObjectType is optional in the output: a null key or label is omitted
        // rather than written as JSON null.
        JSONObject output = new JSONObject();

        output.put("ObjectType", this.getObjectType());

        if (this.getKey() != null)
            output.put("Key", this.getKey().toJson());

        if (this.getLabel() != null)
            output.put("Label", this.getLabel());

        if (this.getFeedItemLabel() != null)
            output.put("FeedItemLabel", this.getFeedItemLabel());

        return output;
    }
}

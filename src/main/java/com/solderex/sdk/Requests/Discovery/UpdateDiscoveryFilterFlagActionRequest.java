/*
 * Builds a request that sets whether the item named by one key is excluded from discovery,
 * together with an array of member-site keys, and serializes it for IRequest. Callers set the
 * fields first. toJson writes them after the fixed ObjectType tag and leaves out a null key.
 * equals compares all three fields with null-aware rules.
 */
package com.solderex.sdk.Requests.Discovery;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateDiscoveryFilterFlagActionRequest implements IRequest
{
    private BaseKey _baseKey;
    public BaseKey getBaseKey()
    {
        return _baseKey;
    }
    public void setBaseKey(BaseKey value)
    {
        _baseKey = value;
    }

    private boolean _excludeFromDiscovery;
    public boolean getExcludeFromDiscovery()
    {
        return _excludeFromDiscovery;
    }
    public void setExcludeFromDiscovery(boolean value)
    {
        _excludeFromDiscovery = value;
    }

    /**
     * The setter stores the caller's array as is, and element order matters in equals.
     */
    private MemberSiteKey[] _excludeSites;
    public MemberSiteKey[] getExcludeSites()
    {
        return _excludeSites;
    }
    public void setExcludeSites(MemberSiteKey[] value)
    {
        _excludeSites = value;
    }

    @Override
    public String getObjectType()
    {
        return "Requests.Discovery.UpdateDiscoveryFilterFlagActionRequest";
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean result = (this == obj);

        // Check for type and null
        if (result == false && obj instanceof UpdateDiscoveryFilterFlagActionRequest)
        {
            UpdateDiscoveryFilterFlagActionRequest cObj = (UpdateDiscoveryFilterFlagActionRequest)obj;

            // This is a null-safe key check: two null keys match, a null and a non-null key do
            // not, and otherwise BaseKey.equals decides.
            if ((this.getBaseKey() == null ? cObj.getBaseKey() == null : this.getBaseKey().equals(cObj.getBaseKey())) == false)
            {
                return result;
            }
            if (this.getExcludeFromDiscovery() != cObj.getExcludeFromDiscovery())
            {
                return result;
            }
            MemberSiteKey[] _tempExcludeSites1 = this.getExcludeSites();
            MemberSiteKey[] _tempExcludeSites2 = cObj.getExcludeSites();
            // When both arrays are null they count as equal and control falls through to the end.
            // When just one is null the requests differ. Otherwise the lengths must match, then
            // each element in order, so [a, b] and [b, a] are unequal.
            if (_tempExcludeSites1 == null || _tempExcludeSites2 == null)
            {
                if (_tempExcludeSites1 != _tempExcludeSites2)
                {
                    return result;
                }
            }
            else if (_tempExcludeSites1.length != _tempExcludeSites2.length)
            {
                return result;
            }
            else
            {
                for (int i = 0; i < _tempExcludeSites1.length; i++)
                {
                    if (_tempExcludeSites1[i].equals(_tempExcludeSites2[i]) == false)
                    {
                        return result;
                    }
                }
            }

            result = true;
        }

        return result;
    }

    @Override
    public JSONObject toJson() throws JSONException
    {
        JSONObject obj = new JSONObject();

        // Set Object Type
        obj.put("ObjectType", this.getObjectType());

        // BaseKey is nested through its own toJson only when set, so a null key leaves the field
        // out instead of writing null.
        if (this.getBaseKey() != null)
        {
            obj.put("BaseKey", this.getBaseKey().toJson());
        }
        // The flag is a primitive and is always written, as false if never set.
        obj.put("ExcludeFromDiscovery", this.getExcludeFromDiscovery());
        obj.put("ExcludeSites", JsonSerializationHelper.serializeModelArray(this.getExcludeSites()));

        return obj;
    }
}

/*
 * Holds the parameters of a content discovery query as a mutable bean that callers fill through
 * setters before handing it on as an IRequest. toJson writes the ObjectType tag from getObjectType
 * first and then every field under a fixed key. It passes arrays through JsonSerializationHelper,
 * puts the two single-value model fields as they are, and always writes the primitives. equals
 * compares two requests field by field and stops at the first difference. It treats each array by
 * its nulls, then its length, then its elements in order.
 */
package com.solderex.sdk.Requests.Discovery;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.SiteLifeKeyValuePair;
import com.solderex.sdk.Models.Discovery.ContentType;
import com.solderex.sdk.Models.Discovery.DiscoveryActivity;
import com.solderex.sdk.Models.Discovery.DiscoveryCategory;
import com.solderex.sdk.Models.Discovery.DiscoverySection;
import com.solderex.sdk.Models.Users.UserTier;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscoverContentActionRequest implements IRequest
{
    /**
     * Each array setter keeps the caller's reference, so changing the array later also changes
     * this request and what toJson writes.
     */
    private DiscoverySection[] _sections;
    public DiscoverySection[] getSections()
    {
        return _sections;
    }
    public void setSections(DiscoverySection[] value)
    {
        _sections = value;
    }

    private DiscoveryCategory[] _categories;
    public DiscoveryCategory[] getCategories()
    {
        return _categories;
    }
    public void setCategories(DiscoveryCategory[] value)
    {
        _categories = value;
    }

    private UserTier[] _limitToContributors;
    public UserTier[] getLimitToContributors()
    {
        return _limitToContributors;
    }
    public void setLimitToContributors(UserTier[] value)
    {
        _limitToContributors = value;
    }

    private DiscoveryActivity _activity;
    public DiscoveryActivity getActivity()
    {
        return _activity;
    }
    public void setActivity(DiscoveryActivity value)
    {
        _activity = value;
    }

    /**
     * As an int this defaults to 0 when never set, and toJson always writes it.
     */
    private int _age;
    public int getAge()
    {
        return _age;
    }
    public void setAge(int value)
    {
        _age = value;
    }

    /**
     * Defaults to 0 like Age, and toJson always sends it; nothing here checks that it is positive.
     */
    private int _maximumNumberOfDiscoveries;
    public int getMaximumNumberOfDiscoveries()
    {
        return _maximumNumberOfDiscoveries;
    }
    public void setMaximumNumberOfDiscoveries(int value)
    {
        _maximumNumberOfDiscoveries = value;
    }

    private ContentType _type;
    public ContentType getType()
    {
        return _type;
    }
    public void setType(ContentType value)
    {
        _type = value;
    }

    /**
     * Defaults to false and is always serialized.
     */
    private boolean _filterBySiteOfOrigin;
    public boolean getFilterBySiteOfOrigin()
    {
        return _filterBySiteOfOrigin;
    }
    public void setFilterBySiteOfOrigin(boolean value)
    {
        _filterBySiteOfOrigin = value;
    }

    private BaseKey[] _parentKeys;
    public BaseKey[] getParentKeys()
    {
        return _parentKeys;
    }
    public void setParentKeys(BaseKey[] value)
    {
        _parentKeys = value;
    }

    private SiteLifeKeyValuePair[] _stringExtensions;
    public SiteLifeKeyValuePair[] getStringExtensions()
    {
        return _stringExtensions;
    }
    public void setStringExtensions(SiteLifeKeyValuePair[] value)
    {
        _stringExtensions = value;
    }

    /**
     * A fixed string for every instance, written first into the JSON so the receiver can tell
     * which request class the object describes.
     */
    @Override
    public String getObjectType()
    {
        return "Requests.Discovery.DiscoverContentActionRequest";
    }

    @Override
    public boolean equals(Object obj)
    {
        // result is true only for the same reference. Inside the type-checked block it stays
        // false, so every early return means unequal and only reaching the end sets it to true. A
        // null or foreign obj fails instanceof and gives false.
        boolean result = (this == obj);

        // Check for type and null
        if (result == false && obj instanceof DiscoverContentActionRequest)
        {
            DiscoverContentActionRequest cObj = (DiscoverContentActionRequest)obj;

            DiscoverySection[] _tempSections1 = this.getSections();
            DiscoverySection[] _tempSections2 = cObj.getSections();
            // If either array is null, they match only when both are null, a reference test.
            // Otherwise the lengths must agree. For example, null against an empty array is
            // unequal, while two nulls pass and the loop below is skipped by its own null guard.
            if (_tempSections1 == null || _tempSections2 == null ? _tempSections1 != _tempSections2 : _tempSections1.length != _tempSections2.length)
            {
                return result;
            }
            else
            {
                // Elements are compared pairwise in order with their own equals, so the same
                // sections in a different order make the requests unequal.
                for (int i = 0; _tempSections1 != null && i < _tempSections1.length; i++)
                {
                    if (_tempSections1[i].equals(_tempSections2[i]) == false)
                    {
                        return result;
                    }
                }
            }
            // Categories follow the same null, length and order rules as Sections.
            DiscoveryCategory[] _tempCategories1 = this.getCategories();
            DiscoveryCategory[] _tempCategories2 = cObj.getCategories();
            if (_tempCategories1 == null || _tempCategories2 == null ? _tempCategories1 != _tempCategories2 : _tempCategories1.length != _tempCategories2.length)
            {
                return result;
            }
            else
            {
                for (int i = 0; _tempCategories1 != null && i < _tempCategories1.length; i++)
                {
                    if (_tempCategories1[i].equals(_tempCategories2[i]) == false)
                    {
                        return result;
                    }
                }
            }
            // Contributor tiers follow the same rules, compared element by element with equals.
            UserTier[] _tempLimitToContributors1 = this.getLimitToContributors();
            UserTier[] _tempLimitToContributors2 = cObj.getLimitToContributors();
            if (_tempLimitToContributors1 == null || _tempLimitToContributors2 == null ? _tempLimitToContributors1 != _tempLimitToContributors2 : _tempLimitToContributors1.length != _tempLimitToContributors2.length)
            {
                return result;
            }
            else
            {
                for (int i = 0; _tempLimitToContributors1 != null && i < _tempLimitToContributors1.length; i++)
                {
                    if (_tempLimitToContributors1[i].equals(_tempLimitToContributors2[i]) == false)
                    {
                        return result;
                    }
                }
            }
            // Activity is compared with !=, by reference and not through equals; Type below is
            // handled the same way.
            if (this.getActivity() != cObj.getActivity())
            {
                return result;
            }
            // The primitive fields Age, MaximumNumberOfDiscoveries and FilterBySiteOfOrigin are
            // compared by value.
            if (this.getAge() != cObj.getAge())
            {
                return result;
            }
            if (this.getMaximumNumberOfDiscoveries() != cObj.getMaximumNumberOfDiscoveries())
            {
                return result;
            }
            if (this.getType() != cObj.getType())
            {
                return result;
            }
            if (this.getFilterBySiteOfOrigin() != cObj.getFilterBySiteOfOrigin())
            {
                return result;
            }
            // Parent keys and string extensions reuse the array rules above, with order
            // significant.
            BaseKey[] _tempParentKeys1 = this.getParentKeys();
            BaseKey[] _tempParentKeys2 = cObj.getParentKeys();
            if (_tempParentKeys1 == null || _tempParentKeys2 == null ? _tempParentKeys1 != _tempParentKeys2 : _tempParentKeys1.length != _tempParentKeys2.length)
            {
                return result;
            }
            else
            {
                for (int i = 0; _tempParentKeys1 != null && i < _tempParentKeys1.length; i++)
                {
                    if (_tempParentKeys1[i].equals(_tempParentKeys2[i]) == false)
                    {
                        return result;
                    }
                }
            }
            SiteLifeKeyValuePair[] _tempStringExtensions1 = this.getStringExtensions();
            SiteLifeKeyValuePair[] _tempStringExtensions2 = cObj.getStringExtensions();
            if (_tempStringExtensions1 == null || _tempStringExtensions2 == null ? _tempStringExtensions1 != _tempStringExtensions2 : _tempStringExtensions1.length != _tempStringExtensions2.length)
            {
                return result;
            }
            else
            {
                for (int i = 0; _tempStringExtensions1 != null && i < _tempStringExtensions1.length; i++)
                {
                    if (_tempStringExtensions1[i].equals(_tempStringExtensions2[i]) == false)
                    {
                        return result;
                    }
                }
            }

            // This is reached only when every field check passed.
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

        // Model arrays go through serializeModelArray, while LimitToContributors uses
        // serializeEnumArray.
        obj.put("Sections", JsonSerializationHelper.serializeModelArray(this.getSections()));
        obj.put("Categories", JsonSerializationHelper.serializeModelArray(this.getCategories()));
        obj.put("LimitToContributors", JsonSerializationHelper.serializeEnumArray(this.getLimitToContributors()));
        // Activity and Type are put as objects rather than through a toJson call. In org.json,
        // putting a null value removes the key, so an unset Activity or Type is simply absent.
        obj.put("Activity", this.getActivity());
        // Primitives are always written, so an untouched request sends Age 0,
        // MaximumNumberOfDiscoveries 0 and FilterBySiteOfOrigin false.
        obj.put("Age", this.getAge());
        obj.put("MaximumNumberOfDiscoveries", this.getMaximumNumberOfDiscoveries());
        obj.put("Type", this.getType());
        obj.put("FilterBySiteOfOrigin", this.getFilterBySiteOfOrigin());
        obj.put("ParentKeys", JsonSerializationHelper.serializeModelArray(this.getParentKeys()));
        obj.put("StringExtensions", JsonSerializationHelper.serializeModelArray(this.getStringExtensions()));

        return obj;
    }
}

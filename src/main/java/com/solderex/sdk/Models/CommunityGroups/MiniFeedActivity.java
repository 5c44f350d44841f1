package com.solderex.sdk.Models.CommunityGroups;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Activities.ActivityAction;
import com.solderex.sdk.Models.Activities.ActivityType;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.Media.Image;
import com.solderex.sdk.Models.Users.LiteUser;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the mini feed activity object of a Community Group.
 */
public class MiniFeedActivity implements IDaapiModel
{
    /**
     * One entry in a group's mini feed: what happened (type and action), on which item (target
     * key), by whom, when, and from which site.
     */
    private ActivityType _activityType;
    private ActivityAction _activityAction;
    /**
     * Declared as BaseKey, so the target can be any key class. Its own toJson decides the shape
     * written under "TargetKey", and its own equals decides matching.
     */
    private BaseKey _targetKey;
    private String _title;
    private String _abstractText;
    /**
     * The Date is stored and returned as the same mutable instance, so changing the returned Date
     * changes this activity.
     */
    private Date _activityDate;
    private MemberSiteKey _siteOfOrigin;
    private LiteUser _user;
    private Image _image;

    /**
     * Get the activity type.
     * @return The activity type.
     */
    public ActivityType getActivityType()
    {
        return _activityType;
    }

    /**
     * Set the activity type.
     * @param value The activity type.
     */
    public void setActivityType(ActivityType value)
    {
        _activityType = value;
    }

    /**
     * Get the activity action.
     * @return The activity action.
     */
    public ActivityAction getActivityAction()
    {
        return _activityAction;
    }

    /**
     * Set the activity action.
     * @param value The activity action.
     */
    public void setActivityAction(ActivityAction value)
    {
        _activityAction = value;
    }

    /**
     * Get the target key.
     * @return The target key.
     */
    public BaseKey getTargetKey()
    {
        return _targetKey;
    }

    /**
     * Set the target key.
     * @param value The target key.
     */
    public void setTargetKey(BaseKey value)
    {
        _targetKey = value;
    }

    /**
     * Get the title.
     * @return The title.
     */
    public String getTitle()
    {
        return _title;
    }

    /**
     * Set the title.
     * @param value The title.
     */
    public void setTitle(String value)
    {
        _title = value;
    }

    /**
     * Get the abstract text.
     * @return The abstract text.
     */
    public String getAbstractText()
    {
        return _abstractText;
    }

    /**
     * Set the abstract text.
     * @param value The abstract text.
     */
    public void setAbstractText(String value)
    {
        _abstractText = value;
    }

    /**
     * Get the activity date.
     * @return The activity date.
     */
    public Date getActivityDate()
    {
        return _activityDate;
    }

    /**
     * Set the activity date.
     * @param value The activity date.
     */
    public void setActivityDate(Date value)
    {
        _activityDate = value;
    }

    /**
     * Get the site of origin.
     * @return The site of origin.
     */
    public MemberSiteKey getSiteOfOrigin()
    {
        return _siteOfOrigin;
    }

    /**
     * Set the site of origin.
     * @param value The site of origin.
     */
    public void setSiteOfOrigin(MemberSiteKey value)
    {
        _siteOfOrigin = value;
    }

    /**
     * Get the user.
     * @return The user.
     */
    public LiteUser getUser()
    {
        return _user;
    }

    /**
     * Set the user.
     * @param value The user.
     */
    public void setUser(LiteUser value)
    {
        _user = value;
    }

    /**
     * Get the image.
     * @return The image.
     */
    public Image getImage()
    {
        return _image;
    }

    /**
     * Set the image.
     * @param value The image.
     */
    public void setImage(Image value)
    {
        _image = value;
    }

    public String getObjectType()
    {
        return "Models.CommunityGroups.MiniFeedActivity";
    }

    /**
     * Type and action are compared by identity with ==. Every other field counts two nulls as
     * matching and otherwise uses its own equality.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        boolean retVal = false;

        if (obj instanceof MiniFeedActivity)
        {
            MiniFeedActivity tObj = (MiniFeedActivity) obj;

            if (this.getActivityType() == tObj.getActivityType())
            {
                if (this.getActivityAction() == tObj.getActivityAction())
                {
                    // Target keys match only when the first key's equals accepts the second, which
                    // may belong to a different key class.
                    if (this.getTargetKey() == null ? tObj.getTargetKey() == null : this.getTargetKey().equals(tObj.getTargetKey()))
                    {
                        if (JsonSerializationHelper.stringsAreNullOrEqual(this.getTitle(), tObj.getTitle()) == true)
                        {
                            if (JsonSerializationHelper.stringsAreNullOrEqual(this.getAbstractText(), tObj.getAbstractText()) == true)
                            {
                                // Date.equals compares millisecond values, so two dates must agree
                                // to the millisecond.
                                if ((this.getActivityDate() == null) ? tObj.getActivityDate() == null : this.getActivityDate().equals(tObj.getActivityDate()))
                                {
                                    if ((this.getSiteOfOrigin() == null) ? tObj.getSiteOfOrigin() == null : this.getSiteOfOrigin().equals(tObj.getSiteOfOrigin()))
                                    {
                                        if ((this.getUser() == null) ? tObj.getUser() == null : this.getUser().equals(tObj.getUser()))
                                        {
                                            if ((this.getImage() == null) ? tObj.getImage() == null : this.getImage().equals(tObj.getImage()))
                                            {
                                                retVal = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return retVal;
    }

    public JSONObject toJson() throws JSONException
    {
        JSONObject json = new JSONObject();

        json.put("ObjectType", this.getObjectType());

        // Type and action are put without a null check. org.json drops a key whose value is null
        // instead of writing JSON null.
        json.put("ActivityType", this.getActivityType());

        json.put("ActivityAction", this.getActivityAction());

        if (this.getTargetKey() != null)
        {
            json.put("TargetKey", this.getTargetKey().toJson());
        }

        if (this.getTitle() != null)
        {
            json.put("Title", this.getTitle());
        }

        if (this.getAbstractText() != null)
        {
            json.put("AbstractText", this.getAbstractText());
        }

        if (this.getActivityDate() != null)
        {
            // The date is sent as the string from serializeDateToString rather than as a Date
            // object, and only when one is set.
            String activityDateJsonString = JsonSerializationHelper.serializeDateToString(this.getActivityDate());
            json.put("ActivityDate", activityDateJsonString);
        }

        if (this.getSiteOfOrigin() != null)
        {
            json.put("SiteOfOrigin", this.getSiteOfOrigin().toJson());
        }

        if (this.getUser() != null)
        {
            json.put("User", this.getUser().toJson());
        }

        if (this.getImage() != null)
        {
            json.put("Image", this.getImage().toJson());
        }
        
        return json;
    }
}

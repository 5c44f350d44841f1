/*
 * Holds the reply to a discovery request: it echoes the request filters (sections, categories,
 * contributor tiers, activity, age, maximum count) and carries the discovered content along with
 * the community groups and owners associated with it. It also has a cached flag and a status.
 * equals compares the six arrays position by position and the scalar and activity fields directly,
 * then the flag and status. toJson writes every field under a fixed key after the ObjectType tag,
 * using JsonSerializationHelper for the arrays.
 */
package com.solderex.sdk.Responses.Discovery;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.CommunityGroups.LiteCommunityGroup;
import com.solderex.sdk.Models.Discovery.DiscoveryActivity;
import com.solderex.sdk.Models.Discovery.DiscoveryCategory;
import com.solderex.sdk.Models.Discovery.DiscoverySection;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.LiteUser;
import com.solderex.sdk.Models.Users.UserTier;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscoverContentResponse implements IResponse {
    private DiscoverySection[] _sections;
    private DiscoveryCategory[] _categories;
    /**
     * Contributor tiers are the only array serialized with serializeEnumArray. Every other array
     * goes through serializeModelArray.
     */
    private UserTier[] _limitToContributors;
    /**
     * The activity is compared by reference and put into the JSON as the object itself, unlike the
     * other non-array object fields.
     */
    private DiscoveryActivity _activity;
    /**
     * Age and the maximum number of discoveries are plain ints. They are stored, compared and
     * written without any range or sign check.
     */
    private int _age;
    private int _maximumNumberOfDiscoveries;
    /**
     * Discovered content is typed only as IDaapiModel, so one response can mix model types.
     * Element equality is left to each model's equals.
     */
    private IDaapiModel[] _discoveredContent;
    private LiteCommunityGroup[] _associatedCommunityGroups;
    private LiteUser[] _associatedOwners;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;
    
    public DiscoverySection[] getSections() {
    	return _sections;
    }
    
    public void setSections(DiscoverySection[] val) {
    	this._sections = val;
    }
    
    public DiscoveryCategory[] getCategories() {
    	return _categories;
    }
    
    public void setCategories(DiscoveryCategory[] val) {
    	this._categories = val;
    }
    
    public UserTier[] getLimitToContributors() {
    	return _limitToContributors;
    }
    
    public void setLimitToContributors(UserTier[] val) {
    	this._limitToContributors = val;
    }
    
    public DiscoveryActivity getActivity() {
    	return _activity;
    }
    
    public void setActivity(DiscoveryActivity val) {
    	this._activity = val;
    }
    
    public int getAge() {
    	return _age;
    }
    
    public void setAge(int val) {
    	this._age = val;
    }
    
    public int getMaximumNumberOfDiscoveries() {
    	return _maximumNumberOfDiscoveries;
    }
    
    public void setMaximumNumberOfDiscoveries(int val) {
    	this._maximumNumberOfDiscoveries = val;
    }
    
    public IDaapiModel[] getDiscoveredContent() {
    	return _discoveredContent;
    }
    
    public void setDiscoveredContent(IDaapiModel[] val) {
    	this._discoveredContent = val;

    }

    public LiteCommunityGroup[] getAssociatedCommunityGroups() {
    	return _associatedCommunityGroups;
    }
    
    public void setAssociatedCommunityGroups(LiteCommunityGroup[] val) {
    	this._associatedCommunityGroups = val;

    }

    public LiteUser[] getAssociatedOwners() {
    	return _associatedOwners;
    }
    
    public void setAssociatedOwners(LiteUser[] val) {
    	this._associatedOwners = val;

    }

    @Override
    public boolean getIsCachedResponse() {
    	return _isCachedResponse;
    }
    
    public void setIsCachedResponse(boolean val) {
    	this._isCachedResponse = val;

    }

    @Override
    public ResponseStatus getResponseStatus() {
    	return _responseStatus;
    }
    
    public void setResponseStatus(ResponseStatus val) {
    	this._responseStatus = val;
    }
    
    @Override
    public String getObjectType() {
        // Fixed ObjectType tag that starts the JSON output. Changing it changes the serialized
        // form.
        return "Responses.Discovery.DiscoverContentResponse";
    }
    

    @Override
    public boolean equals(final Object obj) {
        // Every mismatch before the final step returns false directly. result is assigned only by
        // the cached-flag and status checks at the end.
        boolean result = false;

        if (this == obj) {
            result = true;
        } else {
            if (!(obj instanceof DiscoverContentResponse)) {
                result = false;
            } else {
                DiscoverContentResponse model = (DiscoverContentResponse)obj;
                // Each array is compared by length and then element by element at the same index.
                // For example, sections [x, y] against [y, x] are unequal even though they hold
                // the same elements. Each pair of arrays is read for its length, so all of them
                // must be set before comparing.
                DiscoverySection[] sections1 = getSections();
                DiscoverySection[] sections2 = model.getSections();
                if (sections1.length != sections2.length){
                    return false;
                } else {
                    for (int i = 0; i < sections1.length; i++){
                        if (!sections1[i].equals(sections2[i])){
                            return false;
                        }
                    }
                }
                DiscoveryCategory[] categories1 = getCategories();
                DiscoveryCategory[] categories2 = model.getCategories();
                if (categories1.length != categories2.length){
                    return false;
                } else {
                    for (int i = 0; i < categories1.length; i++){
                        if (!categories1[i].equals(categories2[i])){
                            return false;
                        }
                    }
                }
                // Tiers use the same ordered comparison, with element equals deciding each
                // position.
                UserTier[] limitToContributors1 = getLimitToContributors();
                UserTier[] limitToContributors2 = model.getLimitToContributors();
                if (limitToContributors1.length != limitToContributors2.length){
                    return false;
                } else {
                    for (int i = 0; i < limitToContributors1.length; i++){
                        if (!limitToContributors1[i].equals(limitToContributors2[i])){
                            return false;
                        }
                    }
                }
                // The != operator compares references, so two distinct activity objects are
                // unequal here even if their contents match.
                if (getActivity() != model.getActivity()){
                    return false;
                }
                if (getAge() != model.getAge()){
                    return false;
                }
                if (getMaximumNumberOfDiscoveries() != model.getMaximumNumberOfDiscoveries()){
                    return false;
                }
                // Content, community groups and owners are then checked in that order. The first
                // difference found ends the comparison.
                IDaapiModel[] discoveredContent1 = getDiscoveredContent();
                IDaapiModel[] discoveredContent2 = model.getDiscoveredContent();
                if (discoveredContent1.length != discoveredContent2.length){
                    return false;
                } else {
                    for (int i = 0; i < discoveredContent1.length; i++){
                        if (!discoveredContent1[i].equals(discoveredContent2[i])){
                            return false;
                        }
                    }
                }
                LiteCommunityGroup[] associatedCommunityGroups1 = getAssociatedCommunityGroups();
                LiteCommunityGroup[] associatedCommunityGroups2 = model.getAssociatedCommunityGroups();
                if (associatedCommunityGroups1.length != associatedCommunityGroups2.length){
                    return false;
                } else {
                    for (int i = 0; i < associatedCommunityGroups1.length; i++){
                        if (!associatedCommunityGroups1[i].equals(associatedCommunityGroups2[i])){
                            return false;
                        }
                    }
                }
                LiteUser[] associatedOwners1 = getAssociatedOwners();
                LiteUser[] associatedOwners2 = model.getAssociatedOwners();
                if (associatedOwners1.length != associatedOwners2.length){
                    return false;
                } else {
                    for (int i = 0; i < associatedOwners1.length; i++){
                        if (!associatedOwners1[i].equals(associatedOwners2[i])){
                            return false;
                        }
                    }
                }
                // When the cached flags differ, this block is skipped and result keeps its initial
                // false.
                if (getIsCachedResponse() == model.getIsCachedResponse()) {
                    if (getResponseStatus() == null ? model.getResponseStatus() != null : !getResponseStatus().equals(model.getResponseStatus())){
                        result = false;
                    } else {
                        result = true;
                    }
                }
            }
        }

        return result;
    }
    
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        json.put("Sections", JsonSerializationHelper.serializeModelArray(getSections()));
        json.put("Categories", JsonSerializationHelper.serializeModelArray(getCategories()));
        json.put("LimitToContributors", JsonSerializationHelper.serializeEnumArray(getLimitToContributors()));
        // The activity object is passed to put as it is, with no toJson call, so its JSON form is
        // whatever org.json produces for that value.
        json.put("Activity", getActivity());
        // Age and maximum count are always written, even when they are zero.
        json.put("Age", getAge());
        json.put("MaximumNumberOfDiscoveries", getMaximumNumberOfDiscoveries());
        // Array keys are always present. How a null or empty array is rendered depends on the
        // JsonSerializationHelper method called.
        json.put("DiscoveredContent", JsonSerializationHelper.serializeModelArray(getDiscoveredContent()));
        json.put("AssociatedCommunityGroups", JsonSerializationHelper.serializeModelArray(getAssociatedCommunityGroups()));
        json.put("AssociatedOwners", JsonSerializationHelper.serializeModelArray(getAssociatedOwners()));
        json.put("IsCachedResponse", getIsCachedResponse());
        // Only the status is optional in the output: it is omitted when null, while every other
        // key is always written.
        if (getResponseStatus() != null) {
            json.put("ResponseStatus", getResponseStatus().toJson());
        }
        return json;
    }
    
	
}

package com.solderex.sdk.Models.Moderation;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import java.util.EnumSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class that represents a model for a moderation queue configuration.
 * 
 */
public class ModerationQueueConfiguration implements IDaapiModel {

	private String _id;
	private String _name;
	/**
	 * Type and required note actions are flag sets; equals compares them by summed int value and
	 * toJson writes them as a name or a number.
	 */
	private EnumSet<ModerationQueueType> _type;
	/**
	 * Priority is a primitive, so it is 0 until set and is always serialized.
	 */
	private int _priority;
	private ModerationSortOrder _sortOrder;
	private ModerationQueueFilter[] _filters;
	private boolean _flaggedItemsOnly;
	private String _flaggedRoute;
	private String _keywordWatchList;
	private EnumSet<ModerationNotesActionType> _requiredNoteActions;
	
	/**
	 * @return The moderation queue configuration's id.
	 */
	public String getId(){
		return _id;
	}
    
    /**
     * @param value Gets or sets the moderation queue configuration's id.
     */
	public void setId(String value) {
		_id = value;
	}
	
	/**
	 * @return The moderation queue configuration's name.
	 */
	public String getName(){
		return _name;
	}
    
    /**
     * @param value Gets or sets the moderation queue configuration's name.
     */
	public void setName(String value) {
		_name = value;
	}
	
	/**
	 * @return The moderation queue configuration's type.
	 */
	public EnumSet<ModerationQueueType> getType(){
		return _type;
	}

	/**
	 * @param value The moderation queue configuration's type.
	 */
	public void setType(EnumSet<ModerationQueueType> value) {
		_type = value;
	}

	/**
	 * @return The moderation queue configuration's priority.
	 */
	public int getPriority(){
		return _priority;
	}

	/**
	 * @param value The moderation queue configuration's priority.
	 */
	public void setPriority(int value) {
		_priority = value;
	}

	/**
	 * @return The moderation queue configuration's sort order.
	 */
	public ModerationSortOrder getSortOrder(){
		return _sortOrder;
	}

	/**
	 * @param value The moderation queue configuration's sort order.
	 */
	public void setSortOrder(ModerationSortOrder value) {
		_sortOrder = value;
	}
	
	/**
	 * @return The collection of moderation queue configuration's moderation queue filters.
	 */
	public ModerationQueueFilter[] getFilters(){
		return _filters;
	}

	/**
	 * @param value The collection of moderation queue configuration's moderation queue filters.
	 */
	public void setFilters(ModerationQueueFilter[] value) {
		_filters = value;
	}
	
	/**
	 * @return If true the items returned must have flags.
	 */
	public boolean getFlaggedItemsOnly(){
		return _flaggedItemsOnly;
	}

	/**
	 * @param value If true the items returned must have flags.
	 */
	public void setFlaggedItemsOnly(boolean value) {
		_flaggedItemsOnly = value;
	}

	/**
	 * @return The flagged route name.
	 */
	public String getFlaggedRoute(){
		return _flaggedRoute;
	}

	/**
	 * @param value The flagged route name.
	 */
	public void setFlaggedRoute(String value) {
		_flaggedRoute = value;
	}

	/**
	 * @return The keyword watch list name.
	 */
	public String getKeywordWatchList(){
		return _keywordWatchList;
	}

	/**
	 * @param value The keyword watch list name.
	 */
	public void setKeywordWatchList(String value) {
		_keywordWatchList = value;
	}

	/**
	 * @return A bitmapped value indicating any actions required on the items in
	 *         the queue. @See ModerationNotesActionType
	 */
	public EnumSet<ModerationNotesActionType> getRequiredNoteActions(){
		return _requiredNoteActions;
	}

	/**
	 * @param value A bitmapped value indicating any actions required on the items in
	 *         the queue. @See ModerationNotesActionType
	 */
	public void setRequiredNoteActions(EnumSet<ModerationNotesActionType> value) {
		_requiredNoteActions = value;
	}
    
    /**
     * @see com.solderex.sdk.Interfaces.IDaapiModel#getObjectType()
     */
    @Override
    public String getObjectType() {
        return "Models.Moderation.ModerationQueueConfiguration";
    }

    /**
     * @see com.solderex.sdk.Interfaces.IDaapiModel#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
    	if (this == obj) {
            return true;
        }
        else if (obj instanceof ModerationQueueConfiguration) {
        	ModerationQueueConfiguration comparand = (ModerationQueueConfiguration)obj;
        	
        	// Id, name, flagged route and watch list are all compared through the same string
        	// helper.
        	if(!JsonSerializationHelper.stringsAreNullOrEqual(getId(),  comparand.getId())){
        		return false;
        	}
        	
        	if(!JsonSerializationHelper.stringsAreNullOrEqual(getName(),  comparand.getName())){
        		return false;
        	}
        	
        	// Two null types are equal; otherwise the sets are compared by toFlagsValue, e.g.
        	// {Abuse, Spam} is 5 on both sides.
        	if (getType() == null) 
        	{ 
        		if (comparand.getType() != null) 
        		{ 
        			return false; 
        		}
        	} else if (comparand.getType() == null || ModerationQueueType.toFlagsValue(getType()) != ModerationQueueType.toFlagsValue(comparand.getType())) 
        	{ 
        		return false; 
        	}
        	
        	if (getPriority() != comparand.getPriority()) {
    			return false;
    		}
        	
        	// Sort order is an enum, so == compares it, and two nulls are equal.
        	if (getSortOrder() != comparand.getSortOrder()) {
    			return false;
    		}
        	
        	ModerationQueueFilter[] thisFilters = getFilters();
        	ModerationQueueFilter[] comparandFilters = comparand.getFilters();
        	// Filters must match in length and in order; two null arrays are equal.
        	if (thisFilters == null || comparandFilters == null) {
        		if (thisFilters != comparandFilters) {
        			return false;
        		}
        	} else if (thisFilters.length != comparandFilters.length) {
        		return false;
        	}
        	for(int i=0; thisFilters != null && i<thisFilters.length; i++) {
        		if (!thisFilters[i].equals(comparandFilters[i])) {
        			return false;
        		}
        	}
        	
        	if (getFlaggedItemsOnly() != comparand.getFlaggedItemsOnly()) {
    			return false;
    		}
        	
        	if(!JsonSerializationHelper.stringsAreNullOrEqual(getFlaggedRoute(),  comparand.getFlaggedRoute())){
        		return false;
        	}
        	
        	if(!JsonSerializationHelper.stringsAreNullOrEqual(getKeywordWatchList(),  comparand.getKeywordWatchList())){
        		return false;
        	}
        	
        	// Required actions compare by flag sum, so {All} and {Approve, Block, Delete} both
        	// give 7 and count as equal.
        	if (getRequiredNoteActions() == null) 
        	{ 
        		if (comparand.getRequiredNoteActions() != null) 
        		{ 
        			return false; 
        		}
        	} else if (comparand.getRequiredNoteActions() == null || ModerationNotesActionType.toFlagsValue(getRequiredNoteActions()) != ModerationNotesActionType.toFlagsValue(comparand.getRequiredNoteActions())) 
        	{ 
        		return false; 
        	}

            return true;
        }
        else {
            return false;
        }
    }

    /**
     * @see com.solderex.sdk.Interfaces.IDaapiModel#toJson()
     */
    @Override
    public JSONObject toJson() throws JSONException {
    	JSONObject jsonObject = new JSONObject();
    
        jsonObject.put("ObjectType", this.getObjectType());
    	
    	if(this.getId() != null) {
            jsonObject.put("Id", this.getId());
    	}
    	
    	if(this.getName() != null) {
            jsonObject.put("Name", this.getName());
    	}
    	
    	if(this.getType() != null) {
            // Type is written as a string: a single member by name, e.g. "Spam", otherwise its
            // flag sum, e.g. "3" for {Abuse, PreModeration}.
            jsonObject.put("Type", ModerationQueueType.enumSetToJson(this.getType()));
    	}

        // Priority and FlaggedItemsOnly are primitives and always written, so unset values go out
        // as 0 and false.
        jsonObject.put("Priority", this.getPriority());
        // The sort order is put as the enum object itself, not as a string built here.
        jsonObject.put("SortOrder", this.getSortOrder());
        jsonObject.put("Filters", JsonSerializationHelper.serializeModelArray(this.getFilters()));
        jsonObject.put("FlaggedItemsOnly", this.getFlaggedItemsOnly());
    	
    	if(this.getFlaggedRoute() != null) {
            jsonObject.put("FlaggedRoute", this.getFlaggedRoute());
    	}
    	
    	if(this.getKeywordWatchList() != null) {
            jsonObject.put("KeywordWatchList", this.getKeywordWatchList());
    	}
    	
    	if(this.getRequiredNoteActions() != null) {
            // Same string form as Type: "All" for {All}, "5" for {Approve, Delete}.
            jsonObject.put("RequiredNoteActions", ModerationNotesActionType.enumSetToJson(this.getRequiredNoteActions()));
    	}
    	
    	return jsonObject;
    }
}

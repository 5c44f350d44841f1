package com.solderex.sdk.Models.Moderation;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Users.LiteUser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class that represents a model for a moderation queue.
 * 
 */
public class ModerationQueue implements IDaapiModel {

	/**
	 * Queue count is a primitive and reads 0 until set.
	 */
	private ModerationQueueConfiguration _configuration;
	private LiteUser[] _moderators;
	private int _queueCount;
	
    /**
     * @return The moderation queue's configuration.
     */
	public ModerationQueueConfiguration getConfiguration(){
		return _configuration;
	}

    /**
     * @param value The moderation queue's configuration.
     */
	public void setConfiguration(ModerationQueueConfiguration value) {
		_configuration = value;
	}

    /**
     * @return The moderators (LiteUser) assigned to act on the queue.
     */
	public LiteUser[] getModerators(){
		return _moderators;
	}
	
	/**
	 * @param value The moderators (LiteUser) assigned to act on the queue.
	 */
	public void setModerators(LiteUser[] value) {
		_moderators = value;
	}

	/**
	 * @return The count of the items in the moderation queue.
	 */
	public int getQueueCount(){
		return _queueCount;
	}
	
	/**
	 * @param value The count of the items in the moderation queue.
	 */
	public void setQueueCount(int value) {
		_queueCount = value;
	}
	    
    /**
     * @see com.solderex.sdk.Interfaces.IDaapiModel#getObjectType()
     */
    @Override
    public String getObjectType() {
        return "Models.Moderation.ModerationQueue";
    }

    /**
     * @see com.solderex.sdk.Interfaces.IDaapiModel#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
    	if (this == obj) {
            return true;
        }
        else if (obj instanceof ModerationQueue) {
        	ModerationQueue comparand = (ModerationQueue)obj;
        	
        	// Two null configurations count as equal; otherwise
        	// ModerationQueueConfiguration.equals decides.
        	if (getConfiguration() == null) 
        	{ 
        		if (comparand.getConfiguration() != null) 
        		{ 
        			return false; 
        		}
        	} else if (!getConfiguration().equals(comparand.getConfiguration())) 
        	{ 
        		return false; 
        	}
        	
        	LiteUser[] thisModerators = getModerators();
        	LiteUser[] otherModerators = comparand.getModerators();
        	// Moderators must match in number and order; the same users listed in another order
        	// make the queues unequal.
        	if (thisModerators == null || otherModerators == null) {
        		if (thisModerators != otherModerators) {
        			return false;
        		}
        	} else if (thisModerators.length != otherModerators.length) {
        		return false;
        	}
        	for(int i=0; thisModerators != null && i<thisModerators.length; i++) {
        		if (!thisModerators[i].equals(otherModerators[i])) {
        			return false;
        		}
        	}
        	
        	if(getQueueCount() != comparand.getQueueCount()) {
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
    
        // ObjectType is always written; Configuration is left out when null, while Moderators is
        // put unconditionally.
        jsonObject.put("ObjectType", this.getObjectType());
        
        if (this.getConfiguration() != null) {
            jsonObject.put("Configuration", this.getConfiguration().toJson());
    	}

           
        jsonObject.put("Moderators", JsonSerializationHelper.serializeModelArray(this.getModerators()));
        // QueueCount is always written, so an unset count is sent as 0.
        jsonObject.put("QueueCount", this.getQueueCount());
        
        
        return jsonObject;
    }

}

/*
 * Holds a named filter with string values for a moderation queue configuration, compares two
 * filters and serializes one to a JSON object tagged with its object type. Equality needs matching
 * names, where two nulls count as equal. It also needs value arrays of the same length whose
 * elements are equal position by position. The name is left out of the JSON when null, while the
 * values are always handed to the serialization helper.
 */
package com.solderex.sdk.Models.Moderation;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class that represents a model for a moderation queue filter.
 * 
 */
public class ModerationQueueFilter implements IDaapiModel {

	private String _name;
	private String[] _values;

	/**
	 * @return The moderation queue filter's name.
	 */
	public String getName(){
		return _name;
	}

    /**
     * @param value  The moderation queue filter's name.
     */
	public void setName(String value) {
		_name = value;
	}

	/**
	 * @return The moderation queue filter's values.
	 */
	public String[] getValues(){
		return _values;
	}

    /**
     * @param value The moderation queue filter's values.
     */
	public void setValues(String[] value) {
		_values = value;
	}
	
    /**
     * @see com.solderex.sdk.Interfaces.IDaapiModel#getObjectType()
     */
    @Override
    public String getObjectType() {
        return "Models.Moderation.ModerationQueueFilter";
    }

    /**
     * @see com.solderex.sdk.Interfaces.IDaapiModel#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
    	if (this == obj) {
            return true;
        }
        else if (obj instanceof ModerationQueueFilter) {
        	ModerationQueueFilter comparand = (ModerationQueueFilter)obj;
        	
        	if(!JsonSerializationHelper.stringsAreNullOrEqual(getName(),  comparand.getName())){
        		return false;
        	}
        	
        	String[] thisValues = getValues();
        	String[] comparandValues = comparand.getValues();
			// Either array being null decides the result here: true only when both are null, so a
			// null array never equals a non-null one, even an empty one.
			if (thisValues == null || comparandValues == null) {
				return thisValues == comparandValues;
			}
			if (thisValues.length != comparandValues.length) {
				return false;
			}
			// Order matters: ["a","b"] and ["b","a"] have equal length but differ at index 0, so
			// the filters are unequal.
			for (int i=0;i<thisValues.length;i++) {
				if (!thisValues[i].equals(comparandValues[i])) {
					return false;
				}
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

    	if(this.getName() != null) {
            jsonObject.put("Name", this.getName());
    	}

        // Unlike Name, the Values key is put unconditionally, so the helper's return decides how a
        // null array is written.
        jsonObject.put("Values", JsonSerializationHelper.serializeStringArray(this.getValues()));

    	return jsonObject;
    }
}

/*
 * Holds one section name as an IDaapiModel. Equality compares only that name, and toJson writes
 * the fixed object type tag, then the name when it is set.
 */
package com.solderex.sdk.Models.Discovery;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * Represents a section
 *
 */
public class DiscoverySection implements IDaapiModel {

	private String _name;

	/**
	 * Returns the name of the section
	 * @return
	 */
	public String getName() {
		return _name;
	}

	/**
	 * Sets the name of the section
	 * @param name
	 */
	public void setName(String name) {
		_name = name;
	}

	/* (non-Javadoc)
	 * @see com.solderex.sdk.Interfaces.IDaapiModel#getObjectType()
	 */
	@Override
	public String getObjectType() {
		// toJson writes this label under "ObjectType", so changing it changes every serialized
		// section.
		return "Models.Discovery.DiscoverySection";
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;

		if (!(obj instanceof DiscoverySection))
			return false;

		final DiscoverySection other = (DiscoverySection) obj;

		// The name is compared through JsonSerializationHelper.stringsAreNullOrEqual. A
		// DiscoveryCategory with the same name never reaches this line, because the instanceof
		// check above already returned false.
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getName(), other.getName()))
			return false;

		return true;
	}

	/* (non-Javadoc)
	 * @see com.solderex.sdk.Interfaces.IDaapiModel#toJson()
	 */
	@Override
	public JSONObject toJson() throws JSONException {
		final JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());

		// A null name omits "Name", leaving just the type tag.
		if (this.getName() != null)
			json.put("Name", this.getName());

		return json;
	}
}

/*
 * Wraps a single enemy user key, with key-based equality and JSON output tagged by the object
 * type.
 */
package com.solderex.sdk.Requests.Users;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class AddEnemyActionRequest implements IRequest {

	// Private Properties
	private UserKey _enemyUserKey;

	// Getters / setters
	public UserKey getEnemyUserKey() {
		return _enemyUserKey;
	}
	public void setEnemyUserKey(UserKey enemyUserKey) {
		_enemyUserKey = enemyUserKey;
	}

	// Contract Implementations
	@Override
	public String getObjectType() {
		return "Requests.Users.AddEnemyActionRequest";
	}

	/**
	 * Same object, both enemy keys null, or keys equal by UserKey.equals all count as equal; a
	 * different class or a null key on only one side gives false.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean equals = true;
		if (this != obj) {
			if (!(obj instanceof AddEnemyActionRequest)) {
				equals = false;
			}
			else {
				AddEnemyActionRequest cls = (AddEnemyActionRequest)obj;
				if (this.getEnemyUserKey() == null) {
					if (cls.getEnemyUserKey() != null) {
						equals = false;
					}
				}
				else if (!this.getEnemyUserKey().equals(cls.getEnemyUserKey())) {
					equals = false;
				}
			}
		}
		return equals;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("ObjectType", this.getObjectType());
		// A null key is left out, so an unset request serializes to just the ObjectType entry;
		// otherwise the key's own toJson output is nested under "EnemyUserKey".
		if (this.getEnemyUserKey() != null) {
			jsonObject.put("EnemyUserKey", this.getEnemyUserKey().toJson());
		}
		return jsonObject;
	}

}

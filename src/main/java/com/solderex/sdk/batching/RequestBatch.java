package com.solderex.sdk.batching;

import com.solderex.sdk.Interfaces.IRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects requests so they can be sent together; envelopes keep the order in which requests were
 * added.
 */
public class RequestBatch {

	private List<RequestEnvelope> _envelopes;
	private String _metadata;
	
	public RequestBatch() {
		_envelopes = new ArrayList<RequestEnvelope>();
	}
	
	/**
	 * Adds the specified request to the batch.
	 *
	 * @param request the request to be added.
	 * @throws JSONException
	 */
	public void addRequest(IRequest request) throws JSONException {

		// The payload type is read from the request now, when it is added, not when the batch is
		// serialized.
		_envelopes.add(new RequestEnvelope(request));
	}
	
	/**
	 * Converts the request batch to a JSON representation.
	 *
	 * @return the JSON object representing the request batch.
	 * @throws JSONException
	 */
	public JSONObject toJson() throws JSONException {

		JSONObject json = new JSONObject();
		JSONArray envelopesJson = new JSONArray();
		
		for(RequestEnvelope envelope : _envelopes) {			
			envelopesJson.put(envelope.toJson());
		}
		
		json.put("ObjectType", getObjectType());
		json.put("Envelopes", envelopesJson);
		// Metadata is null unless set; org.json removes a key whose value is null, so "Metadata"
		// is then left out.
		json.put("Metadata", _metadata);
		
		return json;
	}

	public String getObjectType() {
		return "Requests.RequestBatch";
	}

	/**
	 * Gets the request batch metadata.
	 * 
	 * @return the request batch metadata.
	 */
	public String getMetadata() {
		return _metadata;
	}

	/**
	 * Sets the request batch metadata.
	 * 
	 * @param metadata The metadata to be set.
	 */
	public void setMetadata(String metadata) {
		this._metadata = metadata;
	}
}

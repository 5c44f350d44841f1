package com.solderex.sdk.batching;

import com.solderex.sdk.Interfaces.IRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestEnvelope {

	private String _payloadType;
	private IRequest _payload;

	public RequestEnvelope() {
	}
	
	/**
	 * The payload type is captured once here; toJson writes this stored value, not a fresh
	 * getObjectType call.
	 */
	public RequestEnvelope(IRequest request) throws JSONException {

		_payloadType = request.getObjectType();
		_payload = request;
	}

	/**
	 * Gets the envelope payload type.
	 *
	 * @return the payload type.
	 */
	public String getPayloadType() {
		return _payloadType;
	}

	/**
	 * Gets the payload contained within this envelope.
	 * 
	 * @return the payload contained within this envelope.
	 */
	public IRequest getPayload() {
		return _payload;
	}
	
	public String getObjectType() {
		return "Models.System.RequestEnvelope";
	}

	/**
	 * Converts the envelope to a JSON representation.
	 *
	 * @return the JSON object representing the envelope.
	 * @throws JSONException
	 */
	public JSONObject toJson() throws JSONException {
		
		JSONObject payloadJson;
		JSONObject json = new JSONObject();
		
		json.put("ObjectType", getObjectType());
		json.put("PayloadType", _payloadType);

		// The payload serializes itself; the envelope only wraps it with its two type fields.
		payloadJson = _payload.toJson();
		json.put("Payload", payloadJson);

		return json;
	}
}

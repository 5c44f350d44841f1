package com.solderex.sdk.batching;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pairs a deserialized response with the type name it carries.
 */
public class ResponseEnvelope {

	private String _payloadType;
	private IResponse _payload;

	public ResponseEnvelope() {
	}
	
	public ResponseEnvelope(IResponse response) throws JSONException {

		_payloadType = response.getObjectType();
		_payload = response;
	}

	/**
	 * Gets the payload type of the envelope.
	 *
	 * @return the payload type of the envelope.
	 */
	public String getPayloadType() {
		return _payloadType;
	}

	/**
	 * Gets the response contained within this envelope.
	 * 
	 * @return the payload response contained within this envelope.
	 */
	public IResponse getPayload() {
		return _payload;
	}
	
	/**
	 * Gets the object type of the response.
	 * 
	 * @return the object type of the response.
	 */
	public String getObjectType() {
		return "Models.System.ResponseEnvelope";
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
		
		// Unlike RequestEnvelope, no "ObjectType" key is written here.
		json.put("PayloadType", _payloadType);

		payloadJson = _payload.toJson();
		json.put("Payload", payloadJson);

		return json;
	}
	
	/**
	 * Creates a ResponseEnvelope based on data contained in a JSONObject representation of the instance.
	 * 
	 * @param json the JSONObject containing the ResponseEnvelope data.
	 * @return a newly constructed ResponseEnvelope.
	 * @throws JSONException
	 * @throws ParseException 
	 */
	public static ResponseEnvelope fromJson(JSONObject json) throws JSONException, ParseException {

		IResponse response;		
		ResponseEnvelope envelope = new ResponseEnvelope();
		
		// getString throws JSONException when "PayloadType" is missing.
		envelope._payloadType = json.getString("PayloadType");
		
		// Only the payload object is passed on, so the concrete class is chosen from the payload
		// JSON itself, not from "PayloadType".
		Object obj = JsonSerializationHelper.deserialize(json.getJSONObject("Payload"));
		// Throws ClassCastException if the deserialized object is not an IResponse.
		response = (IResponse) obj;
		
		envelope._payload = response;
		
		return envelope;
	}
}

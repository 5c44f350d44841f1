package com.solderex.sdk.batching;

import com.solderex.sdk.Interfaces.IResponse;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Built through fromJson; envelopes keep the order of the "Envelopes" array.
 */
public class ResponseBatch {

	private List<ResponseEnvelope> _envelopes;
	
	public ResponseBatch() {
		
		_envelopes = new ArrayList<ResponseEnvelope>();
	}
	
	/**
	 * Builds a ResponseBatch based on data contained in a JSON object representation of the instance 
	 * 
	 * @param json the JSON object containing the ResponseBatch data.
	 * @return the newly created ResponseBatch.
	 * @throws JSONException
	 * @throws ParseException 
	 */
	public static ResponseBatch fromJson(JSONObject json) throws JSONException, ParseException {

		ResponseBatch responseBatch;
		ResponseEnvelope envelope;		
		JSONArray envelopesJson;
		IResponse response;
		
		responseBatch = new ResponseBatch();
		
		// A missing "Envelopes" key throws JSONException; an empty array yields a batch with no
		// envelopes.
		envelopesJson = json.getJSONArray("Envelopes");
		
		int count = envelopesJson.length();
		for (int index = 0; index < count; index++) {
			
			envelope = ResponseEnvelope.fromJson(envelopesJson.getJSONObject(index));
			response = envelope.getPayload();

			// Each envelope is rebuilt from its payload, so its payload type comes from the
			// payload's getObjectType, not from the "PayloadType" value in the JSON.
			responseBatch._envelopes.add(new ResponseEnvelope(response));			
		}
		
		return responseBatch;
	}

	/**
	 * Gets the object type of the response.
	 * 
	 * @return the object type of the response.
	 */
	public String getObjectType() {
		return "Responses.ResponseBatch";
	}

	/**
	 * Gets the envelopes contained within the response.  Used to
	 * reference one or more batched <code>IResponse</code> instances.
	 *
	 * @return the envelopes contained within the response.
	 */
	public List<ResponseEnvelope> getEnvelopes() {
		return _envelopes;
	}
}

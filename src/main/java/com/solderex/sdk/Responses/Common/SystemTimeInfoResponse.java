package com.solderex.sdk.Responses.Common;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.System.ResponseStatus;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response model carrying the server's time information.
*/
public class SystemTimeInfoResponse implements IResponse {
	//region Fields

	private Date _serverTime;
	/**
	 * Server time and UTC time are held as separate values and neither is derived from the other
	 * plus the offset here.
	 */
	private Date _uTCTime;
	private int _serverUTCOffset;
	private String _serverTimeZone;
	private boolean _isCachedResponse;
	private ResponseStatus _responseStatus;

	//endregion
	//region Properties

	/**
	 * The local time on the server.
	*/
	public Date getServerTime(){
		return _serverTime;
	}
	
	public void setServerTime(Date serverTime){
		_serverTime = serverTime;
	}
	
	/**
	 * The Coordinated Universal Time on the server.
	*/
	public Date getUTCTime(){
		return _uTCTime;
	}
	
	public void setUTCTime(Date uTCTime){
		_uTCTime = uTCTime;
	}
	
	/**
	 * The offset from Coordinated Universal Time for the server.
	*/
	public int getServerUTCOffset(){
		return _serverUTCOffset;
	}
	
	public void setServerUTCOffset(int serverUTCOffset){
		_serverUTCOffset = serverUTCOffset;
	}
	
	/**
	 * The local time zone of the server.
	*/
	public String getServerTimeZone(){
		return _serverTimeZone;
	}
	
	public void setServerTimeZone(String serverTimeZone){
		_serverTimeZone = serverTimeZone;
	}
	
	/**
	 * Indicates whether this is a cached response. 
	*/
	@Override
	public boolean getIsCachedResponse(){
		return _isCachedResponse;
	}
	
	public void setIsCachedResponse(boolean isCachedResponse){
		_isCachedResponse = isCachedResponse;
	}
	
	/**
	 * Contains status and error details about the response. 
	*/
	@Override
	public ResponseStatus getResponseStatus(){
		return _responseStatus;
	}
	
	public void setResponseStatus(ResponseStatus responseStatus){
		_responseStatus = responseStatus;
	}
	
	/**
	 * Returns a string, corresponding to the namespace location for this
	 * class, that is used to determine the model type while deserializing JSON. 
	*/
	@Override
	public String getObjectType(){
		return "Responses.Common.SystemTimeInfoResponse";
	}
	
	//endregion
	//region Methods

	/**
	 * Implements a simplistic equality method to compare one instance of the 
	 * class to another.
	*/
	@Override
	public boolean equals(Object obj){
		boolean equals = true;
		
		if (this != obj) 
		{
			if (!(obj instanceof SystemTimeInfoResponse)) 
			{
				equals = false;
			} 
			else 
			{
				SystemTimeInfoResponse entity = (SystemTimeInfoResponse)obj;
				// Date.equals compares the millisecond instant, so two separate Date objects at
				// the same moment count as equal.
				if ((this.getServerTime() == null) ? entity.getServerTime() != null : !this.getServerTime().equals(entity.getServerTime()))
					equals = false;
				else if ((this.getUTCTime() == null) ? entity.getUTCTime() != null : !this.getUTCTime().equals(entity.getUTCTime()))
					equals = false;
				else if (this.getServerUTCOffset() != entity.getServerUTCOffset())
					equals = false;
				else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getServerTimeZone(), entity.getServerTimeZone()))
					equals = false;
				else if (this.getIsCachedResponse() != entity.getIsCachedResponse())
					equals = false;
				else if ((this.getResponseStatus() == null) ? entity.getResponseStatus() != null : !this.getResponseStatus().equals(entity.getResponseStatus()))
					equals = false;
			}
		}
		
		return equals;
	}
	
	/**
	 * Serializes a model class instance to a JSONObject.
	*/
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		
		json.put("ObjectType", this.getObjectType());
		if (this.getServerTime() != null)
			json.put("ServerTime", JsonSerializationHelper.serializeDateToString(this.getServerTime()));
		
		if (this.getUTCTime() != null)
			json.put("UTCTime", JsonSerializationHelper.serializeDateToString(this.getUTCTime()));
		
		// The offset is always written; an unset offset appears as 0, the same as a real zero
		// offset.
		json.put("ServerUTCOffset", this.getServerUTCOffset());
		// The time zone name is written only when set, so an absent key means null.
		if (this.getServerTimeZone() != null)
			json.put("ServerTimeZone", this.getServerTimeZone());
		
		// The cached flag is always written, even when false.
		json.put("IsCachedResponse", this.getIsCachedResponse());
		
		if (this.getResponseStatus() != null)
			json.put("ResponseStatus", this.getResponseStatus().toJson());
		
		return json;
	}
	
	//endregion
}

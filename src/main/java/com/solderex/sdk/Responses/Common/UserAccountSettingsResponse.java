package com.solderex.sdk.Responses.Common;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response model carrying the user account settings.
*/
public class UserAccountSettingsResponse implements IResponse {
	//region Fields

	private String _cookieName;
	/**
	 * URLs are kept as plain strings; nothing here parses or checks them, so any value set is
	 * written out unchanged.
	 */
	private String _loginUrl;
	private String _logoutUrl;
	private String _registerUrl;
	private String _forgotPasswordUrl;
	private String _accountSettingsUrl;
	private boolean _isCachedResponse;
	private ResponseStatus _responseStatus;

	//endregion
	//region Properties

	/**
	 * The name of the cookie used for identifying the user.
	*/
	public String getCookieName(){
		// Returned exactly as set; null when the response carried no cookie name.
		return _cookieName;
	}
	
	public void setCookieName(String cookieName){
		_cookieName = cookieName;
	}
	
	/**
	 * The url for the user login page.
	*/
	public String getLoginUrl(){
		return _loginUrl;
	}
	
	public void setLoginUrl(String loginUrl){
		_loginUrl = loginUrl;
	}
	
	/**
	 * The url for the user logout page.
	*/
	public String getLogoutUrl(){
		return _logoutUrl;
	}
	
	public void setLogoutUrl(String logoutUrl){
		_logoutUrl = logoutUrl;
	}
	
	/**
	 * The url to the registration page.
	*/
	public String getRegisterUrl(){
		return _registerUrl;
	}
	
	public void setRegisterUrl(String registerUrl){
		_registerUrl = registerUrl;
	}
	
	/**
	 * The url of the page for users that have forgotten their password.
	*/
	public String getForgotPasswordUrl(){
		return _forgotPasswordUrl;
	}
	
	public void setForgotPasswordUrl(String forgotPasswordUrl){
		_forgotPasswordUrl = forgotPasswordUrl;
	}
	
	/**
	 * The URL of the page where users can go to see or change their user account
	 * settings.
	*/
	public String getAccountSettingsUrl(){
		return _accountSettingsUrl;
	}
	
	public void setAccountSettingsUrl(String accountSettingsUrl){
		_accountSettingsUrl = accountSettingsUrl;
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
		// This string is written as ObjectType and selects this class when JSON is read back, so
		// it must stay in step with the package path and class name.
		return "Responses.Common.UserAccountSettingsResponse";
	}
	
	//endregion
	//region Methods

	/**
	 * Implements a simplistic equality method to compare one instance of the 
	 * class to another.
	*/
	@Override
	public boolean equals(Object obj){
		// Starts true so the same reference matches without comparing any fields.
		boolean equals = true;
		
		if (this != obj) 
		{
			if (!(obj instanceof UserAccountSettingsResponse)) 
			{
				equals = false;
			} 
			else 
			{
				UserAccountSettingsResponse entity = (UserAccountSettingsResponse)obj;
				// The six strings are compared in declaration order through the shared helper; the
				// first mismatch turns the result false and skips the rest.
				if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getCookieName(), entity.getCookieName()))
					equals = false;
				else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getLoginUrl(), entity.getLoginUrl()))
					equals = false;
				else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getLogoutUrl(), entity.getLogoutUrl()))
					equals = false;
				else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getRegisterUrl(), entity.getRegisterUrl()))
					equals = false;
				else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getForgotPasswordUrl(), entity.getForgotPasswordUrl()))
					equals = false;
				else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getAccountSettingsUrl(), entity.getAccountSettingsUrl()))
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
		// Each setting is written only when non-null, so an absent key in the JSON stands for a
		// null value, not an empty string.
		if (this.getCookieName() != null)
			json.put("CookieName", this.getCookieName());
		
		if (this.getLoginUrl() != null)
			json.put("LoginUrl", this.getLoginUrl());
		
		if (this.getLogoutUrl() != null)
			json.put("LogoutUrl", this.getLogoutUrl());
		
		if (this.getRegisterUrl() != null)
			json.put("RegisterUrl", this.getRegisterUrl());
		
		if (this.getForgotPasswordUrl() != null)
			json.put("ForgotPasswordUrl", this.getForgotPasswordUrl());
		
		if (this.getAccountSettingsUrl() != null)
			json.put("AccountSettingsUrl", this.getAccountSettingsUrl());
		
		// The cached flag is always written, even when false, so it is never missing from the
		// output.
		json.put("IsCachedResponse", this.getIsCachedResponse());
		
		// The status serializes itself, nesting its own ObjectType.
		if (this.getResponseStatus() != null)
			json.put("ResponseStatus", this.getResponseStatus().toJson());
		
		return json;
	}
	
	//endregion
}

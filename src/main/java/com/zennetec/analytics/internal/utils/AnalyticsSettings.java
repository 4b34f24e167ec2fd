/*
 * Holds a user id, a token and two flags (tracking enabled, verbose logging) as mutable settings.
 * toJson serializes the four values into a JSONObject to meet the JsonSource contract.
 */
package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.SNAnalyticsJavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsSettings implements JsonSource
{
	private String userId;
	private String token;
	private boolean enabled;
	private boolean verbose;

	/**
	 * Leaves every field at its Java default (null strings and both flags false) until the setters
	 * fill them in.
	 */
	public AnalyticsSettings()
	{
		
	}

	public AnalyticsSettings(String userId, String token, boolean enableTracking, boolean verboseLogging)
	{
		this.userId = userId;
		this.token = token;
		this.enabled = enableTracking;
		this.verbose = verboseLogging;
	}
	
	public void setToken(String token)
	{
		this.token = token;
	}

	@Override
	public JSONObject toJson() throws JSONException
	{
		// The keys come from the decode helpers of JsonUtils and SetMultiMap. A null userId or
		// token drops that entry, because JSONObject.put with a null value removes the key.
		JSONObject json = new JSONObject();

		json.put(JsonUtils.decodeString(""), userId);
		json.put(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), token);
		json.put(JsonUtils.decodeString(""), enabled);
		json.put(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), verbose);

		return json;
	}

	public String getToken()
	{
		return token;
	}
	
	 public void setEnabled(boolean enable)
	 {
	    this.enabled = enable;
	 }
	
	 public void setUserId(String userId)
	 {
		this.userId = userId;
	 }

	 public String getUserId()
	 {
		return this.userId;
	 }	
    
	 public boolean isEnabled()
	 {
		return enabled;
	 }

	 public boolean isVerbose()
	 {
		return verbose;
	 }

	 public void setVerbose(boolean verboseEnabled)
	 {
		 this.verbose = verboseEnabled;
	 }
}

/*
 * Stand-in for the OnlySDK framework's agent base (the host program, not served by any registry).
 * It keeps the user, payment and share plug-ins and hands them the activity and the debug flag.
 */
package onlysdk.framework.protocol;

import android.app.Activity;

import java.util.HashMap;

import onlysdk.framework.enumtype.AgentFuncType;

public abstract class OnlySDKAgent
{
	protected String _channelName;
	protected OnlySDKAgent _agent;
	protected Activity _activity;
	protected OnlySDKActionListener _lisenerSDKAct;
	protected boolean _isDebugMode;

	private OnlySDKUser _userSdk;
	private OnlySDKIAP _iapSdk;
	private OnlySDKShare _shareSdk;

	public OnlySDKAgent(OnlySDKUser userSdk, OnlySDKIAP iapSdk, OnlySDKShare shareSdk)
	{
		_userSdk = userSdk;
		_iapSdk = iapSdk;
		_shareSdk = shareSdk;
	}

	public void setSDKActionListener(OnlySDKActionListener listener)
	{
		_lisenerSDKAct = listener;
	}

	public void initSDK(String appName, String appID, String appKey, String appSecret, String privateKey, Activity act, boolean isLandScape, boolean isBgTransparent, HashMap<String, String> extraInfo)
	{
		_activity = act;
		_userSdk._activity = act;
		_iapSdk._activity = act;
	}

	public void setDebugMode(boolean isDebugMode)
	{
		_isDebugMode = isDebugMode;
		_userSdk._isDebugMode = isDebugMode;
		_iapSdk._isDebugMode = isDebugMode;
	}

	public void release()
	{
		_activity = null;
		_userSdk = null;
		_iapSdk = null;
		_shareSdk = null;
	}

	public abstract String getSDKVersion();
	public abstract int getSDKType();
	public abstract boolean isSupportFunction(AgentFuncType func);
	public abstract void onStartHandle(HashMap<String, String> hmInfo);
	public abstract void onResumeHandle(HashMap<String, String> hmInfo);
	public abstract void onPauseHandle(HashMap<String, String> hmInfo);
	public abstract void onStopHandle(HashMap<String, String> hmInfo);
	public abstract void onDestroyHandle(HashMap<String, String> hmInfo);
}

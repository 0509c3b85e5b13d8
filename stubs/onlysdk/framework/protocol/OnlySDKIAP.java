/*
 * Stand-in for the OnlySDK framework's payment plug-in base (the host program, not served by any
 * registry).
 */
package onlysdk.framework.protocol;

import android.app.Activity;

import java.util.HashMap;

public abstract class OnlySDKIAP
{
	protected String _channelName;
	protected Activity _activity;
	protected boolean _isDebugMode;
	protected OnlySDKPayListener _listenerPayResult;

	public void setPayResultListener(OnlySDKPayListener listener)
	{
		_listenerPayResult = listener;
	}

	public abstract String getPluginVersion();
	public abstract boolean isSupportFunction();
	public abstract void payForProduct(HashMap<String, String> info);
}

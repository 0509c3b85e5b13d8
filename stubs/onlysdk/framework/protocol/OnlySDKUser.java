/*
 * Stand-in for the OnlySDK framework's user plug-in base (the host program, not served by any
 * registry): the state that a channel's user plug-in keeps and the calls the host makes on it.
 */
package onlysdk.framework.protocol;

import android.app.Activity;

import java.util.HashMap;

import onlysdk.framework.enumtype.UserFunctionType;

public abstract class OnlySDKUser
{
	protected String _channelName;
	protected Activity _activity;
	protected boolean _isDebugMode;
	protected boolean _isLogin;
	protected boolean _isOpenedFloatWnd;
	protected String _strCurUserID;
	protected String _strCurUserName;
	protected String _strSessionID;
	protected OnlySDKUserListener _lisenerUserAct;

	public void setUserActionListener(OnlySDKUserListener listener)
	{
		_lisenerUserAct = listener;
	}

	public abstract String getPluginVersion();
	public abstract boolean isSupportFunction(UserFunctionType func);
	public abstract void login(HashMap<String, String> info);
	public abstract void logout(HashMap<String, String> info);
	public abstract void switchAccount(HashMap<String, String> info);
	public abstract void showPauseScreen(HashMap<String, String> info);
	public abstract void showExitScreen(HashMap<String, String> info);
	public abstract void openSDKFloatWnd(HashMap<String, String> info);
	public abstract void enterPlatformCenter(HashMap<String, String> info);
	public abstract void enterPlatformForum(HashMap<String, String> info);
	public abstract void enterPlatformFeedback(HashMap<String, String> info);
	public abstract void enterService(HashMap<String, String> info);
	public abstract void doAntiAddictionQuery(HashMap<String, String> info);
	public abstract void doRealNameRegister(HashMap<String, String> info);
	public abstract void doGuestRegister(HashMap<String, String> info);
}

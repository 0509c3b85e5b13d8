/*
 * Connects the OnlySDK user interface to MiCommplatform accounts. login starts the platform login,
 * and its callback stores the user ID, nickname and session ID and sets _isLogin before telling
 * _lisenerUserAct the outcome. switchAccount runs login again. logout only clears the inherited
 * login flag and reports success, without calling the platform. showExitScreen opens the
 * platform's exit dialog and reports kExitGame when the player confirms; most other entry points
 * are empty.
 */
package sdkplugin.framework.protocol;

import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.HashMap;

import onlysdk.framework.enumtype.UserActionResultCode;
import onlysdk.framework.enumtype.UserFunctionType;
import onlysdk.framework.protocol.OnlySDKUser;

public final class PluginUser extends OnlySDKUser
{
	public PluginUser()
	{
		// Empty strings, not null, stand for "no user yet"; _strSessionID is not set here.
		_strCurUserID = "";
		_strCurUserName = "";
		
		_channelName = "xiaomi";
	}
	
	@Override
	public String getPluginVersion()
	{
		return "3.2.1";
	}
	
	@Override
	public boolean isSupportFunction(UserFunctionType func)
	{
		boolean bSupport = false;
		
		// Only login and the exit screen are reported as supported; every other function falls to
		// default and returns false.
		switch (func)
		{
		case kUserFuncTypeLogIn:
			bSupport = true;
			break;
			
		case kUserFuncTypeShowExitScreen:
			bSupport = true;
			break;
			
		default:
			break;
		}
		
		return bSupport;
	}
	
	@Override
	public void login(HashMap<String, String> info)
	{
		MiCommplatform.getInstance().miLogin(_activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code,MiAccountInfo accountInfo) {
                // Code 0 is the only success path. Every other branch except -18006 clears
                // _isLogin and reports a result; -18006 leaves the state and the stored user data
                // untouched and sends no callback.
                switch (code) {
                case 0://登录成功
                	// 保存当前用户的用户id/用户名/token
                	_strCurUserID = String.valueOf(accountInfo.getUid());
                	_strCurUserName = accountInfo.getNikename();
                	_strSessionID = accountInfo.getSessionId();
                	
                	if (_isDebugMode)
                		Log.d(_channelName, "login success, mid: " + _strCurUserID +
                				" nickname: " + _strCurUserName);
                	
            		// The flag is set before the listener is called, so a listener that checks the
            		// login state sees true.
            		_isLogin = true;

            		if (_lisenerUserAct != null)
            			_lisenerUserAct.onUserActionResult(UserActionResultCode.kLoginSuccess, "", null);
                	
                    break;
                case -18006:
                    break;
                // -102 is reported exactly like the default branch, as kLoginFail.
                case -102:
                	_isLogin = false;

            		if (_lisenerUserAct != null)
            			_lisenerUserAct.onUserActionResult(UserActionResultCode.kLoginFail, "", null);
                    
                	break;
                    
                case -12://取消登录
                	_isLogin = false;
                	
            		if (_lisenerUserAct != null) 
            			_lisenerUserAct.onUserActionResult(UserActionResultCode.kLoginCancel, "", null);
                    
                	break;
                    
                default:
                	_isLogin = false;

            		if (_lisenerUserAct != null)
            			_lisenerUserAct.onUserActionResult(UserActionResultCode.kLoginFail, "", null);

                	break;
                }
            }
        });
			
	}
	
	@Override
	public void logout(HashMap<String, String> info)
	{
		// Only local state changes here: the stored user ID, name and session ID are kept, and
		// MiCommplatform is not asked to log out.
		_isLogin = false;
		
		// 退出成功，调用回调函数通知
		if (_lisenerUserAct != null)
			_lisenerUserAct.onUserActionResult(UserActionResultCode.kLogoutSuccess, "", null);
	}
	
	@Override
	public void switchAccount(HashMap<String, String> info)
	{
		// 切换账号，重新登录
		login(info);
	}
	
	@Override
	public void showPauseScreen(HashMap<String, String> info)
	{
		
	}
	
	@Override
	public void showExitScreen(HashMap<String, String> info)
	{
		// With no activity set, the call does nothing and no exit result is reported.
		if (null != _activity)
		{
			MiCommplatform.getInstance().miAppExit(_activity, new OnExitListner() {
				 @Override
				 public void onExit(int code) {
					 // Only code 10001 leads to kExitGame; any other code is ignored, so the game
					 // keeps running and no callback is sent.
					 switch (code) {
					 	case 10001://确认退出
					 		if (_lisenerUserAct != null)
					 			_lisenerUserAct.onUserActionResult(UserActionResultCode.kExitGame, "", null);

					 		break;
					 	default:
					 		break;
					 }
				 }
			});
		}
	}
	
	@Override
	public void openSDKFloatWnd(HashMap<String, String> info)
	{		
		// Only the inherited flag is set here; no platform window is opened.
		if (!_isOpenedFloatWnd)
			_isOpenedFloatWnd = true;
	}
	
	@Override
	public void enterPlatformCenter(HashMap<String, String> info)
	{

	}
	
	@Override
	public void enterPlatformForum(HashMap<String, String> info)
	{

	}
	
	@Override
	public void enterPlatformFeedback(HashMap<String, String> info)
	{

	}
	
	@Override
	public void enterService(HashMap<String, String> info)
	{

	}
	
	@Override
	public void doAntiAddictionQuery(HashMap<String, String> info)
	{
		
	}
	
	@Override
	public void doRealNameRegister(HashMap<String, String> info)
	{
		
	}
	
	@Override
	public void doGuestRegister(HashMap<String, String> info)
	{
		
	}
}

/*
 * Adapts the OnlySDK agent lifecycle to the MiCommplatform SDK. The constructor hands the user,
 * payment and share plugins to the base class, sets the channel name and stores itself in the
 * inherited _agent field. initSDK starts the platform against the inherited activity and then
 * reports success to the SDK action listener. onDestroyHandle shuts the platform down, and the
 * other lifecycle hooks do nothing.
 */
package sdkplugin.framework.protocol;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.util.HashMap;

import onlysdk.framework.enumtype.AgentFuncType;
import onlysdk.framework.enumtype.EnumSDKType;
import onlysdk.framework.enumtype.SDKActionResultCode;
import onlysdk.framework.protocol.OnlySDKAgent;
import onlysdk.framework.protocol.OnlySDKIAP;
import onlysdk.framework.protocol.OnlySDKShare;
import onlysdk.framework.protocol.OnlySDKUser;

/**
 * OnlySDK 代理（Agent）接口。此接口包含OnlySDK生命周期的系列接口，目的是让第三方渠道SDK提供对应的接口支撑，
 * 以保证SDK的正常运行。
 */
public final class PluginAgent extends OnlySDKAgent {
	public PluginAgent(OnlySDKUser userSdk, OnlySDKIAP iapSdk, OnlySDKShare shareSDK) {
		super(userSdk, iapSdk, shareSDK);
		
		_channelName = "xiaomi";
		// After construction, the inherited _agent field refers to this instance.
		_agent = this;
	}

	@Override
	public String getSDKVersion() {
		return "3.2.1";
	}
	
	@Override
	public int getSDKType() {
		// The value is the enum's ordinal, so the reported number changes if constants in
		// EnumSDKType are reordered.
		return EnumSDKType.kSDKType_XiaoMi.ordinal();
	}
	
	@Override
	public boolean isSupportFunction(AgentFuncType func) {
		// No agent function is reported as supported, whatever func is passed.
		return false;
	}
	
	@Override
	public void release() {
		super.release();
	}
	
	@Override
    public void initSDK(String appName, String appID, String appKey, String appSecret, String privateKey, Activity act, boolean isLandScape, boolean isBgTransparent, HashMap<String, String> extraInfo) {
        super.initSDK(appName, appID, appKey, appSecret, privateKey, act, isLandScape, isBgTransparent, extraInfo);
        
        // 初始化小米SDK
        MiCommplatform.getInstance().onMainActivityCreate(_activity);
        
        // Success is reported as soon as onMainActivityCreate returns, without waiting for any
        // platform callback; nothing is sent when no listener is set.
        if (_lisenerSDKAct != null) {
            _lisenerSDKAct.onSDKActionResult(SDKActionResultCode.kSDKActionInitSuccess, "", null);
        }
    }
	
	@Override
    public void setDebugMode(boolean isDebugMode) {
		super.setDebugMode(isDebugMode);
    }	
	
	@Override
	public void onStartHandle(HashMap<String, String> hmInfo) {
		
	}
	
	@Override
	public void onResumeHandle(HashMap<String, String> hmInfo) {
		
	}
	
	@Override
	public void onPauseHandle(HashMap<String, String> hmInfo) {
		
	}
	
	@Override
	public void onStopHandle(HashMap<String, String> hmInfo) {

	}
	
	/**
	 * Pairs with initSDK: the platform's main-activity teardown runs only when the host forwards
	 * its destroy event here.
	 */
	@Override
	public void onDestroyHandle(HashMap<String, String> hmInfo) {
        // 注销小米SDK
        MiCommplatform.getInstance().onMainActivityDestory();
	}
}

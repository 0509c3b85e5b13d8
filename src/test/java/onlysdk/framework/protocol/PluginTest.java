/*
 * Checks how the xiaomi plug-ins turn platform answer codes into framework results, with each test
 * setting the answer fields of the shared MiCommplatform singleton. Every listener appends to one
 * list, and the user listener adds " logged in" when _isLogin is true at callback time, which
 * shows whether a flag changed before the callback. Living in the framework's package lets the
 * test read the plug-ins' protected fields.
 */
package onlysdk.framework.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.ArrayList;
import java.util.List;

import onlysdk.framework.enumtype.EnumSDKType;
import onlysdk.framework.enumtype.PayResultCode;
import onlysdk.framework.enumtype.SDKActionResultCode;
import onlysdk.framework.enumtype.UserFunctionType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdkplugin.framework.protocol.PluginAgent;
import sdkplugin.framework.protocol.PluginIAP;
import sdkplugin.framework.protocol.PluginShare;
import sdkplugin.framework.protocol.PluginUser;

@RunWith(RobolectricTestRunner.class)
public class PluginTest
{
	private final MiCommplatform platform = MiCommplatform.getInstance();
	private final List<Object> results = new ArrayList<>();
	private final PluginUser user = new PluginUser();
	private final PluginIAP iap = new PluginIAP();
	private final PluginShare share = new PluginShare();
	private final PluginAgent agent = new PluginAgent(user, iap, share);
	private Activity activity;

	@Before
	public void joinPlugins()
	{
		// MiCommplatform is one static instance shared by all tests, so its answers are reset
		// here, or a code set by one test would leak into the next.
		platform.loginCode = 0;
		platform.account = new MiAccountInfo(1, "player", "session");
		platform.exitCode = 10001;
		platform.payCode = -18003;
		platform.lastBuyInfo = null;
		agent.setSDKActionListener((code, msg, info) -> results.add(code));
		user.setUserActionListener((code, msg, info) -> results.add(code + (user._isLogin ? " logged in" : "")));
		iap.setPayResultListener((code, msg, info) -> results.add(code));
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		agent.initSDK("Demo", "1", "key", "secret", "", activity, true, false, null);
		// initSDK reports kSDKActionInitSuccess, which is dropped here so each test starts from an
		// empty list.
		results.clear();
	}

	/**
	 * Compares the exact, ordered results since the last check and then clears them; with no
	 * arguments it asserts that nothing was reported.
	 */
	private void assertResults(Object... expected)
	{
		assertEquals(List.of(expected), results);
		results.clear();
	}

	@Test
	public void agentStartsAndStopsThePlatform()
	{
		assertEquals("3.2.1", agent.getSDKVersion());
		assertEquals(EnumSDKType.kSDKType_XiaoMi.ordinal(), agent.getSDKType());
		assertFalse(agent.isSupportFunction(null));
		assertTrue(platform.started);
		assertEquals(activity, platform.activity);
		agent.initSDK("Demo", "1", "key", "secret", "", activity, true, false, null);
		assertResults(SDKActionResultCode.kSDKActionInitSuccess);
		agent.onDestroyHandle(null);
		assertFalse(platform.started);
	}

	@Test
	public void loginStoresTheAccountAndSwitchAccountLogsInAgain()
	{
		user.login(null);
		assertEquals("1", user._strCurUserID);
		assertEquals("player", user._strCurUserName);
		assertEquals("session", user._strSessionID);
		assertResults("kLoginSuccess logged in");
		platform.account = new MiAccountInfo(2, "other", "session2");
		user.switchAccount(null);
		assertEquals("2", user._strCurUserID);
		assertEquals("session2", user._strSessionID);
		assertResults("kLoginSuccess logged in");
	}

	@Test
	public void loginFailuresClearTheFlagAndMinus18006ChangesNothing()
	{
		user.login(null);
		results.clear();
		// Code -18006 leaves the stored account and the flag as they were and calls no listener.
		platform.loginCode = -18006;
		user.login(null);
		assertTrue(user._isLogin);
		assertEquals("1", user._strCurUserID);
		assertResults();
		// -12 maps to kLoginCancel, -102 and -1 to kLoginFail; _isLogin is forced true before each
		// try, and the missing " logged in" suffix shows the flag is cleared before the listener
		// runs.
		for (int code : new int[] { -12, -102, -1 })
		{
			platform.loginCode = code;
			user._isLogin = true;
			user.login(null);
		}
		assertResults("kLoginCancel", "kLoginFail", "kLoginFail");
	}

	@Test
	public void logoutClearsTheFlag()
	{
		user.login(null);
		results.clear();
		user.logout(null);
		assertFalse(user._isLogin);
		assertResults("kLogoutSuccess");
	}

	@Test
	public void exitScreenReportsExitOnlyOnConfirmWithAnActivity()
	{
		user.showExitScreen(null);
		assertResults("kExitGame");
		// Code 10002 reports nothing, and with a null activity even the confirming code 10001
		// reports nothing, so only the first call adds a result.
		platform.exitCode = 10002;
		user.showExitScreen(null);
		platform.exitCode = 10001;
		user._activity = null;
		user.showExitScreen(null);
		assertResults();
	}

	@Test
	public void supportedFunctions()
	{
		assertTrue(user.isSupportFunction(UserFunctionType.kUserFuncTypeLogIn));
		assertTrue(user.isSupportFunction(UserFunctionType.kUserFuncTypeShowExitScreen));
		// Logout counts as unsupported here, although logout() still reports kLogoutSuccess.
		assertFalse(user.isSupportFunction(UserFunctionType.kUserFuncTypeLogOut));
		assertTrue(iap.isSupportFunction());
		user.openSDKFloatWnd(null);
		assertTrue(user._isOpenedFloatWnd);
	}

	@Test
	public void payHandsTheOrderToThePlatformAndReportsUnpaid()
	{
		// Price "12" becomes amount 12; cpUserInfo, balance, vip and partyName are fixed, while
		// lv, roleId and serverName come from roleLevel, roleID and serviceID. The default code
		// -18003 reports kPayFail.
		MiBuyInfo buy = HostExample.pay(iap, "order-1", "12", "5");
		assertEquals("order-1", buy.cpOrderId);
		assertEquals("cpUserInfo", buy.cpUserInfo);
		assertEquals(12, buy.amount);
		Bundle extra = buy.extraInfo;
		assertEquals("0", extra.getString("balance"));
		assertEquals("vip0", extra.getString("vip"));
		assertEquals("5", extra.getString("lv"));
		assertEquals("无", extra.getString("partyName"));
		assertEquals("Hero", extra.getString("roleName"));
		assertEquals("42", extra.getString("roleId"));
		assertEquals("3", extra.getString("serverName"));
		assertResults(PayResultCode.kPayFail);
	}

	@Test
	public void payMapsCodesAndDefaults()
	{
		// Price 6.99 is cut to 6, not rounded, and a missing roleLevel gives lv "0".
		MiBuyInfo buy = HostExample.pay(iap, "order-1", "6.99", null);
		assertEquals(6, buy.amount);
		assertEquals("0", buy.extraInfo.getString("lv"));
		results.clear();
		// 0 gives kPaySuccess and -18004 kPayCancel, while an unknown code such as 999 reports
		// nothing, so three payments yield two results.
		for (int code : new int[] { 0, -18004, 999 })
		{
			platform.payCode = code;
			HostExample.pay(iap, "order-1", "6", "1");
		}
		assertResults(PayResultCode.kPaySuccess, PayResultCode.kPayCancel);
		// Cleared first, so the check below proves the null order never reached the platform.
		platform.lastBuyInfo = null;
		iap.payForProduct(null);
		assertNull(platform.lastBuyInfo);
		assertResults();
	}

	@Test
	public void shareReportsTheVersion()
	{
		assertEquals("3.2.1", share.getPluginVersion());
	}
}

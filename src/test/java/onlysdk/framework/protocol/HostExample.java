/*
 * Host example: does the OnlySDK framework's part, as the framework's own package does, and runs
 * every job of the xiaomi plug-in once against the stand-ins. Start: mvn -B -q test -Dtest=HostExample
 */
package onlysdk.framework.protocol;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.HashMap;

import onlysdk.framework.enumtype.UserFunctionType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import sdkplugin.framework.protocol.PluginAgent;
import sdkplugin.framework.protocol.PluginIAP;
import sdkplugin.framework.protocol.PluginShare;
import sdkplugin.framework.protocol.PluginUser;

/**
 * Runs one whole session in order (init, login, two orders and a null one, exit, logout, share,
 * destroy) and prints every listener result instead of asserting it.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample
{
	@Test
	public void run()
	{
		// Sends android.util.Log output to the console beside the printed results.
		ShadowLog.stream = System.out;
		PluginUser user = new PluginUser();
		PluginIAP iap = new PluginIAP();
		PluginShare share = new PluginShare();
		PluginAgent agent = new PluginAgent(user, iap, share);
		agent.setSDKActionListener((code, msg, info) -> System.out.println("agent result: " + code));
		user.setUserActionListener((code, msg, info) -> System.out.println("user result: " + code));
		iap.setPayResultListener((code, msg, info) -> System.out.println("pay result: " + code));

		System.out.println("agent version " + agent.getSDKVersion() + ", type " + agent.getSDKType());
		agent.setDebugMode(true);
		// setup() takes the activity through create, start and resume, so initSDK gets a live
		// activity to hand to the platform.
		agent.initSDK("Demo", "1", "key", "secret", "", Robolectric.buildActivity(Activity.class).setup().get(), true, false, null);

		for (UserFunctionType func : UserFunctionType.values())
			System.out.println(func + " supported: " + user.isSupportFunction(func));
		System.out.println("payment supported: " + iap.isSupportFunction());

		// With the platform's default login code 0 this succeeds, and the next line prints user 1,
		// name player, session session.
		user.login(null);
		System.out.println("user " + user._strCurUserID + ", name " + user._strCurUserName + ", session " + user._strSessionID);

		pay(iap, "order-1", "6", "5");
		// Without roleLevel the order carries lv "0", and price 12.5 becomes amount 12, just as
		// 6.99 becomes 6 in PluginTest.
		pay(iap, "order-2", "12.5", null);
		iap.payForProduct(null);

		user.showExitScreen(null);
		user.logout(null);
		share.share(null, null);
		agent.onDestroyHandle(null);
		// Prints false, because onDestroyHandle stops the platform that initSDK started.
		System.out.println("platform started: " + MiCommplatform.getInstance().started);
	}

	/**
	 * Pays a fixed order and returns what the platform recorded; lastBuyInfo is already set when
	 * payForProduct returns because the platform answers miUniPay at once.
	 */
	static MiBuyInfo pay(PluginIAP iap, String orderNo, String price, String roleLevel)
	{
		HashMap<String, String> info = new HashMap<>();
		info.put("orderNo", orderNo);
		info.put("itemId", "7");
		info.put("itemName", "gems");
		info.put("itemNum", "1");
		info.put("price", price);
		info.put("serviceID", "3");
		info.put("roleName", "Hero");
		info.put("roleID", "42");
		if (roleLevel != null)
			info.put("roleLevel", roleLevel);
		iap.payForProduct(info);
		MiBuyInfo buy = MiCommplatform.getInstance().lastBuyInfo;
		System.out.println("platform got amount " + buy.amount + ", order " + buy.cpOrderId + ", extra " + buy.extraInfo);
		return buy;
	}
}

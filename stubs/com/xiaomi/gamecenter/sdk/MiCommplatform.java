/*
 * Stand-in for the Xiaomi game-center SDK's platform (a sign-in and billing service that is not
 * served by any registry): no real sign-in or billing. It keeps what it is handed and answers each
 * call at once through the given listener: login succeeds with a stand-in account, the exit dialog
 * is confirmed (10001), and payment is unpaid (-18003). Only tests set other answers.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public final class MiCommplatform
{
	private static final MiCommplatform instance = new MiCommplatform();

	public Activity activity;
	public boolean started;
	public MiBuyInfo lastBuyInfo;

	public int loginCode = 0;
	public MiAccountInfo account = new MiAccountInfo(1, "player", "session");
	public int exitCode = 10001;
	public int payCode = -18003;

	public static MiCommplatform getInstance()
	{
		return instance;
	}

	public void onMainActivityCreate(Activity act)
	{
		activity = act;
		started = true;
	}

	public void onMainActivityDestory()
	{
		started = false;
	}

	public void miLogin(Activity act, OnLoginProcessListener listener)
	{
		listener.finishLoginProcess(loginCode, loginCode == 0 ? account : null);
	}

	public void miUniPay(Activity act, MiBuyInfo buyInfo, OnPayProcessListener listener)
	{
		lastBuyInfo = buyInfo;
		listener.finishPayProcess(payCode);
	}

	public void miAppExit(Activity act, OnExitListner listener)
	{
		listener.onExit(exitCode);
	}
}

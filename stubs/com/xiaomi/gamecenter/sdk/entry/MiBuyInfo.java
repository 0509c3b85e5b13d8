/*
 * Stand-in for the Xiaomi game-center SDK's order (not served by any registry): it keeps what the
 * payment plug-in sets.
 */
package com.xiaomi.gamecenter.sdk.entry;

import android.os.Bundle;

public final class MiBuyInfo
{
	public String cpOrderId;
	public String cpUserInfo;
	public int amount;
	public Bundle extraInfo;

	public void setCpOrderId(String cpOrderId)
	{
		this.cpOrderId = cpOrderId;
	}

	public void setCpUserInfo(String cpUserInfo)
	{
		this.cpUserInfo = cpUserInfo;
	}

	public void setAmount(int amount)
	{
		this.amount = amount;
	}

	public void setExtraInfo(Bundle extraInfo)
	{
		this.extraInfo = extraInfo;
	}
}

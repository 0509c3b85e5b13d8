/*
 * Stand-in for the Xiaomi game-center SDK's payment callback (not served by any registry).
 */
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener
{
	void finishPayProcess(int code);
}

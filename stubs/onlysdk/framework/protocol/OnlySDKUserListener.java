/*
 * Stand-in for the OnlySDK framework's user listener (the host program, not served by any
 * registry): the host hands it in to hear the plug-in's results.
 */
package onlysdk.framework.protocol;

import java.util.HashMap;

import onlysdk.framework.enumtype.UserActionResultCode;

public interface OnlySDKUserListener
{
	void onUserActionResult(UserActionResultCode code, String msg, HashMap<String, String> info);
}

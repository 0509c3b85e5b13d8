/*
 * Stand-in for the OnlySDK framework's agent listener (the host program, not served by any
 * registry): the host hands it in to hear the plug-in's results.
 */
package onlysdk.framework.protocol;

import java.util.HashMap;

import onlysdk.framework.enumtype.SDKActionResultCode;

public interface OnlySDKActionListener
{
	void onSDKActionResult(SDKActionResultCode code, String msg, HashMap<String, String> info);
}

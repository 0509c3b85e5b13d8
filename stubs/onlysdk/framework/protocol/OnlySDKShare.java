/*
 * Stand-in for the OnlySDK framework's share plug-in base (the host program, not served by any
 * registry).
 */
package onlysdk.framework.protocol;

import java.util.HashMap;

import onlysdk.framework.enumtype.ShareType;

public abstract class OnlySDKShare
{
	protected String _channelName;

	public abstract String getPluginVersion();
	public abstract void share(ShareType shareType, HashMap<String, String> info);
}

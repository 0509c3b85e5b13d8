/*
 * Share plugin for this channel that reports the common plugin version; share calls return without
 * doing anything or notifying a listener.
 */
package sdkplugin.framework.protocol;

import java.util.HashMap;

import onlysdk.framework.enumtype.ShareType;
import onlysdk.framework.protocol.OnlySDKShare;

public final class PluginShare extends OnlySDKShare
{
	public PluginShare()
	{
		_channelName = "xiaomi";
	}

	@Override
	public String getPluginVersion()
	{
		return "3.2.1";
	}
	
	@Override
	public void share(ShareType shareType, HashMap<String, String> info)
	{
		// 本渠道不实现分享
	}
}

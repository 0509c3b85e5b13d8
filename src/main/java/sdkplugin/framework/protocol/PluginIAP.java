/*
 * Turns a string map of order fields into a MiCommplatform payment. payForProduct reads the map
 * and, in debug mode, logs each field. It then parses the numeric fields, replaces nulls with
 * defaults, and builds a MiBuyInfo holding an amount and a bundle of role details. It starts
 * miUniPay on the inherited _activity. The outcome arrives later through a listener, which maps
 * the platform code to a PayResultCode and forwards it to _listenerPayResult.
 */
package sdkplugin.framework.protocol;

import android.os.Bundle;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.HashMap;

import onlysdk.framework.enumtype.PayResultCode;
import onlysdk.framework.protocol.OnlySDKIAP;

public final class PluginIAP extends OnlySDKIAP
{
	public PluginIAP()
	{
		_channelName = "xiaomi";
	}

	@Override
	public String getPluginVersion()
	{
		return "3.2.1";
	}
	
	@Override
	public boolean isSupportFunction()
	{
		return true;
	}

	@Override
	public void payForProduct(HashMap<String, String> info)
	{
		// A null map returns at once, with no payment started and no result reported.
		if (null == info)
			return;
		
		String orderNo = info.get("orderNo");
		String str_itemId = info.get("itemId");
		String itemName = info.get("itemName");
		String str_itemNum = info.get("itemNum");
		String str_price = info.get("price"); // 单位：元
		String str_serviceID = info.get("serviceID");
		String payType = info.get("payType");
		String roleName = info.get("roleName"); // 角色名
		String roleID = info.get("roleID"); // 角色ID
		String rate = info.get("rate");
		String str_roleLevel = info.get("roleLevel"); // 角色等级
		String userID = info.get("userID");
		String accessToken = info.get("accessToken");
		String payCallbackURL = info.get("payCallbackURL");
		String appName = info.get("appName");
		
		// Logging reads the raw values, so it runs before any null is replaced by a default.
		if (_isDebugMode)
		{
			Log.d(_channelName, "payForProduct");
			
			if (null == orderNo)
				Log.d(_channelName, "orderNo: null");
			else
				Log.d(_channelName, "orderNo: " + orderNo);
			
			if (null == str_itemId)
				Log.d(_channelName, "itemId: null");
			else
				Log.d(_channelName, "itemId: " + str_itemId);
			
			if (null == itemName)
				Log.d(_channelName, "itemName: null");
			else
				Log.d(_channelName, "itemName: " + itemName);
			
			if (null == str_itemNum)
				Log.d(_channelName, "itemNum: null");
			else
				Log.d(_channelName, "itemNum: " + str_itemNum);
			
			if (null == str_price)
				Log.d(_channelName, "price: null");
			else
				Log.d(_channelName, "price: " + str_price);
			
			if (null == str_serviceID)
				Log.d(_channelName, "serviceID: null");
			else
				Log.d(_channelName, "serviceID: " + str_serviceID);
			
			if (null == payType)
				Log.d(_channelName, "payType: null");
			else
				Log.d(_channelName, "payType: " + payType);
			
			if (null == roleName)
				Log.d(_channelName, "roleName: null");
			else
					Log.d(_channelName, "roleName: " + roleName);
			
			if (null == roleID)
				Log.d(_channelName, "roleID: null");
			else
				Log.d(_channelName, "roleID: " + roleID);
			
			if (null == rate)
				Log.d(_channelName, "rate: null");
			else
				Log.d(_channelName, "rate: " + rate);
			
			if (null == str_roleLevel)
				Log.d(_channelName, "str_roleLevel: null");
			else
				Log.d(_channelName, "str_roleLevel: " + str_roleLevel);
			
			if (null == userID)
				Log.d(_channelName, "userID: null");
			else
				Log.d(_channelName, "userID: " + userID);
			
			// 不输出令牌内容
			if (null == accessToken)
				Log.d(_channelName, "accessToken: null");
			else
				Log.d(_channelName, "accessToken: ***");
			
			if (null == payCallbackURL)
				Log.d(_channelName, "payCallbackURL: null");
			else
				Log.d(_channelName, "payCallbackURL: " + payCallbackURL);
			
			if (null == appName)
				Log.d(_channelName, "appName: null");
			else
				Log.d(_channelName, "appName: " + appName);
		}

		if (null == orderNo)
			orderNo = "";
		
		int itemId = 0;
		// Null or empty text keeps the default of 0; any other text is parsed with
		// Integer.valueOf, and the same pattern applies to itemNum, price and serviceID below.
		if (str_itemId != null && (!str_itemId.equals("")))
			itemId = Integer.valueOf(str_itemId);
		
		int itemNum = 0;
		if (str_itemNum != null && (!str_itemNum.equals("")))
			itemNum = Integer.valueOf(str_itemNum);

		float price = 0.0f;
		if (str_price != null && (!str_price.equals("")))
			price = Float.valueOf(str_price);
		
		int serviceID = 0;
		if (str_serviceID != null && (!str_serviceID.equals("")))
			serviceID = Integer.valueOf(str_serviceID);
		
		if (null == roleName)
			roleName = "";
		if (null == roleID)
			roleID = "";
		
		// An absent level also sets str_roleLevel to "0", because the string, not role_level, is
		// what goes into the bundle's lv entry.
		int role_level = 0;
		if (str_roleLevel != null && (!str_roleLevel.equals("")))
			role_level = Integer.valueOf(str_roleLevel);
		else
			str_roleLevel = "0";
		
		MiBuyInfo miBuyInfo = new MiBuyInfo();
		miBuyInfo.setCpOrderId(orderNo); // 订单号

		miBuyInfo.setCpUserInfo("cpUserInfo");
		
		// 充值金额，取整数元
		int amountRMB = (int)price;
		// The cast truncates toward zero, so a price of "6.99" gives an amount of 6 and "0.5"
		// gives 0.
		miBuyInfo.setAmount(amountRMB);

		try
		{
			// Role details go into the bundle as strings, and balance, vip and partyName are fixed
			// values. serverName receives the raw serviceID text, which can still be null because
			// only its parsed copy got a default.
			Bundle mBundle = new Bundle();
			mBundle.putString("balance", "0"); // 帐户余额
			mBundle.putString("vip", "vip0"); // 帐户的VIP等级
			mBundle.putString("lv", str_roleLevel); // 帐户的游戏等级
			mBundle.putString("partyName", "无");
			mBundle.putString("roleName", roleName); // 游戏中角色的名字
			mBundle.putString("roleId", roleID); // 游戏中角色ID
			mBundle.putString("serverName", str_serviceID); // 游戏服务器
			miBuyInfo.setExtraInfo(mBundle); // 设置用户帐号相关信息
			
			// miUniPay only starts the flow, so payForProduct returns before the outcome is known;
			// the result comes later through finishPayProcess.
			MiCommplatform.getInstance().miUniPay(_activity, miBuyInfo, new OnPayProcessListener() {

                @Override
                public void finishPayProcess(int code) {
                	PayResultCode payResult = PayResultCode.kPayResultNull;
                	
                    // Only the three codes below map to a result. Any other code leaves
                    // kPayResultNull, and the check after the switch then sends nothing to the
                    // listener.
                    switch (code) {  
                    case -18004://取消购买  
                    	payResult = PayResultCode.kPayCancel;
                        break;  
                    case -18003://购买失败  
                    	payResult = PayResultCode.kPayFail;
                        break;  
                    case 0://购买成功  
                    	payResult = PayResultCode.kPaySuccess;
                        break;  
                    }
                    
                    if (payResult != PayResultCode.kPayResultNull)
                    {
                    	if (null != _listenerPayResult)
                    		_listenerPayResult.onPayResult(payResult, "", null);
                    }
                }
            });
		}
		catch (Exception e)
		{
			// Exceptions raised while building the bundle or starting the payment are printed and
			// swallowed, so no pay result is reported for them.
			e.printStackTrace();
		}
	}
}

/*
 * Returns the WifiInfo from WifiManager.getConnectionInfo and caches it in a static field on the
 * first call.
 */
package com.net.framework.help.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiAttributeUtil {

	public static WifiInfo wifiInfo;
	
	public static WifiInfo getWifiInfo(Context context){
		// After the first call the cached object is returned without querying WifiManager again,
		// so it shows the connection as it was then.
		if(wifiInfo == null){
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			wifiInfo = wifiManager.getConnectionInfo();
		}
		
		return wifiInfo;
	}
}

/*
 * Classifies the device's active connection as a small integer code. It checks first whether there
 * is any network at all, then for Wi-Fi, then for the subtype of the mobile radio.
 */
package io.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkType
{
	/**
	 * 获取网络类型
	 * 1: no usable network, 3: wifi, 4: 2G, 5: 3G, 6: 4G, 0: other
	 */
	public static int getNetworkType ( Context context )
	{
		int netType = 0;
		ConnectivityManager connectivityManager = (ConnectivityManager )context.getSystemService( Context.CONNECTIVITY_SERVICE );
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// Only availability is tested here, not whether the network is actually connected. A null
		// active network also gives 1.
		if ( networkInfo == null || !networkInfo.isAvailable() )
		{
			netType = 1;
		}
		// 检查网络连接类型
		else if ( networkInfo.getType() == ConnectivityManager.TYPE_WIFI )
		{
			netType = 3;
		}
		// 检查移动网络
		else if ( networkInfo.getType() == ConnectivityManager.TYPE_MOBILE )
		{
			// Mobile subtypes not listed below, such as 1xRTT or EHRPD, match no case and keep the
			// initial 0. That is the same code a connection that is neither Wi-Fi nor mobile gets.
			switch ( networkInfo.getSubtype() )
			{
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_CDMA:
				case TelephonyManager.NETWORK_TYPE_EDGE: // 2G network
					netType = 4;
					break;
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				// EVDO_B counts as 3G; IDEN and TD_SCDMA count as 4G.
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
					netType = 5;
					break;
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TelephonyManager.NETWORK_TYPE_IDEN:
				case TelephonyManager.NETWORK_TYPE_LTE:
				case TelephonyManager.NETWORK_TYPE_HSPAP:
				case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
					netType = 6;
					break;
			}
		}
		else
		{
			netType = 0;
		}
		return netType;
	}
}

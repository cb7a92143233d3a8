/*
 * Static helpers over a WifiManager: the connected network name, the local IP address, scan
 * results and scan requests, plus a cipher-type enum. The manager is held in a static field set by
 * the constructor, which getInstance calls on first use, so every static method depends on that
 * call coming first. Until then getConnectedSsid, getLocalIpAddress and startScan return null, ""
 * or false.
 */
package com.callevex.trac.camera.wifi.utils;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import com.callevex.common.utils.IpAddressUtils;

public class WifiAutoConnectManager {

    public static WifiManager wifiManager;

    public static WifiAutoConnectManager instance;

    /**
     * @param newWifiManager wifi service
     */
    public WifiAutoConnectManager(WifiManager newWifiManager) {
        // Each construction replaces the shared static manager.
        wifiManager = newWifiManager;
    }

    /**
     * 获取当前已connectingap名称
     *
     * @return ap名称
     */
    public static String getConnectedSsid() {
        if (wifiManager == null) {
            return null;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        String ssid = info.getSSID();
        if (ssid != null) {
            // strip the surrounding quotes
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;

    }

    public static String getLocalIpAddress() {
        if (wifiManager == null) {
            return "";
        }
        WifiInfo info = wifiManager.getConnectionInfo();

        // The int address from WifiInfo is turned into an InetAddress; a null conversion yields
        // "".
        InetAddress ip = IpAddressUtils.intToInetAddress(info.getIpAddress());
        return ip == null ? "" : ip.getHostAddress();
    }


    public static WifiAutoConnectManager getInstance(WifiManager newWifiManager) {
        // Lazy single instance; once it exists, the argument of later calls is ignored.
        if (instance == null) {
            instance = new WifiAutoConnectManager(newWifiManager);
        }
        return instance;
    }

    /**
     * 得到扫描结果
     *
     * @return 扫描结果
     */
    public static List<ScanResult> getScanResults() {
        // 得到扫描结果
        List<ScanResult> results = wifiManager.getScanResults();
        // A null result becomes an empty list, so callers can iterate without a null check.
        if (results == null) {
            return new ArrayList<ScanResult>();
        }
        return results;
    }

    /**
     * start scan
     *
     * @return Whether a scan was successfully requested
     */
    public static boolean startScan() {
        return wifiManager == null ? false : wifiManager.startScan();
    }

    /**
     * ap type
     */
    public enum WifiCipherType {
        WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS, WIFICIPHER_INVALID;

        private WifiCipherType() {
        }

        /**
         * get all wifi type,equals to values()
         *
         * @return types of wifi
         */
        public static WifiCipherType[] getAllTypes() {
            // values() returns a new array on each call, so callers may change it freely.
            return WifiCipherType.values();
        }
    }
}

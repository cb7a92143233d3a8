package com.callevex.common.utils;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * IP 地址转换
 */
public class IpAddressUtils {

    /** The address WifiInfo.getIpAddress() gives (lowest byte first), or null if it can't be made. */
    public static InetAddress intToInetAddress(int hostAddress) {
        byte[] addressBytes = {(byte) (0xff & hostAddress), (byte) (0xff & (hostAddress >> 8)),
                (byte) (0xff & (hostAddress >> 16)), (byte) (0xff & (hostAddress >> 24))};
        try {
            return InetAddress.getByAddress(addressBytes);
        } catch (UnknownHostException e) {
            return null;
        }
    }
}

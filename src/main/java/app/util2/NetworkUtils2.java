/*
 * Answers network questions from system services: whether a network is up, which SIM operator is
 * present, the device's IPv4 and Wi-Fi MAC address, and a coarse connection label. getNetworkType
 * checks Wi-Fi first, then falls back to the telephony data state and passes the radio type to
 * getNetworkGeneration, which maps it to one of the label constants. Most methods catch exceptions
 * and return a fixed fallback rather than throwing. The shell read in getMacAddress starts a
 * separate process and destroys it afterwards.
 */
package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkUtils2 {

    /**
     * Labels returned by getNetworkType and getNetworkGeneration; callers compare results against
     * these fields.
     */
    public static String NETWORK_4G = "4G";
    public static String NETWORK_3G = "3G";
    public static String NETWORK_2G = "2G";
    public static String NETWORK_WIFI = "WIFI";

    /**
     * 是否连网
     */
    public static boolean isNetworkAvailable(Context context) {
        // Starts as true, so an exception thrown before any assignment, such as a missing
        // ConnectivityManager, makes the method report a network.
        boolean result = true;
        try {
            //拿到系统网络服务
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // From API 23 the active Network's capabilities are checked; older releases fall back
            // to NetworkInfo.isAvailable.
            if (Build.VERSION.SDK_INT >= 23) {
                Network activeNetwork = manager.getActiveNetwork();
                if (activeNetwork != null) {
                    NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(activeNetwork);
                    // Only an active network that declares NET_CAPABILITY_INTERNET counts; no
                    // active network at all gives false.
                    result = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                } else {
                    result = false;
                }
            } else {
                //网络信息
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                //判断有没有网络
                if (networkInfo != null) {
                    //判断是否可用
                    result = networkInfo.isAvailable();
                } else {
                    result = false;
                }
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        return result;
    }

    public static String getNetworkName(Context context) {
        // Returns the operator code, not a display name.
        return getOperatorCode(context);
    }

    /**
     * Keeps the first five characters of the SIM operator's MCC+MNC string, e.g. "310260" gives
     * "31026"; "-1" is returned when telephony is unavailable, the string is shorter than five
     * characters, or the lookup throws.
     */
    public static String getOperatorCode(Context context) {
        String code = "-1";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                String operator = telephonyManager.getSimOperator();
                if (operator != null && operator.length() >= 5) {
                    code = operator.substring(0, 5);
                }
            }
        } catch (Exception e) {
            Logger.logInfo(NetworkUtils2.class, e.getMessage());
        }
        return code;
    }

    /**
     * SIM卡运营商编号
     */
    public static String getSimOperatorName(Context context) {
        // Returns the raw MCC+MNC digits from getSimOperator rather than an operator name, with no
        // trimming to five characters.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            String operator = telephonyManager.getSimOperator();
            if (!TextUtils.isEmpty(operator)) {
                return operator;
            }
        }
        // Fixed fallback text returned when there is no telephony service or the operator string
        // is null or empty.
        return "\u65E0SIM\u5361";
    }

    /**
     * 获取当前WiFi下ip地址
     */
    public static String getIpAddress() {
        // Scans every interface in enumeration order, not only Wi-Fi, and returns the first IPv4
        // address that is not loopback; an empty string means none was found or enumeration
        // failed.
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取当前WiFi下mac地址
     */
    public static String getMacAddress() {
        StringBuilder mac = new StringBuilder();
        Process pp = null;
        try {
            // Reads the wlan0 address file through a shell process; every output line is trimmed
            // and appended, so the result is whatever the file holds, or empty on any error.
            pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            String line;
            while ((line = input.readLine()) != null) {
                mac.append(line.trim());
            }
            input.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (pp != null) {
                // The process is destroyed whether or not reading succeeded.
                pp.destroy();
            }
        }
        return mac.toString();
    }


    /**
     * 获取当前网络类型
     */
    public static String getNetworkType(Context context) {
        // Also the final answer when Wi-Fi has no address and cellular data is not connected.
        String networkType = NETWORK_WIFI;
        // WifiManager is taken from the application context so the service does not hold on to an
        // Activity context.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = null;
        try {
            // A null wifiManager throws here and is caught, leaving wifiInfo null and therefore
            // ipAddress 0.
            wifiInfo = wifiManager.getConnectionInfo();
        } catch (Exception e) {
            Logger.logError(NetworkUtils2.class, "wifiManager getconnection info", e);
        }

        int ipAddress = wifiInfo == null ? 0 : wifiInfo.getIpAddress();
        // An IP of 0 means Wi-Fi has no assigned address, so an enabled but unconnected radio
        // falls through to the cellular check.
        if (wifiManager != null && wifiManager.isWifiEnabled() && ipAddress != 0) {
            networkType = NETWORK_WIFI;
        } else {
            try {
                TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (mTelephony != null) {
                    int state = mTelephony.getDataState();
                    // Only a connected data state updates the result; any other state leaves the
                    // default label.
                    if (state == TelephonyManager.DATA_CONNECTED) {
                        int netType = mTelephony.getNetworkType();
                        networkType = getNetworkGeneration(netType);
                    }
                }
            } catch (Exception e) {
                Logger.logError(e);
            }
        }
        return networkType;
    }


    /**
     * Buckets a TelephonyManager network-type code into 2G, 3G or 4G by listing the known codes
     * per generation.
     */
    public static String getNetworkGeneration(int networkType) {
        String result = "";
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_GSM:
                result = NETWORK_2G;
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                result = NETWORK_3G;
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                result = NETWORK_4G;
                break;
            default:
                // Unlisted positive codes count as 4G, e.g. NETWORK_TYPE_NR (20) returns 4G; 0
                // (NETWORK_TYPE_UNKNOWN) and negative values give the Wi-Fi label.
                if (networkType > 0) {
                    result = NETWORK_4G;
                } else {
                    result = NETWORK_WIFI;
                }

                break;
        }
        return result;
    }

}

/*
 * Reads the device's active network from ConnectivityManager through the context Utils holds, and
 * maps it to a NetworkType. isAvailableByPing instead probes the server host itself, with a ping
 * process and, only when none can be started, a TCP connect. The state methods give the no-network
 * answer (false or NETWORK_NO) while Utils has no context yet.
 */
package com.norbetro.dut.util.third;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.norbetro.dut.util.api.Apis;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

/**
 * Network state through ConnectivityManager (application context from Utils).
 */
public class NetworkUtils {

    private static final String TAG = "NetworkUtils";

    /**
     * The ordinal is what ApisException reports as "netWork", so the order must stay as it is.
     */
    public enum NetworkType {
        NETWORK_WIFI,
        NETWORK_4G,
        NETWORK_3G,
        NETWORK_2G,
        NETWORK_UNKNOWN,
        NETWORK_NO
    }

    private NetworkUtils() {
    }

    private static NetworkInfo getActiveNetworkInfo() {
        Context context = Utils.getContext();
        // Before Utils.init there is no context, so the callers below see no network.
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when no network is active at all.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        // A Wi-Fi network that is still connecting gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Whether the app's server can be reached: one ping ("ping -c 1 -w 2 host") to the host of
     * Apis.SERVER_URL. Where no ping command can be run, a TCP connect to the server's port
     * answers instead. It blocks for up to a few seconds.
     */
    public static boolean isAvailableByPing() {
        String host;
        int port;
        try {
            URI uri = URI.create(Apis.SERVER_URL);
            host = uri.getHost();
            // With no explicit port the scheme decides: https gives 443, anything else 80; an
            // explicit :8080 stays 8080.
            port = uri.getPort() != -1 ? uri.getPort() : ("https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80);
        } catch (Exception e) {
            // URI.create throws on malformed text, which counts as unreachable.
            return false;
        }
        // A URI with no authority part has no host and cannot be probed.
        if (host == null) {
            return false;
        }
        Process process = null;
        try {
            // The argument array passes host without shell parsing; -c 1 sends one packet and -w 2
            // ends ping after 2 seconds.
            process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", "-w", "2", host});
            // A non-zero exit (no reply) returns false here; the socket fallback runs only when
            // exec throws.
            return process.waitFor() == 0;
        } catch (IOException e) {
            // no ping command on this system
            Log.d(TAG, "ping not runnable: " + e.getMessage());
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the calling thread still sees the interrupt.
            Thread.currentThread().interrupt();
            return false;
        } finally {
            if (process != null) {
                // Runs after the return value is computed and kills a ping that is still running,
                // for example after an interrupt.
                process.destroy();
            }
        }
        // Reached only when the ping command could not be started.
        Socket socket = new Socket();
        try {
            // The connect gives up after 2000 ms, so this path blocks for at most about 2 seconds.
            socket.connect(new InetSocketAddress(host, port), 2000);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static NetworkType getNetworkType() {
        NetworkInfo info = getActiveNetworkInfo();
        if (info == null || !info.isAvailable() || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.NETWORK_WIFI;
        }
        // Only Wi-Fi and mobile are told apart; ethernet, Bluetooth and any other type give
        // NETWORK_UNKNOWN.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.NETWORK_UNKNOWN;
        }
        // Buckets the mobile subtype by radio generation; IWLAN is counted with LTE as 4G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GSM:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkType.NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NetworkType.NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_IWLAN:
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetworkType.NETWORK_4G;
            // Any subtype not listed above, including ones newer platforms add, gives
            // NETWORK_UNKNOWN.
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }
}

/*
 * Builds request URLs for exception reports, operation logs and online-state reports, each as
 * SERVER_URL plus an endpoint path. Query values come from DUTApplication at the moment of the
 * call, so a URL holds the user, version and network values current when it was built. Only
 * uploadException passes its free-text arguments through encode; device, version and user values
 * are joined as returned.
 */
package com.norbetro.dut.util.api;

import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.util.third.NetworkUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ApisException  extends Apis {

    //异常捕获
    public static String uploadException(String userOperate,String exceptionMessage,String stackTrace) {
        String sb = SERVER_URL + "exceptioncatch?logDate=" +
                System.currentTimeMillis() +
                "&systemInfo=" +
                "Android" +
                "&systemVersionInfo=" +
                DUTApplication.getAndroidVersion() +
                "&phoneModel="+
                DUTApplication.getPhoneModel()+
                "&appVersion=" +
                DUTApplication.getAppVersion() +
                "&exceptionMessage=" +
                encode(exceptionMessage) +
                "&userOperate=" +
                encode(userOperate)+
                "&stackTrace=" +
                encode(stackTrace) +
                "&url=" +
                ""+
                "&isError=" +
                ""+
                "&userId=" +
                DUTApplication.getUserInfo().getUserId() +
                "&userType=" +
                DUTApplication.getUserInfo().getUSER_TYPE() +
                "&schoolCode=" +
                DUTApplication.getUserInfo().getSCHOOL_CODE()+"&netWork="+ NetworkUtils.getNetworkType().ordinal()
                ;
        return sb;
    }

    //上传用户操作日志
    public static String uploadOperateLog() {
      // The URL carries no query parameters.
      return SERVER_URL + "logcatch";
    }

    //上报在线状态
    public static String getOnlineStatusUrl() {
        // studentId, onlineState and teachingId are joined without encoding, while userType uses
        // the mapped code from ApisUtils.isVisitor.
        String sb = SERVER_URL + "pptteaching/savestuonlinestateinmemory?" +
                "studentId=" +
                DUTApplication.getUserInfo().getUserId()+
                "&userType=" +
                ApisUtils.isVisitor()+
                "&schoolCode=" +
                DUTApplication.getUserInfo().getSCHOOL_CODE() +
                "&onlineState=" +
                DUTApplication.getOnlineState()+
                "&teachingId=" +
                DUTApplication.getmTeachingId();
        return sb;
    }

    private static String encode(String value) {
        // String.valueOf turns a null argument into the text "null", so a missing value is sent as
        // that word instead of throwing.
        String text = String.valueOf(value);
        try {
            // URLEncoder applies form encoding: for example, "a b&c" becomes "a+b%26c". This keeps
            // an ampersand inside a message from starting a new query parameter.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}

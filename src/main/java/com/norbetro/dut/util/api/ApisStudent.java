package com.norbetro.dut.util.api;

import com.norbetro.dut.app.DUTApplication;

public class ApisStudent extends Apis{

    public static String getStudyListUrl() {
        // userType is the isVisitor code, and callback is always sent with an empty value.
        String url = SERVER_URL + "student/getlearningclasses?" +
                "studentId=" +
                DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" +
                DUTApplication.getUserInfo().getSCHOOL_CODE() +
                "&userType=" +
                ApisUtils.isVisitor()+
                "&callback=";
        return url;
    }
}

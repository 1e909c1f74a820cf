package com.norbetro.dut.util.api;

/**
 * 讨论相关接口
 */
public class ApisDiscuss extends Apis {

    //服务器当前时间（毫秒）
    public static String serverTime() {
        return SERVER_URL + "pptteaching/getservertime?callback=";
    }
}

/*
 * Abstract okhttp FileCallBack that only passes the target directory and file name to its
 * superclass.
 */
package com.norbetro.dut.ui.ppt;

import com.zhy.http.okhttp.callback.FileCallBack;

/**
 * 下载文件到 destFileDir/destFileName（目录不存在时新建），调用方实现 onError 与 onResponse
 */
public abstract class MyCallBack extends FileCallBack {

    public MyCallBack(String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
    }
}

/*
 * Adds one String payload to the msg, result and version it inherits from CommonResp.
 */
package com.norbetro.dut.model.resp;

/**
 * 通用应答，data 为一个字符串（如服务器时间）
 */
public class CommonRespNew extends CommonResp {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

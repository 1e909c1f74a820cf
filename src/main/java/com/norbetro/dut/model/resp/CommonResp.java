/*
 * Wraps the common reply envelope in three plain fields, and CommonRespNew extends it with a
 * string payload. A reply with no result key leaves the boolean at false, so it reads as a
 * failure.
 */
package com.norbetro.dut.model.resp;

/**
 * 通用应答：只看 result 与 msg
 */
public class CommonResp {

    private String msg;
    private boolean result;
    private String version;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}

// Stand-in for the Baidu face SDK (com.baidu.idl.face.platform, a vendor SDK not served by any
// registry): the liveness actions the user is asked to do, with the tip shown for each.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye("请眨眨眼");

    private final String tip;

    LivenessTypeEnum(String tip) {
        this.tip = tip;
    }

    public String getTip() {
        return tip;
    }
}

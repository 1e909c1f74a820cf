// Stand-in for the Umeng push SDK (com.umeng.message, not served by any registry): holds the
// callback type of the alias calls of PushAgent.
package com.umeng.message;

public class UTrack {

    /** Result of addAlias / deleteAlias. */
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }

    private UTrack() {
    }
}

// Stand-in for the Umeng push SDK (com.umeng.message, not served by any registry): what happens
// when the user taps a push notification; the app overrides dealWithCustomAction. A tap is the
// host calling dealWithCustomAction(context, message) on the handler set on the PushAgent.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}

// Stand-in for the Umeng push SDK (com.umeng.message, not served by any registry): a received
// push message; extra holds its custom key/value pairs.
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {

    public Map<String, String> extra = new HashMap<>();

    public UMessage() {
    }
}

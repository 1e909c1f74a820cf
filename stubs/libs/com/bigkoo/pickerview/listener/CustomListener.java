// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview, not served by any registry):
// called with the inflated custom picker layout so the app can look up and wire its views.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}

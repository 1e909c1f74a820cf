// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview, not served by any registry):
// called when the user selects an item of a WheelView.
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}

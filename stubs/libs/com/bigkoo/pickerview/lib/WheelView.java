// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview, not served by any registry): the
// wheel is a plain vertical list of the items; tapping an item makes it the current item (drawn
// in the centre colour, the others in the outer colour) and calls the OnItemSelectedListener.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Selection happens only by tapping a row here, whereas the library's WheelView is a View of its
 * own that selects whichever item a scroll or fling brings to the centre.
 */
public class WheelView extends ListView {

    private final List<Object> items = new ArrayList<>();
    private int currentItem;
    private int textColorOut = Color.parseColor("#a8a8a8");
    private int textColorCenter = Color.parseColor("#2a2a2a");
    private float lineSpacingMultiplier = 1.6f;
    // Fully qualified: inside a ListView the simple name means AdapterView.OnItemSelectedListener.
    private com.bigkoo.pickerview.listener.OnItemSelectedListener onItemSelectedListener;
    private final ItemAdapter adapter = new ItemAdapter();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setCurrentItem(position);
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(position);
                }
            }
        });
    }

    public void setItems(List<?> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        if (currentItem >= items.size()) {
            currentItem = 0;
        }
        adapter.notifyDataSetChanged();
    }

    public void setCurrentItem(int index) {
        if (index < 0 || index >= items.size()) {
            index = 0;
        }
        currentItem = index;
        adapter.notifyDataSetChanged();
        setSelection(index);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(com.bigkoo.pickerview.listener.OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setTextColorOut(int color) {
        this.textColorOut = color;
        adapter.notifyDataSetChanged();
    }

    public void setTextColorCenter(int color) {
        this.textColorCenter = color;
        adapter.notifyDataSetChanged();
    }

    public void setDividerColor(int color) {
        setDivider(new ColorDrawable(color));
        setDividerHeight(1);
    }

    public void setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        adapter.notifyDataSetChanged();
    }

    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            // The library sets each item's height from this multiplier times the text height; here
            // it only pads the row, e.g. 54 px text at 1.6 gives (int)(54 × 0.6 / 2) + 8 = 24 px
            // above and below.
            int pad = (int) (view.getTextSize() * (lineSpacingMultiplier - 1f) / 2f) + 8;
            view.setPadding(0, pad, 0, pad);
            view.setText(String.valueOf(items.get(position)));
            view.setTextColor(position == currentItem ? textColorCenter : textColorOut);
            return view;
        }
    }
}

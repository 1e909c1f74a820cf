package com.norbetro.dut.adapter.teacher.questionAnalysisAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbetro.dut.R;

/**
 * Filter spinner of the teacher lists. The closed spinner shows the chosen label in blue; in the
 * drop-down the row at mPosition is highlighted. Labels may be null until the data arrives.
 */
public class MySpinnerBlueAdapter extends BaseAdapter {
    private String[] mItems;
    private Context mContext;
    /**
     * Row shown as chosen in the drop-down. The screens keep it in step with the spinner.
     */
    private int mPosition;

    public MySpinnerBlueAdapter(String[] items, Context context, int position) {
        this.mItems = items;
        this.mContext = context;
        this.mPosition = position;
    }

    public void setPosition(int position) {
        this.mPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Replaces the labels, e.g. with counts once the list has loaded.
     */
    public void setNewData(String[] items) {
        this.mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.length;
    }

    @Override
    public Object getItem(int position) {
        return mItems[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_spinner_blue, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_spinner_name);
        tvName.setText(mItems[position]);
        tvName.setTextColor(mContext.getResources().getColor(R.color.text_blue));
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_spinner_blue_drop, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_spinner_name);
        tvName.setText(mItems[position]);
        if (position == mPosition) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.text_blue));
            convertView.setBackgroundResource(R.drawable.bg_spinner_selected);
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.text_color_new));
            convertView.setBackgroundResource(R.drawable.bg_transparent);
        }
        return convertView;
    }
}

/*
 * Feeds a horizontal list of the media attached to a quiz slide, each row showing a type label and
 * a name. getView inflates item_ppt_exam_media only for new rows and caches both text views in a
 * ViewHolder kept in the row's tag. The LayoutInflater is obtained once from the constructor's
 * context. A null list gives zero rows.
 */
package com.norbetro.dut.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.ppt.PPTExamNewResp;

import java.util.List;

/**
 * 测验页面附带的媒体（音频、GIF、视频），横向列表的一项显示类型与名称
 */
public class PPTExamMediaAdapter extends BaseAdapter {

    private List<PPTExamNewResp.DataBean.sildeBean.SlideFilesBean> mData;
    private LayoutInflater inflater;

    public PPTExamMediaAdapter(List<PPTExamNewResp.DataBean.sildeBean.SlideFilesBean> data, Context context) {
        this.mData = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_ppt_exam_media, parent, false);
            holder = new ViewHolder();
            holder.tvType = (TextView) convertView.findViewById(R.id.tv_media_type);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_media_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PPTExamNewResp.DataBean.sildeBean.SlideFilesBean item = mData.get(position);
        // 2 音频，3 GIF，其他为视频
        if (item.getFileType() == 2) {
            holder.tvType.setText("音频");
        } else if (item.getFileType() == 3) {
            holder.tvType.setText("GIF");
        } else {
            holder.tvType.setText("视频");
        }
        // A null or empty file name falls back to a 1-based placeholder, so an unnamed item at
        // position 1 shows "媒体2".
        holder.tvName.setText(TextUtils.isEmpty(item.getFileName()) ? "媒体" + (position + 1) : item.getFileName());
        return convertView;
    }

    /**
     * Static, so a holder keeps no reference to the adapter; there is one per inflated row,
     * reached through the row's tag.
     */
    static class ViewHolder {
        TextView tvType;
        TextView tvName;
    }
}

/*
 * Feeds a horizontal list of one slide's attached media, where each row is a single label whose
 * text and background both come from the item's file type and its position. getView inflates
 * item_answer_media only when no recycled row is passed in. It keeps the label's TextView in a
 * ViewHolder stored as the row's tag. The list is held by reference, and getCount treats a null
 * list as empty.
 */
package com.norbetro.dut.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.answer.AnswerSlideResp;

import java.util.List;

/**
 * 描述：答辩讲解：幻灯页附件（GIF、音频、视频）列表Adapter，用于HorizontalListView
 */
public class AnswerMediaAdapter extends BaseAdapter {

    private List<AnswerSlideResp.DataBean.SlideFilesBean> mData;
    private Context mContext;

    public AnswerMediaAdapter(List<AnswerSlideResp.DataBean.SlideFilesBean> data, Context context) {
        mData = data;
        mContext = context;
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
        // A recycled row already carries its holder in the tag, so each inflated row is searched
        // by id only once.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_answer_media, parent, false);
            holder = new ViewHolder();
            holder.tvMediaType = (TextView) convertView.findViewById(R.id.tv_media_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 与点击时的判断一致：3 GIF，2 音频，其他 视频
        int fileType = mData.get(position).getFileType();
        // The label number is 1-based: type 3 at position 0 reads "GIF1", and type 2 at position 2
        // reads "音频3". Any other type, including 0 or an unknown value, takes the video label and
        // blue background.
        if (fileType == 3) {
            holder.tvMediaType.setText("GIF" + (position + 1));
            holder.tvMediaType.setBackgroundResource(R.drawable.bg_green_right_20);
        } else if (fileType == 2) {
            holder.tvMediaType.setText("音频" + (position + 1));
            holder.tvMediaType.setBackgroundResource(R.drawable.bg_orange_right_20);
        } else {
            holder.tvMediaType.setText("视频" + (position + 1));
            holder.tvMediaType.setBackgroundResource(R.drawable.bg_blue_right_20);
        }
        return convertView;
    }

    private class ViewHolder {
        TextView tvMediaType;
    }
}

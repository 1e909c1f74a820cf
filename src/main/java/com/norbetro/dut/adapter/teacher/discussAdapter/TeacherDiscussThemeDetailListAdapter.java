/*
 * Binds each student discussion group under a topic to a row. The row shows an unread marker, a
 * grid of member avatars, the group name, time, member count, a status badge with its matching
 * date, and a preview of the latest message. The status value drives both the badge and the
 * preview, so the two must stay consistent when a new state is added.
 */
package com.norbetro.dut.adapter.teacher.discussAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.teacher.discussResp.TeacherDiscussThemeDetailListResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.view.groupimageview.NineGridImageView;
import com.norbetro.dut.view.groupimageview.NineGridImageViewAdapter;

import java.util.List;

/**
 * 学生讨论组
 */
public class TeacherDiscussThemeDetailListAdapter extends BaseQuickAdapter<TeacherDiscussThemeDetailListResp.DataBean, BaseViewHolder> {


    public TeacherDiscussThemeDetailListAdapter(List<TeacherDiscussThemeDetailListResp.DataBean> data) {
        super(R.layout.item_discuss_theme_detail_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherDiscussThemeDetailListResp.DataBean item) {
        // A read state of 0 marks the group unread. Both visibility branches are set so that
        // recycled rows are reset.
        if (item.getReadState() == 0) {
            helper.setVisible(R.id.iv_tips, true);
        } else {
            helper.setVisible(R.id.iv_tips, false);
        }
        NineGridImageView nineGridImageView = helper.getView(R.id.groudIcon1);

        // A new grid adapter is created on every bind. Its image loader prefixes SERVER_URL to
        // each header path.
        NineGridImageViewAdapter<String> mAdapter = new NineGridImageViewAdapter<String>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String s) {
                // Picasso shows the grey discussion icon both while loading and when the load
                // fails, so a bad path still leaves a placeholder.
                Picasso.with(context).load(Apis.SERVER_URL + s)
                        .placeholder(R.drawable.ic_gary_discuss).error(R.drawable.ic_gary_discuss)
                        .into(imageView);
            }

            @Override
            protected ImageView generateImageView(Context context) {

                return super.generateImageView(context);

            }
        };
        nineGridImageView.setAdapter(mAdapter);
        // The header list supplies one image path per avatar cell shown in the nine-grid view.
        nineGridImageView.setImagesData(item.getHeaders());
        helper.setText(R.id.tv_group_name, item.getGroupName());
        helper.setText(R.id.tv_last_time, item.getPlatformTime());
        // The member count is wrapped in a label, so 5 renders as "讨论人数:5人".
        helper.setText(R.id.tv_group_number, "讨论人数:" + item.getMemberCount() + "人");
        // States 0 to 3 each set the badge text, the badge background and a date line. Any other
        // value sets none of these, so a recycled row would keep its previous badge and date.
        switch (item.getState()) {
            case 0:
                helper.setText(R.id.btn_tips, "未开始");
                helper.setBackgroundRes(R.id.btn_tips, R.drawable.bg_blue_right_20);
                helper.setText(R.id.tv_group_valid_date, "创建时间：" + item.getCreateTime());
                break;
            case 1:
                helper.setText(R.id.btn_tips, "进行中");
                helper.setBackgroundRes(R.id.btn_tips, R.drawable.bg_orange_right_20);
                helper.setText(R.id.tv_group_valid_date, "开始时间：" + item.getOpeningTime());
                break;
            case 2:
                helper.setText(R.id.btn_tips, "已结束");
                helper.setBackgroundRes(R.id.btn_tips, R.drawable.bg_green_right_20);

                // For a finished group, the end time is shown when it is present. When the end
                // time is empty, the over time is shown instead.
                if (TextUtils.isEmpty(item.getEndTime())) {
                    helper.setText(R.id.tv_group_valid_date, "结束时间：" + item.getOverTime());
                } else {
                    helper.setText(R.id.tv_group_valid_date, "结束时间：" + item.getEndTime());
                }

                break;
            case 3:
                helper.setText(R.id.btn_tips, "已过期");
                helper.setBackgroundRes(R.id.btn_tips, R.drawable.bg_gray_right_20);
                helper.setText(R.id.tv_group_valid_date, "过期时间：" + item.getOverTime());
                break;
        }
        // For not-started (0) and expired (3) groups, the preview shows a fixed notice instead of
        // message content.
        if (item.getState() == 0 || item.getState() == 3) {
            if (item.getState() == 0) {
                helper.setText(R.id.tv_group_latest_msg, "当前讨论暂未开启");
            } else {
                helper.setText(R.id.tv_group_latest_msg, "当前讨论已过期");
            }
        } else {
            // Type 1 is shown as a voice tag and type 7 as an image tag. Type 0 and every other
            // type show the sender name followed by the raw content.
            if (item.getMessageType() == 0) {
                helper.setText(R.id.tv_group_latest_msg, item.getName() + ":" + item.getContent());
            } else if (item.getMessageType() == 1) {
                helper.setText(R.id.tv_group_latest_msg, item.getName() + ": [语音]");
            } else if (item.getMessageType() == 7) {
                helper.setText(R.id.tv_group_latest_msg, item.getName() + ": [图片]");
            } else {
                helper.setText(R.id.tv_group_latest_msg, item.getName() + ":" + item.getContent());
            }
        }
    }
}

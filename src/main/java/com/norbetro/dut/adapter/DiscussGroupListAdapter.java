/*
 * Binds discussion group records to list rows through convert. Each row shows theme, member count,
 * teacher and a nine-cell grid of member avatars loaded by Picasso. It also shows an optional
 * specialty line and an unread badge. The group's state, from 0 to 3, picks the state badge text
 * and background, which time field goes into the date line, and whether the latest-message line
 * shows a fixed notice or a preview of the last message.
 */
package com.norbetro.dut.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.discuss.DiscussListResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.view.groupimageview.NineGridImageView;
import com.norbetro.dut.view.groupimageview.NineGridImageViewAdapter;

import java.util.List;

public class DiscussGroupListAdapter extends BaseQuickAdapter<DiscussListResp.DataBean, BaseViewHolder> {

    public DiscussGroupListAdapter(List<DiscussListResp.DataBean> data) {
        super(R.layout.item_discuss_group_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscussListResp.DataBean item) {
        helper.setText(R.id.tv_group_name, item.getThemeName());
        helper.setText(R.id.tv_group_number, "讨论人数:" + item.getNum() + "人");
        helper.setVisible(R.id.btn_tips, true);
        helper.setText(R.id.tv_teacher_name, item.getTeacherName());

        NineGridImageView nineGridImageView = (NineGridImageView) helper.getView(R.id.groudIcon1);
        // A new grid adapter is made on every bind. Each avatar path is joined to SERVER_URL, and
        // the same drawable serves as placeholder and error image.
        NineGridImageViewAdapter<String> mAdapter = new NineGridImageViewAdapter<String>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String s) {
                Picasso.with(context).load(Apis.SERVER_URL + s)
                        .placeholder(R.drawable.ic_gary_discuss)
                        .error(R.drawable.ic_gary_discuss).into(imageView);
            }

            // Delegates to the base implementation, so the grid keeps its default image views.
            @Override
            protected ImageView generateImageView(Context context) {
                return super.generateImageView(context);
            }
        };
        nineGridImageView.setAdapter(mAdapter);
        // The header path list from the record becomes the grid's image data, one path per cell.
        nineGridImageView.setImagesData(item.getHeaders());

        if (TextUtils.isEmpty(item.getSpeciality())) {
            helper.setVisible(R.id.tv_specialty, false);
        } else {
            helper.setVisible(R.id.tv_specialty, true);
            helper.setText(R.id.tv_specialty, item.getSpeciality());
        }

        // Zero hides the badge, and counts above 99 are capped; for example, 150 shows "99+" and 5
        // shows "5".
        if (item.getMessageCount() == 0) {
            helper.setVisible(R.id.tv_tips, false);
        } else {
            helper.setVisible(R.id.tv_tips, true);
            if (item.getMessageCount() > 99) {
                helper.setText(R.id.tv_tips, "99+");
            } else {
                helper.setText(R.id.tv_tips, item.getMessageCount() + "");
            }
        }

        // States 0 to 3 each set badge text, background and date line from a different time field.
        // Any other state leaves all three unchanged.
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
                // An ended group shows its countdown end time when that is non-empty, and
                // otherwise falls back to its end time.
                if (TextUtils.isEmpty(item.getCountDownEndTime())) {
                    helper.setText(R.id.tv_group_valid_date, "结束时间：" + item.getEndTime());
                } else {
                    helper.setText(R.id.tv_group_valid_date, "结束时间：" + item.getCountDownEndTime());
                }
                break;
            case 3:
                helper.setText(R.id.btn_tips, "已过期");
                helper.setBackgroundRes(R.id.btn_tips, R.drawable.bg_gray_right_20);
                helper.setText(R.id.tv_group_valid_date, "过期时间：" + item.getEndTime());
                break;
            default:
                break;
        }
        // Not-started (0) and expired (3) groups show a fixed notice instead of the last message.
        if (item.getState() == 0 || item.getState() == 3) {
            if (item.getState() == 0) {
                helper.setText(R.id.tv_group_latest_msg, "当前讨论暂未开启");
            } else {
                helper.setText(R.id.tv_group_latest_msg, "当前讨论已过期");
            }
        } else {
            // Types 1 and 7 replace the content with a bracketed placeholder after the sender's
            // name. Type 0 and every other type show the sender's name and the raw content.
            if (item.getMessageType() == 0) {
                helper.setText(R.id.tv_group_latest_msg, item.getLastPeople() + ":" + item.getContent());
            } else if (item.getMessageType() == 1) {
                helper.setText(R.id.tv_group_latest_msg, item.getLastPeople() + ": [语音]");
            } else if (item.getMessageType() == 7) {
                helper.setText(R.id.tv_group_latest_msg, item.getLastPeople() + ": [图片]");
            } else {
                helper.setText(R.id.tv_group_latest_msg, item.getLastPeople() + ":" + item.getContent());
            }
        }
    }
}

/*
 * Shows the reply thread of a question as a chat list, placing a message on the right when its
 * userType is 1 and on the left for any other userType. getItemViewType picks the side, and
 * onCreateViewHolder inflates the matching layout into one of the two private holders.
 * onBindViewHolder then fills whichever holder it receives from the same list entry. Both holders
 * look up the same view ids, so the two sides differ only in which holder fields get written. The
 * list passed to the constructor is kept by reference and read on every call.
 */
package com.norbetro.dut.adapter.teacher;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.dut.R;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.teacher.TeacherUserSlideQuestionListItemDetailsMsgResp;
import com.norbetro.dut.util.api.Apis;

import java.util.List;

public class TeacherFeedBackAdapter extends RecyclerView.Adapter {
    /**
     * View type for messages drawn on the left; getItemViewType returns it for every userType
     * other than 1.
     */
    private final int ITEM_TYPE_FROM_TEXT = 0;//左侧文本
    /**
     * View type for messages drawn on the right, returned only for userType 1; it must differ from
     * the left type so RecyclerView keeps the two layouts apart.
     */
    private final int ITEM_TYPE_TO_TEXT = 3;//右侧文本
    private Context mContext;
    private List<TeacherUserSlideQuestionListItemDetailsMsgResp.DataBean> mData;

    public TeacherFeedBackAdapter(List<TeacherUserSlideQuestionListItemDetailsMsgResp.DataBean> itemDatas, Context context) {
        mData = itemDatas;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // Only the two values produced by getItemViewType are handled; any other viewType leaves
        // holder null.
        switch (viewType) {
            case ITEM_TYPE_FROM_TEXT:
                // Inflates with the application context from DUTApplication and passes
                // attachToRoot false, because RecyclerView adds the view to the parent itself.
                view = LayoutInflater.from(DUTApplication.getInstance().getApplicationContext()).inflate(R.layout.item_msg_discuss_from_text, parent, false);
                holder = new ChatFromTextHolder(view);
                break;
            case ITEM_TYPE_TO_TEXT:
                view = LayoutInflater.from(DUTApplication.getInstance().getApplicationContext()).inflate(R.layout.item_msg_discuss_to_text, parent, false);
                holder = new ChatToTextHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        // Returns without binding for a null holder, a position beyond the list or a null entry,
        // so that row keeps whatever it last showed.
        if (holder == null || position >= mData.size() || mData.get(position) == null) {
            return;
        }
        TeacherUserSlideQuestionListItemDetailsMsgResp.DataBean itemData = mData.get(position);

        if (holder instanceof ChatFromTextHolder) {//左-文本
            ((ChatFromTextHolder) holder).tvTime.setText(itemData.getReplyTime());
            // userType 0, 1 and 2 append questioner, teacher and respondent tags to the name; any
            // other value sets no name text.
            switch (itemData.getUserType()) {
                case 0:
                    ((ChatFromTextHolder) holder).tvName.setText(itemData.getName() + "(提问者)");
                    break;
                case 1:
                    ((ChatFromTextHolder) holder).tvName.setText(itemData.getName() + "(教师)");
                    break;
                case 2:
                    ((ChatFromTextHolder) holder).tvName.setText(itemData.getName() + "(答辩人)");
                    break;
            }
            ((ChatFromTextHolder) holder).imgFromHead.setImageURI(Uri.parse(Apis.SERVER_URL + itemData.getAvatarUrl()));
            ((ChatFromTextHolder) holder).tvFromContent.setText(itemData.getReplyContent());
            // VISIBLE is set again in the 0 and 1 branches because a recycled row may have been
            // hidden by an earlier bind; -1 and every other value hide the label.
            if (itemData.getUnderStood() == 0) {
                //不懂
                ((ChatFromTextHolder) holder).tvUnderstand.setText("不懂");
                ((ChatFromTextHolder) holder).tvUnderstand.setVisibility(View.VISIBLE);
            } else if (itemData.getUnderStood() == 1) {
                //懂了
                ((ChatFromTextHolder) holder).tvUnderstand.setText("懂了");
                ((ChatFromTextHolder) holder).tvUnderstand.setVisibility(View.VISIBLE);
            }else if (itemData.getUnderStood() == -1) {
                ((ChatFromTextHolder) holder).tvUnderstand.setVisibility(View.GONE);
            } else {
                ((ChatFromTextHolder) holder).tvUnderstand.setVisibility(View.GONE);
            }
        } else if (holder instanceof ChatToTextHolder) {//右-文本
            ((ChatToTextHolder) holder).tvTime.setText(itemData.getReplyTime());
            switch (itemData.getUserType()) {
                case 0:
                    ((ChatToTextHolder) holder).tvName.setText(itemData.getName() + "(提问者)");
                    break;
                case 1:
                    ((ChatToTextHolder) holder).tvName.setText(itemData.getName() + "(教师)");
                    break;
                case 2:
                    ((ChatToTextHolder) holder).tvName.setText(itemData.getName() + "(答辩人)");
                    break;
            }
            ((ChatToTextHolder) holder).imgToHead.setImageURI(Uri.parse(Apis.SERVER_URL + itemData.getAvatarUrl()));
            ((ChatToTextHolder) holder).tvToContent.setText(itemData.getReplyContent());
            if (itemData.getUnderStood() == 0) {
                //不懂
                ((ChatToTextHolder) holder).tvUnderstand.setText("不懂");
                ((ChatToTextHolder) holder).tvUnderstand.setVisibility(View.VISIBLE);
            } else if (itemData.getUnderStood() == 1) {
                //懂了
                ((ChatToTextHolder) holder).tvUnderstand.setText("懂了");
                ((ChatToTextHolder) holder).tvUnderstand.setVisibility(View.VISIBLE);
            } else if (itemData.getUnderStood() == -1) {
                ((ChatToTextHolder) holder).tvUnderstand.setVisibility(View.GONE);
            } else {
                ((ChatToTextHolder) holder).tvUnderstand.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        TeacherUserSlideQuestionListItemDetailsMsgResp.DataBean itemData = mData.get(position);
        //教师的消息显示在右侧，其他人的显示在左侧
        int viewType = 0;
        // For example, an entry with userType 2 gets type 0 and a ChatFromTextHolder, while
        // userType 1 gets type 3 and a ChatToTextHolder.
        if (itemData.getUserType() == 1) {
            viewType = ITEM_TYPE_TO_TEXT;
        }
        return viewType;
    }


    /**
     * Holder for left-side rows from item_msg_discuss_from_text; it caches the five views once so
     * onBindViewHolder does not search the view tree on every bind.
     */
    private class ChatFromTextHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        SimpleDraweeView imgFromHead;
        TextView tvName;
        TextView tvFromContent;
        TextView tvUnderstand;

        ChatFromTextHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.chat_item_title_date);
            imgFromHead = itemView.findViewById(R.id.img_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvFromContent = itemView.findViewById(R.id.tv_content);
            tvUnderstand = itemView.findViewById(R.id.tv_understand);
        }
    }

    /**
     * Right-side counterpart built from item_msg_discuss_to_text with the same ids, so that layout
     * must define each of them for the later setText calls to work.
     */
    private class ChatToTextHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        SimpleDraweeView imgToHead;
        TextView tvName;
        TextView tvToContent;
        TextView tvUnderstand;

        ChatToTextHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.chat_item_title_date);
            imgToHead = itemView.findViewById(R.id.img_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvToContent = itemView.findViewById(R.id.tv_content);
            tvUnderstand = itemView.findViewById(R.id.tv_understand);
        }
    }
}

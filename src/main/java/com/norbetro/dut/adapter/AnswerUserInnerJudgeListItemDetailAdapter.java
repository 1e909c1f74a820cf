/*
 * Renders a chat-style thread of replies on a plain RecyclerView.Adapter with two row layouts.
 * getItemViewType picks the layout from each entry's user type, and onCreateViewHolder inflates
 * that layout and wraps it in the matching holder. onBindViewHolder then fills in the time, the
 * name, a fixed default head image, an understood tag and the reply text. Both holders look up the
 * same view ids in their own layouts, so the two binding branches mirror each other. The list
 * passed in is kept as the same reference, and the item count follows its size.
 */
package com.norbetro.dut.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.dut.R;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.answer.AnswerUserInnerJudgeListItemDetailResp;

import java.util.List;

public class AnswerUserInnerJudgeListItemDetailAdapter extends RecyclerView.Adapter {
    /**
     * 文字
     */
    private final int ITEM_TYPE_FROM_TEXT = 0;
    /**
     * View type for entries whose user type is 0. Its value only has to differ from
     * ITEM_TYPE_FROM_TEXT, because RecyclerView compares view types by equality.
     */
    private final int ITEM_TYPE_TO_TEXT = 3;
    private List<AnswerUserInnerJudgeListItemDetailResp.DataBean> mData;
    private Context mContext;

    public AnswerUserInnerJudgeListItemDetailAdapter(List<AnswerUserInnerJudgeListItemDetailResp.DataBean> data, Context context) {
        mData = data;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two types that getItemViewType returns are handled; any other viewType would
        // leave the holder null.
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;

        switch (viewType) {
            case ITEM_TYPE_FROM_TEXT:
                // attachToRoot is false because RecyclerView attaches the row view itself; the
                // parent is passed only so layout params are resolved.
                view = LayoutInflater.from(DUTApplication.getInstance().getApplicationContext()).inflate(R.layout.item_msg_discuss_from_text, parent, false);
                viewHolder = new ChatFromTextHolder(view);
                break;

            case ITEM_TYPE_TO_TEXT:
                view = LayoutInflater.from(DUTApplication.getInstance().getApplicationContext()).inflate(R.layout.item_msg_discuss_to_text, parent, false);
                viewHolder = new ChatToTextHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding when the holder is missing, the position is past the end of the list, or
        // the entry is null; the row then keeps whatever it showed before.
        if (holder == null || position >= mData.size() || mData.get(position) == null) {
            return;
        }
        AnswerUserInnerJudgeListItemDetailResp.DataBean discussInfo = mData.get(position);
        // The holder's class, fixed by getItemViewType, decides which set of fields is written.
        if (holder instanceof ChatFromTextHolder) {
            ((ChatFromTextHolder) holder).tvTime.setText(discussInfo.getReplyTime());
            ((ChatFromTextHolder) holder).tvName.setText(discussInfo.getName());
            ((ChatFromTextHolder) holder).imgFromHead.setImageResource(R.drawable.ic_userhead);
            // Understood values 0 and 1 show a tag with matching text; -1 and every other value
            // hide it. Setting GONE here also clears a tag left visible by an earlier bind of the
            // recycled row.
            if (discussInfo.getUnderStood() == 0) {
                ((ChatFromTextHolder) holder).tvUnderstand.setText("不懂");
                ((ChatFromTextHolder) holder).tvUnderstand.setVisibility(View.VISIBLE);
            } else if (discussInfo.getUnderStood() == 1) {
                ((ChatFromTextHolder) holder).tvUnderstand.setText("懂了");
                ((ChatFromTextHolder) holder).tvUnderstand.setVisibility(View.VISIBLE);
            } else if (discussInfo.getUnderStood() == -1) {
                ((ChatFromTextHolder) holder).tvUnderstand.setVisibility(View.GONE);
            } else {
                ((ChatFromTextHolder) holder).tvUnderstand.setVisibility(View.GONE);
            }
            ((ChatFromTextHolder) holder).tvFromContent.setText(discussInfo.getReplyContent());
        } else if (holder instanceof ChatToTextHolder) {
            ((ChatToTextHolder) holder).tvTime.setText(discussInfo.getReplyTime());
            ((ChatToTextHolder) holder).tvName.setText(discussInfo.getName());
            ((ChatToTextHolder) holder).imgToHead.setImageResource(R.drawable.ic_userhead);
            // The same visibility rule for the user-type-0 layout: 0 and 1 show the tag, anything
            // else hides it.
            if (discussInfo.getUnderStood() == 0) {
                ((ChatToTextHolder) holder).tvUnderstand.setText("不懂");
                ((ChatToTextHolder) holder).tvUnderstand.setVisibility(View.VISIBLE);
            } else if (discussInfo.getUnderStood() == 1) {
                ((ChatToTextHolder) holder).tvUnderstand.setText("懂");
                ((ChatToTextHolder) holder).tvUnderstand.setVisibility(View.VISIBLE);
            } else if (discussInfo.getUnderStood() == -1) {
                ((ChatToTextHolder) holder).tvUnderstand.setVisibility(View.GONE);
            } else {
                ((ChatToTextHolder) holder).tvUnderstand.setVisibility(View.GONE);
            }
            ((ChatToTextHolder) holder).tvToContent.setText(discussInfo.getReplyContent());
        }
    }

    @Override
    public int getItemCount() {
        // Tracks the held list's current size, so changes to that list appear only after a notify
        // call on this adapter.
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Called for each position before a holder is created. A user type of 0 returns 3 and uses
        // the to layout; 1 or any other value returns 0 and uses the from layout.
        AnswerUserInnerJudgeListItemDetailResp.DataBean msg = mData.get(position);
        DUTApplication.getUserInfo().getUserId();
        if (msg.getUserType() == 0) {
            return ITEM_TYPE_TO_TEXT;
        }
        return ITEM_TYPE_FROM_TEXT;
    }

    /**
     * Holder for entries with user type 0; its views are found once here so binding does no
     * findViewById.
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

    /**
     * Holder for every other user type, found by the same ids in its own layout.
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
}

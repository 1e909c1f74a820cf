/*
 * Binds a list of reply records to a RecyclerView as two-sided chat rows. For each position,
 * getItemViewType reads the record's user type and picks one of two layout codes.
 * onCreateViewHolder inflates the matching layout and wraps it in its holder. onBindViewHolder
 * then checks which holder class it was given and fills in the time, name, a fixed head image, an
 * "understood" label and the reply text. Item count and view types read the list the adapter was
 * constructed with, so the caller changes that list and then notifies the adapter.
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
import com.norbetro.dut.model.resp.answer.AnswerUserJudgeListItemDetailResp;

import java.util.List;

public class AnswerUserJudgeListItemDetailAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list itself, not a copy, so rows follow later changes to it once the adapter is
     * notified.
     */
    private List<AnswerUserJudgeListItemDetailResp.DataBean> mData;
    private Context mContext;

    /**
     * View type codes: getItemViewType returns them and onCreateViewHolder switches on them, so
     * the two values must stay distinct.
     */
    private final int ITEM_TYPE_FROM_TEXT = 0;
    private final int ITEM_TYPE_TO_TEXT = 3;

    public AnswerUserJudgeListItemDetailAdapter(List<AnswerUserJudgeListItemDetailResp.DataBean> data, Context context) {
        mData = data;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            case ITEM_TYPE_FROM_TEXT:
                // Passing the parent with attachToRoot false lets the parent's layout params apply
                // while RecyclerView attaches the view itself.
                view = LayoutInflater.from(DUTApplication.getInstance().getApplicationContext()).inflate(R.layout.item_msg_discuss_from_text, parent, false);
                holder = new ChatFromTextHolder(view);
                break;
            case ITEM_TYPE_TO_TEXT:
                view = LayoutInflater.from(DUTApplication.getInstance().getApplicationContext()).inflate(R.layout.item_msg_discuss_to_text, parent, false);
                holder = new ChatToTextHolder(view);
                break;
            default:
                holder = null;
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null holder or a position past the end of the list returns before any view is touched.
        if (holder == null || position >= mData.size()) {
            return;
        }
        final AnswerUserJudgeListItemDetailResp.DataBean dataBean = mData.get(position);
        if (dataBean == null) {
            return;
        }

        // Dispatch is by holder class rather than by view type; both branches bind the same record
        // fields into their own holder's views.
        if (holder instanceof ChatFromTextHolder) {
            ((ChatFromTextHolder) holder).tvTime.setText(dataBean.getReplyTime());
            ((ChatFromTextHolder) holder).tvName.setText(dataBean.getName());
            ((ChatFromTextHolder) holder).imgFromHead.setImageResource(R.drawable.ic_userhead);
            // Flag 0 and flag 1 each set a label text and show it, while -1 and any other value
            // hide the label. Every branch sets visibility, so a recycled row never keeps the
            // previous row's state.
            if (dataBean.getUnderStood() == 0) {
                ((ChatFromTextHolder) holder).tvUnderstand.setText("不懂");
                ((ChatFromTextHolder) holder).tvUnderstand.setVisibility(View.VISIBLE);
            } else if (dataBean.getUnderStood() == 1) {
                ((ChatFromTextHolder) holder).tvUnderstand.setText("懂了");
                ((ChatFromTextHolder) holder).tvUnderstand.setVisibility(View.VISIBLE);
            } else if (dataBean.getUnderStood() == -1) {
                ((ChatFromTextHolder) holder).tvUnderstand.setVisibility(View.GONE);
            } else {
                ((ChatFromTextHolder) holder).tvUnderstand.setVisibility(View.GONE);
            }
            ((ChatFromTextHolder) holder).tvFromContent.setText(dataBean.getReplyContent());
        } else if (holder instanceof ChatToTextHolder) {
            ((ChatToTextHolder) holder).tvTime.setText(dataBean.getReplyTime());
            ((ChatToTextHolder) holder).tvName.setText(dataBean.getName());
            ((ChatToTextHolder) holder).imgToHead.setImageResource(R.drawable.ic_userhead);
            // Same mapping as the incoming branch, except that the label text for flag 1 here is
            // "懂" rather than "懂了".
            if (dataBean.getUnderStood() == 0) {
                ((ChatToTextHolder) holder).tvUnderstand.setText("不懂");
                ((ChatToTextHolder) holder).tvUnderstand.setVisibility(View.VISIBLE);
            } else if (dataBean.getUnderStood() == 1) {
                ((ChatToTextHolder) holder).tvUnderstand.setText("懂");
                ((ChatToTextHolder) holder).tvUnderstand.setVisibility(View.VISIBLE);
            } else if (dataBean.getUnderStood() == -1) {
                ((ChatToTextHolder) holder).tvUnderstand.setVisibility(View.GONE);
            } else {
                ((ChatToTextHolder) holder).tvUnderstand.setVisibility(View.GONE);
            }
            ((ChatToTextHolder) holder).tvToContent.setText(dataBean.getReplyContent());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // User type 0 yields ITEM_TYPE_TO_TEXT (3), and any other value, such as 1, yields
        // ITEM_TYPE_FROM_TEXT (0).
        AnswerUserJudgeListItemDetailResp.DataBean dataBean = mData.get(position);
        DUTApplication.getUserInfo().getUserId();
        if (dataBean.getUserType() == 0) {
            return ITEM_TYPE_TO_TEXT;
        } else {
            return ITEM_TYPE_FROM_TEXT;
        }
    }

    /**
     * Looks up its views by id once per holder, so binding only sets values on them.
     */
    private class ChatFromTextHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        SimpleDraweeView imgFromHead;
        TextView tvName;
        TextView tvUnderstand;
        TextView tvFromContent;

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
     * Both layouts use the same view ids, so this lookup matches the one in ChatFromTextHolder.
     */
    private class ChatToTextHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        SimpleDraweeView imgToHead;
        TextView tvName;

        TextView tvUnderstand;
        TextView tvToContent;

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

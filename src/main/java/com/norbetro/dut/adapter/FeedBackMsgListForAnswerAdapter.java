/*
 * Shows the reply thread for an answer as chat rows, and picks the side from each reply's userType
 * rather than from a user id. getItemViewType maps userType 0 to the "to" layout and any other
 * value to the "from" layout. onCreateViewHolder inflates the matching layout into a view-caching
 * holder, and onBindViewHolder fills it in. "To" rows are labelled "我" and show the logged-in
 * user's avatar from the server. "From" rows show a generic label and a bundled default avatar,
 * never a per-reply name or picture.
 */
package com.norbetro.dut.adapter;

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
import com.norbetro.dut.model.resp.feedback.FeedBackForAnswerMsgResp;
import com.norbetro.dut.util.api.Apis;

import java.util.List;

public class FeedBackMsgListForAnswerAdapter extends RecyclerView.Adapter {
    // 类型分为From和To两种
    private final int ITEM_TYPE_FROM_TEXT = 0;      // from文本类型
    /**
     * Evaluate to 0, 1, 2, 6 for from and 3, 4, 5, 7 for to. They must stay distinct because they
     * serve as switch case labels.
     */
    private final int ITEM_TYPE_FROM_VOICE = 1;     // from语音类型
    private final int ITEM_TYPE_FROM_IMAGE = 2;     // from图片类型
    private final int ITEM_TYPE_FROM_FILE = 5 + 1;  // from文件类型(暂时不用)

    private final int ITEM_TYPE_TO_TEXT = 3;        // to文本类型
    private final int ITEM_TYPE_TO_VOICE = 4;       // to语音类型
    private final int ITEM_TYPE_TO_IMAGE = 5;       // to图片类型
    private final int ITEM_TYPE_TO_FILE = 6 + 1;    // to文件类型(暂时不用)

    // 从服务器传来的消息类型
    private final int MSG_TYPE_TEXT = 1 - 1;
    /**
     * These evaluate to 0, 1, 7 and 6.
     */
    private final int MSG_TYPE_VOICE = 2 - 1;
    private final int MSG_TYPE_IMAGE = 1 + 6;
    private final int MSG_TYPE_FILE = 6;


    /**
     * Kept as the caller's list reference, so it must be non-null for getItemCount.
     */
    private List<FeedBackForAnswerMsgResp.DataBean> mData;
    private Context mContext;

    public FeedBackMsgListForAnswerAdapter(List<FeedBackForAnswerMsgResp.DataBean> data, Context context) {
        super();
        mData = data;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Stays null for every view type other than the two text ones.
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            // Inflates with attachToRoot false, so the parent's layout params apply but
            // RecyclerView still does the attaching.
            case ITEM_TYPE_FROM_TEXT:
                // 设置view样式
                view = LayoutInflater.from(DUTApplication.getInstance().getApplicationContext()).inflate(R.layout.item_msg_discuss_from_text, parent, false);

                // 设置ViewHolder
                holder = new ChatFromTextHolder(view);
                break;

            case ITEM_TYPE_FROM_VOICE:
                break;

            case ITEM_TYPE_FROM_IMAGE:
                break;

            case ITEM_TYPE_FROM_FILE:
                break;

            case ITEM_TYPE_TO_TEXT:
                // 设置view样式
                view = LayoutInflater.from(DUTApplication.getInstance().getApplicationContext()).inflate(R.layout.item_msg_discuss_to_text, parent, false);

                // 设置ViewHolder
                holder = new ChatToTextHolder(view);
                break;

            case ITEM_TYPE_TO_VOICE:
                break;

            case ITEM_TYPE_TO_IMAGE:
                break;

            case ITEM_TYPE_TO_FILE:
                break;


        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Null holders, out-of-range positions and null entries are skipped, and a recycled row
        // then keeps its earlier contents.
        if (holder == null || position >= mData.size() || mData.get(position) == null) {
            return;
        }
        FeedBackForAnswerMsgResp.DataBean data = mData.get(position);

        if (holder instanceof ChatFromTextHolder) {
            ((ChatFromTextHolder) holder).tvTime.setText(data.getReplyTime());
            // This branch only runs for userType other than 0. So 1 gives "某教师", and any other
            // value, such as 2, gives "某同学".
            if (data.getUserType() == 1) {
                ((ChatFromTextHolder) holder).tvName.setText("某教师");
            } else {
                ((ChatFromTextHolder) holder).tvName.setText("某同学");
            }

            ((ChatFromTextHolder) holder).imgFromHead.setImageResource(R.drawable.ic_userhead);
            ((ChatFromTextHolder) holder).tvFromContent.setText(data.getReplyContent());

            // Understood 0 gives "不懂", 1 gives "懂了", and -1 or other values hide the marker.
            // Visibility is set on every path because holders are reused.
            if (data.getUnderStood() == 0) {        // 未理解
                ((ChatFromTextHolder) holder).tvUnderstand.setText("不懂");
                ((ChatFromTextHolder) holder).tvUnderstand.setVisibility(View.VISIBLE);
            } else if (data.getUnderStood() == 1) {
                ((ChatFromTextHolder) holder).tvUnderstand.setText("懂了");
                ((ChatFromTextHolder) holder).tvUnderstand.setVisibility(View.VISIBLE);
            } else if (data.getUnderStood() == -1) {
                ((ChatFromTextHolder) holder).tvUnderstand.setVisibility(View.GONE);
            } else {
                ((ChatFromTextHolder) holder).tvUnderstand.setVisibility(View.GONE);
            }

        } else if (holder instanceof ChatToTextHolder) {
            ((ChatToTextHolder) holder).tvTime.setText(data.getReplyTime());
            ((ChatToTextHolder) holder).tvName.setText("我");
            ((ChatToTextHolder) holder).imgToHead.setImageURI(Uri.parse(Apis.SERVER_URL + DUTApplication.getUserInfo().getUSER_HEAD()));
            ((ChatToTextHolder) holder).tvToContent.setText(data.getReplyContent());

            // Uses the same marker mapping as the from side.
            if (data.getUnderStood() == 0) {        // 未理解
                ((ChatToTextHolder) holder).tvUnderstand.setText("不懂");
                ((ChatToTextHolder) holder).tvUnderstand.setVisibility(View.VISIBLE);
            } else if (data.getUnderStood() == 1) {
                ((ChatToTextHolder) holder).tvUnderstand.setText("懂了");
                ((ChatToTextHolder) holder).tvUnderstand.setVisibility(View.VISIBLE);
            } else if (data.getUnderStood() == -1) {
                ((ChatToTextHolder) holder).tvUnderstand.setVisibility(View.GONE);
            } else {
                ((ChatToTextHolder) holder).tvUnderstand.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Must match the list that onBindViewHolder later reads.
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        FeedBackForAnswerMsgResp.DataBean item = mData.get(position);
        // Assumes a non-null item at every position, because getUserType is called without a
        // check.
        int userType = item.getUserType();      // 1：老师，0：学生

        // Only userType 0 yields TO_TEXT (3); 1 and every other value yield FROM_TEXT (0).
        if (userType == 0) {     // 自己的消息, To
            type = ITEM_TYPE_TO_TEXT;
        } else {                    // 对方的消息，From
                    type = ITEM_TYPE_FROM_TEXT;
        }

        return type;
    }

    /**
     * Caches the five views once per row. Both layouts must provide these same ids.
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
     * Has the same ids as ChatToTextHolder and is kept as its own class only for the instanceof
     * dispatch.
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

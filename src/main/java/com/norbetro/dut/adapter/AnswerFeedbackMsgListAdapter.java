/*
 * Lists the feedback messages of a scoring detail dialog as chat bubbles in a RecyclerView.
 * getItemViewType compares each message's user id with the current user's id to pick the outgoing
 * or incoming type. onCreateViewHolder inflates the matching layout into one of the two holder
 * classes. onBindViewHolder fills in the time, sender name, avatar, understood tag and reply text.
 * The adapter keeps the list reference it was given, so the caller's list drives both the row
 * count and the content.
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
import com.norbetro.dut.model.resp.answer.AnswerListItemDetailMsgListResp;
import com.norbetro.dut.util.api.Apis;

import java.util.List;

/**
 * 描述：评分详情弹框：反馈消息列表适配器
 */
public class AnswerFeedbackMsgListAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so changes the caller makes show up after a notify call. It must not be
     * null, because getItemCount reads its size.
     */
    private List<AnswerListItemDetailMsgListResp.DataBean> mData;
    private Context mContext;
    /**
     * View type codes returned by getItemViewType. Only these two are handled when holders are
     * created.
     */
    private final int ITEM_TYPE_FROM_TEXT = 0;
    private final int ITEM_TYPE_TO_TEXT = 3;

    public AnswerFeedbackMsgListAdapter(List<AnswerListItemDetailMsgListResp.DataBean> msgData, Context context) {
        mData = msgData;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view_From_Text;
        View view_To_Text;
        RecyclerView.ViewHolder holder = null;

        // Any other view type leaves holder null, and onBindViewHolder then skips it.
        switch (viewType) {
            case ITEM_TYPE_FROM_TEXT://别人
                // Inflates with the application context rather than mContext. Passing parent
                // supplies layout params, and false leaves attaching the view to the RecyclerView.
                view_From_Text = LayoutInflater.from(DUTApplication.getInstance().getApplicationContext()).inflate(R.layout.item_msg_discuss_from_text, parent, false);
                holder = new ChatFromTextHolder(view_From_Text);
                break;
            case ITEM_TYPE_TO_TEXT://我
                view_To_Text = LayoutInflater.from(DUTApplication.getInstance().getApplicationContext()).inflate(R.layout.item_msg_discuss_to_text, parent, false);
                holder = new ChatToTextHolder(view_To_Text);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // These three guards skip binding for a null holder, a position past the end of the list,
        // or a null message. In those cases the row keeps whatever it showed before.
        if (holder == null) {
            return;
        }
        if (position >= mData.size()) {
            return;
        }
        if (mData.get(position) == null) {
            return;
        }
        AnswerListItemDetailMsgListResp.DataBean data = mData.get(position);

        // The holder class decides which side the bubble is on, matching the type chosen in
        // getItemViewType.
        if (holder instanceof ChatFromTextHolder) {
            ((ChatFromTextHolder) holder).tvTime.setText(data.getReplyTime());
            // User types 0, 1 and 2 show a fixed name with the default avatar. Any other type
            // leaves the name and avatar the recycled row already had.
            if (data.getUserType() == 0) {
                ((ChatFromTextHolder) holder).tvName.setText("某同学");
                ((ChatFromTextHolder) holder).imgFromHead.setImageResource(R.drawable.ic_userhead);
            } else if (data.getUserType() == 1) {
                ((ChatFromTextHolder) holder).tvName.setText("某教师");
                ((ChatFromTextHolder) holder).imgFromHead.setImageResource(R.drawable.ic_userhead);
            } else if (data.getUserType() == 2) {
                ((ChatFromTextHolder) holder).tvName.setText("答辩人");
                ((ChatFromTextHolder) holder).imgFromHead.setImageResource(R.drawable.ic_userhead);
            }

            // Understood values 0 and 1 show a tag, while -1 and any other value hide it. This way
            // a reused row never keeps an old tag.
            if (data.getUnderstood() == 0) {
                ((ChatFromTextHolder) holder).tvUnderstand.setText("不懂");
                ((ChatFromTextHolder) holder).tvUnderstand.setVisibility(View.VISIBLE);
            } else if (data.getUnderstood() == 1) {
                ((ChatFromTextHolder) holder).tvUnderstand.setText("懂了");
                ((ChatFromTextHolder) holder).tvUnderstand.setVisibility(View.VISIBLE);
            } else if (data.getUnderstood() == -1) {
                ((ChatFromTextHolder) holder).tvUnderstand.setVisibility(View.GONE);
            } else {
                ((ChatFromTextHolder) holder).tvUnderstand.setVisibility(View.GONE);
            }
            ((ChatFromTextHolder) holder).tvFromContent.setText(data.getReplyContent());

        } else if (holder instanceof ChatToTextHolder) {
            ((ChatToTextHolder) holder).tvTime.setText(data.getReplyTime());
            // Same user type mapping as the incoming side, except that type 2 is labelled as the
            // viewer and shows the viewer's avatar.
            if (data.getUserType() == 0) {
                ((ChatToTextHolder) holder).tvName.setText("某同学");
                ((ChatToTextHolder) holder).imgToHead.setImageResource(R.drawable.ic_userhead);
            } else if (data.getUserType() == 1) {
                ((ChatToTextHolder) holder).tvName.setText("某教师");
                ((ChatToTextHolder) holder).imgToHead.setImageResource(R.drawable.ic_userhead);
            } else if (data.getUserType() == 2) {
                ((ChatToTextHolder) holder).tvName.setText("我");
                ((ChatToTextHolder) holder).imgToHead.setImageURI(Uri.parse(Apis.SERVER_URL + DUTApplication.getUserInfo().getUSER_HEAD()));
            }

            // Same mapping as the incoming side, except that value 1 shows the shorter label "懂"
            // instead of "懂了".
            if (data.getUnderstood() == 0) {
                ((ChatToTextHolder) holder).tvUnderstand.setText("不懂");
                ((ChatToTextHolder) holder).tvUnderstand.setVisibility(View.VISIBLE);
            } else if (data.getUnderstood() == 1) {
                ((ChatToTextHolder) holder).tvUnderstand.setText("懂");
                ((ChatToTextHolder) holder).tvUnderstand.setVisibility(View.VISIBLE);
            } else if (data.getUnderstood() == -1) {
                ((ChatToTextHolder) holder).tvUnderstand.setVisibility(View.GONE);
            } else {
                ((ChatToTextHolder) holder).tvUnderstand.setVisibility(View.GONE);
            }
            ((ChatToTextHolder) holder).tvToContent.setText(data.getReplyContent());

        }
    }

    @Override
    public int getItemCount() {
        // The row count is the list size itself, so rows appear and disappear only as the caller's
        // list changes.
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Read without a bounds check. RecyclerView only asks for positions below getItemCount.
        AnswerListItemDetailMsgListResp.DataBean data = mData.get(position);

        String currentUserId = DUTApplication.getUserInfo().getUserId(); // 当前登录用户的ID
        // equals is called on the current user's id, so a message whose user id is null counts as
        // someone else's. For example, with current id "15", a message from "15" returns 3 and any
        // other returns 0.
        if (currentUserId.equals(data.getUserId())){
            return ITEM_TYPE_TO_TEXT;
        }else  {
            return ITEM_TYPE_FROM_TEXT;
        }
    }

    /**
     * Holder for messages from others. It looks up its five child views once, so binding does no
     * view lookups.
     */
    private class ChatFromTextHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        SimpleDraweeView imgFromHead;
        TextView tvName;
        TextView tvFromContent;
        TextView tvUnderstand;

        /**
         * Both holder types look up the same view ids, so each of the two layouts must define all
         * five.
         */
        ChatFromTextHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.chat_item_title_date);
            imgFromHead = (SimpleDraweeView) itemView.findViewById(R.id.img_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvFromContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvUnderstand = (TextView) itemView.findViewById(R.id.tv_understand);
        }

    }

    /**
     * Holder for the current user's own messages. It has the same fields as the incoming holder,
     * with the avatar named for the outgoing side.
     */
    private class ChatToTextHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        SimpleDraweeView imgToHead;
        TextView tvName;
        TextView tvToContent;
        TextView tvUnderstand;

        ChatToTextHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.chat_item_title_date);
            imgToHead = (SimpleDraweeView) itemView.findViewById(R.id.img_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvToContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvUnderstand = (TextView) itemView.findViewById(R.id.tv_understand);
        }
    }

}

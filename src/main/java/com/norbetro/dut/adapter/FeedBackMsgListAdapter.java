/*
 * Shows feedback reply messages in a RecyclerView as chat rows, with the current user's own
 * replies on the "to" layout and everyone else's on the "from" layout. getItemViewType compares
 * each item's replier id with the logged-in user's id and returns one of two text view types.
 * onCreateViewHolder inflates the matching layout into a holder that caches its five views, and
 * onBindViewHolder fills in time, name, avatar, content and the understood marker. Only the two
 * text cases build a holder, and getItemViewType never returns the other codes. The adapter reads
 * the caller's list through a stored reference, so it sees every later change the caller makes to
 * that list.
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
import com.norbetro.dut.model.resp.feedback.FeedBackMsgResp;
import com.norbetro.dut.util.api.Apis;

import java.util.List;

public class FeedBackMsgListAdapter extends RecyclerView.Adapter {
    // 类型分为From和To两种
    private final int ITEM_TYPE_FROM_TEXT = 0;      // from文本类型
    /**
     * The from codes and to codes evaluate to 0, 1, 2, 6 and 3, 4, 5, 7. They must stay distinct
     * because they are switch case labels, so a new type needs an unused value.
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
     * Stored by reference and read live by getItemCount, getItemViewType and binding, so it must
     * not be null.
     */
    private List<FeedBackMsgResp.DataBean> mData;
    private Context mContext;


    public FeedBackMsgListAdapter(List<FeedBackMsgResp.DataBean> data, Context context) {
        super();

        mData = data;
        mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Starts as null, so any view type without a case below returns null.
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            // Each layout is inflated against parent with attachToRoot false, which applies the
            // RecyclerView's layout params without adding the row; RecyclerView attaches the row
            // itself.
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
        // Skips a null holder, a position past the end of the list, and a null entry. In those
        // cases a recycled row keeps whatever it showed before, because nothing is reset.
        if (holder == null || position >= mData.size() || mData.get(position) == null) {
            return;
        }
        FeedBackMsgResp.DataBean data = mData.get(position);

        // Picks the side from the holder's class rather than from the view type, so both holder
        // classes can share the same view ids.
        if (holder instanceof ChatFromTextHolder) {
            ((ChatFromTextHolder) holder).tvTime.setText(data.getReplyTime());
            ((ChatFromTextHolder) holder).tvName.setText(data.getReplierName());
            ((ChatFromTextHolder) holder).imgFromHead.setImageURI(Uri.parse(Apis.SERVER_URL + data.getReplierHeader()));
            ((ChatFromTextHolder) holder).tvFromContent.setText(data.getContent());

            // Understood 0 shows "不懂", 1 shows "懂了", and -1 or any other value hides the marker
            // with GONE. Each branch sets visibility because recycled rows may still carry an
            // earlier VISIBLE state.
            if (data.getUnderstood() == 0) {        // 未理解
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

        } else if (holder instanceof ChatToTextHolder) {
            ((ChatToTextHolder) holder).tvTime.setText(data.getReplyTime());
            ((ChatToTextHolder) holder).tvName.setText(data.getReplierName());
            ((ChatToTextHolder) holder).imgToHead.setImageURI(Uri.parse(Apis.SERVER_URL + data.getReplierHeader()));
            ((ChatToTextHolder) holder).tvToContent.setText(data.getContent());

            // Uses the same mapping as the from side: 0 gives "不懂", 1 gives "懂了", and anything
            // else is hidden.
            if (data.getUnderstood() == 0) {        // 未理解
                ((ChatToTextHolder) holder).tvUnderstand.setText("不懂");
                ((ChatToTextHolder) holder).tvUnderstand.setVisibility(View.VISIBLE);
            } else if (data.getUnderstood() == 1) {
                ((ChatToTextHolder) holder).tvUnderstand.setText("懂了");
                ((ChatToTextHolder) holder).tvUnderstand.setVisibility(View.VISIBLE);
            } else if (data.getUnderstood() == -1) {
                ((ChatToTextHolder) holder).tvUnderstand.setVisibility(View.GONE);
            } else {
                ((ChatToTextHolder) holder).tvUnderstand.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // Must agree with the list at bind time, or the position guard in onBindViewHolder is what
        // stops reads past the end.
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // Needs a non-null item and a current user, because getReplierId and getUserId are called
        // without checks.
        FeedBackMsgResp.DataBean item = mData.get(position);
        String localUserId = DUTApplication.getUserInfo().getUserId();             // 当前用户ID
        String serverUserId = item.getReplierId();

        // If the logged-in id is "A", a reply whose replier id is "A" gets TO_TEXT (3). Any other
        // id, including null, gets FROM_TEXT (0), because equals returns false for null.
        if (localUserId.equals(serverUserId)) {     // 自己的消息, To
            type = ITEM_TYPE_TO_TEXT;
        } else {                    // 对方的消息，From

            type = ITEM_TYPE_FROM_TEXT;
        }

        return type;
    }


    /**
     * Looks up the views once per inflated row, so binding avoids repeated findViewById. Both
     * layouts must define these same five ids.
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
     * Has the same fields and ids as ChatToTextHolder. It exists separately so the instanceof
     * check in binding can tell the two sides apart.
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

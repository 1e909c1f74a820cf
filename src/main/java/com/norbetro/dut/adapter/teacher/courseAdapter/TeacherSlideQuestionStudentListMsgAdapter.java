/*
 * Shows the message thread for one student question as a chat list in a RecyclerView.
 * getItemViewType compares each message's replier id with the logged-in user's id, and
 * onCreateViewHolder inflates the outgoing or incoming bubble layout for that type.
 * onBindViewHolder fills the time, the sender name with a questioner or teacher suffix, the
 * avatar, the content and an understood label. Both holder classes look up the same view ids in
 * their own layouts, and the two bind branches set the same fields.
 */
package com.norbetro.dut.adapter.teacher.courseAdapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.dut.R;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.teacher.courseResp.TeacherSlideQuestionStudentListMsgResp;
import com.norbetro.dut.util.api.Apis;

import java.util.List;

/**
 * <pre>
 *     老师端    显示消息列表记录的适配器
 * </pre>
 */
public class TeacherSlideQuestionStudentListMsgAdapter extends RecyclerView.Adapter{

    /**
     * Message list, assigned by reference in the constructor; the item count, type lookup and
     * binding read it directly, so it must not be null.
     */
    private List<TeacherSlideQuestionStudentListMsgResp.DataBean.CommunicationsBean> mData;
    /**
     * View type for messages sent by someone other than the current user.
     */
    private final int ITEM_TYPE_FROM_TEXT = 0;
    /**
     * View type for the current user's own messages. The two values only need to differ, and
     * because they are final int fields with constant initializers they can serve as case labels.
     */
    private final int ITEM_TYPE_TO_TEXT = 3;

    public TeacherSlideQuestionStudentListMsgAdapter(List<TeacherSlideQuestionStudentListMsgResp.DataBean.CommunicationsBean> data){
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view ;
        // Stays null for any view type other than the two constants; getItemViewType returns only
        // those two.
        RecyclerView.ViewHolder holder=null;

        switch (viewType){
            // Both layouts are inflated against the parent with attachToRoot false, so the
            // RecyclerView adds the view itself and the parent's layout params apply.
            case ITEM_TYPE_FROM_TEXT:
                view = LayoutInflater.from(DUTApplication.getInstance().getApplicationContext()).inflate(R.layout.item_msg_discuss_from_text,parent,false);
                holder = new ChatFromTextHolder(view);
                break;
            case ITEM_TYPE_TO_TEXT:
                view = LayoutInflater.from(DUTApplication.getInstance().getApplicationContext()).inflate(R.layout.item_msg_discuss_to_text,parent,false);
                holder = new ChatToTextHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Skips binding for a null holder, a position past the end of the list or a null message,
        // leaving the row unchanged.
        if (holder == null || position >= mData.size() || mData.get(position) == null)
            return;

        TeacherSlideQuestionStudentListMsgResp.DataBean.CommunicationsBean dataBean = mData.get(position);
        // Both branches set the same fields, and the avatar URI is the server base joined with the
        // header path. An understood value of 0 shows the not-understood label and 1 shows the
        // understood label; -1 or any other value hides it, which also clears a label left on a
        // recycled row.
        if (holder instanceof ChatFromTextHolder){

            ((ChatFromTextHolder) holder).tvTime.setText(dataBean.getReplyTime());

            // Replier type 0 is the questioner; every other value is labelled as teacher.
            if (dataBean.getReplierType() == 0){
                ((ChatFromTextHolder) holder).tvName.setText(dataBean.getReplierName()+"(提问人)");
            }else {
                ((ChatFromTextHolder) holder).tvName.setText(dataBean.getReplierName()+"(教师)");
            }

            ((ChatFromTextHolder) holder).imgFromHead.setImageURI(Uri.parse(Apis.SERVER_URL+dataBean.getReplierHeader()));
            ((ChatFromTextHolder) holder).tvFromContent.setText(dataBean.getContent());

            // 显示您的理解情况  0不懂  1懂了
            if (dataBean.getUnderstood() == 0 ){
                ((ChatFromTextHolder) holder).tvUnderstand.setText("不懂");
                ((ChatFromTextHolder) holder).tvUnderstand.setVisibility(View.VISIBLE);
            }else  if (dataBean.getUnderstood() == 1){
                ((ChatFromTextHolder) holder).tvUnderstand.setText("懂了");
                ((ChatFromTextHolder) holder).tvUnderstand.setVisibility(View.VISIBLE);
            }else if (dataBean.getUnderstood() == -1){
                ((ChatFromTextHolder) holder).tvUnderstand.setVisibility(View.GONE);
            }else {
                ((ChatFromTextHolder) holder).tvUnderstand.setVisibility(View.GONE);
            }
        } else if (holder instanceof ChatToTextHolder){
            ((ChatToTextHolder) holder).tvTime.setText(dataBean.getReplyTime());

            if (dataBean.getReplierType() == 0){
                ((ChatToTextHolder) holder).tvName.setText(dataBean.getReplierName()+"(提问人)");
            }else {
                ((ChatToTextHolder) holder).tvName.setText(dataBean.getReplierName()+"(教师)");
            }
            ((ChatToTextHolder) holder).imgToHead.setImageURI(Uri.parse(Apis.SERVER_URL+dataBean.getReplierHeader()));
            ((ChatToTextHolder) holder).tvToContent.setText(dataBean.getContent());

            // 显示您的理解情况
            if (dataBean.getUnderstood() == 0 ){
                ((ChatToTextHolder) holder).tvUnderstand.setText("不懂");
                ((ChatToTextHolder) holder).tvUnderstand.setVisibility(View.VISIBLE);
            }else  if (dataBean.getUnderstood() == 1){
                ((ChatToTextHolder) holder).tvUnderstand.setText("懂了");
                ((ChatToTextHolder) holder).tvUnderstand.setVisibility(View.VISIBLE);
            }else if (dataBean.getUnderstood() == -1){
                ((ChatToTextHolder) holder).tvUnderstand.setVisibility(View.GONE);
            }else {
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

        // Reads the message without the null check used during binding, so each entry must be
        // non-null here.
        TeacherSlideQuestionStudentListMsgResp.DataBean.CommunicationsBean dataBean = mData.get(position);

        // User info must be loaded with a non-null user id before the list is laid out, because
        // equals is called on that id.
        String userId = DUTApplication.getUserInfo().getUserId();

        // If the current user's id matches the message's replier id, the row uses the outgoing
        // layout; a null replier id never matches, so it takes the incoming layout.
        if (userId.equals(dataBean.getReplierId())){//  本人
            return ITEM_TYPE_TO_TEXT;
        }else {
            return ITEM_TYPE_FROM_TEXT;
        }
    }

    /**
     * Holder for the current user's own messages, caching the child views of the outgoing layout.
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

    /**
     * Holder for other people's messages; it looks up the same ids as the outgoing holder, but
     * within the incoming layout.
     */
    private class ChatFromTextHolder extends RecyclerView.ViewHolder {

        TextView tvTime;
        SimpleDraweeView imgFromHead;
        TextView tvName;
        TextView tvFromContent;
        TextView tvUnderstand;

        ChatFromTextHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.chat_item_title_date);
            imgFromHead = (SimpleDraweeView) itemView.findViewById(R.id.img_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvFromContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvUnderstand = (TextView) itemView.findViewById(R.id.tv_understand);
        }
    }
}

/*
 * Binds a discussion group's messages to RecyclerView rows. A row uses the right-side layout when
 * the sender is the current user and the left-side layout otherwise, and inside it only the view
 * for the message's content type is shown. Voice messages play through the single MediaPlayer held
 * by the adapter, so at most one plays at a time, and mPlayingMessageId marks which one. Tapping
 * an image or file sends an ACTION_VIEW intent for its server URL. The player is stopped and
 * released when the adapter leaves its RecyclerView, or when that RecyclerView is detached from
 * the window.
 */
package com.norbetro.dut.adapter.teacher.discussAdapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.dut.R;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.teacher.discussResp.TeacherMsgListResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.api.ApisUtils;

import java.util.List;

/**
 * 讨论组消息列表（教师端与学生端的讨论共用）：自己发的消息在右边，其他人的在左边。
 * 按消息类型显示文字、语音（点击播放/停止）、图片或文件（点击用系统应用打开）。
 */
public class TeacherDiscussMsgAdapter extends RecyclerView.Adapter<TeacherDiscussMsgAdapter.MsgHolder> {

    /**
     * View-type codes returned by getItemViewType and used by onCreateViewHolder to choose the
     * layout.
     */
    private static final int ITEM_TYPE_FROM = 0;   // 别人的消息
    private static final int ITEM_TYPE_TO = 1;     // 自己的消息

    // 服务器的消息类型，与 TeacherDiscussPresenter 发送时的 contentType 一致
    private static final int MSG_TYPE_TEXT = 0;
    private static final int MSG_TYPE_VOICE = 1;
    private static final int MSG_TYPE_FILE = 6;
    private static final int MSG_TYPE_IMAGE = 7;

    /**
     * 与调用者共用同一个列表，调用者改了列表再通知即可
     */
    private List<TeacherMsgListResp.DataBean> mData;
    private Context mContext;
    /**
     * 这些消息所属的讨论组
     */
    private String mGroupId;

    /**
     * The one player for voice messages; it is null whenever nothing is loaded. mPlayingMessageId
     * holds the id of the message it was started for, and stopVoice clears both.
     */
    private MediaPlayer mPlayer;
    private String mPlayingMessageId;

    /**
     * 列表离开窗口（界面关闭）时停止并释放播放器
     */
    private final View.OnAttachStateChangeListener mAttachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Runs when the RecyclerView leaves the window, for example when its screen closes, so
            // playback does not outlive the list.
            stopVoice();
        }
    };

    public TeacherDiscussMsgAdapter(List<TeacherMsgListResp.DataBean> data, Context context, String groupId) {
        mData = data;
        mContext = context;
        mGroupId = groupId;
    }

    @Override
    public int getItemViewType(int position) {
        TeacherMsgListResp.DataBean item = mData.get(position);
        // 自己的消息：发送者 id 与类型都和当前用户相同（学生与老师的 id 可能相同）
        boolean mine = DUTApplication.getUserInfo().getUserId().equals(item.getUserId())
                && ApisUtils.isVisitor().equals(item.getUserType());
        // The current user's id is the receiver of equals, so a message with a null userId counts
        // as another user's.
        return mine ? ITEM_TYPE_TO : ITEM_TYPE_FROM;
    }

    @Override
    public MsgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts must contain every id that MsgHolder looks up, since the same holder class
        // serves both.
        int layout = viewType == ITEM_TYPE_TO ? R.layout.item_teacher_discuss_msg_to : R.layout.item_teacher_discuss_msg_from;
        return new MsgHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MsgHolder holder, int position) {
        // Final so that the anonymous click listeners below can capture it.
        final TeacherMsgListResp.DataBean item = mData.get(position);
        holder.tvTime.setText(item.getCreateTime());
        holder.tvName.setText(item.getName());
        holder.imgHead.setImageURI(Uri.parse(Apis.SERVER_URL + item.getAvatarUrl()));

        // Holders are reused across content types, so all four content views are hidden and their
        // listeners cleared before the branch for this message shows one.
        holder.tvContent.setVisibility(View.GONE);
        holder.llVoice.setVisibility(View.GONE);
        holder.imgPic.setVisibility(View.GONE);
        holder.llFile.setVisibility(View.GONE);
        holder.llVoice.setOnClickListener(null);
        holder.imgPic.setOnClickListener(null);
        holder.llFile.setOnClickListener(null);

        switch (item.getContentType()) {
            case MSG_TYPE_VOICE:
                holder.llVoice.setVisibility(View.VISIBLE);
                // The length gets a seconds mark, so a length of 5 reads 5''.
                holder.tvVoiceLength.setText(item.getMessageLength() + "''");
                holder.llVoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playVoice(item);
                    }
                });
                break;
            case MSG_TYPE_IMAGE:
                holder.imgPic.setVisibility(View.VISIBLE);
                holder.imgPic.setImageURI(Uri.parse(Apis.SERVER_URL + item.getContent()));
                holder.imgPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        open(Apis.SERVER_URL + item.getContent(), "image/*");
                    }
                });
                break;
            case MSG_TYPE_FILE:
                holder.llFile.setVisibility(View.VISIBLE);
                holder.tvFileName.setText(TextUtils.isEmpty(item.getFileName()) ? "文件" : item.getFileName());
                holder.llFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        open(Apis.SERVER_URL + item.getContent(), null);
                    }
                });
                break;
            // Text and any content type not listed share this branch.
            case MSG_TYPE_TEXT:
            default:
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(item.getContent());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Listening to the RecyclerView's own attach state stops playback when the list leaves the
        // window, even if the adapter stays set.
        recyclerView.addOnAttachStateChangeListener(mAttachListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Unregistered so that a RecyclerView which drops this adapter no longer triggers it; any
        // playback stops at the same time.
        recyclerView.removeOnAttachStateChangeListener(mAttachListener);
        stopVoice();
    }

    /**
     * 播放语音；正在播放的这条再点一次则停止
     */
    private void playVoice(TeacherMsgListResp.DataBean item) {
        // same must be worked out before stopVoice resets mPlayingMessageId. A tap on the playing
        // message therefore stops it and returns, while a tap on another message stops the current
        // one and starts the new one. A message with a null id never counts as playing.
        boolean same = item.getMessageId() != null && item.getMessageId().equals(mPlayingMessageId);
        stopVoice();
        if (same) {
            return;
        }
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The content holds a server-relative path, so the server base is put in front of it.
            mPlayer.setDataSource(Apis.SERVER_URL + item.getContent());
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // prepareAsync returns at once; playback starts here when loading finishes.
                    mp.start();
                }
            });
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Releasing on completion also clears the playing id, so the next tap on the
                    // same message plays it again.
                    stopVoice();
                }
            });
            mPlayer.prepareAsync();
            // Recorded only after prepareAsync was accepted; an exception earlier leaves it null.
            mPlayingMessageId = item.getMessageId();
        } catch (Exception e) {
            // Releases a partly set up player so the next tap starts with no player.
            stopVoice();
            Toast.makeText(mContext, "语音播放失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void stopVoice() {
        if (mPlayer != null) {
            try {
                mPlayer.stop();
            } catch (IllegalStateException e) {
                // 还没准备好时 stop 不合法，直接释放
            }
            // release runs whether or not stop succeeded, and the field is cleared so later calls
            // skip this block.
            mPlayer.release();
            mPlayer = null;
        }
        mPlayingMessageId = null;
    }

    private void open(String url, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // With no MIME type only the URI is set, letting the system resolve the handler from the
        // URL.
        if (mimeType == null) {
            intent.setData(Uri.parse(url));
        } else {
            intent.setDataAndType(Uri.parse(url), mimeType);
        }
        // When no app handles the intent, startActivity throws ActivityNotFoundException, which is
        // reported as a toast.
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, "没有可以打开该文件的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks up every content view once per inflated row; both message layouts share these ids.
     */
    static class MsgHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        SimpleDraweeView imgHead;
        TextView tvName;
        TextView tvContent;
        LinearLayout llVoice;
        TextView tvVoiceLength;
        SimpleDraweeView imgPic;
        LinearLayout llFile;
        TextView tvFileName;

        MsgHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_msg_time);
            imgHead = (SimpleDraweeView) itemView.findViewById(R.id.img_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            llVoice = (LinearLayout) itemView.findViewById(R.id.ll_voice);
            tvVoiceLength = (TextView) itemView.findViewById(R.id.tv_voice_length);
            imgPic = (SimpleDraweeView) itemView.findViewById(R.id.img_msg_pic);
            llFile = (LinearLayout) itemView.findViewById(R.id.ll_msg_file);
            tvFileName = (TextView) itemView.findViewById(R.id.tv_file_name);
        }
    }
}

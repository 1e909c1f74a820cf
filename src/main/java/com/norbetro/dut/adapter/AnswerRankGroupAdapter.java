/*
 * Shows a ranking list in which group title rows and student rows share one flat LinkedList of
 * AnswerRankGroupBean. An entry of type 0 is a title and every other type is a student.
 * getItemViewType maps each entry to one of two layouts, and onCreateViewHolder builds the
 * matching holder. Student rows carry a click path: onCreateViewHolder registers this adapter as
 * their click listener, onBindViewHolder stores the row's position as the view tag, and onClick
 * passes that position to the registered OnItemClickListener. The caller's list is held by
 * reference, so any change to it must be followed by the matching notify call.
 */
package com.norbetro.dut.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.norbetro.dut.R;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.data.answer.AnswerRankGroupBean;
import com.norbetro.dut.model.resp.answer.AnswerRankGroupResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.LinkedList;
import java.util.List;

public class AnswerRankGroupAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context mContext;
    /**
     * This is the caller's list itself, not a copy, so titles and students must already be
     * flattened in display order.
     */
    private LinkedList<AnswerRankGroupBean> mDataList;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * The view type constants match the bean type: type 0 selects TITLE_TYPE and any other type
     * selects STUDENT_TYPE.
     */
    private final int TITLE_TYPE = 0;
    private final int STUDENT_TYPE = 1;

    public AnswerRankGroupAdapter(LinkedList<AnswerRankGroupBean> dataBeen, Context context) {
        this.mContext = context;
        this.mDataList = dataBeen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns 0 or 1, so one of the two cases always assigns the holder.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case TITLE_TYPE:
                // Inflating with the parent but attach set to false lets the row's layout params
                // resolve while leaving it to RecyclerView to add the view.
                view = LayoutInflater.from(DUTApplication.getInstance().getApplicationContext()).inflate(R.layout.item_answer_rank_group_title, parent, false);
                viewHolder = new TitleGroupNameHolder(view);
                break;
            case STUDENT_TYPE:
                view = LayoutInflater.from(DUTApplication.getInstance().getApplicationContext()).inflate(R.layout.item_answer_rank_group_student, parent, false);
                // Only student rows get a click listener, so title rows ignore taps.
                view.setOnClickListener(this);
                viewHolder = new StudentDataHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // These guards return early and leave the row as it was for a null holder, an out-of-range
        // position or a null entry.
        if (holder == null)
            return;
        if (position >= mDataList.size())
            return;
        if (mDataList.get(position) == null)
            return;

        if (holder instanceof TitleGroupNameHolder) {

            ((TitleGroupNameHolder) holder).tvTitle.setText(mDataList.get(position).getGroupName());
        } else if (holder instanceof StudentDataHolder) {
            // The bind-time position is stored in the tag because onClick has no other way to know
            // which entry was tapped.
            holder.itemView.setTag(position);
            // The entry before this one decides the spacer. It is shown between two consecutive
            // student rows and hidden directly after a title. This lookup requires the list to
            // begin with a title entry, because a student at position 0 would read index -1.
            if (mDataList.get(position - 1).getType() == 1) {
                ((StudentDataHolder) holder).space.setVisibility(View.VISIBLE);
            } else {
                ((StudentDataHolder) holder).space.setVisibility(View.GONE);
            }
            ((StudentDataHolder) holder).btnRank.setText("" + mDataList.get(position).getStudentRank());
            ((StudentDataHolder) holder).tvName.setText("" + mDataList.get(position).getStudentName());
            ((StudentDataHolder) holder).tvReadTime.setText("总阅读时长: " + mDataList.get(position).getTotalStayTime() + "秒");
            ((StudentDataHolder) holder).tvReadPercent.setText("阅读完整度: " + mDataList.get(position).getReadingCompletion() + "%");
            ((StudentDataHolder) holder).tvQuestion.setText("总提问量: " + mDataList.get(position).getTotalQuestionQuantity() + "次");
            ((StudentDataHolder) holder).tvaAnswerPercent.setText("回答问题活跃度: " + mDataList.get(position).getAnswerActivity() + "%");

            // A finalScoreFlag of 0 shows the blue "教师暂未评分" badge. Any other value shows the final
            // score on green, so a score of 92 reads "最终得分：92分".
            if (mDataList.get(position).getFinalScoreFlag() == 0) {
                ((StudentDataHolder) holder).btn_tips.setText("教师暂未评分");
                ((StudentDataHolder) holder).btn_tips.setBackgroundResource(R.drawable.bg_blue_right_20);
            } else {
                ((StudentDataHolder) holder).btn_tips.setText("最终得分：" + mDataList.get(position).getFinalScore() + "分");
                ((StudentDataHolder) holder).btn_tips.setBackgroundResource(R.drawable.bg_green_right_20);
            }
            // Ranks 1 to 3 get their own badge backgrounds. Rank 4, and every other value
            // including 0 or numbers above 4, share the fourth badge.
            switch (mDataList.get(position).getStudentRank()) {
                case 1:
                    ((StudentDataHolder) holder).btnRank.setBackgroundResource(R.drawable.first);
                    break;
                case 2:
                    ((StudentDataHolder) holder).btnRank.setBackgroundResource(R.drawable.second);
                    break;
                case 3:
                    ((StudentDataHolder) holder).btnRank.setBackgroundResource(R.drawable.third);
                    break;
                case 4:
                    ((StudentDataHolder) holder).btnRank.setBackgroundResource(R.drawable.fourth);
                    break;
                default:
                    ((StudentDataHolder) holder).btnRank.setBackgroundResource(R.drawable.fourth);
                    break;
            }

            // The avatar is loaded from the Apis.TEST_URL2 prefix plus its path and decoded at
            // 50×50 dp. Any error is printed and leaves the rest of the row bound.
            try {
                SimpleDraweeView draweeView = ((StudentDataHolder) holder).userHead;
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + mDataList.get(position).getAvatarUrl()))
                        .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(50), SizeUtils.dp2px(50))).build();

                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setOldController(draweeView.getController()).setControllerListener(new BaseControllerListener<ImageInfo>())
                        .setImageRequest(imageRequest).build();
                draweeView.setController(controller);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count includes title rows as well as students, because both live in the same flat
        // list.
        return mDataList.size();
    }

    /**
     * Computes the size a flattened list would have: one title per group plus all of its members.
     * Two groups with 3 and 4 members give 2 + 3 + 4 = 9.
     */
    private int getConunt(List<AnswerRankGroupResp.DataBean> list) {
        int count = list.size();
        for (int i = 0; i < list.size(); i++) {
            count += list.get(i).getMembers().size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // This reads the entry without a null check, so the list must not contain null entries at
        // positions that get displayed.
        return mDataList.get(position).getType() == 0 ? TITLE_TYPE : STUDENT_TYPE;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    /**
     * Holds the single title TextView for a group header row.
     */
    private class TitleGroupNameHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;

        TitleGroupNameHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Caches the student row's child views once per holder so that binding does not repeat
     * findViewById.
     */
    private class StudentDataHolder extends RecyclerView.ViewHolder {

        Button btnRank;
        View space;
        Button btn_tips;
        SimpleDraweeView userHead;
        TextView tvName;
        TextView tvReadTime;
        TextView tvReadPercent;
        TextView tvQuestion;
        TextView tvaAnswerPercent;

        StudentDataHolder(View itemView) {
            super(itemView);
            btnRank = (Button) itemView.findViewById(R.id.btn_rank);
            space = itemView.findViewById(R.id.space);
            btn_tips = (Button) itemView.findViewById(R.id.btn_tips);
            userHead = (SimpleDraweeView) itemView.findViewById(R.id.user_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvReadTime = (TextView) itemView.findViewById(R.id.tv_read_time);
            tvReadPercent = (TextView) itemView.findViewById(R.id.tv_read_percent);
            tvQuestion = (TextView) itemView.findViewById(R.id.tv_question);
            tvaAnswerPercent = (TextView) itemView.findViewById(R.id.tv_answer_percent);
            tvaAnswerPercent = (TextView) itemView.findViewById(R.id.tv_answer_percent);
        }
    }

    /**
     * Passing null removes the listener, after which student taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * The position given is the index in the flat list, with title rows counted.
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }
}

/*
 * Binds the answer options of one question into list rows for the teacher's check screen,
 * following the BaseAdapter contract over a list of option beans. getView reuses recycled rows
 * through a holder stored as the row's tag, then sets every varying view on each call. Options
 * whose selected value is 0 get no marker, icon or background. Selected options show a label, a
 * correct or error icon, and a green or orange background chosen by isRight.
 */
package com.norbetro.dut.adapter.teacher.courseAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.teacher.courseResp.TeacherCourseCheckResp;

import java.util.List;

/**
 * 老师端	课堂检测答案   listview子项目适配器
 */

public class TeacherCourseCheckChildListAdapter extends BaseAdapter{


    /**
     * Backing list, kept as the same reference that was passed in; getCount, getItem and getView
     * index into it directly, so it must not be null.
     */
    public List<TeacherCourseCheckResp.DataBean.TopicsBean.OptionsListBean> dataBean;
    public Context mContext;
    public TeacherCourseCheckChildListAdapter(List<TeacherCourseCheckResp.DataBean.TopicsBean.OptionsListBean> topicsBeen, Context context){
        this.dataBean = topicsBeen;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return dataBean.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an id does not stay with an option if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TeacherCourseCheckResp.DataBean.TopicsBean.OptionsListBean itemBean = dataBean.get(position);
        OptionsListItemHolder holder;
        // A null convertView means no recycled row is available, so a fresh one is inflated and
        // its child views are cached in a holder set as the tag; later reuse then skips
        // findViewById.
        if (convertView == null){
            holder = new OptionsListItemHolder();
            convertView = View.inflate(mContext, R.layout.item_teacher_check_question_choice_options,null);
            holder.tv_index = (TextView) convertView.findViewById(R.id.tv_option_index);
            holder.tv_content = (TextView) convertView.findViewById(R.id.multi_option_content);
            holder.tv_selected = (TextView) convertView.findViewById(R.id.tv_precent);
            holder.iv_correct = (ImageView) convertView.findViewById(R.id.iv_correct);
            holder.ll_parent = (LinearLayout) convertView.findViewById(R.id.ll_parent);
            convertView.setTag(holder);
        }else {
            holder = (OptionsListItemHolder)convertView.getTag();
        }

        // Appends a dot to whatever getOptionIndex returns, and shows the option text beside it.
        holder.tv_index.setText(itemBean.getOptionIndex() + ".");
        holder.tv_content.setText(itemBean.getOptionContent());

        // selected  判断是否被选中
        // isRight  判断是否为正确答案

        if (itemBean.getSelected() == 0){  //没选中  没有背景
            // Every view the selected branch changes is reset here, because a recycled row may
            // still carry a previous option's label, icon or background.
            holder.tv_selected.setVisibility(View.INVISIBLE);
            holder.iv_correct.setVisibility(View.INVISIBLE);
            holder.ll_parent.setBackground(null);
        }else {   //被选中
            holder.tv_selected.setVisibility(View.VISIBLE);
            holder.tv_selected.setText("(已选)");

            // Only isRight equal to 1 counts as correct; any other value takes the error icon and
            // the orange background.
            if (itemBean.getIsRight() == 1){  // isRight = 1 是正确答案   绿色背景
                holder.iv_correct.setVisibility(View.VISIBLE);
                holder.iv_correct.setImageResource(R.drawable.ic_teacher_correct);
                holder.ll_parent.setBackgroundResource(R.drawable.choice_green_gb);

            }else {   // 错误答案   橙色背景

                holder.iv_correct.setVisibility(View.VISIBLE);
                holder.iv_correct.setImageResource(R.drawable.ic_teacher_error);
                holder.ll_parent.setBackgroundResource(R.drawable.choice_orange_bg);
            }
        }

        return convertView;
    }

    /**
     * Per-row cache of child views, created once for each inflated row and kept as that row's tag.
     */
    class OptionsListItemHolder{
        TextView tv_index,tv_content,tv_selected;
        ImageView iv_correct;
        LinearLayout ll_parent;
    }
}

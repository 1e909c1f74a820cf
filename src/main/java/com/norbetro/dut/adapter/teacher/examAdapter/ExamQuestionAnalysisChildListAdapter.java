/*
 * A plain ListView adapter lists the answer options of one exam question. Each option shows its
 * index, its text and the share of students who chose it. Rows are inflated once and reused
 * through a holder stored in the view's tag. setNewData swaps the whole backing list and triggers
 * a redraw.
 */
package com.norbetro.dut.adapter.teacher.examAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.teacher.examResp.TeacherExamQuestionAnalysisResp;

import java.util.List;

public class ExamQuestionAnalysisChildListAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * The list is held by reference. A null list would make getCount throw, so callers must pass a
     * non-null list.
     */
    private List<TeacherExamQuestionAnalysisResp.DataBean.topicsBean.optionsListBean> mDataList;

    public ExamQuestionAnalysisChildListAdapter(List<TeacherExamQuestionAnalysisResp.DataBean.topicsBean.optionsListBean> list, Context context) {
        mDataList = list;
        mContext = context;
    }


    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable across setNewData calls.
        return position;
    }

    /**
     * This replaces the list reference rather than copying it, then notifies the ListView to
     * rebuild its rows.
     */
    public void setNewData(List<TeacherExamQuestionAnalysisResp.DataBean.topicsBean.optionsListBean> data) {
        mDataList = data;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TeacherExamQuestionAnalysisResp.DataBean.topicsBean.optionsListBean childAnswerBean = mDataList.get(position);
        childHolder childHolder;
        // A new row is inflated and its TextViews are cached only when there is no recycled view.
        // Otherwise the holder is read back from the tag.
        if (convertView == null) {
            childHolder = new childHolder();
            convertView = View.inflate(mContext, R.layout.item_question_analysis_child, null);
            childHolder.multi_option_content = (TextView) convertView.findViewById(R.id.multi_option_content);
            childHolder.tv_option_index = (TextView) convertView.findViewById(R.id.tv_option_index);
            childHolder.tv_precent = (TextView) convertView.findViewById(R.id.tv_precent);
            convertView.setTag(childHolder);

        } else {
            childHolder = (childHolder) convertView.getTag();
        }
        childHolder.multi_option_content.setText(childAnswerBean.getOptionContent());
        // With empty option text the index is shown alone, for example "A". Otherwise a separator
        // is appended, giving "A .".
        if (TextUtils.isEmpty(childAnswerBean.getOptionContent())) {
            childHolder.tv_option_index.setText("" + childAnswerBean.getOptionIndex());

        } else {
            childHolder.tv_option_index.setText(childAnswerBean.getOptionIndex() + " .");

        }
        // The rate and count are joined into one label, so a rate of 40 and a count of 12 read
        // "40%(12人)".
        childHolder.tv_precent.setText(childAnswerBean.getChosenRate() + "%(" + childAnswerBean.getChosenCount() + "人)");

        return convertView;
    }

    /**
     * The holder caches the three TextViews so findViewById runs only once per inflated row.
     */
    class childHolder {
        TextView tv_option_index;
        TextView multi_option_content;
        TextView tv_precent;
    }
}

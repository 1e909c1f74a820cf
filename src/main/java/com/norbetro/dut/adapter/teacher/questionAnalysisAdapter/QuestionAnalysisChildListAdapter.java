/*
 * Supplies the option rows of one choice question to a ListView, showing each option's index,
 * content, and chosen rate with head count. QuestionAnalysisiAdapter creates one per bound choice
 * row and attaches it to that row's nested list, while setNewData can instead swap the list on an
 * existing instance.
 */
package com.norbetro.dut.adapter.teacher.questionAnalysisAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.teacher.questionAnalysisResp.TeacherQuestionAnalysisiResp;

import java.util.List;

public class QuestionAnalysisChildListAdapter extends BaseAdapter {
    private List<TeacherQuestionAnalysisiResp.DataBean.topicsBean.optionsListBean> mDataList;
    private Context mContext;

    public QuestionAnalysisChildListAdapter(List<TeacherQuestionAnalysisiResp.DataBean.topicsBean.optionsListBean> mDataList, Context mContext) {
        this.mDataList = mDataList;
        this.mContext = mContext;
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
        return position;
    }

    /**
     * Stores the given list itself rather than a copy, then notifies the ListView so it calls
     * getCount and getView again; a null list would make getCount throw.
     */
    public void setNewData(List<TeacherQuestionAnalysisiResp.DataBean.topicsBean.optionsListBean> optionsList) {
        this.mDataList = optionsList;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TeacherQuestionAnalysisiResp.DataBean.topicsBean.optionsListBean bean = mDataList.get(position);
        childHolder holder;
        // A fresh row is inflated without a parent and its three text views are cached in a
        // childHolder tag; recycled rows read that holder back and skip findViewById.
        if (convertView == null) {
            holder = new childHolder();
            convertView = View.inflate(mContext, R.layout.item_question_analysis_child, null);
            holder.multi_option_content = convertView.findViewById(R.id.multi_option_content);
            holder.tv_option_index = convertView.findViewById(R.id.tv_option_index);
            holder.tv_precent = convertView.findViewById(R.id.tv_precent);
            convertView.setTag(holder);
        } else {
            holder = (childHolder) convertView.getTag();
        }
        holder.multi_option_content.setText(bean.getOptionContent());
        // With empty content only the bare index is shown, for example "B"; otherwise " ." follows
        // it, giving "B .".
        if (TextUtils.isEmpty(bean.getOptionContent())){
            holder.tv_option_index.setText(bean.getOptionIndex()+"");
        }else {
            holder.tv_option_index.setText(bean.getOptionIndex()+" .");
        }
        // Rate and count are concatenated as given, so a rate of 25 with 3 choosers reads
        // "25%(3人)".
        holder.tv_precent.setText(bean.getChosenRate()+"%("+bean.getChosenCount()+"人)");
        return convertView;
    }

    class childHolder {
        TextView multi_option_content,tv_option_index,tv_precent;
    }
}

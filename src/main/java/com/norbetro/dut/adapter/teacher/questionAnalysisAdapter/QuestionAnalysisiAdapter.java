/*
 * Renders a teacher's per-question analysis list, choosing one of three row layouts from each
 * topic's question type: fill-in, choice (single or multiple), and open answer
 * (question-and-answer or enumeration). getItemViewType maps the type code to a layout slot, and
 * getView inflates or recycles a holder for that slot and fills it from the topic. Choice rows
 * nest a ListView of options backed by QuestionAnalysisChildListAdapter, and fill-in rows mark
 * each blank in the question text with an underline image span. setNewData swaps the whole list
 * and triggers a rebind.
 */
package com.norbetro.dut.adapter.teacher.questionAnalysisAdapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.teacher.questionAnalysisResp.TeacherQuestionAnalysisiResp;
import com.norbetro.dut.util.third.Utility;
import com.norbetro.dut.view.DUTImageSpan;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnalysisiAdapter extends BaseAdapter {
    /**
     * Topics in display order; getCount, getItem and getView index it directly, so it must not be
     * null.
     */
    private List<TeacherQuestionAnalysisiResp.DataBean.topicsBean> mDataList;
    private Context mContext;
    /**
     * Question type codes as returned by getQuestionType(). getItemViewType and getView compare
     * against these constants.
     */
    public static final int TYPE_INPUT = 1, TYPE_CHOICE = 2, TYPE_MULTI_CHOICE = 3, TYPE_QUESTION_ANSWER = 4, TYPE_EM = 5;
    /**
     * Holds the option adapter; it is replaced each time a choice row is bound, so afterwards it
     * refers only to the options of the most recently bound choice row.
     */
    private QuestionAnalysisChildListAdapter childListAdapter;
    public QuestionAnalysisiAdapter(List<TeacherQuestionAnalysisiResp.DataBean.topicsBean> datas, Context context) {
        this.mContext = context;
        this.mDataList = datas;
        // Starts over an empty list so the field is non-null before any choice row has been bound.
        this.childListAdapter = new QuestionAnalysisChildListAdapter(new ArrayList<TeacherQuestionAnalysisiResp.DataBean.topicsBean.optionsListBean>(),mContext);
    }

    /**
     * Replaces the list reference rather than copying it, and notifies the ListView so every
     * visible row is rebound through getView.
     */
    public void setNewData(List<TeacherQuestionAnalysisiResp.DataBean.topicsBean> quesiton) {
        this.mDataList = quesiton;
        notifyDataSetChanged();
    }

    /**
     * Must match the distinct values getItemViewType returns (0, 1, 2), since the ListView
     * requires every returned type to lie between 0 and this count minus one.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    // View types: 0 = fill-in, 1 = single/multiple choice, 2 = question answer/enumeration
    @Override
    public int getItemViewType(int position) {
        // A question type outside 1 to 5 keeps this default of 0 and is therefore rendered with
        // the fill-in layout.
        int type = 0;
        TeacherQuestionAnalysisiResp.DataBean.topicsBean dataBean = mDataList.get(position);
        if (dataBean.getQuestionType() == TYPE_INPUT) {
            type = 0;
        } else if (dataBean.getQuestionType() == TYPE_CHOICE) {
            type = 1;
        } else if (dataBean.getQuestionType() == TYPE_MULTI_CHOICE) {
            type = 1;
        } else if (dataBean.getQuestionType() == TYPE_QUESTION_ANSWER) {
            type = 2;
        } else if (dataBean.getQuestionType() == TYPE_EM) {
            type = 2;
        }
        return type;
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
     * Works in two phases: first it obtains a holder for the row's view type, then a second switch
     * fills that holder. Only the holder for the current type is non-null, so both switches must
     * use the same type value.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InputQuesitonHolder inputHolder = null;
        ChoiceQuesitonHolder choiceQuesitonHolder = null;
        AnswerQuesitonHolder answerQuesitonHolder = null;
        TeacherQuestionAnalysisiResp.DataBean.topicsBean dataBean = mDataList.get(position);
        int type = getItemViewType(position);
        // A recycled view handed in by the ListView comes from the same type's pool, which is why
        // its tag can be cast to that type's holder without a check.
        if (convertView == null) {
            switch (type) {
                case 0:
                    inputHolder = new InputQuesitonHolder();
                    // Inflating against the parent with attachToRoot false gives the row the
                    // parent's layout params without adding it, since the ListView adds the view
                    // itself.
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_input_question, parent, false);
                    inputHolder.tvPageIndex = convertView.findViewById(R.id.tv_page_index);
                    inputHolder.tvQuestionIndex = convertView.findViewById(R.id.tv_question_index);
                    inputHolder.tvQuestionType = convertView.findViewById(R.id.tv_question_type);
                    inputHolder.tvQuestionScore = convertView.findViewById(R.id.tv_question_score);
                    inputHolder.tvScorePrecent = convertView.findViewById(R.id.tv_score_precent);
                    inputHolder.tvContent = convertView.findViewById(R.id.tv_content);
                    inputHolder.tvRightAnswer = convertView.findViewById(R.id.tv_right_answer);
                    inputHolder.tvAnalysis = convertView.findViewById(R.id.tv_analysis);
                    inputHolder.llRight = convertView.findViewById(R.id.ll_right);
                    convertView.setTag(inputHolder);
                    break;
                case 1:
                    choiceQuesitonHolder = new ChoiceQuesitonHolder();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choice_question, parent, false);
                    choiceQuesitonHolder.tvPageIndex = convertView.findViewById(R.id.tv_page_index);
                    choiceQuesitonHolder.tvQuestionIndex = convertView.findViewById(R.id.tv_question_index);
                    choiceQuesitonHolder.tvQuestionType = convertView.findViewById(R.id.tv_question_type);
                    choiceQuesitonHolder.tvQuestionScore = convertView.findViewById(R.id.tv_question_score);
                    choiceQuesitonHolder.tvScorePrecent = convertView.findViewById(R.id.tv_score_precent);
                    choiceQuesitonHolder.tvContent = convertView.findViewById(R.id.tv_content);
                    choiceQuesitonHolder.tvRightAnswer = convertView.findViewById(R.id.tv_right_answer);
                    choiceQuesitonHolder.tvAnalysis = convertView.findViewById(R.id.tv_analysis);
                    choiceQuesitonHolder.llRight = convertView.findViewById(R.id.ll_right);
                    choiceQuesitonHolder.lvList = convertView.findViewById(R.id.lv_list);
                    convertView.setTag(choiceQuesitonHolder);
                    break;
                case 2:
                    answerQuesitonHolder = new AnswerQuesitonHolder();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_answer_question, parent, false);
                    answerQuesitonHolder.tvPageIndex = convertView.findViewById(R.id.tv_page_index);
                    answerQuesitonHolder.tvQuestionIndex = convertView.findViewById(R.id.tv_question_index);
                    answerQuesitonHolder.tvQuestionType = convertView.findViewById(R.id.tv_question_type);
                    answerQuesitonHolder.tvQuestionScore = convertView.findViewById(R.id.tv_question_score);
                    answerQuesitonHolder.tvScorePrecent = convertView.findViewById(R.id.tv_score_precent);
                    answerQuesitonHolder.tvContent = convertView.findViewById(R.id.tv_content);
                    answerQuesitonHolder.tvRightAnswer = convertView.findViewById(R.id.tv_right_answer);
                    answerQuesitonHolder.tvAnalysis = convertView.findViewById(R.id.tv_analysis);
                    answerQuesitonHolder.llRight = convertView.findViewById(R.id.ll_right);
                    convertView.setTag(answerQuesitonHolder);
                    break;
            }
        } else {
            switch (type) {
                case 0:
                    inputHolder = (InputQuesitonHolder) convertView.getTag();
                    break;
                case 1:
                    choiceQuesitonHolder = (ChoiceQuesitonHolder) convertView.getTag();
                    break;
                case 2:
                    answerQuesitonHolder = (AnswerQuesitonHolder) convertView.getTag();
                    break;
            }
        }
        switch (type) {
            case 0:
                inputHolder.tvPageIndex.setText("第" + dataBean.getPageIndex() + "页");
                inputHolder.tvQuestionIndex.setText("第" + dataBean.getQuestionIndex() + "题-");
                inputHolder.tvQuestionType.setText("填空");
                inputHolder.tvQuestionScore.setText(" (" + dataBean.getScore() + "分)");
                inputHolder.tvScorePrecent.setText("得分率: " + dataBean.getScoreRate() + "%");
                inputHolder.tvContent.setText(dataBean.getQuestionContent());
                // The text is read back from the view and wrapped in a SpannableStringBuilder so
                // spans can be placed at the character offsets the topic supplies.
                SpannableStringBuilder style = new SpannableStringBuilder(inputHolder.tvContent.getText().toString());
                // Each blank's index marks one character that the underline image replaces; for
                // content "x _ y" and index 2 the span covers offsets 2 to 3. An index at or
                // beyond the text length makes setSpan throw, and a null getBlanksInfo() throws
                // here as well.
                for (int i = 0; i < dataBean.getBlanksInfo().size(); i++) {
                    DUTImageSpan span = new DUTImageSpan(mContext, R.drawable.bg_under_line);
                    style.setSpan(span, dataBean.getBlanksInfo().get(i).getIndex(), dataBean.getBlanksInfo().get(i).getIndex() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                inputHolder.tvContent.setText(style);
                if (TextUtils.isEmpty(dataBean.getRightAnswer())) {
                    inputHolder.llRight.setVisibility(View.GONE);
                } else {
                    inputHolder.llRight.setVisibility(View.VISIBLE);
                    // Takes the text between the first "[" and the first "]"; a missing "[" starts
                    // the slice at index 0, while a missing "]" gives an end index of -1 and
                    // substring throws.
                    String str = dataBean.getRightAnswer().substring(dataBean.getRightAnswer().indexOf("[") + 1, dataBean.getRightAnswer().indexOf("]"));
                    // Each comma-separated piece becomes one numbered line, so "[a,b]" becomes "1:
                    // a" and "2: b" on two lines; the i + 1 check keeps a newline off the last
                    // line.
                    String ss[] = str.split(",");
                    StringBuffer sb = new StringBuffer("");
                    for (int i = 0; i < ss.length; i++) {
                        if ((i + 1) == ss.length) {
                            sb.append((i + 1) + ": " + ss[i]);
                        } else {
                            sb.append((i + 1) + ": " + ss[i] + "\n");
                        }
                    }
                    inputHolder.tvRightAnswer.setText(sb.toString());
                }
                // An empty or null analysis shows "无" so the label is never blank.
                if (TextUtils.isEmpty(dataBean.getAnalysis())) {
                    inputHolder.tvAnalysis.setText("无");
                } else {
                    inputHolder.tvAnalysis.setText(dataBean.getAnalysis());
                }
                break;
            case 1:
                choiceQuesitonHolder.tvPageIndex.setText("第" + dataBean.getPageIndex() + "页");
                choiceQuesitonHolder.tvQuestionIndex.setText("第" + dataBean.getQuestionIndex() + "题-");
                // Any code other than TYPE_CHOICE that maps to view type 1 is labelled as multiple
                // choice.
                if (dataBean.getQuestionType() == TYPE_CHOICE) {
                    choiceQuesitonHolder.tvQuestionType.setText("单选");
                } else {
                    choiceQuesitonHolder.tvQuestionType.setText("多选");
                }
                choiceQuesitonHolder.tvQuestionScore.setText(" (" + dataBean.getScore() + "分)");
                choiceQuesitonHolder.tvScorePrecent.setText("得分率: " + dataBean.getScoreRate() + "%");
                choiceQuesitonHolder.tvContent.setText(dataBean.getQuestionContent());
                // Choice rows show the right answer string unchanged, whereas fill-in rows split
                // and number it.
                if (TextUtils.isEmpty(dataBean.getRightAnswer())) {
                    choiceQuesitonHolder.llRight.setVisibility(View.GONE);
                } else {
                    choiceQuesitonHolder.llRight.setVisibility(View.VISIBLE);
                    choiceQuesitonHolder.tvRightAnswer.setText(dataBean.getRightAnswer());
                }
                if (TextUtils.isEmpty(dataBean.getAnalysis())) {
                    choiceQuesitonHolder.tvAnalysis.setText("无");
                } else {
                    choiceQuesitonHolder.tvAnalysis.setText(dataBean.getAnalysis());
                }
                choiceQuesitonHolder.lvList.setAdapter(childListAdapter);
                // A new child adapter is built over this topic's option list and attached to the
                // nested list, replacing whatever adapter the recycled row held.
                childListAdapter=new QuestionAnalysisChildListAdapter(dataBean.getOptionsList(),mContext);
                choiceQuesitonHolder.lvList.setAdapter(childListAdapter);
                //更新界面
                childListAdapter.notifyDataSetChanged();
                //防止listview抢占焦点.
                choiceQuesitonHolder.lvList.setFocusable(false);
                // Called only after the new adapter has been attached and notified, so it works on
                // this topic's options.
                Utility.setListViewHeightBasedOnChildren( choiceQuesitonHolder.lvList);
                break;
            case 2:
                // Type code 4 is labelled question-and-answer, and the other code that reaches
                // this slot, 5, is labelled enumeration.
                if (dataBean.getQuestionType() == TYPE_QUESTION_ANSWER) {
                    answerQuesitonHolder.tvQuestionType.setText("问答");
                } else {
                    answerQuesitonHolder.tvQuestionType.setText("列举");
                }
                answerQuesitonHolder.tvPageIndex.setText("第" + dataBean.getPageIndex() + "页");
                answerQuesitonHolder.tvQuestionIndex.setText("第" + dataBean.getQuestionIndex() + "题-");
                answerQuesitonHolder.tvQuestionScore.setText(" (" + dataBean.getScore() + "分)");
                answerQuesitonHolder.tvScorePrecent.setText("得分率: " + dataBean.getScoreRate() + "%");
                answerQuesitonHolder.tvContent.setText(dataBean.getQuestionContent());
                // The right-answer block is hidden for these rows, so tvRightAnswer is looked up
                // but never filled.
                answerQuesitonHolder.llRight.setVisibility(View.GONE);
                if (TextUtils.isEmpty(dataBean.getAnalysis())) {
                    answerQuesitonHolder.tvAnalysis.setText("无");
                } else {
                    answerQuesitonHolder.tvAnalysis.setText(dataBean.getAnalysis());
                }
                break;
        }
        return convertView;
    }

    /**
     * Holders cache each layout's views so recycled rows skip findViewById; the choice holder adds
     * the nested option list.
     */
    private class InputQuesitonHolder {
        TextView tvPageIndex, tvQuestionIndex, tvQuestionType, tvQuestionScore, tvScorePrecent, tvContent, tvRightAnswer, tvAnalysis;
        LinearLayout llRight;
    }

    private class ChoiceQuesitonHolder {
        TextView tvPageIndex, tvQuestionIndex, tvQuestionType, tvQuestionScore, tvScorePrecent, tvContent, tvRightAnswer, tvAnalysis;
        LinearLayout llRight;
        ListView lvList;
    }

    private class AnswerQuesitonHolder {
        TextView tvPageIndex, tvQuestionIndex, tvQuestionType, tvQuestionScore, tvScorePrecent, tvContent, tvRightAnswer, tvAnalysis;
        LinearLayout llRight;
    }
}

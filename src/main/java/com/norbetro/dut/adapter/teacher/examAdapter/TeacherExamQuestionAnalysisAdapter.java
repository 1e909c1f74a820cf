/*
 * Renders the teacher's per-question analysis list for an exam in a ListView, with one of three
 * row layouts chosen from each topic's numeric question type. getItemViewType folds the type codes
 * onto view types 0 (fill-in), 1 (single or multiple choice) and 2 (question/answer or
 * enumeration). getView then either inflates that layout and caches its views in a holder, or
 * takes the holder back from a recycled row. It fills in page, question number, score, score rate,
 * content, right answer and analysis. Choice rows also nest a ListView of options, and setNewData
 * swaps the whole list and redraws.
 */
package com.norbetro.dut.adapter.teacher.examAdapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.teacher.examResp.TeacherExamQuestionAnalysisResp;
import com.norbetro.dut.util.third.Utility;
import com.norbetro.dut.view.DUTImageSpan;

import java.util.ArrayList;
import java.util.List;

public class TeacherExamQuestionAnalysisAdapter extends BaseAdapter {

    /**
     * These are the server's questionType codes; getItemViewType maps 1 to view type 0, 2 and 3 to
     * 1, and 4 and 5 to 2.
     */
    public static final int TYPE_INPUT = 1;//填空
    public static final int TYPE_CHOICE = 2;//单选
    public static final int TYPE_MULTI_CHOICE = 3;//多选
    public static final int TYPE_QUESTION_ANSWER = 4;//问答
    public static final int TYPE_EM = 5;//列举

    /**
     * Stored by reference as given, so getCount, getItem and getView all read the caller's list;
     * it must not be null, since getCount calls size() on it directly.
     */
    private java.util.List<TeacherExamQuestionAnalysisResp.DataBean.topicsBean> mDataList;
    private Context mContext;
    /**
     * Shared by every choice row: each choice-row bind replaces it with a new adapter, so it ends
     * up holding the options of the last choice row bound.
     */
    private ExamQuestionAnalysisChildListAdapter childListAdapter;

    public TeacherExamQuestionAnalysisAdapter(List<TeacherExamQuestionAnalysisResp.DataBean.topicsBean> datalist, Context context) {
        this.mDataList = datalist;
        this.mContext = context;

        // Starts with an empty option list so the field is non-null before the first choice row is
        // bound.
        childListAdapter = new ExamQuestionAnalysisChildListAdapter(new ArrayList<>(),mContext);

    }

    /**
     * Only swaps the reference and redraws every visible row; nothing is merged or diffed.
     */
    public void setNewData(List<TeacherExamQuestionAnalysisResp.DataBean.topicsBean> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so ids are not stable across setNewData.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the holder for this row's view type gets assigned; the other two stay null, so each
        // switch below must branch on the same type value.
        InputQuesitonHolder inputHolder = null;
        ChoiceQuesitonHolder choiceHolder = null;
        AnswerQuesitonHolder answerHolder = null;
        TeacherExamQuestionAnalysisResp.DataBean.topicsBean dataBean = mDataList.get(position);
        // view types: 0 = fill-in, 1 = choice, 2 = question/answer
        int type = getItemViewType(position);
        // A new row inflates the layout for its type and keeps the holder in the view tag.
        // ListView only hands back a convertView of the same view type, which is why the casts in
        // the else branch match.
        if (convertView == null) {
            switch (type) {
                case 1:
                    choiceHolder = new ChoiceQuesitonHolder();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choice_question, parent, false);
                    choiceHolder.tvPageIndex = convertView.findViewById(R.id.tv_page_index);
                    choiceHolder.tvQuestionIndex = convertView.findViewById(R.id.tv_question_index);
                    choiceHolder.tvQuestionType = convertView.findViewById(R.id.tv_question_type);
                    choiceHolder.tvQuestionScore = convertView.findViewById(R.id.tv_question_score);
                    choiceHolder.tvScorePrecent = convertView.findViewById(R.id.tv_score_precent);
                    choiceHolder.tvContent = convertView.findViewById(R.id.tv_content);
                    choiceHolder.tvRightAnswer = convertView.findViewById(R.id.tv_right_answer);
                    choiceHolder.tvAnalysis = convertView.findViewById(R.id.tv_analysis);
                    choiceHolder.llRight = convertView.findViewById(R.id.ll_right);
                    choiceHolder.lvList = convertView.findViewById(R.id.lv_list);
                    convertView.setTag(choiceHolder);
                    break;
                case 0:
                    inputHolder = new InputQuesitonHolder();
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
                case 2:
                    answerHolder = new AnswerQuesitonHolder();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_answer_question, parent, false);
                    answerHolder.tvPageIndex = convertView.findViewById(R.id.tv_page_index);
                    answerHolder.tvQuestionIndex = convertView.findViewById(R.id.tv_question_index);
                    answerHolder.tvQuestionType = convertView.findViewById(R.id.tv_question_type);
                    answerHolder.tvQuestionScore = convertView.findViewById(R.id.tv_question_score);
                    answerHolder.tvScorePrecent = convertView.findViewById(R.id.tv_score_precent);
                    answerHolder.tvContent = convertView.findViewById(R.id.tv_content);
                    answerHolder.tvRightAnswer = convertView.findViewById(R.id.tv_right_answer);
                    answerHolder.tvAnalysis = convertView.findViewById(R.id.tv_analysis);
                    answerHolder.llRight = convertView.findViewById(R.id.ll_right);
                    convertView.setTag(answerHolder);
                    break;
            }
        } else {
            switch (type) {
                case 1:
                    choiceHolder = (ChoiceQuesitonHolder) convertView.getTag();
                    break;
                case 0:
                    inputHolder = (InputQuesitonHolder) convertView.getTag();
                    break;
                case 2:
                    answerHolder = (AnswerQuesitonHolder) convertView.getTag();
                    break;
            }
        }

        switch (type) {
            case 1:
                // Each field is set on every bind, because a recycled row still carries the
                // previous question's text.
                choiceHolder.tvPageIndex.setText("第" + dataBean.getPageIndex() + "页");
                choiceHolder.tvQuestionIndex.setText("第" + dataBean.getQuestionIndex() + "题-");

                // View type 1 covers codes 2 and 3, so any code other than 2 is labelled as
                // multiple choice.
                if(dataBean.getQuestionType() == TYPE_CHOICE){
                    choiceHolder.tvQuestionType.setText("单选");
                }else {
                    choiceHolder.tvQuestionType.setText("多选");
                }

                choiceHolder.tvQuestionScore.setText(" (" + dataBean.getScore() + "分)");
                choiceHolder.tvScorePrecent.setText("得分率: " + dataBean.getScoreRate() + "%");
                choiceHolder.tvContent.setText(dataBean.getQuestionContent());
                // Both branches set visibility, so a recycled row that hid the block for an
                // earlier question shows it again when an answer exists.
                if (TextUtils.isEmpty(dataBean.getRightAnswer())) {
                    choiceHolder.llRight.setVisibility(View.GONE);
                } else {
                    choiceHolder.llRight.setVisibility(View.VISIBLE);
                    choiceHolder.tvRightAnswer.setText(dataBean.getRightAnswer());
                }

                // An empty analysis shows "无" ("none") instead of a blank line.
                if (TextUtils.isEmpty(dataBean.getAnalysis())) {
                    choiceHolder.tvAnalysis.setText("无");
                } else {
                    choiceHolder.tvAnalysis.setText(dataBean.getAnalysis());
                }
                // The nested list briefly gets the previous shared adapter, then a new one built
                // from this topic's options. The height utility runs only after the new adapter is
                // attached, and setFocusable(false) keeps the inner list from taking focus from
                // the outer row.
                choiceHolder.lvList.setAdapter(childListAdapter);
                childListAdapter = new ExamQuestionAnalysisChildListAdapter(dataBean.getOptionsList(), mContext);
                choiceHolder.lvList.setAdapter(childListAdapter);
                childListAdapter.notifyDataSetChanged();
                choiceHolder.lvList.setFocusable(false);
                Utility.setListViewHeightBasedOnChildren(choiceHolder.lvList);

                break;
            case 0:
                inputHolder.tvPageIndex.setText("第" + dataBean.getPageIndex() + "页");
                inputHolder.tvQuestionIndex.setText("第" + dataBean.getQuestionIndex() + "题-");
                inputHolder.tvQuestionType.setText("填空");
                inputHolder.tvQuestionScore.setText(" (" + dataBean.getScore() + "分)");
                inputHolder.tvScorePrecent.setText("得分率: " + dataBean.getScoreRate() + "%");
                inputHolder.tvContent.setText(dataBean.getQuestionContent());
                // Rebuilds the content from plain text, dropping earlier spans, and puts an
                // underline image span over the single character at each blank's index. For
                // example, index 5 covers [5, 6). Each index must be smaller than the content
                // length, or setSpan throws.
                SpannableStringBuilder builder = new SpannableStringBuilder(inputHolder.tvContent.getText().toString());
                for (int j = 0; j < dataBean.getBlanksInfo().size(); j++) {
                    DUTImageSpan ss = new DUTImageSpan(mContext, R.drawable.bg_under_line);
                    builder.setSpan(ss, dataBean.getBlanksInfo().get(j).getIndex(), dataBean.getBlanksInfo().get(j).getIndex() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                inputHolder.tvContent.setText(builder);
                //设置正确答案
                if (TextUtils.isEmpty(dataBean.getRightAnswer())) {
                    inputHolder.llRight.setVisibility(View.GONE);
                } else {
                    inputHolder.llRight.setVisibility(View.VISIBLE);
                    String rightAnswerString = dataBean.getRightAnswer();
                    // Keeps only the text between the first "[" and the first "]", splits it on
                    // commas and numbers each piece on its own line. For example, "[x,y]" becomes
                    // "1: x" and "2: y". The answer must contain "[" before "]", or substring
                    // throws.
                    String[] sourceStrArray = (rightAnswerString = rightAnswerString.substring(rightAnswerString.indexOf("[") + 1, rightAnswerString.indexOf("]"))).split(",");
                    StringBuffer stringBuffer = new StringBuffer("");
                    for (int j = 0; j < sourceStrArray.length; j++) {
                        // The last entry is appended without a trailing newline, so the text ends
                        // on the final answer.
                        if (j + 1 == sourceStrArray.length) {
                            stringBuffer.append(j + 1 + ": " + sourceStrArray[j]);
                        } else {
                            stringBuffer.append(j + 1 + ": " + sourceStrArray[j] + "\n");
                        }
                    }
                    inputHolder.tvRightAnswer.setText(stringBuffer.toString());
                }
                if (TextUtils.isEmpty(dataBean.getAnalysis())) {
                    inputHolder.tvAnalysis.setText("无");
                } else {
                    inputHolder.tvAnalysis.setText(dataBean.getAnalysis());
                }
                break;
            case 2:

                // View type 2 covers codes 4 and 5, so any code other than 4 is labelled as an
                // enumeration.
                if(dataBean.getQuestionType() == TYPE_QUESTION_ANSWER){
                    answerHolder.tvQuestionType.setText("问答");
                }else {
                    answerHolder.tvQuestionType.setText("列举");
                }
                answerHolder.tvPageIndex.setText("第" + dataBean.getPageIndex() + "页");
                answerHolder.tvQuestionIndex.setText("第" + dataBean.getQuestionIndex() + "题-");
                answerHolder.tvQuestionScore.setText(" (" + dataBean.getScore() + "分)");
                answerHolder.tvScorePrecent.setText("得分率: " + dataBean.getScoreRate() + "%");
                answerHolder.tvContent.setText(dataBean.getQuestionContent());
                //参考答案
                answerHolder.llRight.setVisibility(View.GONE);
                if (TextUtils.isEmpty(dataBean.getAnalysis())) {
                    answerHolder.tvAnalysis.setText("无");
                } else {
                    answerHolder.tvAnalysis.setText(dataBean.getAnalysis());
                }
                break;
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Must stay above the largest value getItemViewType returns (0 to 2), since ListView keeps
        // one recycle pool per view type.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Any code outside 1 to 5 falls through to 0, the fill-in layout. That layout then
        // iterates getBlanksInfo, so such topics still need a blanks list.
        TeacherExamQuestionAnalysisResp.DataBean.topicsBean dataBean = mDataList.get(position);
        if(dataBean.getQuestionType() == TYPE_INPUT){
            return 0;
        } else if(dataBean.getQuestionType() == TYPE_CHOICE){
            return 1;
        }else if(dataBean.getQuestionType() == TYPE_MULTI_CHOICE){
            return 1;
        }else if(dataBean.getQuestionType() == TYPE_QUESTION_ANSWER){
            return 2;
        }else if(dataBean.getQuestionType() == TYPE_EM){
            return 2;
        }
        return 0;
    }

    /**
     * The holders cache views found once at inflation, so recycled rows skip findViewById; only
     * the choice holder adds the nested option list.
     */
    private class AnswerQuesitonHolder {
        TextView tvPageIndex;
        TextView tvQuestionIndex;
        TextView tvQuestionType;
        TextView tvQuestionScore;
        TextView tvScorePrecent;
        TextView tvContent;
        TextView tvRightAnswer;
        TextView tvAnalysis;
        LinearLayout llRight;
    }

    private class InputQuesitonHolder {
        TextView tvPageIndex;
        TextView tvQuestionIndex;
        TextView tvQuestionType;
        TextView tvQuestionScore;
        TextView tvScorePrecent;
        TextView tvContent;
        TextView tvRightAnswer;
        TextView tvAnalysis;
        LinearLayout llRight;
    }

    private class ChoiceQuesitonHolder {
        TextView tvPageIndex;
        TextView tvQuestionIndex;
        TextView tvQuestionType;
        TextView tvQuestionScore;
        TextView tvScorePrecent;
        TextView tvContent;
        TextView tvRightAnswer;
        TextView tvAnalysis;
        LinearLayout llRight;
        ListView lvList;
    }

}

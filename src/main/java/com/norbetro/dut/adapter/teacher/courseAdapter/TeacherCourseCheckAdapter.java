/*
 * Shows a list of answered and unanswered questions, each with an editable score field capped at
 * that question's full score, and keeps a running total of the entered scores. getItemViewType
 * maps the five question-type codes to view types 0 to 4. getView inflates a fresh layout for the
 * row, caches its widgets in a holder, then fills them by question type. Scores for submitted
 * answers live in checkBean, keyed by answer id and rebuilt by setNewData, and each score field's
 * watcher writes edits there and re-sums every entry into the caller's total TextView.
 * selectPositionScore, set when a score field is touched, decides which row may write its score
 * and which row gets focus back after the list redraws.
 */
package com.norbetro.dut.adapter.teacher.courseAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.norbetro.dut.R;
import com.norbetro.dut.model.data.teachercheck.upLoadCheckBean;
import com.norbetro.dut.model.resp.teacher.courseResp.TeacherCourseCheckResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.Utility;
import com.norbetro.dut.view.DUTImageSpan;
import com.norbetro.dut.view.DUTPhotoView;
import com.norbetro.dut.view.DutDecimalEditText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * ListView adapter with one row per topic. It holds no widget of its own except the total-score
 * TextView that the caller passes in.
 */
public class TeacherCourseCheckAdapter extends BaseAdapter {
    /**
     * The backing list is kept as passed in, not copied. A row's position is its index here, and
     * getCount, getItem and getView all read it directly.
     */
    private List<TeacherCourseCheckResp.DataBean.TopicsBean> QuesitonList;
    private Context mContext;
    /**
     * Receives the text "成绩:" + sum + "分" each time a submitted row's score changes. For example,
     * entries 2 and 3.5 give 成绩:5.5分.
     */
    private TextView mTvScore;
    /**
     * These are the codes compared with getQuestionType(). They are not the view-type numbers 0 to
     * 4 that getItemViewType returns. For example, TYPE_MULTI_CHOICE (3) becomes view type 3, but
     * TYPE_QUESTION_ANSWER (4) becomes view type 2.
     */
    public static final int TYPE_INPUT = 1;//填空题
    public static final int TYPE_CHOICE = 2;//单选
    public static final int TYPE_MULTI_CHOICE = 3;//多选
    public static final int TYPE_QUESTION_ANSWER = 4;//问答题
    public static final int TYPE_EM = 5;//列举题
    /**
     * A single shared field. Every single- or multiple-choice row replaces it with a new adapter
     * over that row's options, so after a redraw it holds the adapter of the last choice row that
     * was bound.
     */
    private TeacherCourseCheckChildListAdapter childListAdapter;
    /**
     * Refers to the most recent enlarged-picture dialog and its content view. showLargePic
     * overwrites both on every call, and the dismiss listeners read the field, not a local copy.
     */
    private Dialog dialog;
    private View view;
    /**
     * The answer id of the score field touched last, or "-1" before any touch. A watcher writes
     * into checkBean only when this equals its row's answer id, and getView restores focus only to
     * the row whose tag equals it.
     */
    private String selectPositionScore = "-1";

    /**
     * Lets the screen read which answer's score field was touched last.
     */
    public String getSelectPositionScore() {
        return selectPositionScore;
    }

    /**
     * Lets the screen change the active row. For example, setting "-1" (or any id not in the list)
     * makes every rebuilt row clear its focus and stops every watcher from writing.
     */
    public void setSelectPositionScore(String selectPositionScore) {
        this.selectPositionScore = selectPositionScore;
    }
    /**
     * The constructor leaves checkBean empty. Rows with submitted == 1 look up their entry in
     * getView, so setNewData (or setCheckBean with matching ids) must run before such rows are
     * drawn, or checkBean.get returns null.
     */
    public TeacherCourseCheckAdapter(List<TeacherCourseCheckResp.DataBean.TopicsBean> mQuesitonList, Context context,TextView tvSCore) {
        QuesitonList = mQuesitonList;
        this.mContext = context;
        this.mTvScore=tvSCore;
        // Starts with an adapter over an empty list. The first choice row attaches this adapter
        // briefly, then replaces it with one built from its own options.
        childListAdapter = new TeacherCourseCheckChildListAdapter(new ArrayList<>(), mContext);
    }

    /**
     * Returns the context used for inflating layouts, reading colours and showing toasts.
     */
    public Context getmContext() {
        return mContext;
    }

    /**
     * Swaps the context used from then on. showLargePic casts it to Activity, so it must be an
     * Activity for the picture dialog to work.
     */
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns the live backing list, so changes to it affect the rows directly.
     */
    public List<TeacherCourseCheckResp.DataBean.TopicsBean> getQuesitonList() {
        return QuesitonList;
    }

    /**
     * Replaces the list without rebuilding checkBean or calling notifyDataSetChanged. Scores for
     * the new answer ids are missing until setNewData runs.
     */
    public void setQuesitonList(List<TeacherCourseCheckResp.DataBean.TopicsBean> mQuesitonList) {
        QuesitonList = mQuesitonList;
    }

    /**
     * Returns the live map of edited scores: answer id mapped to a bean that holds the same id and
     * the score as text. Only submitted answers have entries, and watchers update the values in
     * place.
     */
    public Map<String, upLoadCheckBean> getCheckBean() {
        return checkBean;
    }

    /**
     * Replaces the score map. Later getView calls and every watcher read the new map, so it must
     * contain an entry for each submitted answer id.
     */
    public void setCheckBean(Map<String, upLoadCheckBean> checkBean) {
        this.checkBean = checkBean;
    }

    /**
     * Declared after the accessors that use it, which Java allows. Each key is an answer id of a
     * topic with submitted == 1, and each score string must be parseable by BigDecimal for the
     * total to be computed.
     */
    private Map<String,upLoadCheckBean> checkBean=new HashMap<>();
    /**
     *给学生作业赋值分数的集合
     */
    private void initCheckBean(){
        // Clearing first stops ids from a previous list from staying in the map and in the total.
        checkBean.clear();
        for (int i = 0; i < QuesitonList.size(); i++) {
            // Only submitted answers get an entry. Unanswered topics never do, so they add nothing
            // to the total. If two topics share an answer id, the later one overwrites the earlier
            // one.
            if (QuesitonList.get(i).getSubmitted()==1){//已作答
                upLoadCheckBean checkBean2=new upLoadCheckBean();
                checkBean2.setAnswerId(QuesitonList.get(i).getAnswerId());
                // Seeds the entry with the score already on the topic, so a row the user never
                // edits keeps that value in the map and in the total.
                checkBean2.setExamScores(QuesitonList.get(i).getExamScores());
                checkBean.put(QuesitonList.get(i).getAnswerId(),checkBean2);
            }
        }
    }
    /**
     * Order matters: store the list, rebuild the scores from it, then notify. Notifying triggers
     * getView, which reads checkBean for every submitted row.
     */
    public void setNewData(List<TeacherCourseCheckResp.DataBean.TopicsBean> mQuesitonList) {
        this.QuesitonList = mQuesitonList;
        initCheckBean();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One row per topic. An empty list gives no rows.
        return QuesitonList.size();
    }

    @Override
    public Object getItem(int position) {
        return QuesitonList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable across setNewData.
        return position;
    }

    /**
     * Works in two passes. The first switch, on view type, inflates the layout and fills a
     * matching holder. The second switch, on the raw question type, binds data and attaches
     * listeners. Every known type inflates a new view and ignores convertView, so listeners added
     * below never build up on a recycled row.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //先找到相应级别
        InputQuesitonHolder inputViewHolder = null;
        ChoiceQuesitonHolder choiceViewHolder = null;
        AnswerQuesitonHolder answerViewHolder = null;
        TeacherCourseCheckAdapter.MutiChoiceQuesitonHolder multiChoiceViewHolder = null;
        EmQuesitonHolder emViewHolder = null;
        // The result is one of 0 to 4, or -1 for an unknown question type. With -1 neither switch
        // matches and the incoming convertView is returned unchanged.
        int type = getItemViewType(position);
        switch (type) {
            case 0://填空题
                inputViewHolder = new InputQuesitonHolder();
                // Passing parent with attachToRoot false keeps the layout's own LayoutParams
                // without adding the view to the list.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_input_question, parent, false);
                inputViewHolder.tvPageIndex = ((TextView) convertView.findViewById(R.id.tv_page_index));
                inputViewHolder.tvQuestionIndex = ((TextView) convertView.findViewById(R.id.tv_question_index));
                inputViewHolder.tvQuestionType = ((TextView) convertView.findViewById(R.id.tv_question_type));
                inputViewHolder.tvQuestionScore = ((TextView) convertView.findViewById(R.id.tv_question_score));
                inputViewHolder.tvAnswerTime=((TextView) convertView.findViewById(R.id.tv_answer_time));
                inputViewHolder.tvStudentAnswer = ((TextView) convertView.findViewById(R.id.tv_student_answer));
                inputViewHolder.etTeacherScore = ((DutDecimalEditText) convertView.findViewById(R.id.et_score));
                inputViewHolder.tvContent = ((TextView)convertView.findViewById(R.id.tv_content));
                inputViewHolder.tvRightAnswer = ((TextView) convertView.findViewById(R.id.tv_right_answer));
                inputViewHolder.tvAnalysis = ((TextView) convertView.findViewById(R.id.tv_analysis));
                inputViewHolder.llRight = ((LinearLayout) convertView.findViewById(R.id.ll_right));
                // The answer id is stored as the field's tag. The touch listener copies it into
                // selectPositionScore, and the focus check compares against it.
                inputViewHolder.etTeacherScore.setTag(QuesitonList.get(position).getAnswerId());
                convertView.setTag(inputViewHolder);
                break;
            case 1://单选
                choiceViewHolder = new ChoiceQuesitonHolder();
                // Single- and multiple-choice rows share this layout. Only the holder class and
                // the type label differ.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_choice_question, parent, false);
                choiceViewHolder.tvPageIndex = ((TextView) convertView.findViewById(R.id.tv_page_index));
                choiceViewHolder.tvQuestionIndex = ((TextView) convertView.findViewById(R.id.tv_question_index));
                choiceViewHolder.tvQuestionType = ((TextView) convertView.findViewById(R.id.tv_question_type));
                choiceViewHolder.tvQuestionScore = ((TextView) convertView.findViewById(R.id.tv_question_score));
                choiceViewHolder.tvAnswerTime=((TextView) convertView.findViewById(R.id.tv_answer_time));
                choiceViewHolder.etTeacherScore = ((DutDecimalEditText) convertView.findViewById(R.id.et_score));
                choiceViewHolder.tvContent = ((TextView)convertView.findViewById(R.id.tv_content));
                choiceViewHolder.tvRightAnswer = ((TextView) convertView.findViewById(R.id.tv_right_answer));
                choiceViewHolder.tvAnalysis = ((TextView) convertView.findViewById(R.id.tv_analysis));
                choiceViewHolder.llRight = ((LinearLayout) convertView.findViewById(R.id.ll_right));
                choiceViewHolder.lvList = ((ListView) convertView.findViewById(R.id.lv_list));//列表lv
                choiceViewHolder.etTeacherScore.setTag(QuesitonList.get(position).getAnswerId());
                convertView.setTag(choiceViewHolder);
                break;
            case 3://多选
                multiChoiceViewHolder = new MutiChoiceQuesitonHolder();
                // Uses the same layout as single choice, so lvList exists here too for the option
                // list.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_choice_question, parent, false);
                multiChoiceViewHolder.tvPageIndex = ((TextView) convertView.findViewById(R.id.tv_page_index));
                multiChoiceViewHolder.tvQuestionIndex = ((TextView) convertView.findViewById(R.id.tv_question_index));
                multiChoiceViewHolder.tvQuestionType = ((TextView) convertView.findViewById(R.id.tv_question_type));
                multiChoiceViewHolder.tvQuestionScore = ((TextView) convertView.findViewById(R.id.tv_question_score));
                multiChoiceViewHolder.tvAnswerTime=((TextView) convertView.findViewById(R.id.tv_answer_time));
                multiChoiceViewHolder.etTeacherScore = ((DutDecimalEditText) convertView.findViewById(R.id.et_score));
                multiChoiceViewHolder.tvContent = ((TextView)convertView.findViewById(R.id.tv_content));
                multiChoiceViewHolder.tvRightAnswer = ((TextView) convertView.findViewById(R.id.tv_right_answer));
                multiChoiceViewHolder.tvAnalysis = ((TextView) convertView.findViewById(R.id.tv_analysis));
                multiChoiceViewHolder.llRight = ((LinearLayout) convertView.findViewById(R.id.ll_right));
                multiChoiceViewHolder.lvList = ((ListView) convertView.findViewById(R.id.lv_list));//列表lv
                multiChoiceViewHolder.etTeacherScore.setTag(QuesitonList.get(position).getAnswerId());
                convertView.setTag(multiChoiceViewHolder);
                break;
            case 2://问答
                answerViewHolder = new AnswerQuesitonHolder();
                // Question-and-answer and enumeration rows share this layout, which contains the
                // answer picture ImageView.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_answer_question, parent, false);
                answerViewHolder.tvPageIndex = ((TextView) convertView.findViewById(R.id.tv_page_index));
                answerViewHolder.tvQuestionIndex = ((TextView) convertView.findViewById(R.id.tv_question_index));
                answerViewHolder.tvQuestionType = ((TextView) convertView.findViewById(R.id.tv_question_type));
                answerViewHolder.tvQuestionScore = ((TextView) convertView.findViewById(R.id.tv_question_score));
                answerViewHolder.tvAnswerTime=((TextView) convertView.findViewById(R.id.tv_answer_time));
                answerViewHolder.etTeacherScore = ((DutDecimalEditText) convertView.findViewById(R.id.et_score));
                answerViewHolder.tvContent = ((TextView)convertView.findViewById(R.id.tv_content));
                answerViewHolder.tvStudentAnswer = ((TextView) convertView.findViewById(R.id.tv_student_answer));
                answerViewHolder.IvAnswerPic = ((ImageView) convertView.findViewById(R.id.ic_tupian));
                answerViewHolder.tvRightAnswer = ((TextView) convertView.findViewById(R.id.tv_right_answer));
                answerViewHolder.tvAnalysis = ((TextView) convertView.findViewById(R.id.tv_analysis));
                answerViewHolder.llRight = ((LinearLayout) convertView.findViewById(R.id.ll_right));
                answerViewHolder.etTeacherScore.setTag(QuesitonList.get(position).getAnswerId());
                convertView.setTag(answerViewHolder);

                break;
            case 4://列举题
                emViewHolder = new EmQuesitonHolder();
                // Same layout as the question-and-answer case. The holder fields are filled
                // identically.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_answer_question, parent, false);
                emViewHolder.tvPageIndex = ((TextView) convertView.findViewById(R.id.tv_page_index));
                emViewHolder.tvQuestionIndex = ((TextView) convertView.findViewById(R.id.tv_question_index));
                emViewHolder.tvQuestionType = ((TextView) convertView.findViewById(R.id.tv_question_type));
                emViewHolder.tvQuestionScore = ((TextView) convertView.findViewById(R.id.tv_question_score));
                emViewHolder.tvAnswerTime=((TextView) convertView.findViewById(R.id.tv_answer_time));
                emViewHolder.etTeacherScore = ((DutDecimalEditText) convertView.findViewById(R.id.et_score));
                emViewHolder.tvContent = ((TextView)convertView.findViewById(R.id.tv_content));
                emViewHolder.tvStudentAnswer = ((TextView) convertView.findViewById(R.id.tv_student_answer));
                emViewHolder.IvAnswerPic = ((ImageView) convertView.findViewById(R.id.ic_tupian));
                emViewHolder.tvRightAnswer = ((TextView) convertView.findViewById(R.id.tv_right_answer));
                emViewHolder.tvAnalysis = ((TextView) convertView.findViewById(R.id.tv_analysis));
                emViewHolder.llRight = ((LinearLayout) convertView.findViewById(R.id.ll_right));
                emViewHolder.etTeacherScore.setTag(QuesitonList.get(position).getAnswerId());
                convertView.setTag(emViewHolder);
                break;
            // View type -1 falls through here and no holder is created.
            default:
                break;
        }
        //再进行数据匹配
        switch (QuesitonList.get(position).getQuestionType()) {
            case TYPE_INPUT://填空题
                // A final copy so the anonymous listeners and runnables below can reach this row's
                // widgets.
                final InputQuesitonHolder finalInputHolder = inputViewHolder;
                // Shows the page as "第N页", for example "第2页" for page 2.
                inputViewHolder.tvPageIndex.setText("第" + QuesitonList.get(position).getPageIndex() + "页");
                inputViewHolder.tvQuestionIndex.setText(QuesitonList.get(position).getQuestionIndex() + ".");
                inputViewHolder.tvQuestionType.setText("填空题");
                inputViewHolder.tvQuestionScore.setText("(" + QuesitonList.get(position).getScore() + "分)");
                // An unanswered topic shows a fixed 0 that cannot be edited. It has no checkBean
                // entry and no touch listener.
                if (QuesitonList.get(position).getSubmitted()==0){//未作答
                    inputViewHolder.tvAnswerTime.setText("未作答");
                    inputViewHolder.tvAnswerTime.setTextColor(mContext.getResources().getColor(R.color.status_red));
                    inputViewHolder.etTeacherScore.setText("0");
                    inputViewHolder.etTeacherScore.setEnabled(false);
                }else {//已作答
                    // Shows the answer time as the long time followed by its unit, in green.
                    inputViewHolder.tvAnswerTime.setText(QuesitonList.get(position).getLongTime()+QuesitonList.get(position).getLongTimeUnit());
                    inputViewHolder.tvAnswerTime.setTextColor(mContext.getResources().getColor(R.color.bg_green));
                    // Reads the current score from checkBean rather than from the topic, so edits
                    // survive a redraw. This needs an entry for this answer id.
                    inputViewHolder.etTeacherScore.setText(checkBean.get(QuesitonList.get(position).getAnswerId()).getExamScores()+"");
                    inputViewHolder.etTeacherScore.setEnabled(true);
                    // Returning false leaves the touch to the EditText, so it still takes focus
                    // and places the cursor. The listener only records which answer is being
                    // edited.
                    inputViewHolder.etTeacherScore.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            selectPositionScore= String.valueOf(finalInputHolder.etTeacherScore.getTag());
                            return false;
                        }
                    });
                    // After notifyDataSetChanged every row is rebuilt. Only the row last touched
                    // asks for focus back, and the others drop it. Both run 50 ms later through
                    // the view's message queue, after getView has returned.
                    if (selectPositionScore.equals(inputViewHolder.etTeacherScore.getTag())) {
                        inputViewHolder.etTeacherScore.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finalInputHolder.etTeacherScore.requestFocus();
                                // Puts the cursor after the stored score. For example, "4.5" has
                                // length 3, so the cursor lands at position 3.
                                finalInputHolder.etTeacherScore.setSelection(checkBean.get(QuesitonList.get(position).getAnswerId()).getExamScores().length());
                            }
                        }, 50L);
                    }else {
                        inputViewHolder.etTeacherScore.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finalInputHolder.etTeacherScore.clearFocus();
                            }
                        }, 50L);
                    }
                }
                inputViewHolder.tvContent.setText(QuesitonList.get(position).getQuestionContent());
                // The builder starts from the plain content so that image spans can cover single
                // characters.
                SpannableStringBuilder builder = new SpannableStringBuilder(inputViewHolder.tvContent.getText().toString());
                for (int i = 0; i < QuesitonList.get(position).getBlanksInfo().size(); i++) {
                    //图片对象
                    DUTImageSpan ss = new DUTImageSpan(mContext, R.drawable.bg_under_line);
                    // Each blank covers exactly one character at its index with an underline
                    // image. For example, index 11 spans [11, 12). The index must be inside the
                    // content text.
                    builder.setSpan(ss, QuesitonList.get(position).getBlanksInfo().get(i).getIndex(), QuesitonList.get(position).getBlanksInfo().get(i).getIndex() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                inputViewHolder.tvContent.setText(builder);

                if (TextUtils.isEmpty(QuesitonList.get(position).getRightAnswer())) {
                    //隐藏正确答案
                    inputViewHolder.llRight.setVisibility(View.GONE);
                } else {
                    inputViewHolder.llRight.setVisibility(View.VISIBLE);
                    // Expects the answer text to contain a bracketed comma list and takes what
                    // lies between the first "[" and the first "]". For example, "[red,blue]"
                    // gives "red,blue". Without "]", substring throws.
                    String answers = QuesitonList.get(position).getRightAnswer().substring(QuesitonList.get(position).getRightAnswer().indexOf("[") + 1, QuesitonList.get(position).getRightAnswer().indexOf("]"));
                    String[] sourceStrArray = answers.split(",");
                    StringBuffer stringBuffer = new StringBuffer("");
                    for (int i = 0; i < sourceStrArray.length; i++) {
                        int a=i + 1;
                        // Numbers each part from 1 and puts a newline after every part but the
                        // last. For example, red and blue give "1: red\n2: blue".
                        if (a==sourceStrArray.length){
                            stringBuffer.append(a+ ": " + sourceStrArray[i]);
                        }else {
                            stringBuffer.append(a + ": " + sourceStrArray[i] + "\n");
                        }
                    }
                    inputViewHolder.tvRightAnswer.setText(stringBuffer.toString());
                }
                // Shows "无" when there is no analysis text.
                if (TextUtils.isEmpty(QuesitonList.get(position).getAnalysis())) {
                    inputViewHolder.tvAnalysis.setText("无");
                } else {
                    inputViewHolder.tvAnalysis.setText(QuesitonList.get(position).getAnalysis());
                }

                // Unanswered topics, and submitted ones with empty answer text, both show "空".
                if (QuesitonList.get(position).getSubmitted()==0){
                    inputViewHolder.tvStudentAnswer.setText("空");
                }else {
                    if (TextUtils.isEmpty(QuesitonList.get(position).getAnswerContent())) {
                        inputViewHolder.tvStudentAnswer.setText("空");
                    } else {
                        // Parses the student's answer the same way as the reference answer: the
                        // bracketed comma list is turned into numbered lines.
                        String answers = QuesitonList.get(position).getAnswerContent().substring(QuesitonList.get(position).getAnswerContent().indexOf("[") + 1, QuesitonList.get(position).getAnswerContent().indexOf("]"));
                        String[] sourceStrArray = answers.split(",");
                        StringBuffer stringBuffer = new StringBuffer("");
                        for (int i = 0; i < sourceStrArray.length; i++) {
                            int a=i + 1;
                            if (a==sourceStrArray.length){
                                stringBuffer.append(a+ ": " + sourceStrArray[i]);
                            }else {
                                stringBuffer.append(a + ": " + sourceStrArray[i] + "\n");
                            }
                        }
                        inputViewHolder.tvStudentAnswer.setText(stringBuffer.toString());
                    }
                }
                // The watcher is added after the field's initial setText, so filling the row does
                // not fire it or change checkBean.
                inputViewHolder.etTeacherScore.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        //输入为空时
                        if (TextUtils.isEmpty(finalInputHolder.etTeacherScore.getText().toString())) {
                            if (selectPositionScore.equals(QuesitonList.get(position).getAnswerId())) {
                                checkBean.get(QuesitonList.get(position).getAnswerId()).setExamScores("0");
                            }
                        } else {
                            //输入成绩大于上限值
                            try {
                                // Fires when the typed value is greater than the topic's full
                                // score. For example, with a full score of 5, typing "6" compares
                                // as 1, shows the toast and restores the stored score. Typing "5"
                                // compares as 0 and is accepted.
                                if ((new Double(finalInputHolder.etTeacherScore.getText().toString())).compareTo(new Double(QuesitonList.get(position).getScore())) == 1) {
                                    Toast.makeText(mContext, "输入成绩超过小题分值上限，请确认。", Toast.LENGTH_SHORT).show();
                                    // Restoring the text fires this watcher again with the stored
                                    // value. That value is not over the limit, so it is written
                                    // back unchanged.
                                    finalInputHolder.etTeacherScore.setText(checkBean.get(QuesitonList.get(position).getAnswerId()).getExamScores());
                                    finalInputHolder.etTeacherScore.setSelection(checkBean.get(QuesitonList.get(position).getAnswerId()).getExamScores().length());
                                }else {
                                    //已作答时判断某一题有输入时才赋值，这样批阅提交的时候传入数据只会更改有输入的成绩
                                    if (QuesitonList.get(position).getSubmitted() == 1) {
                                        if (selectPositionScore.equals(QuesitonList.get(position).getAnswerId())){
                                            checkBean.get(QuesitonList.get(position).getAnswerId()).setExamScores(finalInputHolder.etTeacherScore.getText().toString());
                                        }
                                    }
                                }
                            }catch(Exception e){
                                if (QuesitonList.get(position).getSubmitted() == 1) {
                                    if (selectPositionScore.equals(QuesitonList.get(position).getAnswerId())) {
                                        checkBean.get(QuesitonList.get(position).getAnswerId()).setExamScores("0");
                                    }
                                }
                            }
                        }
                        ///每道题改变时重新计算总成绩显示
                        if (QuesitonList.get(position).getSubmitted() == 1) {
                            // BigDecimal keeps decimal scores exact. For example, "0.1" + "0.2"
                            // gives 0.3, where double arithmetic would give 0.30000000000000004.
                            BigDecimal allScore = new BigDecimal("0");
                            for (Map.Entry<String, upLoadCheckBean> map : checkBean.entrySet()) {
                                allScore = new BigDecimal(map.getValue().getExamScores()).add(allScore);
                            }
                            mTvScore.setText("成绩:" + allScore + "分");
                        }
                    }
                });
                break;
            case TYPE_CHOICE://单选
                // A final copy of this row's holder, for the listeners and runnables below.
                final ChoiceQuesitonHolder finalChoiceHolder = choiceViewHolder;
                choiceViewHolder.tvPageIndex.setText("第" + QuesitonList.get(position).getPageIndex() + "页");
                choiceViewHolder.tvQuestionIndex.setText(QuesitonList.get(position).getQuestionIndex() + ".");
                choiceViewHolder.tvQuestionType.setText("单选题");
                choiceViewHolder.tvQuestionScore.setText("(" + QuesitonList.get(position).getScore() + "分)");
                    // Same answered and unanswered handling as the fill-in case: an unanswered
                    // topic gets a disabled 0, and an answered one gets its stored score and focus
                    // tracking.
                    if (QuesitonList.get(position).getSubmitted()==0){//未作答
                        choiceViewHolder.tvAnswerTime.setText("未作答");
                        choiceViewHolder.tvAnswerTime.setTextColor(mContext.getResources().getColor(R.color.status_red));
                        choiceViewHolder.etTeacherScore.setText("0");
                        choiceViewHolder.etTeacherScore.setEnabled(false);
                    }else {//已作答
                        choiceViewHolder.tvAnswerTime.setText(QuesitonList.get(position).getLongTime()+QuesitonList.get(position).getLongTimeUnit());
                        choiceViewHolder.tvAnswerTime.setTextColor(mContext.getResources().getColor(R.color.bg_green));
                        choiceViewHolder.etTeacherScore.setText(checkBean.get(QuesitonList.get(position).getAnswerId()).getExamScores()+"");
                        choiceViewHolder.etTeacherScore.setEnabled(true);
                        choiceViewHolder.etTeacherScore.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                selectPositionScore= String.valueOf(finalChoiceHolder.etTeacherScore.getTag());
                                return false;
                            }
                        });
                        // Only the row last touched regains focus after the redraw. The others
                        // clear focus 50 ms later.
                        if (selectPositionScore.equals(choiceViewHolder.etTeacherScore.getTag())) {
                            choiceViewHolder.etTeacherScore.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finalChoiceHolder.etTeacherScore.requestFocus();
                                    finalChoiceHolder.etTeacherScore.setSelection(checkBean.get(QuesitonList.get(position).getAnswerId()).getExamScores().length());
                                }
                            }, 50L);
                        }else {
                            choiceViewHolder.etTeacherScore.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finalChoiceHolder.etTeacherScore.clearFocus();
                                }
                            }, 50L);
                        }
                    }
                // Choice content is shown as plain text with no blank spans. The options appear in
                // the nested list instead.
                choiceViewHolder.tvContent.setText(QuesitonList.get(position).getQuestionContent());
                if (TextUtils.isEmpty(QuesitonList.get(position).getRightAnswer())) {
                    //隐藏正确答案
                    choiceViewHolder.llRight.setVisibility(View.GONE);
                } else {
                    choiceViewHolder.llRight.setVisibility(View.VISIBLE);
                    // The reference answer is shown as given, without the bracket parsing used for
                    // fill-in answers.
                    choiceViewHolder.tvRightAnswer.setText(QuesitonList.get(position).getRightAnswer());
                }
                if (TextUtils.isEmpty(QuesitonList.get(position).getAnalysis())) {
                    choiceViewHolder.tvAnalysis.setText("无");
                } else {
                    choiceViewHolder.tvAnalysis.setText(QuesitonList.get(position).getAnalysis());
                }
                //每一小题列表以及一个子适配器
                choiceViewHolder.lvList.setAdapter(childListAdapter);
                // Builds an adapter over this topic's options and stores it in the shared field.
                // The previous adapter stays attached to the rows built earlier.
                childListAdapter = new TeacherCourseCheckChildListAdapter(QuesitonList.get(position).getOptionsList(), mContext);
                choiceViewHolder.lvList.setAdapter(childListAdapter);
                childListAdapter.notifyDataSetChanged();
                // The nested option list is made non-focusable.
                choiceViewHolder.lvList.setFocusable(false);
                // Called with the list after its option adapter has been set.
                Utility.setListViewHeightBasedOnChildren(choiceViewHolder.lvList);
                // Same rules as the fill-in watcher: an empty field stores 0, a value over the
                // full score is rejected, a number that cannot be parsed stores 0, and answered
                // rows recompute the total.
                choiceViewHolder.etTeacherScore.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        //输入为空时
                        if (TextUtils.isEmpty(finalChoiceHolder.etTeacherScore.getText().toString())) {
                            if (selectPositionScore.equals(QuesitonList.get(position).getAnswerId())) {
                                checkBean.get(QuesitonList.get(position).getAnswerId()).setExamScores("0");
                            }
                        } else {
                            //输入成绩大于上限值
                            try {
                                // Compares the parsed input with the topic's full score. A result
                                // of 1 means the input is larger.
                                if ((new Double(finalChoiceHolder.etTeacherScore.getText().toString())).compareTo(new Double(QuesitonList.get(position).getScore())) == 1) {
                                    Toast.makeText(mContext, "输入成绩超过小题分值上限，请确认。", Toast.LENGTH_SHORT).show();
                                    finalChoiceHolder.etTeacherScore.setText(checkBean.get(QuesitonList.get(position).getAnswerId()).getExamScores());
                                    finalChoiceHolder.etTeacherScore.setSelection(checkBean.get(QuesitonList.get(position).getAnswerId()).getExamScores().length());
                                }else {
                                    //已作答时判断某一题有输入时才赋值，这样批阅提交的时候传入数据只会更改有输入的成绩
                                    if (QuesitonList.get(position).getSubmitted() == 1) {
                                        if (selectPositionScore.equals(QuesitonList.get(position).getAnswerId())){
                                            checkBean.get(QuesitonList.get(position).getAnswerId()).setExamScores(finalChoiceHolder.etTeacherScore.getText().toString());
                                        }
                                    }
                                }
                            }catch(Exception e){
                                // The parse-failure fallback writes "0" only for an answered topic
                                // that is also the active row.
                                if (QuesitonList.get(position).getSubmitted() == 1) {
                                    if (selectPositionScore.equals(QuesitonList.get(position).getAnswerId())) {
                                        checkBean.get(QuesitonList.get(position).getAnswerId()).setExamScores("0");
                                    }
                                }
                            }
                        }
                        ///每道题改变时重新计算总成绩显示
                        if (QuesitonList.get(position).getSubmitted() == 1) {
                            // The total includes every answered topic in the map, whichever row
                            // was edited.
                            BigDecimal allScore = new BigDecimal("0");
                            for (Map.Entry<String, upLoadCheckBean> map : checkBean.entrySet()) {
                                allScore = new BigDecimal(map.getValue().getExamScores()).add(allScore);
                            }
                            mTvScore.setText("成绩:" + allScore + "分");
                        }
                    }
                });

                break;
            case TYPE_MULTI_CHOICE://多选
                // A final copy of this row's holder, for the listeners and runnables below.
                final MutiChoiceQuesitonHolder finalMultiChoiceHolder = multiChoiceViewHolder;
                multiChoiceViewHolder.tvPageIndex.setText("第" + QuesitonList.get(position).getPageIndex() + "页");
                multiChoiceViewHolder.tvQuestionIndex.setText(QuesitonList.get(position).getQuestionIndex() + ".");
                multiChoiceViewHolder.tvQuestionType.setText("多选题");
                multiChoiceViewHolder.tvQuestionScore.setText("(" + QuesitonList.get(position).getScore() + "分)");
                // Multiple choice repeats the single-choice binding and differs only in the type
                // label.
                if (QuesitonList.get(position).getSubmitted()==0){//未作答
                    multiChoiceViewHolder.tvAnswerTime.setText("未作答");
                    multiChoiceViewHolder.tvAnswerTime.setTextColor(mContext.getResources().getColor(R.color.status_red));
                    multiChoiceViewHolder.etTeacherScore.setText("0");
                    multiChoiceViewHolder.etTeacherScore.setEnabled(false);
                }else {//已作答
                    multiChoiceViewHolder.tvAnswerTime.setText(QuesitonList.get(position).getLongTime()+QuesitonList.get(position).getLongTimeUnit());
                    multiChoiceViewHolder.tvAnswerTime.setTextColor(mContext.getResources().getColor(R.color.bg_green));
                    multiChoiceViewHolder.etTeacherScore.setText(checkBean.get(QuesitonList.get(position).getAnswerId()).getExamScores()+"");
                    multiChoiceViewHolder.etTeacherScore.setEnabled(true);
                    multiChoiceViewHolder.etTeacherScore.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            selectPositionScore= String.valueOf(finalMultiChoiceHolder.etTeacherScore.getTag());
                            return false;
                        }
                    });
                    // Focus is restored only for the answer id last touched.
                    if (selectPositionScore.equals(multiChoiceViewHolder.etTeacherScore.getTag())) {
                        multiChoiceViewHolder.etTeacherScore.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finalMultiChoiceHolder.etTeacherScore.requestFocus();
                                finalMultiChoiceHolder.etTeacherScore.setSelection(checkBean.get(QuesitonList.get(position).getAnswerId()).getExamScores().length());
                            }
                        }, 50L);
                    }else {
                        multiChoiceViewHolder.etTeacherScore.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finalMultiChoiceHolder.etTeacherScore.clearFocus();
                            }
                        }, 50L);
                    }
                }
                // Content is plain text. Options come from getOptionsList in the nested list.
                multiChoiceViewHolder.tvContent.setText(QuesitonList.get(position).getQuestionContent());
                if (TextUtils.isEmpty(QuesitonList.get(position).getRightAnswer())) {
                    //隐藏正确答案
                    multiChoiceViewHolder.llRight.setVisibility(View.GONE);
                } else {
                    multiChoiceViewHolder.llRight.setVisibility(View.VISIBLE);
                    multiChoiceViewHolder.tvRightAnswer.setText(QuesitonList.get(position).getRightAnswer());
                }
                if (TextUtils.isEmpty(QuesitonList.get(position).getAnalysis())) {
                    multiChoiceViewHolder.tvAnalysis.setText("无");
                } else {
                    multiChoiceViewHolder.tvAnalysis.setText(QuesitonList.get(position).getAnalysis());
                }
                //每一小题列表以及一个子适配器
                multiChoiceViewHolder.lvList.setAdapter(childListAdapter);
                childListAdapter = new TeacherCourseCheckChildListAdapter(QuesitonList.get(position).getOptionsList(), mContext);
                multiChoiceViewHolder.lvList.setAdapter(childListAdapter);
                childListAdapter.notifyDataSetChanged();
                multiChoiceViewHolder.lvList.setFocusable(false);
                Utility.setListViewHeightBasedOnChildren(multiChoiceViewHolder.lvList);
                // Watcher identical in behaviour to the single-choice one, applied to this row's
                // answer id.
                multiChoiceViewHolder.etTeacherScore.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        //输入为空时
                        if (TextUtils.isEmpty(finalMultiChoiceHolder.etTeacherScore.getText().toString())) {
                            if (selectPositionScore.equals(QuesitonList.get(position).getAnswerId())) {
                                checkBean.get(QuesitonList.get(position).getAnswerId()).setExamScores("0");
                            }
                        } else {
                            //输入成绩大于上限值
                            try {
                                // Same upper-bound check as the other types: a value over the full
                                // score shows a toast and restores the stored score.
                                if ((new Double(finalMultiChoiceHolder.etTeacherScore.getText().toString())).compareTo(new Double(QuesitonList.get(position).getScore())) == 1) {
                                    Toast.makeText(mContext, "输入成绩超过小题分值上限，请确认。", Toast.LENGTH_SHORT).show();
                                    finalMultiChoiceHolder.etTeacherScore.setText(checkBean.get(QuesitonList.get(position).getAnswerId()).getExamScores());
                                    finalMultiChoiceHolder.etTeacherScore.setSelection(checkBean.get(QuesitonList.get(position).getAnswerId()).getExamScores().length());
                                }else {
                                    //已作答时判断某一题有输入时才赋值，这样批阅提交的时候传入数据只会更改有输入的成绩
                                    if (QuesitonList.get(position).getSubmitted() == 1) {
                                        if (selectPositionScore.equals(QuesitonList.get(position).getAnswerId())){
                                            checkBean.get(QuesitonList.get(position).getAnswerId()).setExamScores(finalMultiChoiceHolder.etTeacherScore.getText().toString());
                                        }
                                    }
                                }
                            }catch(Exception e){
                                if (QuesitonList.get(position).getSubmitted() == 1) {
                                    if (selectPositionScore.equals(QuesitonList.get(position).getAnswerId())) {
                                        checkBean.get(QuesitonList.get(position).getAnswerId()).setExamScores("0");
                                    }
                                }
                            }
                        }
                        //每道题改变时重新计算总成绩显示
                        if (QuesitonList.get(position).getSubmitted() == 1) {
                            // Sums every entry in checkBean for the total shown in mTvScore.
                            BigDecimal allScore = new BigDecimal("0");
                            for (Map.Entry<String, upLoadCheckBean> map : checkBean.entrySet()) {
                                allScore = new BigDecimal(map.getValue().getExamScores()).add(allScore);
                            }
                            mTvScore.setText("成绩:" + allScore + "分");
                        }
                    }
                });
                break;
            case TYPE_QUESTION_ANSWER://问答
                // A final copy of this row's holder, for the listeners and runnables below.
                final AnswerQuesitonHolder finalAnswerHolder = answerViewHolder;
                answerViewHolder.tvPageIndex.setText("第" + QuesitonList.get(position).getPageIndex() + "页");
                answerViewHolder.tvQuestionIndex.setText(QuesitonList.get(position).getQuestionIndex() + ".");
                answerViewHolder.tvQuestionType.setText("问答题");
                answerViewHolder.tvQuestionScore.setText("(" + QuesitonList.get(position).getScore() + "分)");
                // The unanswered and answered handling matches the other types.
                if (QuesitonList.get(position).getSubmitted()==0){//未作答
                    answerViewHolder.tvAnswerTime.setText("未作答");
                    answerViewHolder.tvAnswerTime.setTextColor(mContext.getResources().getColor(R.color.status_red));
                    answerViewHolder.etTeacherScore.setText("0");
                    answerViewHolder.etTeacherScore.setEnabled(false);
                }else {//已作答
                    answerViewHolder.tvAnswerTime.setText(QuesitonList.get(position).getLongTime()+QuesitonList.get(position).getLongTimeUnit());
                    answerViewHolder.tvAnswerTime.setTextColor(mContext.getResources().getColor(R.color.bg_green));
                    answerViewHolder.etTeacherScore.setText(checkBean.get(QuesitonList.get(position).getAnswerId()).getExamScores()+"");
                    answerViewHolder.etTeacherScore.setEnabled(true);
                    answerViewHolder.etTeacherScore.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            selectPositionScore= String.valueOf(finalAnswerHolder.etTeacherScore.getTag());
                            return false;
                        }
                    });
                    // Restores focus to the row last touched, and clears it on the others.
                    if (selectPositionScore.equals(answerViewHolder.etTeacherScore.getTag())) {
                        answerViewHolder.etTeacherScore.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finalAnswerHolder.etTeacherScore.requestFocus();
                                finalAnswerHolder.etTeacherScore.setSelection(checkBean.get(QuesitonList.get(position).getAnswerId()).getExamScores().length());
                            }
                        }, 50L);
                    }else {
                        answerViewHolder.etTeacherScore.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finalAnswerHolder.etTeacherScore.clearFocus();
                            }
                        }, 50L);
                    }
                }
                answerViewHolder.tvContent.setText(QuesitonList.get(position).getQuestionContent());
                // The student's answer is shown as given, or "空" when it is empty, with no bracket
                // parsing.
                if (TextUtils.isEmpty(QuesitonList.get(position).getAnswerContent())) {
                    answerViewHolder.tvStudentAnswer.setText("空");
                } else {
                    answerViewHolder.tvStudentAnswer.setText(QuesitonList.get(position).getAnswerContent());
                }
                //展示图片的布局
                if (TextUtils.isEmpty(QuesitonList.get(position).getAnswerPicture())) {
                    //隐藏
                    answerViewHolder.IvAnswerPic.setVisibility(View.GONE);
                } else {
                    // The picture thumbnail is shown only when the topic has a picture path. No
                    // image is loaded into it here; a tap opens the full view.
                    answerViewHolder.IvAnswerPic.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(QuesitonList.get(position).getRightAnswer())) {
                    //隐藏正确答案
                    answerViewHolder.llRight.setVisibility(View.GONE);
                } else {
                    answerViewHolder.llRight.setVisibility(View.VISIBLE);
                    // The reference answer is shown as given when present. Otherwise the whole
                    // reference block is hidden.
                    answerViewHolder.tvRightAnswer.setText(QuesitonList.get(position).getRightAnswer());
                }
                if (TextUtils.isEmpty(QuesitonList.get(position).getAnalysis())) {
                    answerViewHolder.tvAnalysis.setText("无");
                } else {
                    answerViewHolder.tvAnalysis.setText(QuesitonList.get(position).getAnalysis());
                }
                // Opens the enlarged picture using the path read from the topic at click time.
                answerViewHolder.IvAnswerPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLargePic(QuesitonList.get(position).getAnswerPicture());
                    }
                });
                // Score watcher for this row. Its parse-failure branch differs slightly from the
                // other types.
                answerViewHolder.etTeacherScore.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        //输入为空时
                        if (TextUtils.isEmpty(finalAnswerHolder.etTeacherScore.getText().toString())) {
                            if (selectPositionScore.equals(QuesitonList.get(position).getAnswerId())) {
                                checkBean.get(QuesitonList.get(position).getAnswerId()).setExamScores("0");
                            }
                        } else {
                            //输入成绩大于上限值
                            try {
                                // Same upper-bound check against the topic's full score.
                                if ((new Double(finalAnswerHolder.etTeacherScore.getText().toString())).compareTo(new Double(QuesitonList.get(position).getScore())) == 1) {
                                    Toast.makeText(mContext, "输入成绩超过小题分值上限，请确认。", Toast.LENGTH_SHORT).show();
                                    finalAnswerHolder.etTeacherScore.setText(checkBean.get(QuesitonList.get(position).getAnswerId()).getExamScores());
                                    finalAnswerHolder.etTeacherScore.setSelection(checkBean.get(QuesitonList.get(position).getAnswerId()).getExamScores().length());
                                }else {
                                    //已作答时判断某一题有输入时才赋值，这样批阅提交的时候传入数据只会更改有输入的成绩
                                    if (QuesitonList.get(position).getSubmitted() == 1) {
                                        if (selectPositionScore.equals(QuesitonList.get(position).getAnswerId())){
                                            checkBean.get(QuesitonList.get(position).getAnswerId()).setExamScores(finalAnswerHolder.etTeacherScore.getText().toString());
                                        }
                                    }
                                }
                            }catch(Exception e){
                                // Here the parse-failure fallback checks only that this row is
                                // active, not whether the topic was submitted.
                                if (selectPositionScore.equals(QuesitonList.get(position).getAnswerId())) {
                                    checkBean.get(QuesitonList.get(position).getAnswerId()).setExamScores("0");
                                }
                            }
                        }
                        //每道题改变时重新计算总成绩显示
                        if (QuesitonList.get(position).getSubmitted() == 1) {
                            // Re-sums all answered entries into the total display.
                            BigDecimal allScore = new BigDecimal("0");
                            for (Map.Entry<String, upLoadCheckBean> map : checkBean.entrySet()) {
                                allScore = new BigDecimal(map.getValue().getExamScores()).add(allScore);
                            }
                            mTvScore.setText("成绩:" + allScore + "分");
                        }
                    }
                });
                break;
            case TYPE_EM://列举
                // A final copy of this row's holder, for the listeners and runnables below.
                final EmQuesitonHolder finalEmHolder = emViewHolder;
                emViewHolder.tvPageIndex.setText("第" + QuesitonList.get(position).getPageIndex() + "页");
                emViewHolder.tvQuestionIndex.setText(QuesitonList.get(position).getQuestionIndex() + ".");
                emViewHolder.tvQuestionType.setText("列举题");
                emViewHolder.tvQuestionScore.setText("(" + QuesitonList.get(position).getScore() + "分)");
                // The unanswered and answered handling matches the other types.
                if (QuesitonList.get(position).getSubmitted()==0){//未作答
                    emViewHolder.tvAnswerTime.setText("未作答");
                    emViewHolder.tvAnswerTime.setTextColor(mContext.getResources().getColor(R.color.status_red));
                    emViewHolder.etTeacherScore.setText("0");
                    emViewHolder.etTeacherScore.setEnabled(false);
                }else {//已作答
                    emViewHolder.tvAnswerTime.setText(QuesitonList.get(position).getLongTime()+QuesitonList.get(position).getLongTimeUnit());
                    emViewHolder.tvAnswerTime.setTextColor(mContext.getResources().getColor(R.color.bg_green));
                    emViewHolder.etTeacherScore.setText(checkBean.get(QuesitonList.get(position).getAnswerId()).getExamScores()+"");
                    emViewHolder.etTeacherScore.setEnabled(true);
                    emViewHolder.etTeacherScore.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            selectPositionScore= String.valueOf(finalEmHolder.etTeacherScore.getTag());
                            return false;
                        }
                    });
                    // Restores focus to the row last touched, and clears it on the others.
                    if (selectPositionScore.equals(emViewHolder.etTeacherScore.getTag())) {
                        emViewHolder.etTeacherScore.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finalEmHolder.etTeacherScore.requestFocus();
                                finalEmHolder.etTeacherScore.setSelection(checkBean.get(QuesitonList.get(position).getAnswerId()).getExamScores().length());
                            }
                        }, 50L);
                    }else {
                        emViewHolder.etTeacherScore.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finalEmHolder.etTeacherScore.clearFocus();
                            }
                        }, 50L);
                    }
                }
                emViewHolder.tvContent.setText(QuesitonList.get(position).getQuestionContent());
                // The enumeration answer is shown as given, or "空" when it is empty.
                if (TextUtils.isEmpty(QuesitonList.get(position).getAnswerContent())) {
                    emViewHolder.tvStudentAnswer.setText("空");
                } else {
                    emViewHolder.tvStudentAnswer.setText(QuesitonList.get(position).getAnswerContent());
                }
                //展示图片的布局
                if (TextUtils.isEmpty(QuesitonList.get(position).getAnswerPicture())) {
                    //隐藏
                    emViewHolder.IvAnswerPic.setVisibility(View.GONE);
                } else {
                    // As with the question-and-answer case, visibility follows whether a picture
                    // path exists. No click listener is attached to the picture here.
                    emViewHolder.IvAnswerPic.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(QuesitonList.get(position).getRightAnswer())) {
                    //隐藏正确答案
                    emViewHolder.llRight.setVisibility(View.GONE);
                } else {
                    emViewHolder.llRight.setVisibility(View.VISIBLE);
                    emViewHolder.tvRightAnswer.setText(QuesitonList.get(position).getRightAnswer());
                }
                if (TextUtils.isEmpty(QuesitonList.get(position).getAnalysis())) {
                    emViewHolder.tvAnalysis.setText("无");
                } else {
                    emViewHolder.tvAnalysis.setText(QuesitonList.get(position).getAnalysis());
                }
                // Score watcher with the same rules as the fill-in and choice cases.
                emViewHolder.etTeacherScore.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        //输入为空时
                        if (TextUtils.isEmpty(finalEmHolder.etTeacherScore.getText().toString())) {
                            if (selectPositionScore.equals(QuesitonList.get(position).getAnswerId())) {
                                checkBean.get(QuesitonList.get(position).getAnswerId()).setExamScores("0");
                            }
                        } else {
                            //输入成绩大于上限值
                            try {
                                // A value over the full score is rejected and the stored score is
                                // put back.
                                if ((new Double(finalEmHolder.etTeacherScore.getText().toString())).compareTo(new Double(QuesitonList.get(position).getScore())) == 1) {
                                    Toast.makeText(mContext, "输入成绩超过小题分值上限，请确认。", Toast.LENGTH_SHORT).show();
                                    finalEmHolder.etTeacherScore.setText(checkBean.get(QuesitonList.get(position).getAnswerId()).getExamScores());
                                    finalEmHolder.etTeacherScore.setSelection(checkBean.get(QuesitonList.get(position).getAnswerId()).getExamScores().length());
                                }else {
                                    //已作答时判断某一题有输入时才赋值，这样批阅提交的时候传入数据只会更改有输入的成绩
                                    if (QuesitonList.get(position).getSubmitted() == 1) {
                                        if (selectPositionScore.equals(QuesitonList.get(position).getAnswerId())){
                                            checkBean.get(QuesitonList.get(position).getAnswerId()).setExamScores(finalEmHolder.etTeacherScore.getText().toString());
                                        }
                                    }
                                }
                            }catch(Exception e){
                                // The fallback to "0" applies only to the active, submitted row.
                                if (QuesitonList.get(position).getSubmitted() == 1) {
                                    if (selectPositionScore.equals(QuesitonList.get(position).getAnswerId())) {
                                        checkBean.get(QuesitonList.get(position).getAnswerId()).setExamScores("0");
                                    }
                                }
                            }
                        }
                        //每道题改变时重新计算总成绩显示
                        if (QuesitonList.get(position).getSubmitted() == 1) {
                            // Recomputes the total from every answered entry.
                            BigDecimal allScore = new BigDecimal("0");
                            for (Map.Entry<String, upLoadCheckBean> map : checkBean.entrySet()) {
                                allScore = new BigDecimal(map.getValue().getExamScores()).add(allScore);
                            }
                            mTvScore.setText("成绩:" + allScore + "分");
                        }
                    }
                });
                break;
            default:
                break;
        }
        // For every known type this is the newly inflated view, not the one passed in.
        return convertView;
    }

    /**
     * Shows a dialog that fills the display with the picture at the given path and can be zoomed.
     * A tap on the photo or on either close view dismisses it.
     */
    private void showLargePic(String path) {
        // Creates a new dialog on every call and keeps it in the shared field that the dismiss
        // listeners use.
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        // Inflated without a parent because the dialog owns the content view.
        view = LayoutInflater.from(mContext).inflate(R.layout.ppt_answer_pic_enlarge, null);
        RelativeLayout rl_exit = (RelativeLayout) view.findViewById(R.id.iv_exit);
        ImageView iv_a = (ImageView) view.findViewById(R.id.iv_a);
        DUTPhotoView pv = (DUTPhotoView) view.findViewById(R.id.pv);
        // Loads from Apis.SERVER_URL with the path appended, showing a placeholder until the image
        // arrives. For example, path "a/b.jpg" is loaded from SERVER_URL + "a/b.jpg".
        Picasso.with(mContext).load(Apis.SERVER_URL + path).placeholder(R.drawable.ic_zhanwei2_large).into(pv);
        // A tap on the photo itself closes the dialog.
        pv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                dialog.dismiss();
            }
        });
        // The exit area closes the dialog.
        rl_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The second image view also closes the dialog.
        iv_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // 将布局设置给Dialog
        dialog.setContentView(view);

        // The window can be adjusted only after setContentView. Its gravity centres it.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // mContext must be an Activity here, or the cast throws ClassCastException.
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The factor 1 makes the dialog exactly as wide and as tall as the default display.
        p.width = (int) (display.getWidth() * 1);
        p.height = (int) (display.getHeight() * 1);
        dialogWindow.setAttributes(p);
        // Shown only after the size attributes are applied, so it opens at full size.
        dialog.show();
    }


    /**
     * Five layouts, numbered 0 to 4, matching the values that getItemViewType returns for known
     * types.
     */
    @Override
    public int getViewTypeCount() {
        return 5;
    }

    /**
     * Maps question codes to view types: fill-in 1 to 0, single 2 to 1, question-and-answer 4 to
     * 2, multiple 3 to 3, enumeration 5 to 4.
     */
    @Override
    public int getItemViewType(int position) {
        TeacherCourseCheckResp.DataBean.TopicsBean dataBean = QuesitonList.get(position);
        // Any other code leaves -1, which is the value the platform treats as a view type to skip
        // when recycling.
        int itemViewType = -1;
        if (dataBean.getQuestionType() == TYPE_INPUT) {//填空题

            itemViewType = 0;
        } else if (dataBean.getQuestionType() == TYPE_CHOICE) {//单选题

            itemViewType = 1;
        } else if (dataBean.getQuestionType() == TYPE_MULTI_CHOICE) {//多选题

            itemViewType = 3;
        } else if (dataBean.getQuestionType() == TYPE_QUESTION_ANSWER) {//问答题

            itemViewType = 2;
        }else if (dataBean.getQuestionType()== TYPE_EM) {//列举题

            itemViewType = 4;
        }
        return itemViewType;
    }


    /**
     * Widgets for an enumeration row, found once at inflation. It has the same fields as the
     * question-and-answer holder, including the picture view.
     */
    private class EmQuesitonHolder {
        TextView tvPageIndex;
        TextView tvQuestionIndex;
        TextView tvQuestionType;
        TextView tvQuestionScore;
        TextView tvAnswerTime;
        TextView tvStudentAnswer;
        DutDecimalEditText etTeacherScore;
        TextView tvContent;
        TextView tvRightAnswer;
        TextView tvAnalysis;
        ImageView IvAnswerPic;
        LinearLayout llRight;
    }
    /**
     * Widgets for a multiple-choice row, including the nested option list.
     */
    private class MutiChoiceQuesitonHolder {
        TextView tvPageIndex;
        TextView tvQuestionIndex;
        TextView tvQuestionType;
        TextView tvQuestionScore;
        TextView tvAnswerTime;
        DutDecimalEditText etTeacherScore;
        TextView tvContent;
        TextView tvRightAnswer;
        TextView tvAnalysis;
        ListView lvList;
        LinearLayout llRight;
    }
    /**
     * Widgets for a question-and-answer row, including the student answer text and the answer
     * picture.
     */
    private class AnswerQuesitonHolder {
        TextView tvPageIndex;
        TextView tvQuestionIndex;
        TextView tvQuestionType;
        TextView tvQuestionScore;
        TextView tvAnswerTime;
        TextView tvStudentAnswer;
        TextView tvContent;
        DutDecimalEditText etTeacherScore;
        TextView tvRightAnswer;
        TextView tvAnalysis;
        ImageView IvAnswerPic;
        LinearLayout llRight;
    }
    /**
     * Widgets for a single-choice row. There is no student answer text; the options are shown in
     * lvList.
     */
    private class ChoiceQuesitonHolder {
        TextView tvPageIndex;
        TextView tvQuestionIndex;
        TextView tvQuestionType;
        TextView tvQuestionScore;
        TextView tvAnswerTime;
        TextView tvContent;
        TextView tvRightAnswer;
        TextView tvAnalysis;
        DutDecimalEditText etTeacherScore;
        LinearLayout llRight;
        ListView lvList;
    }
    /**
     * Widgets for a fill-in row. tvContent receives the underline spans and tvStudentAnswer the
     * numbered answers.
     */
    private class InputQuesitonHolder {
        TextView tvPageIndex;
        TextView tvQuestionIndex;
        TextView tvQuestionType;
        TextView tvQuestionScore;
        TextView tvAnswerTime;
        TextView tvStudentAnswer;
        TextView tvContent;
        TextView tvRightAnswer;
        TextView tvAnalysis;
        DutDecimalEditText etTeacherScore;
        LinearLayout llRight;
    }
}

/*
 * Lists the presentation files of one discussion for grading, with a switch between all items and
 * the required items not yet graded, plus a search box. onResume and pull-to-refresh clear the
 * search and ask AnswerPresenter for the list. getAnswerListSuccess rebuilds both item lists and
 * the level-rule texts, and shows the rules dialog after the first successful load. Tapping an
 * item stores its fields, then asks the presenter for its slides. The getSlide callback passes
 * those stored fields to AnswerSlideActivity. answerAll, the search text and the two lists decide
 * together what the adapter shows.
 */
package com.norbetro.dut.ui.answer;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kyleduo.switchbutton.SwitchButton;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.AnswerListAdapter;
import com.norbetro.dut.model.resp.answer.AnswerActivityResp;
import com.norbetro.dut.model.resp.answer.AnswerListResp;
import com.norbetro.dut.model.resp.answer.AnswerSlideResp;
import com.norbetro.dut.presenter.answer.AnswerPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.SoftKeyBoardListener;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTLinkedList;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 答辩课件列表页面
 */
public class AnswerListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,IAnswerListView {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_small)
    TextView tvTitleSmall;
    @BindView(R.id.btn_rule)
    ImageView btnRule;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ivc)
    ImageView ivc;
    @BindView(R.id.iv_tips)
    ImageView ivTips;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.ll_search)
    RelativeLayout llSearch;
    @BindView(R.id.ll_achv_score)
    RelativeLayout llAchvScore;
    @BindView(R.id.swipe_answer)
    DUTSwipeRefreshLayout swipeAnswer;
    @BindView(R.id.ivb)
    ImageView ivb;
    @BindView(R.id.lv_list)
    DUTVerticalRecyclerView lvList;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    private AnswerListAdapter mAnswerListAdapter;
    private AnswerPresenter mAnswerPresenter;
    private String discussId;
    private String activityName;
    private String maxCount;
    private String content;
    /**
     * score through relationId hold the last tapped item's values. They are only read later, in
     * the getSlide callback, so a second tap before that callback replaces them.
     */
    private String score;
    private String levelName = "";
    private String teachingId;
    private String answerAll ="0"; // "0" 显示全部，"1" 只显示待评价的ppt
    private String fileName;
    private String isMust;
    private String relationId;
    private int readStatus;
    /**
     * Rebuilt on each successful load from the required items (isMust 1) whose evaluated flag is
     * 0. The switch shows this list when answerAll is "1".
     */
    private List<AnswerListResp.DataBean.PagerBean.DatasBean> mAnswerDataNoEvaluated =new ArrayList<>();
    private List<AnswerListResp.DataBean.PagerBean.DatasBean>mAnswerData =new ArrayList<>();
    /**
     * Holds search results; each non-empty query replaces it with a new instance built from the
     * lowercased, trimmed query text.
     */
    private DUTLinkedList<AnswerListResp.DataBean.PagerBean.DatasBean> sortAnswerDataList = new DUTLinkedList<>("");
    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * Texts for the three parts of the rules dialog. They stay empty until the first successful
     * load fills them.
     */
    private String levelString="";
    private String secondString="";
    private String thirdString="";

    private View view;
    private Dialog dialog;
    /**
     * Lets the rules dialog open on its own only after the first successful load, not after later
     * reloads from onResume or refresh.
     */
    private boolean firstIncome=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_list);
        ButterKnife.bind(this);
        swipeAnswer.setOnRefreshListener(this);
        mAnswerPresenter = new AnswerPresenter(this);
        // Starts empty with whichShow 0, so the RecyclerView has an adapter before any data
        // arrives; later loads update this same instance.
        mAnswerListAdapter = new AnswerListAdapter(new ArrayList<AnswerListResp.DataBean.PagerBean.DatasBean>(),0);

        //设置适配器
        lvList.setAdapter(mAnswerListAdapter);
        mAnswerListAdapter.notifyDataSetChanged();

        // 设置键盘事件
        softKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
            }
            @Override
            public void keyBoardHide(int height) {
                etSearch.clearFocus();
            }
        });

        discussId=getIntent().getStringExtra("discussId");
        activityName = getIntent().getStringExtra("activityName");
        // maxCount is later parsed with Integer.valueOf, so the extra must be a decimal string
        // such as "3".
        maxCount = getIntent().getStringExtra("maxCount");
        content = getIntent().getStringExtra("content");
        tvTitle.setText(activityName); // 设置答辩名字
        tvTitleSmall.setText(content); // 设置答辩简介
        // 点击问题列表事件

        lvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which may be the full list, the
                // pending list or search results. So the item is read from the adapter, not from
                // mAnswerData.
                if (mAnswerListAdapter.getData().get(position).getIsMust()==1) { // 该元素是必评答辩
                    score = mAnswerListAdapter.getData().get(position).getAvgScore();
                    levelName= mAnswerListAdapter.getData().get(position).getLevelName();
                    readStatus = mAnswerListAdapter.getData().get(position).getEvaluated();
                    teachingId= mAnswerListAdapter.getData().get(position).getTeachingId();
                    relationId= mAnswerListAdapter.getData().get(position).getRelationId();
                    fileName = mAnswerListAdapter.getData().get(position).getFileName();
                    isMust = mAnswerListAdapter.getData().get(position).getIsMust()+"";
                    // The result arrives asynchronously in getSlide(resp), which reads the fields
                    // stored just above.
                    mAnswerPresenter.getSlide(mAnswerListAdapter.getData().get(position).getTeachingId());

                }else { // 该元素不是必评答辩
                    // Counts how many of the first maxCount entries of the full list are graded;
                    // this requires mAnswerData to hold at least maxCount entries.
                    int itemp=0;// 已评分的必评答辩个数
                    for (int i=0;i<Integer.valueOf(maxCount);i++){
                        if (mAnswerData.get(i).getEvaluated()==1){
                            itemp++;
                        }
                    }
                    // For example, with maxCount "2" and the first two entries graded, itemp is 2
                    // and the optional item opens; with only one graded, itemp is 1 and the toast
                    // is shown instead.
                    if (itemp==Integer.valueOf(maxCount)){ // 必评答辩评分完成
                        score = mAnswerListAdapter.getData().get(position).getAvgScore();
                        levelName= mAnswerListAdapter.getData().get(position).getLevelName();
                        readStatus = mAnswerListAdapter.getData().get(position).getEvaluated();
                        teachingId= mAnswerListAdapter.getData().get(position).getTeachingId();
                        relationId= mAnswerListAdapter.getData().get(position).getRelationId();
                        fileName = mAnswerListAdapter.getData().get(position).getFileName();
                        isMust = mAnswerListAdapter.getData().get(position).getIsMust()+"";
                        mAnswerPresenter.getSlide(mAnswerListAdapter.getData().get(position).getTeachingId());

                    }else { // 必评答辩评分未完成
                        showToast("必评答辩课件没有评分完成，不能进入选评");
                    }

                }
            }
        });
        // 按钮切换事件
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The text is cleared first, so the watcher sees empty input, hides the clear icon
                // and restores the old mode's list. This way the list is not filtered against the
                // old mode.
                etSearch.clearFocus(); // 清除搜索框的焦点
                etSearch.setText(""); // 设置搜索框内容为空
                ivc.setVisibility(View.GONE);
                // Checked means only the pending required items are shown, and unchecked means all
                // items are shown. The choice is stored in answerAll so the search and reloads use
                // the same mode.
                if (isChecked){
                    answerAll="1";
                    mAnswerListAdapter.setNewData(mAnswerDataNoEvaluated);
                }else {
                    answerAll="0";
                    mAnswerListAdapter.setNewData(mAnswerData);
                }
            }
        });
        // 设置搜索框监听事件
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {

                // Blank or whitespace-only text hides the clear icon and restores the unfiltered
                // list for the current mode.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())){
                    ivc.setVisibility(View.GONE);
                    if ("0".equals(answerAll)) {
                        mAnswerListAdapter.setNewData(mAnswerData);
                    } else if ("1".equals(answerAll)) {
                        mAnswerListAdapter.setNewData(mAnswerDataNoEvaluated);
                    }
                }else {
                    ivc.setVisibility(View.VISIBLE);
                    if ("0".equals(answerAll)){ // 选取全部的时候
                        // With nothing loaded the method returns early, so the clear icon stays
                        // visible and the adapter keeps its current data.
                        if (mAnswerData == null || mAnswerData.isEmpty())
                            return;
                        // The search list is rebuilt from scratch on every text change and fed
                        // every entry of the current mode's list, with the query as its
                        // constructor argument.
                        sortAnswerDataList = new DUTLinkedList<>(etSearch.getText().toString().trim().toLowerCase());
                        for (int i=0; i< mAnswerData.size(); i++) {
                            sortAnswerDataList.add(mAnswerData.get(i));
                        }
                        mAnswerListAdapter.setNewData(sortAnswerDataList);
                        // Jumps to the top so the new results start in view even if the list was
                        // scrolled.
                        lvList.scrollToPosition(0);
                    }else if("1".equals(answerAll)){ // 选取待评价的时候
                        if (mAnswerDataNoEvaluated == null || mAnswerDataNoEvaluated.isEmpty())
                            return;
                        sortAnswerDataList = new DUTLinkedList<>(etSearch.getText().toString().trim().toLowerCase());
                        for (int i=0; i< mAnswerDataNoEvaluated.size(); i++) {
                            sortAnswerDataList.add(mAnswerDataNoEvaluated.get(i));
                        }
                        mAnswerListAdapter.setNewData(sortAnswerDataList);
                        lvList.scrollToPosition(0);
                    }

                }

            }
        });

        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }


    @Override
    public void onRefresh() {
        // Refresh and onResume both clear the search first; otherwise the search box could keep a
        // query after the reload resets the adapter to the unfiltered list.
        etSearch.clearFocus(); // 清除搜索框的焦点
        etSearch.setText(""); // 设置搜索框内容为空
        ivc.setVisibility(View.GONE);
        //获取列表数据
        mAnswerPresenter.getAnswerListData(discussId);
    }

    @Override
    protected void onResume() {
        // Runs each time the screen comes back to the front, for example after returning from
        // AnswerSlideActivity, so graded flags and counts are reloaded.
        etSearch.clearFocus(); // 清除搜索框的焦点
        etSearch.setText(""); // 设置搜索框内容为空
        ivc.setVisibility(View.GONE);
        //获取列表数据
        mAnswerPresenter.getAnswerListData(discussId);
        super.onResume();
    }


    @Override
    public void showProgress() {
        // The null check covers calls that come before the views are bound or after they are gone.
        if (swipeAnswer != null) {
            swipeAnswer.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (swipeAnswer != null) {
            swipeAnswer.setRefreshing(false);
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }


    @Override
    public void getAnswerListSuccess(AnswerListResp resp) {
        // The rule button, score area and search bar are shown only when a list loaded; the
        // failure and no-data callbacks hide them again.
        btnRule.setVisibility(View.VISIBLE); // 显示rule的按钮
        llAchvScore.setVisibility(View.VISIBLE); // 个人成绩布局显示
        llSearch.setVisibility(View.VISIBLE); // 搜索布局显示
        // The old list object is emptied, then the field is pointed at the response's own list, so
        // the full list is whatever object the response returned.
        mAnswerData.clear();
        mAnswerData = resp.getData().getPager().getDatas();
        int whichShow;
        int itemp=0;
        // whichShow is 0 when all of the first maxCount entries are graded, else 1. For example,
        // with maxCount "3" and flags 1, 1, 0, itemp is 2, so whichShow is 1.
        for (int i=0;i<Integer.valueOf(maxCount);i++){
            if (mAnswerData.get(i).getEvaluated()==1){
                itemp++;
            }
        }
        if (itemp==Integer.valueOf(maxCount)){ // 必评答辩评分完成
            whichShow=0;
        }else { // 必评答辩评分未完成
            whichShow=1;
        }
        // onCreate already created the adapter, so a load normally takes the else branch and
        // updates it in place.
        if (mAnswerListAdapter == null) {
            mAnswerListAdapter = new AnswerListAdapter(mAnswerData,whichShow);
            //设置适配器
            lvList.setAdapter(mAnswerListAdapter);
            mAnswerListAdapter.notifyDataSetChanged();
        }else {
            mAnswerListAdapter.setWhichShow(whichShow);
            mAnswerListAdapter.setNewData(mAnswerData);
        }
        // The pending list is filled in place, so the object the switch hands to the adapter stays
        // the same field.
        mAnswerDataNoEvaluated.clear();
        for (int i=0;i<mAnswerData.size();i++){
            if (1==mAnswerData.get(i).getIsMust() && 0==mAnswerData.get(i).getEvaluated()){ // 必评答辩没有评价
                mAnswerDataNoEvaluated.add(mAnswerData.get(i));
            }
        }
        // This final setNewData replaces the one above, so the mode chosen by the switch survives
        // each reload.
        if ("1".equals(answerAll)) { // 显示待评价部分
            mAnswerListAdapter.setNewData(mAnswerDataNoEvaluated);
        }else { // 显示全部部分
            mAnswerListAdapter.setNewData(mAnswerData);
        }
        // builder gets one limit line per level, b gets the score range of each level, and
        // builder1 gets the graded count of each level.
        StringBuilder builder=new StringBuilder();
        StringBuilder b=new StringBuilder();
        StringBuilder builder1=new StringBuilder();
        int sizeCount = resp.getData().getLevels().size();
        for (int i = 0; i < sizeCount; i++) {
            builder.append("评价").append(resp.getData().getLevels().get(i).getLevelName()).append("的数量最少 ")
                    .append(resp.getData().getLevels().get(i).getEvaluteLowerLimit()).append(" 个，最多 ")
                    .append(resp.getData().getLevels().get(i).getEvaluteUpperLimit()).append(" 个；");
            // Newlines go only between levels. Two levels give two lines with no trailing newline.
            if (i != sizeCount - 1) {
                builder.append("\n");
            }
        }
        builder1.append("您目前已经评价 ");
        b.append("等级规则：");
        for (int j = 0; j < sizeCount; j++) {
            // Counts are joined with ", " and the last one ends with "。". Two levels give "您目前已经评价
            // 2 个A, 1 个B。".
            if (j == sizeCount - 1) {
                builder1.append(resp.getData().getLevels().get(j).getEvalutedLevelCount())
                        .append(" 个").append(resp.getData().getLevels().get(j).getLevelName()).append("。");
            } else {
                builder1.append(resp.getData().getLevels().get(j).getEvalutedLevelCount())
                        .append(" 个").append(resp.getData().getLevels().get(j).getLevelName()).append(", ");
            }
            // Each level adds "name(lower - upper) " with a trailing space after every range,
            // including the last.
            b.append(resp.getData().getLevels().get(j).getLevelName()).append("(")
                    .append(resp.getData().getLevels().get(j).getScoreLowerLimit()).append(" - ")
                    .append(resp.getData().getLevels().get(j).getScoreUpperLimit() + ") ");
        }
        secondString=builder1.toString();
        levelString = builder.toString();
        thirdString=b.toString();
        // The empty view is set again on every load because the adapter instance may have been set
        // up before this layout parent existed.
        mAnswerListAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
        if (firstIncome){
            // The rules dialog opens automatically only once per activity instance; later it opens
            // through btn_rule.
            showLevelDialog();
            firstIncome=false;
        }

    }

    @Override
    public void getAnswerListFailed() {
        // Failure and no-data get the same treatment: the controls that need list data are hidden
        // and the empty view is shown.
        btnRule.setVisibility(View.GONE); // 取消显示rule的按钮
        llAchvScore.setVisibility(View.GONE); // 个人成绩布局取消显示
        llSearch.setVisibility(View.GONE); // 搜索布局取消显示
        mAnswerListAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
    }

    @Override
    public void getAnswerListNoData() {
        btnRule.setVisibility(View.GONE); // 取消显示rule的按钮
        llAchvScore.setVisibility(View.GONE); // 个人成绩布局取消显示
        llSearch.setVisibility(View.GONE); // 搜索布局取消显示
        mAnswerListAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
    }

    @Override
    public void getSlide(AnswerSlideResp resp) {
        // Forwards the slides together with the values stored when the item was tapped;
        // AnswerSlideResp must be Serializable or Parcelable for putExtra to accept it.
        Intent intent = new Intent(this, AnswerSlideActivity.class);
        intent.putExtra("dataBean", resp);
        intent.putExtra("score", score);
        intent.putExtra("maxCount",maxCount);
        intent.putExtra("discussId",discussId);
        intent.putExtra("teachingId", teachingId);
        intent.putExtra("readStatus",readStatus);
        intent.putExtra("relationId",relationId);
        intent.putExtra("isMust", isMust);
        intent.putExtra("levelName",levelName);
        intent.putExtra("fileName",fileName);
        startActivity(intent);
    }

    @Override
    public void getAnswerActivitySuccess(AnswerActivityResp resp) {

    }

    @Override
    public void getAnswerActivityNoData() {

    }

    @OnClick({R.id.btn_back, R.id.ivc,R.id.btn_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // The watcher also restores the unfiltered list for the current mode on empty text;
            // it is set here as well.
            case R.id.ivc:
                etSearch.clearFocus(); // 清除搜索框的焦点
                etSearch.setText(""); // 设置搜索框内容为空
                ivc.setVisibility(View.GONE);
                if ("0".equals(answerAll)) { // 显示全部部分
                    mAnswerListAdapter.setNewData(mAnswerData);
                }else if ("1".equals(answerAll)) { // 显示待评价部分
                    mAnswerListAdapter.setNewData(mAnswerDataNoEvaluated);
                }
                break;
            case R.id.btn_rule:
                showLevelDialog();
                break;
        }
    }

    /**
     * Builds a new dialog and view on every call and stores them in the fields. The cancel button
     * dismisses whatever the dialog field holds when it is clicked, which is the most recently
     * built dialog.
     */
    private void showLevelDialog() {
        dialog = new Dialog(AnswerListActivity.this, R.style.ActionSheetDialogStyle);
        view=LayoutInflater.from(AnswerListActivity.this).inflate(R.layout.item_score_level,null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        final TextView tv_first = (TextView) view.findViewById(R.id.tv_first);
        final TextView tv_second = (TextView) view.findViewById(R.id.tv_second);
        final TextView tv_third = (TextView) view.findViewById(R.id.tv_third);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        // maxCount is inserted as the raw extra string, so a missing extra would show as "null".
        tv_first.setText(" 在您当前被分配的"+maxCount +"个必评PPT中，");
        //点击取消的响应
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // The three texts come from the last successful load; before one, they are the empty
        // initial strings.
        tv_content.setText(levelString);
        tv_second.setText(secondString);
        tv_third.setText(thirdString);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Centres the dialog window.
        dialogWindow.setGravity(Gravity.CENTER);

        dialog.show();
    }

}

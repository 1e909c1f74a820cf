/*
 * Feedback list for class, self-study or defence sessions, chosen by the courseList extra. Defence
 * sessions open their own detail screen, and the other two share one.
 */
package com.norbetro.dut.ui.me;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.dut.adapter.FeedBackListAdapter;
import com.norbetro.dut.model.resp.feedback.FeedBackResp;

import java.util.List;

/**
 * 我的反馈（课堂 / 自学 / 答辩）：extra "courseList" 为 "courseList"、"selfList" 或 "answerList"。
 * 列表取回全部反馈后只留下本类别的会话；点击进入对应的反馈会话。
 */
public class MeQuestionSolveActivity extends MeFeedBackListBaseActivity {

    @Override
    protected String chooseList() {
        String listType = getIntent().getStringExtra("courseList");
        // Example: "selfList" gives questionType selfTaught; a missing or unknown extra falls
        // through to inClass.
        if ("selfList".equals(listType)) {
            questionType = "selfTaught";
            return "自学反馈";
        } else if ("answerList".equals(listType)) {
            questionType = "defencing";
            return "答辩反馈";
        } else {
            questionType = "inClass";
            return "课堂反馈";
        }
    }

    @Override
    protected BaseQuickAdapter<FeedBackResp.DataBean.DatasBean, BaseViewHolder> newAdapter(List<FeedBackResp.DataBean.DatasBean> data) {
        return new FeedBackListAdapter(data);
    }

    @Override
    protected Intent sessionIntent(FeedBackResp.DataBean.DatasBean item) {
        Intent intent;
        // Depends on the questionType that chooseList set in onCreate.
        if ("defencing".equals(questionType)) {
            intent = new Intent(this, FeedBackDetailsForAnswerActivity.class);
        } else {
            intent = new Intent(this, FeedBackDetailsActivity.class);
        }
        // Added on top of the teachingId and slideId that the base class puts in.
        intent.putExtra("slideImage", item.getSlideImage());
        return intent;
    }
}

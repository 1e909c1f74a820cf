/*
 * Learning-material feedback list. It sets the category and title for the base list, builds the
 * file list adapter, and opens every session in the file feedback screen, with the base class
 * adding teachingId and slideId.
 */
package com.norbetro.dut.ui.me;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.dut.adapter.FeedBackFileListAdapter;
import com.norbetro.dut.model.resp.feedback.FeedBackResp;

import java.util.List;

/**
 * 我的资料反馈：只列出学习资料（questionType 为 learningMaterial）的反馈会话，点击进入会话
 */
public class MeQuestionFileActivity extends MeFeedBackListBaseActivity {

    @Override
    protected String chooseList() {
        questionType = "learningMaterial";
        return "资料反馈";
    }

    @Override
    protected BaseQuickAdapter<FeedBackResp.DataBean.DatasBean, BaseViewHolder> newAdapter(List<FeedBackResp.DataBean.DatasBean> data) {
        return new FeedBackFileListAdapter(data);
    }

    @Override
    protected Intent sessionIntent(FeedBackResp.DataBean.DatasBean item) {
        // The item is not read here; the base class adds its identifiers to the intent.
        return new Intent(this, FeedBackForFileActivity.class);
    }
}

/*
 * Binds each collected word to an item_me_word row, showing the word, its phonetic, its meaning
 * and its collect date.
 */
package com.norbetro.dut.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.collect.CollectAllWordsResp;

import java.util.List;

/**
 * 我的单词列表的一行：单词、音标、简要释义、收藏时间
 */
public class MeWordsAdapter extends BaseQuickAdapter<CollectAllWordsResp.DataBean, BaseViewHolder> {

    public MeWordsAdapter(List<CollectAllWordsResp.DataBean> data) {
        super(R.layout.item_me_word, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectAllWordsResp.DataBean item) {
        helper.setText(R.id.tv_word, item.getWord());
        // Brackets are added only when a phonetic exists, so "abc" shows as "[abc]", while a null
        // or empty phonetic leaves the label blank rather than showing bare brackets.
        helper.setText(R.id.tv_phonetic, TextUtils.isEmpty(item.getPhonetic()) ? "" : "[" + item.getPhonetic() + "]");
        helper.setText(R.id.tv_meaning, item.getMeaning());
        helper.setText(R.id.tv_time, "收藏时间:" + item.getCollectDate());
    }
}

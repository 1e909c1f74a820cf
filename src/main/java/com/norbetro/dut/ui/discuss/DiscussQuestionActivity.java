/*
 * Shows a read-only list of discussion questions passed in through the intent. onCreate reads the
 * title and question-list extras and falls back to defaults when either is missing. It then hands
 * the list to QuestionAdapter, which renders one row per question. The back button only finishes
 * the activity.
 */
package com.norbetro.dut.ui.discuss;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.discuss.DiscussQuestionListResp;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 讨论题目列表。Extras: "discuss_question" (List of DiscussQuestionListResp.DataBean), "title".
 */
public class DiscussQuestionActivity extends BaseActivity {

    @BindView(R.id.rv_question_list)
    DUTVerticalRecyclerView rvQuestionList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_question);
        ButterKnife.bind(this);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        Button btnBack = (Button) findViewById(R.id.btn_back);
        // A missing title extra shows 讨论题目. The extra is read twice, once for the null test and
        // once for the value.
        tvTitle.setText(getIntent().getStringExtra("title") == null ? "讨论题目" : getIntent().getStringExtra("title"));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This cast is unchecked. The extra must be a List whose elements are DataBean; anything
        // else fails either here or when a row is bound.
        List<DiscussQuestionListResp.DataBean> questions =
                (List<DiscussQuestionListResp.DataBean>) getIntent().getSerializableExtra("discuss_question");
        // Without the extra the adapter gets an empty list, so the empty view set below is shown
        // instead of a crash.
        if (questions == null) {
            questions = new ArrayList<>();
        }
        QuestionAdapter adapter = new QuestionAdapter(questions);
        rvQuestionList.setAdapter(adapter);
        // The empty view is inflated with the recycler's parent as its layout parent.
        adapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvQuestionList.getParent());
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    /**
     * 一行一题：序号、题型、题目、作答状态
     */
    private static class QuestionAdapter extends BaseQuickAdapter<DiscussQuestionListResp.DataBean, BaseViewHolder> {

        QuestionAdapter(List<DiscussQuestionListResp.DataBean> data) {
            super(R.layout.item_discuss_question, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DiscussQuestionListResp.DataBean item) {
            // The row index is the adapter position plus one, so position 0 shows 第1题. Type 0
            // reads 单选 and every other value reads 填空. answered 1 reads 已作答, and any other value
            // reads 未作答.
            helper.setText(R.id.tv_question_index, "第" + (helper.getAdapterPosition() + 1) + "题")
                    .setText(R.id.tv_question_type, item.getType() == 0 ? "单选" : "填空")
                    .setText(R.id.tv_question_content, item.getContent())
                    .setText(R.id.tv_question_state, item.getAnswered() == 1 ? "已作答" : "未作答");
        }
    }
}

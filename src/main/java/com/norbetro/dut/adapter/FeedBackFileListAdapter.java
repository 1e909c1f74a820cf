/*
 * Binds feedback reply records to rows: sender and reply text, file name, slide page label, reply
 * time, promoter, and an unread dot shown unless read state is 1.
 */
package com.norbetro.dut.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.feedback.FeedBackResp;

import java.util.List;

public class FeedBackFileListAdapter extends BaseQuickAdapter<FeedBackResp.DataBean.DatasBean, BaseViewHolder> {

    public FeedBackFileListAdapter(List<FeedBackResp.DataBean.DatasBean> data) {
        super(R.layout.item_feed_back_file, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackResp.DataBean.DatasBean item) {
        helper.setText(R.id.tv_news_specialty, item.getName() + ": " + item.getReplyContent());
        helper.setText(R.id.tv_news_course, item.getFileName());
        // Slide index "0" gets a single space, so the page label stays blank; any other index
        // becomes a page label.
        if ("0".equals(item.getSlideIndex())) {
            helper.setText(R.id.tv_index, " ");
        } else {
            helper.setText(R.id.tv_index, "第" + item.getSlideIndex() + "页");
        }
        helper.setText(R.id.tv_time, item.getReplyTime());
        helper.setText(R.id.tv_name, item.getPromoter());
        // Read state is turned into a string before comparing, so only a value whose string form
        // is "1" hides the dot.
        if ("1".equals(item.getReadState() + "")) {
            helper.setVisible(R.id.iv_news_tips, false);
        } else {
            helper.setVisible(R.id.iv_news_tips, true);
        }
    }
}

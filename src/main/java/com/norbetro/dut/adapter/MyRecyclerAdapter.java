/*
 * A plain RecyclerView adapter for a strip of slide thumbnails. Each row shows the slide's time, a
 * page label kept as a tag, a Fresco thumbnail, a marker when the slide has questions, and a
 * selection marker. One position is marked as selected through setShowTips. Each bound thumbnail
 * view is recorded by its position in a map that callers read through getImageViewMap. Both
 * setShowTips and setNewData rebind every row through notifyDataSetChanged.
 */
package com.norbetro.dut.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.ppt.PPTResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.MyViewHolder> {
    private static final String TAG = "MyRecyclerAdapter";
    private Context mContext;
    private LayoutInflater inflater;
    private List<PPTResp.DataBean> mData;
    /**
     * Index of the selected row. It starts at 0, so the first row is marked even before
     * setShowTips is called.
     */
    private int mPosition = 0;
    /**
     * Maps a position to the thumbnail view last bound there. Entries are only added or
     * overwritten in onBindViewHolder and are never removed. A holder recycled to another position
     * can therefore appear under more than one key.
     */
    private Map<Integer, SimpleDraweeView> map = new HashMap<>();


    public MyRecyclerAdapter(Context context, List<PPTResp.DataBean> data) {
        mContext = context;
        mData = data;
        inflater = LayoutInflater.from(mContext);
    }

    public void setShowTips(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list reference instead of copying it, so later changes to that same list
     * show up on the next bind.
     */
    public void setNewData(List<PPTResp.DataBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public Map<Integer, SimpleDraweeView> getImageViewMap() {
        return map;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onViewRecycled(MyViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvTime.setText(mData.get(position).getPlatformTime());
        // The page label is stored as the view's tag, not as its displayed text; for example, page
        // index 5 gives the tag 第5页.
        holder.tvPage.setTag("第" + mData.get(position).getPageIndex() + "页");

        // The thumbnail is decoded at SizeUtils.dp2px(80) by SizeUtils.dp2px(60). The old
        // controller is passed on so Fresco can reuse it for the recycled holder.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + mData.get(position).getSlideImage()))
                .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(80), SizeUtils.dp2px(60))).build();
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                .setOldController(holder.imgPPT.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>());
        DraweeController build = controller
                .setImageRequest(request)
                .build();
        holder.imgPPT.setController(build);
        map.put(position, holder.imgPPT);

        // A null question list and an empty one are both treated as having no questions, and both
        // hide the marker.
        if (mData.get(position).getSlideQuestions() == null || mData.get(position).getSlideQuestions().size() == 0) {
            holder.iv_has_question_tips.setVisibility(View.GONE);
        } else
            holder.iv_has_question_tips.setVisibility(View.VISIBLE);

        // Both branches set visibility, so a recycled holder never keeps the selection marker from
        // the row it showed before.
        if (mPosition == position) {
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelected.setVisibility(View.GONE);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.ppt_list_slide_item, parent, false);
        return new MyViewHolder(view);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvPage;
        SimpleDraweeView imgPPT;
        ImageView ivSelected;
        ImageView iv_has_question_tips;

        public MyViewHolder(View view) {
            super(view);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvPage = (TextView) view.findViewById(R.id.tv_page);
            imgPPT = (SimpleDraweeView) view.findViewById(R.id.img_ppt);
            ivSelected = (ImageView) view.findViewById(R.id.iv_selected);
            iv_has_question_tips = (ImageView) view.findViewById(R.id.iv_has_question_tips);
        }
    }
}

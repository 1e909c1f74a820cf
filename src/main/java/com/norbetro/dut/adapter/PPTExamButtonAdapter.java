/*
 * Binds exam slide buttons. Each button shows a Fresco thumbnail of the slide, its 1-based
 * position, and one of three states. The current position gets the chosen marker. When the
 * complete status is "1", every other button shows ic_locked; otherwise the cached answers for the
 * slide choose between ic_locking (something left blank) and ic_locked (everything answered). The
 * cache map and the position are stored by reference at construction, so the caller changes what
 * is shown by changing the shared cache or by building a new adapter.
 */
package com.norbetro.dut.adapter;

import android.net.Uri;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.norbetro.dut.R;
import com.norbetro.dut.model.data.PPTExam.PPTExamAnswerCache;
import com.norbetro.dut.model.resp.ppt.PPTExamNewResp;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.SizeUtils;

import java.util.List;
import java.util.Map;

public class PPTExamButtonAdapter extends BaseQuickAdapter<PPTExamNewResp.DataBean.sildeBean, BaseViewHolder> {
    private String mCompleteStatus;
    /**
     * Cached answers for each slide. The outer key is the slide id and the inner key is the
     * question id. convert only reads this map and never changes it.
     */
    private Map<String, Map<String, PPTExamAnswerCache>> mCache;
    /**
     * Adapter position of the current slide. It is compared with getAdapterPosition, so it is
     * 0-based.
     */
    private int mPosition;

    public PPTExamButtonAdapter(List<PPTExamNewResp.DataBean.sildeBean> data, String completeStatus, Map<String, Map<String, PPTExamAnswerCache>> cache, int position) {
        super(R.layout.item_ppt_choose_button, data);
        this.mCompleteStatus = completeStatus;
        this.mCache = cache;
        this.mPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, PPTExamNewResp.DataBean.sildeBean item) {
        boolean cont;

        SimpleDraweeView imgPPT = helper.getView(R.id.iv_select_item);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + item.getSlideImage()))
                .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(68), SizeUtils.dp2px(51))).build();

        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                .setOldController(imgPPT.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>());
        DraweeController build = controller
                .setImageRequest(request)
                .build();
        imgPPT.setController(build);

        // Only the string "1" counts as complete; null or any other value takes the
        // answer-checking path.
        if ("1".equals(mCompleteStatus)) {
            if (mPosition == helper.getAdapterPosition()) {
                helper.setVisible(R.id.iv_choose, true);
                helper.setVisible(R.id.iv_locking, false);
                helper.setBackgroundRes(R.id.iv_locking, R.drawable.ic_locked);
                helper.setText(R.id.btn_tips, "" + (helper.getAdapterPosition() + 1));
            } else {
                helper.setVisible(R.id.iv_choose, false);
                helper.setVisible(R.id.iv_locking, true);
                helper.setBackgroundRes(R.id.iv_locking, R.drawable.ic_locked);
                helper.setText(R.id.btn_tips, "" + (helper.getAdapterPosition() + 1));
            }
        } else {
            if (mPosition == helper.getAdapterPosition()) {
                helper.setVisible(R.id.iv_choose, true);
                helper.setVisible(R.id.iv_locking, false);
                helper.setBackgroundRes(R.id.iv_locking, R.drawable.ic_locked);
                helper.setText(R.id.btn_tips, "" + (helper.getAdapterPosition() + 1));
            } else {
                // cont ends up true when at least one question on the slide counts as unanswered.
                cont = false;
                // The loop runs once for each cached answer on this slide and looks up each one by
                // the j-th question id. So the cache must hold an entry for this slide, and the
                // question list must be at least as long as that entry.
                for (int j = 0; j < mCache.get(item.getSlideId()).size(); j++) {
                    if (TextUtils.isEmpty(mCache.get(item.getSlideId()).get(item.getSlideQuestions().get(j).getQuestionId()).getAnswerContent())) {
                        cont = true;
                        break;
                    }

                    String answer = mCache.get(item.getSlideId()).get(item.getSlideQuestions().get(j).getQuestionId()).getAnswerContent();
                    //如果是多空,answer为[,],
                    if (answer.contains("[") && answer.contains("]")) {
                        Gson gson = new Gson();
                        String[] answerList = gson.fromJson(answer, String[].class);
                        int number = 0;
                        for (int k = 0; k < answerList.length; k++) {
                            if (TextUtils.isEmpty(answerList[k])) {
                                number++;
                            }
                        }
                        if (number == answerList.length) {
                            cont = true;
                            break;
                        }
                    }
                }
                if (cont) {
                    helper.setVisible(R.id.iv_choose, false);
                    helper.setVisible(R.id.iv_locking, true);
                    helper.setBackgroundRes(R.id.iv_locking, R.drawable.ic_locking);
                    helper.setText(R.id.btn_tips, "" + (helper.getAdapterPosition() + 1));
                } else {
                    helper.setVisible(R.id.iv_choose, false);
                    helper.setVisible(R.id.iv_locking, true);
                    helper.setBackgroundRes(R.id.iv_locking, R.drawable.ic_locked);
                    helper.setText(R.id.btn_tips, "" + (helper.getAdapterPosition() + 1));
                }
            }
        }
    }
}

package com.norbetro.dut.ui.teacher.Self.selfQuestionFragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.teacher.selfAdapter.selfButtonAdapter;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.teacher.selfResp.TeacherSelfSlideResp;
import com.norbetro.dut.ui.ppt.BackHandledFragment;
import com.norbetro.dut.ui.ppt.pptUtils;
import com.norbetro.dut.ui.teacher.Exam.questionTypeFragment.TeacherSlideQuestionViews;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.file.FileUtil;
import com.norbetro.dut.view.DUTHorizontalRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 教师查看自学课件的一页（及其中一道小题）的公共部分：页面图片（已下载到本地时用本地图片，点击放大）、页码、题号、分值、
 * 上一题/下一题（一页的首末题处换页）、全部页面条，返回键退出查看。
 * 子类只显示题干与答案（showQuestion）。
 */
public abstract class TeacherSelfQuestionBaseFragment extends BackHandledFragment {

    protected SelfPptQuestionActivity homeActivity;
    protected TeacherSelfSlideResp.dataBean mSlideItem;
    /**
     * 无题页面时为 null
     */
    protected TeacherSelfSlideResp.dataBean.topicsBean mQuestionItem;
    private List<TeacherSelfSlideResp.dataBean> mSlides = new ArrayList<>();
    private int slidePosition;
    private int questionIndex;

    protected TextView tvContent;
    protected LinearLayout llOptions;
    protected View llRight;
    protected TextView tvRightLabel;
    protected TextView tvRightAnswer;
    protected TextView tvAnalysis;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_slide_question;
    }

    /**
     * 显示本题的题干、选项与正确答案
     */
    protected abstract void showQuestion();

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        homeActivity = (SelfPptQuestionActivity) getActivity();
        mSlideItem = (TeacherSelfSlideResp.dataBean) getArguments().getSerializable(SelfPptQuestionActivity.SELF_PPT_SLIDE_ITEM);
        mQuestionItem = (TeacherSelfSlideResp.dataBean.topicsBean) getArguments().getSerializable(SelfPptQuestionActivity.SELF_PPT_SLIDE_QUESTION);
        if (homeActivity.getmResp() != null && homeActivity.getmResp().getData() != null) {
            mSlides = homeActivity.getmResp().getData();
        }
        slidePosition = findSlidePosition();
        questionIndex = findQuestionIndex();

        homeActivity.setToolbarTitle(homeActivity.getFileName());
        getHoldingActivity().getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHoldingActivity().finish();
            }
        });

        tvContent = (TextView) view.findViewById(R.id.tv_content);
        llOptions = (LinearLayout) view.findViewById(R.id.ll_options);
        llRight = view.findViewById(R.id.ll_right);
        tvRightLabel = (TextView) view.findViewById(R.id.tv_right_label);
        tvRightAnswer = (TextView) view.findViewById(R.id.tv_right_answer);
        tvAnalysis = (TextView) view.findViewById(R.id.tv_analysis);

        SimpleDraweeView imgPpt = (SimpleDraweeView) view.findViewById(R.id.img_ppt);
        // 与 SelfPptQuestionActivity 下载时的目录、文件名相同
        File picFile = new File(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId() + "/" + mSlideItem.getTeachingId() + "/downPic"),
                mSlideItem.getTeachingId() + "_" + mSlideItem.getSlideId() + "_" + slidePosition + FileUtil.getSelfPPTSuffix());
        if (picFile.exists()) {
            imgPpt.setImageURI(Uri.fromFile(picFile));
        } else {
            imgPpt.setImageURI(Uri.parse(Apis.TEST_URL2 + mSlideItem.getSlideImage()));
        }
        imgPpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageSelfTeacherFragment imageFragment = new ImageSelfTeacherFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", slidePosition);
                imageFragment.setArguments(bundle);
                addFragment(imageFragment);
            }
        });
        ((TextView) view.findViewById(R.id.tv_page)).setText("第" + mSlideItem.getPageIndex() + "页");

        TextView tvType = (TextView) view.findViewById(R.id.tv_question_type);
        TextView tvCount = (TextView) view.findViewById(R.id.tv_question_count);
        TextView tvScore = (TextView) view.findViewById(R.id.tv_question_score);
        if (mQuestionItem == null) {
            view.findViewById(R.id.tv_no_question).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_question).setVisibility(View.GONE);
            tvType.setText("");
            tvCount.setText("");
            tvScore.setText("");
        } else {
            tvType.setText(TeacherSlideQuestionViews.typeName(mQuestionItem.getQuestionType()));
            tvCount.setText((questionIndex + 1) + "/" + topicCount());
            tvScore.setText("(" + mQuestionItem.getScore() + "分)");
            showQuestion();
            TeacherSlideQuestionViews.showAnalysis(tvAnalysis, mQuestionItem.getAnalysis());
        }

        initPaging((Button) view.findViewById(R.id.btn_last), (Button) view.findViewById(R.id.btn_next));

        DUTHorizontalRecyclerView rvSlides = (DUTHorizontalRecyclerView) view.findViewById(R.id.rv_slides);
        rvSlides.setAdapter(new selfButtonAdapter(mSlides, slidePosition));
        rvSlides.scrollToPosition(slidePosition);
        rvSlides.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position != slidePosition) {
                    addFragment(pptUtils.changePPTTeacherSelf(mSlides.get(position)));
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * 返回键退出查看
     */
    @Override
    public boolean onBackPressed() {
        getHoldingActivity().finish();
        return true;
    }

    private int topicCount() {
        return mSlideItem.getTopics() == null ? 0 : mSlideItem.getTopics().size();
    }

    private int findSlidePosition() {
        for (int i = 0; i < mSlides.size(); i++) {
            TeacherSelfSlideResp.dataBean slide = mSlides.get(i);
            if (slide == mSlideItem || (slide.getSlideId() != null && slide.getSlideId().equals(mSlideItem.getSlideId()))) {
                return i;
            }
        }
        return Math.max(0, mSlideItem.getPageIndex() - 1);
    }

    private int findQuestionIndex() {
        if (mQuestionItem == null || mSlideItem.getTopics() == null) {
            return 0;
        }
        for (int i = 0; i < mSlideItem.getTopics().size(); i++) {
            TeacherSelfSlideResp.dataBean.topicsBean topic = mSlideItem.getTopics().get(i);
            if (topic == mQuestionItem || (topic.getQuestionId() != null && topic.getQuestionId().equals(mQuestionItem.getQuestionId()))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 本页还有上一题/下一题时在本页内切换，否则换到上一页/下一页的第一题；第一页首题无“上一”，末页末题无“下一”
     */
    private void initPaging(Button btnLast, Button btnNext) {
        final boolean hasQuestionBefore = mQuestionItem != null && questionIndex > 0;
        final boolean hasQuestionAfter = mQuestionItem != null && questionIndex + 1 < topicCount();
        if (hasQuestionBefore) {
            btnLast.setText("上一题");
        } else if (slidePosition > 0) {
            btnLast.setText("上一页");
        } else {
            btnLast.setVisibility(View.INVISIBLE);
        }
        if (hasQuestionAfter) {
            btnNext.setText("下一题");
        } else if (slidePosition + 1 < mSlides.size()) {
            btnNext.setText("下一页");
        } else {
            btnNext.setVisibility(View.INVISIBLE);
        }
        btnLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasQuestionBefore) {
                    addFragment(newFragment(mSlideItem, mSlideItem.getTopics().get(questionIndex - 1)));
                } else if (slidePosition > 0) {
                    addFragment(pptUtils.changePPTTeacherSelf(mSlides.get(slidePosition - 1)));
                }
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasQuestionAfter) {
                    addFragment(newFragment(mSlideItem, mSlideItem.getTopics().get(questionIndex + 1)));
                } else if (slidePosition + 1 < mSlides.size()) {
                    addFragment(pptUtils.changePPTTeacherSelf(mSlides.get(slidePosition + 1)));
                }
            }
        });
    }

    /**
     * 按题型建本页某道小题的页面（与 SelfPptQuestionActivity.getFirstFragment 的选法相同）
     */
    static TeacherSelfQuestionBaseFragment newFragment(TeacherSelfSlideResp.dataBean slide, TeacherSelfSlideResp.dataBean.topicsBean topic) {
        TeacherSelfQuestionBaseFragment fragment;
        switch (topic.getQuestionType()) {
            case SelfPptQuestionActivity.TYPE_INPUT:
                fragment = new TeacherSelfInputQuestionFragment();
                break;
            case SelfPptQuestionActivity.TYPE_CHOICE:
                fragment = new TeacherSelfSingleChoiceFragment();
                break;
            case SelfPptQuestionActivity.TYPE_MULTI_CHOICE:
                fragment = new TeacherSelfMutilChoiceFragment();
                break;
            case SelfPptQuestionActivity.TYPE_QUESTION_ANSWER:
                fragment = new TeacherSelfAnswerQeustionFragment();
                break;
            case SelfPptQuestionActivity.TYPE_EM:
                fragment = new TeacherSelfEmQuestionFragment();
                break;
            default:
                fragment = new TeacherSelfNoDataFragment();
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(SelfPptQuestionActivity.SELF_PPT_SLIDE_ITEM, slide);
        if (!(fragment instanceof TeacherSelfNoDataFragment)) {
            bundle.putSerializable(SelfPptQuestionActivity.SELF_PPT_SLIDE_QUESTION, topic);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 选项转为 {选项号, 选项内容}
     */
    protected List<String[]> options() {
        List<String[]> list = new ArrayList<>();
        if (mQuestionItem.getOptionsList() != null) {
            for (TeacherSelfSlideResp.dataBean.topicsBean.optionsListBean option : mQuestionItem.getOptionsList()) {
                list.add(new String[]{option.getOptionIndex(), option.getOptionContent()});
            }
        }
        return list;
    }

    /**
     * 填空所在的字符位置
     */
    protected List<Integer> blanks() {
        List<Integer> list = new ArrayList<>();
        if (mQuestionItem.getBlanksInfo() != null) {
            for (TeacherSelfSlideResp.dataBean.topicsBean.blanksInfoBean blank : mQuestionItem.getBlanksInfo()) {
                list.add(blank.getIndex());
            }
        }
        return list;
    }
}

/*
 * Builds one page of the slide viewer in initView. It reads the slide and the optional topic from
 * the arguments, locates both within the host's slide list, fills the shared layout, and wires the
 * paging buttons, the slide strip and the image click, each of which opens another page through
 * addFragment. Subclasses supply all data access through the abstract hooks and draw only the
 * question body in showQuestion, which runs after the view fields are looked up. The back button
 * and the back key both finish the host activity.
 */
package com.norbetro.dut.ui.teacher.Exam.questionTypeFragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.dut.R;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.ui.ppt.BackHandledFragment;
import com.norbetro.dut.view.DUTHorizontalRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 教师查看测验或自学课件的一页（及其中一道小题）的公共部分：页面图片（点击放大）、页码、题号、分值、
 * 上一题/下一题（一页的首末题处换页）、全部页面条，返回键退出查看。
 * 测验（TeacherExamQuestionBaseFragment）与自学（TeacherSelfQuestionBaseFragment）的页面 S、小题 T 是不同的类，
 * 由它们给出宿主、参数名与取值；题型子类只显示题干与答案（showQuestion）。
 */
public abstract class TeacherSlideQuestionBaseFragment<S extends Serializable, T extends Serializable> extends BackHandledFragment {

    /**
     * Read from the arguments under slideKey and passed to every per-slide hook.
     */
    protected S mSlideItem;
    /**
     * 无题页面时为 null
     */
    protected T mQuestionItem;
    /**
     * Starts empty and is replaced by the host's list when hostSlides returns one, so lookups and
     * paging run against an empty list rather than null.
     */
    private List<S> mSlides = new ArrayList<>();
    /**
     * Index of mSlideItem in mSlides, found once in initView and used by paging, the slide strip
     * and the image viewer.
     */
    private int slidePosition;
    /**
     * Index of mQuestionItem among the slide's topics; 0 when there is no question or no match.
     */
    private int questionIndex;

    /**
     * Looked up in initView before showQuestion runs; subclasses use them only from showQuestion.
     */
    protected TextView tvContent;
    protected LinearLayout llOptions;
    protected View llRight;
    protected TextView tvRightLabel;
    protected TextView tvRightAnswer;
    protected TextView tvAnalysis;

    @Override
    protected int getLayoutId() {
        // Every page type shares this layout, so it must contain all the ids that initView looks
        // up.
        return R.layout.fragment_teacher_slide_question;
    }

    /**
     * 显示本题的题干、选项与正确答案
     */
    protected abstract void showQuestion();

    /**
     * 参数中页面与小题的键
     */
    protected abstract String slideKey();

    protected abstract String questionKey();

    /**
     * 宿主界面取到的全部页面，未取到时为 null
     */
    protected abstract List<S> hostSlides();

    /**
     * 宿主界面的标题
     */
    protected abstract void showTitle();

    protected abstract String slideId(S slide);

    protected abstract int pageIndex(S slide);

    protected abstract List<T> topics(S slide);

    /**
     * 本页的图片
     */
    protected abstract Uri slideImage(int slidePosition);

    protected abstract String questionId(T topic);

    protected abstract int questionType(T topic);

    protected abstract int score(T topic);

    protected abstract String analysis(T topic);

    /**
     * 放大查看页面图片的 Fragment
     */
    protected abstract BaseFragment newImageFragment();

    /**
     * 全部页面条的 Adapter，position 为本页
     */
    protected abstract RecyclerView.Adapter newSlideAdapter(List<S> slides, int position);

    /**
     * 按题型建出页面 slide 中小题 topic 的页面，topic 为 null 时为无题页面
     */
    protected abstract BaseFragment questionFragment(S slide, T topic);

    /**
     * 换到 slide 的页面（pptUtils）
     */
    protected abstract BaseFragment slideFragment(S slide);

    @Override
    @SuppressWarnings("unchecked")
    protected void initView(View view, Bundle savedInstanceState) {
        // The casts are unchecked: the bundle values must be the S and T types the subclass uses,
        // or a ClassCastException surfaces later, at first use in a hook.
        mSlideItem = (S) getArguments().getSerializable(slideKey());
        mQuestionItem = (T) getArguments().getSerializable(questionKey());
        List<S> slides = hostSlides();
        if (slides != null) {
            mSlides = slides;
        }
        // Both positions are computed before the views are filled, since the image, the counter,
        // paging and the slide strip use them.
        slidePosition = findSlidePosition();
        questionIndex = findQuestionIndex();

        showTitle();
        // The host's back button finishes the whole activity, matching onBackPressed.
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
        imgPpt.setImageURI(slideImage(slidePosition));
        imgPpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fresh viewer on each click and passes it the current slide through the
                // position argument.
                BaseFragment imageFragment = newImageFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", slidePosition);
                imageFragment.setArguments(bundle);
                addFragment(imageFragment);
            }
        });
        ((TextView) view.findViewById(R.id.tv_page)).setText("第" + pageIndex(mSlideItem) + "页");

        TextView tvType = (TextView) view.findViewById(R.id.tv_question_type);
        TextView tvCount = (TextView) view.findViewById(R.id.tv_question_count);
        TextView tvScore = (TextView) view.findViewById(R.id.tv_question_score);
        // A page without a question shows tv_no_question, hides the question block and blanks the
        // header texts; showQuestion is not called, so subclasses may assume mQuestionItem is
        // non-null.
        if (mQuestionItem == null) {
            view.findViewById(R.id.tv_no_question).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_question).setVisibility(View.GONE);
            tvType.setText("");
            tvCount.setText("");
            tvScore.setText("");
        } else {
            tvType.setText(TeacherSlideQuestionViews.typeName(questionType(mQuestionItem)));
            // The counter is 1-based: the second of three topics shows 2/3.
            tvCount.setText((questionIndex + 1) + "/" + topicCount());
            // The score is shown in brackets, for example 5 becomes (5分).
            tvScore.setText("(" + score(mQuestionItem) + "分)");
            showQuestion();
            TeacherSlideQuestionViews.showAnalysis(tvAnalysis, analysis(mQuestionItem));
        }

        initPaging((Button) view.findViewById(R.id.btn_last), (Button) view.findViewById(R.id.btn_next));

        DUTHorizontalRecyclerView rvSlides = (DUTHorizontalRecyclerView) view.findViewById(R.id.rv_slides);
        // The adapter is given the current position, and the strip scrolls there so the current
        // slide is in view.
        rvSlides.setAdapter(newSlideAdapter(mSlides, slidePosition));
        rvSlides.scrollToPosition(slidePosition);
        rvSlides.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the current slide does nothing; tapping any other slide opens it through
                // slideFragment.
                if (position != slidePosition) {
                    addFragment(slideFragment(mSlides.get(position)));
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
        // Returning true marks the back key as consumed.
        getHoldingActivity().finish();
        return true;
    }

    private int topicCount() {
        return topics(mSlideItem) == null ? 0 : topics(mSlideItem).size();
    }

    private int findSlidePosition() {
        for (int i = 0; i < mSlides.size(); i++) {
            S slide = mSlides.get(i);
            // Matches by identity first, then by equal non-null slide ids.
            if (slide == mSlideItem || (slideId(slide) != null && slideId(slide).equals(slideId(mSlideItem)))) {
                return i;
            }
        }
        // The fallback clamps pageIndex - 1 into the list: page 7 with 5 slides gives 4, and an
        // empty list gives max(0, -1) = 0.
        return Math.max(0, Math.min(pageIndex(mSlideItem) - 1, mSlides.size() - 1));
    }

    private int findQuestionIndex() {
        if (mQuestionItem == null || topics(mSlideItem) == null) {
            return 0;
        }
        for (int i = 0; i < topics(mSlideItem).size(); i++) {
            T topic = topics(mSlideItem).get(i);
            // Same matching as for slides: identity, else equal non-null question ids; no match
            // leaves the index at 0.
            if (topic == mQuestionItem || (questionId(topic) != null && questionId(topic).equals(questionId(mQuestionItem)))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 本页还有上一题/下一题时在本页内切换，否则换到上一页/下一页的第一题；第一页首题无“上一”，末页末题无“下一”
     */
    private void initPaging(Button btnLast, Button btnNext) {
        // Both flags are fixed when the page is built; the listeners below re-test them so a click
        // follows the same choice as the button label.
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
                    // Stays on the same slide and opens the neighbouring topic through
                    // questionFragment.
                    addFragment(questionFragment(mSlideItem, topics(mSlideItem).get(questionIndex - 1)));
                } else if (slidePosition > 0) {
                    addFragment(slideFragment(mSlides.get(slidePosition - 1)));
                }
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasQuestionAfter) {
                    addFragment(questionFragment(mSlideItem, topics(mSlideItem).get(questionIndex + 1)));
                } else if (slidePosition + 1 < mSlides.size()) {
                    addFragment(slideFragment(mSlides.get(slidePosition + 1)));
                }
            }
        });
    }
}

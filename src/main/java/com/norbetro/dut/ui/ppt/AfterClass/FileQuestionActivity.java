/*
 * Hosts the question screens for one set of questions. getFirstFragment reads the question list
 * and both ids from the intent, seeds timeMap with 0 for every question id, and picks the first
 * screen by question type: 2 for single choice, 4 for open answer. The fragments read the shared
 * list, the ids and timeMap back through the getters, so those objects are shared state for the
 * whole set. Back presses go first to the selected fragment, then remove a fragment, or close the
 * activity when the back stack is empty.
 */
package com.norbetro.dut.ui.ppt.AfterClass;

import android.os.Bundle;
import android.view.View;

import com.norbetro.dut.model.resp.ppt.FileQuestionListResp;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.ui.base.BaseFragmentActivity;
import com.norbetro.dut.ui.ppt.BackHandledFragment;
import com.norbetro.dut.ui.ppt.BackHandledInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FileQuestionActivity extends BaseFragmentActivity implements BackHandledInterface {
    /**
     * This is the first list entry, or null when the list is empty, and it decides which screen
     * opens first.
     */
    private FileQuestionListResp.FileQuestionBean FirstQuesiton;
    /**
     * This is the fragment registered through setSelectedFragment, and it is offered each back
     * press first.
     */
    private BackHandledFragment mBackHandedFragment;
    private String selfTaughtId;
    private String teachingId;
    private List<FileQuestionListResp.FileQuestionBean> fileQuestionBeanList = new ArrayList<>();
    // accumulated answering time per question id, in milliseconds
    private HashMap<String, Long> timeMap = new HashMap<>();

    public List<FileQuestionListResp.FileQuestionBean> getFileQuestionBeanList() {
        return fileQuestionBeanList;
    }

    public void setFileQuestionBeanList(List<FileQuestionListResp.FileQuestionBean> fileQuestionBeanList) {
        this.fileQuestionBeanList = fileQuestionBeanList;
    }

    public String getTeachingId() {
        return teachingId;
    }

    public void setTeachingId(String teachingId) {
        this.teachingId = teachingId;
    }

    public String getSelfTaughtId() {
        return selfTaughtId;
    }

    public void setSelfTaughtId(String selfTaughtId) {
        this.selfTaughtId = selfTaughtId;
    }

    public HashMap<String, Long> getTimeMap() {
        return timeMap;
    }

    public void setTimeMap(HashMap<String, Long> timeMap) {
        this.timeMap = timeMap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BaseFragment getFirstFragment() {
        // The intent must carry a non-null list under FILE_QUESTION, since the following steps
        // call methods on it.
        fileQuestionBeanList = (List) getIntent().getSerializableExtra("FILE_QUESTION");
        teachingId = getIntent().getStringExtra("teachingId");
        selfTaughtId = getIntent().getStringExtra("selfTaughtId");
        FirstQuesiton = fileQuestionBeanList.isEmpty() ? null : fileQuestionBeanList.get(0);
        getTitleView().setText("思考题");
        // The title-bar back button closes the whole activity at once instead of stepping back
        // through questions.
        getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileQuestionActivity.this.finish();
            }
        });
        // Seeding every id with 0 lets the fragments add elapsed time with plain unboxing, and
        // questions sharing an id share one entry.
        for (int i = 0; i < fileQuestionBeanList.size(); i++) {
            timeMap.put(fileQuestionBeanList.get(i).getQuestionId(), 0L);
        }
        if (FirstQuesiton != null) {
            if (FirstQuesiton.getQuestionType() == 2) {
                FileSingleChoiceFragment fragment = new FileSingleChoiceFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("questionBean", FirstQuesiton);
                fragment.setArguments(bundle);
                return fragment;
            }
            if (FirstQuesiton.getQuestionType() == 4) {
                FileAnswerQuesitonFragment AFragment = new FileAnswerQuesitonFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("questionBean", FirstQuesiton);
                AFragment.setArguments(bundle);
                return AFragment;
            }
        } else {
            // With no questions the activity shows a notice and finishes instead of opening a
            // screen.
            showToast("思考题不存在，请确认。");
            finish();
        }
        // This is reached when the list is empty or when the first question's type is neither 2
        // nor 4, and in both cases no first fragment is supplied.
        return null;
    }

    @Override
    protected void getBaseServerTime() {

    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {
        mBackHandedFragment = selectedFragment;
    }

    @Override
    public void onBackPressed() {
        // Any exception raised while handling back is caught and ignored, so a failed removal
        // leaves the current screen in place.
        try {
            // A fragment returning true consumes the press. Otherwise one fragment is removed, or
            // the default back behaviour runs when the back stack is empty.
            if (mBackHandedFragment == null || !mBackHandedFragment.onBackPressed()) {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    super.onBackPressed();
                } else {
                    removeFragment();
                }
            }
        } catch (Exception e) {
        }
    }
}

/*
 * Shows teachers fetched through TeacherGodPresenter, grouped under letter headers, with a side
 * letter strip and a search box, and lets the user pick one. The presenter calls back
 * getTeacherListSuccess, which keeps the raw list in mDataAllList. showSuoYin then turns a raw or
 * filtered list into mDataAllListSort, an ordered mix of header rows and teacher copies, and
 * rebuilds selector, the letter-to-row map that the strip's touch listener scrolls by.
 * mDataAllListSort is refilled in place, so every rebuild must be followed by setNewData or a new
 * adapter. Picking a row or pressing btn_change writes the chosen teacher into the shared UserInfo
 * and DUTApplication, then closes the screen.
 */
package com.norbetro.dut.ui.god;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.norbetro.dut.R;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.data.UserInfo;
import com.norbetro.dut.presenter.teacher.TeacherGodPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.SoftKeyBoardListener;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.util.third.SizeUtils;
import com.norbetro.dut.util.third.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

/**
 * 挑选御选
 */

public class GodChangePeopleActivity extends BaseActivity implements ITeacherGodChangePeopleView {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ivc)
    ImageView ivc;
    @BindView(R.id.ivb)
    ImageView ivb;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.btn_change)
    Button btnChange;
    @BindView(R.id.ll_search)
    RelativeLayout llSearch;
    @BindView(R.id.iv_god_head)
    SimpleDraweeView ivGodHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv)
    TextView tv;

    private TeacherGodPresenter mPresenter;
    /**
     * Letters of the side strip, top to bottom. A touch's letter is its y divided by height, so
     * this order must match the TextViews that getIndexView adds.
     */
    private String[] indexStr = {"#", "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z"};
    /**
     * Pixel height of one strip letter, set once in onWindowFocusChanged and zero until then.
     */
    private int height;
    /**
     * Set once the strip is built, so later focus changes don't add a second set of letters.
     */
    private boolean flag = false;
    /**
     * Teacher list as the presenter delivered it; search always filters this list, never the
     * sorted one.
     */
    private List<GodChangePeopleResp.DataBean> mDataAllList = new ArrayList<>();
    /**
     * Rows the adapter shows, header rows and teacher copies, cleared and refilled in place by
     * sortList so the adapter's reference to it stays valid.
     */
    private List<GodChangePeopleResp.DataBean> mDataAllListSort = new ArrayList<>();
    private listAdapter mAdapter;
    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * Maps a strip letter to the row index of its header in mDataAllListSort; replaced on each
     * showSuoYin call and null until the first.
     */
    private HashMap<String, Integer> selector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_god_change_perple);
        ButterKnife.bind(this);

        mPresenter = new TeacherGodPresenter(this);
        // The adapter starts on the empty sorted list; getTeacherListSuccess replaces it once data
        // arrives.
        mAdapter = new listAdapter(mDataAllListSort);
        listView.setAdapter(mAdapter);
        initData();
        // The strip starts transparent and is darkened only while touched.
        layout.setBackgroundColor(Color.parseColor("#00ffffff"));
        tv.setVisibility(View.GONE);

        // The button shows the chosen style when the user's id already equals the stored god id,
        // otherwise the choose style; onViewClicked tests the same condition.
        if (DUTApplication.getUserInfo().getUserId().equals(DUTApplication.getIsGodId())) {
            btnChange.setBackgroundResource(R.drawable.btn_bg_transparent);
            btnChange.setText("已选");
            btnChange.setTextSize(13);
            btnChange.setTextColor(Color.parseColor("#4162ff"));
        }else {
            btnChange.setBackgroundResource(R.drawable.btn_bg_new_20);
            btnChange.setText("选择");
            btnChange.setTextSize(11);
            btnChange.setTextColor(Color.parseColor("#ffffff"));
        }

        softKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // Dropping focus when the keyboard closes keeps the cursor from staying in the
                // search box.
                etSearch.clearFocus();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text hides the clear icon and brings back the full list, as the
                // ivc click does.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ivc.setVisibility(View.GONE);
                    showSuoYin(mDataAllList);
                    mAdapter.setNewData(mDataAllListSort);
                } else {
                    ivc.setVisibility(View.VISIBLE);
                    List<GodChangePeopleResp.DataBean> searchList = new ArrayList<>();
                    for (int i = 0; i < mDataAllList.size(); i++) {
                        // Matching uses the bean's toString, so which fields are searched depends
                        // on DataBean; the trimmed text must appear as one contiguous substring.
                        if (mDataAllList.get(i).toString().contains(etSearch.getText().toString().trim())) {
                            searchList.add(mDataAllList.get(i));
                        }
                    }

                    // With no hits the previous rows stay on screen and only a toast appears.
                    if (searchList.isEmpty()) {
                        showToast("没有查询到相关信息。");
                    } else {
                        // Filtered beans get the same header grouping as the full list, and
                        // selector is rebuilt so the strip only jumps to letters present in the
                        // results.
                        showSuoYin(searchList);
                        mAdapter.setNewData(mDataAllListSort);
                    }
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action hides the keyboard; returning false lets the editor still
                // run its default handling.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        //软键盘关掉
                        hideInput();
                        break;
                }
                return false;
            }
        });

        try {
            // An empty avatar path falls back to the bundled head image; any exception while
            // building the request is printed and leaves the view as it was.
            if (TextUtils.isEmpty(DUTApplication.getUserInfo().getUserAvatar())) {
                ivGodHead.setImageResource(R.drawable.ic_userhead);
            } else {
                // Fresco downsamples the image to 40dp square before decoding, which keeps memory
                // low for the small avatar.
                ImageRequest request = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + DUTApplication.getUserInfo().getUserAvatar()))
                        .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(40), SizeUtils.dp2px(40)))
                        .build();
                // Passing the old controller lets Fresco reuse it rather than build fresh state.
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setOldController(ivGodHead.getController())
                        .setControllerListener(new BaseControllerListener<ImageInfo>())
                        .setImageRequest(request)
                        .build();
                ivGodHead.setController(controller);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row whose name is one character long skips the selection toggle; header rows
                // have such names, and isEnabled normally keeps them from being clicked at all.
                String item = mDataAllListSort.get(position).getName();
                if (!(item.length() == 1)) {
                    // Makes the clicked row the only selected one, flipping it if it was already
                    // selected.
                    for (int i = 0; i < mDataAllListSort.size(); i++) {
                        if (i == position) {
                            Boolean flag = mDataAllListSort.get(i).isSelected();
                            mDataAllListSort.get(i).setSelected(!flag);
                        } else {
                            Boolean flag = mDataAllListSort.get(i).isSelected();
                            mDataAllListSort.get(i).setSelected(false);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }

                // Runs for every enabled row click: the chosen teacher's id and name overwrite the
                // ones in the shared UserInfo, the bean becomes the god bean, and the screen
                // closes.
                UserInfo user = DUTApplication.getUserInfo();
                GodChangePeopleResp.DataBean bean = mDataAllListSort.get(position);
                user.setUserId(bean.getTeacherId());
                user.setUserChoiceName(bean.getName());
                DUTApplication.setGodBean(bean);
                finish();
            }
        });

        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    private void initData() {
        // The literal "23" is passed as is; getTeacherListSuccess matches the same value to find
        // the entry shown in the header.
        mPresenter.getTeacherListUrl("23");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        // Runs once. The strip's measured height is only known after layout, which has happened by
        // the time the window first gains focus. Example: a 550px strip gives 550 / 27 = 20px per
        // letter, leaving 10px below Z.
        if (!flag) {
            height = layout.getMeasuredHeight() / indexStr.length;
            getIndexView();
            flag = true;
        }
    }

    @OnClick({R.id.btn_back, R.id.ivc, R.id.btn_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.ivc:
                // setText("") already fires afterTextChanged, which runs the same reset; the lines
                // below repeat it: hide the clear icon, re-sort the full list, rebuild selector.
                etSearch.setText("");
                etSearch.clearFocus();
                ivc.setVisibility(View.GONE);
                showSuoYin(mDataAllList);
                mAdapter.setNewData(mDataAllListSort);
                break;

            case R.id.btn_change:
                // Users already chosen get no action. Otherwise the button switches to the chosen
                // style and, when a god bean exists, its id and name are copied into UserInfo
                // before closing; without a god bean only the style changes and the screen stays
                // open.
                if (DUTApplication.getUserInfo().getUserId().equals(DUTApplication.getIsGodId())){
                }else {
                    btnChange.setBackgroundResource(R.drawable.btn_bg_transparent);
                    btnChange.setText("已选");
                    btnChange.setTextSize(13);
                    btnChange.setTextColor(Color.parseColor("#4162ff"));

                    if (DUTApplication.getGodBean() != null) {
                        UserInfo user = DUTApplication.getUserInfo();
                        GodChangePeopleResp.DataBean bean = DUTApplication.getGodBean();
                        user.setUserId(bean.getTeacherId());
                        user.setUserChoiceName(bean.getName());
                        finish();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Adds one fixed-height TextView per indexStr letter to layout, in order, and attaches the
     * touch handling that maps a finger position to a letter. It must run after height is set, or
     * every letter gets zero height.
     */
    public void getIndexView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, height);
        for (int i = 0; i < indexStr.length; i++) {
            TextView tv1 = new TextView(this);
            tv1.setLayoutParams(params);
            tv1.setText(indexStr[i]);
            tv1.setPadding(10, 0, 10, 0);
            layout.addView(tv1);
            // Set inside the loop, so the listener is reassigned once per letter; every one is
            // identical and the last one stays.
            layout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // y is relative to layout, so with 20px letters y = 45 gives index 2, the
                    // letter B.
                    float y = event.getY();
                    int index = (int) (y / height);
                    if (index > -1 && index < indexStr.length) {//防止越界
                        String key = indexStr[index];
                        // Letters with no header in the current list are ignored, which leaves the
                        // list position and the overlay unchanged.
                        if (selector != null && selector.containsKey(key)) {
                            int pos = selector.get(key);
                            if (listView.getHeaderViewsCount() > 0) {//防止ListView有标题栏，本例中没有。
                                listView.setSelectionFromTop(
                                        pos + listView.getHeaderViewsCount(), 0);
                            } else {
                                listView.setSelectionFromTop(pos, 0);
                            }
                            // tv shows the touched letter while the finger is down; ACTION_UP
                            // hides it.
                            tv.setVisibility(View.VISIBLE);
                            tv.setText(indexStr[index]);
                        }

                    }
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            layout.setBackgroundColor(Color.parseColor("#30000000"));
                            break;

                        case MotionEvent.ACTION_MOVE:

                            break;

                        case MotionEvent.ACTION_UP:
                            layout.setBackgroundColor(Color.parseColor("#00ffffff"));
                            tv.setVisibility(View.GONE);
                            break;
                    }
                    // Consuming every event keeps MOVE and UP events coming to this listener.
                    return true;
                }
            });
        }
    }

    /**
     * Built with the no-argument constructor, so it runs on the thread that created the activity.
     * Message 123 is the one hideInput sends to clear the search focus after the keyboard closes.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 123:
                    etSearch.clearFocus();
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Rebuilds mDataAllListSort from the given list and then rebuilds selector from it, so callers
     * pass mDataAllList or a filtered subset and then refresh the adapter. For each letter,
     * selector keeps the last row whose name equals that letter; a header row's name is its
     * letter.
     */
    public void showSuoYin(List<GodChangePeopleResp.DataBean> mDataAllList) {
        String[] allNames = sortIndex(mDataAllList);
        sortList(allNames, mDataAllList);
        selector = new HashMap<>();
        for (int j = 0; j < indexStr.length; j++) {
            for (int i = 0; i < mDataAllListSort.size(); i++) {
                if (mDataAllListSort.get(i).getName().equals(
                        indexStr[j])) {
                    selector.put(indexStr[j], i);
                }
            }
        }
    }

    /**
     * Walks the sorted names from sortIndex. A one-character entry becomes a header row titled
     * "★". A longer entry adds a fresh copy of each bean whose pinYinName equals it, marked
     * selected when its teacherId equals the current user's id. Because these are copies,
     * selection changes in the list never touch the beans in mDataAllList.
     */
    private void sortList(String[] allNames, List<GodChangePeopleResp.DataBean> mDataAllList) {
        mDataAllListSort.clear();
        for (int i = 0; i < allNames.length; i++) {
            // Repeats are skipped because the first pass already added every bean with that
            // pinyin; two beans both named zhangwei put it in names twice, and only the first pass
            // adds both.
            if (i > 0 && allNames[i].equals(allNames[i - 1])) {
                continue;
            }
            if (!(allNames[i].length() == 1)) {
                for (int j = 0; j < mDataAllList.size(); j++) {
                    if (allNames[i].equals(mDataAllList.get(j)
                            .getPinYinName())) {
                        if (DUTApplication.getUserInfo().getUserId().equals(mDataAllList.get(j).getTeacherId())) {
                            GodChangePeopleResp.DataBean p = new GodChangePeopleResp.DataBean(
                                    mDataAllList.get(j).getAvatarUrl(),
                                    mDataAllList.get(j).getName(),
                                    mDataAllList.get(j).getSchool(),
                                    mDataAllList.get(j).getSchoolCode(),
                                    mDataAllList.get(j).getSpecialityNames(),
                                    mDataAllList.get(j).getTeacherId(),
                                    mDataAllList.get(j).getPinYinName(),
                                    true);
                            mDataAllListSort.add(p);
                        } else {
                            GodChangePeopleResp.DataBean p = new GodChangePeopleResp.DataBean(
                                    mDataAllList.get(j).getAvatarUrl(),
                                    mDataAllList.get(j).getName(),
                                    mDataAllList.get(j).getSchool(),
                                    mDataAllList.get(j).getSchoolCode(),
                                    mDataAllList.get(j).getSpecialityNames(),
                                    mDataAllList.get(j).getTeacherId(),
                                    mDataAllList.get(j).getPinYinName(),
                                    false);
                            mDataAllListSort.add(p);
                        }

                    }
                }
            } else {
                mDataAllListSort.add(new GodChangePeopleResp.DataBean(
                        allNames[i], "★", false));
            }
        }
    }

    /**
     * Holds one row's views. getView makes a new holder on every call and ignores convertView, so
     * each row is inflated afresh.
     */
    class ViewHolder {
        TextView tv_name;
        TextView tv_index;
        ImageView iv_tips;
        TextView tv_school;
        SimpleDraweeView head;
    }

    /**
     * Returns one array with the distinct first letters of the names' pinyin initials plus every
     * bean's full pinyin, sorted case-insensitively so each letter lands just before the names
     * that start with it: "L" sorts before "liming" because it is a prefix. It also writes each
     * full pinyin back onto its bean, which sortList needs to match entries to beans.
     */
    public String[] sortIndex(List<GodChangePeopleResp.DataBean> people) {
        TreeSet<String> set = new TreeSet<String>();
        for (GodChangePeopleResp.DataBean personBean : people) {
            // Blank or whitespace-only names add no letter, but they still get a pinyin entry
            // below.
            if (!"".equals(personBean.getName().replaceAll("\\s*", ""))
                    && personBean.getName() != null) {
                set.add(StringHelper
                        .getPinYinHeadChar(personBean.getName()).substring(0, 1));
            }
        }
        // Sized for every letter plus one pinyin per bean; 5 beans under 3 letters gives 8 slots.
        String[] names = new String[people.size() + set.size()];
        int i = 0;
        for (final String string : set) {
            names[i] = string;
            i++;
        }
        String[] pinYinNames = new String[people.size()];
        for (int j = 0; j < people.size(); j++) {
            people.get(j).setPinYinName(StringHelper.getPingYin(people.get(j)
                    .getName().toString()));
            pinYinNames[j] = StringHelper.getPingYin(people.get(j)
                    .getName().toString());
        }
        // Pinyin entries go after the letters; their order doesn't matter because the whole array
        // is sorted next.
        System.arraycopy(pinYinNames, 0, names, set.size(), pinYinNames.length);
        Arrays.sort(names, String.CASE_INSENSITIVE_ORDER);
        return names;
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getTeacherListSuccess(GodChangePeopleResp resp) {
        // Keeps the presenter's list as mDataAllList. The first entry whose teacherId is "23"
        // becomes the god bean and fills the header name and school.
        mDataAllList = resp.getData();
        for (int i = 0; i < mDataAllList.size(); i++) {
            if (mDataAllList.get(i).getTeacherId().equals("23")) {
                DUTApplication.setGodBean(mDataAllList.get(i));
                tvName.setText("我: " + mDataAllList.get(i).getName() + "(" + mDataAllList.get(i).getSpecialityNames() + ")");
                tvSchool.setText(mDataAllList.get(i).getSchool());
                break;
            }
        }
        showSuoYin(mDataAllList);
        // A new adapter is set here instead of calling setNewData, replacing the one built in
        // onCreate.
        mAdapter = new listAdapter(mDataAllListSort);
        listView.setAdapter(mAdapter);
    }

    /**
     * Shows the list it was given. Header rows, titled "★", use their own layout and are disabled.
     */
    private class listAdapter extends BaseAdapter {
        private List<GodChangePeopleResp.DataBean> mDataList;

        public listAdapter(List<GodChangePeopleResp.DataBean> lsit) {
            this.mDataList = lsit;
        }

        /**
         * Returning false makes ListView treat header rows as not clickable, so onItemClick only
         * receives teacher rows.
         */
        @Override
        public boolean isEnabled(int position) {
            String item = mDataList.get(position).getTitle();
            if ("★".equals(item)) {
                return false;
            } else {
                return super.isEnabled(position);
            }
        }

        /**
         * Swaps the list reference and redraws. Every caller here passes mDataAllListSort, which
         * has just been refilled.
         */
        public void setNewData(List<GodChangePeopleResp.DataBean> lsit) {
            this.mDataList = lsit;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return mDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = new ViewHolder();
            // The title "★" marks a header row built by sortList.
            String item = mDataList.get(position).getTitle();
            View view;
            if ("★".equals(item)) {
                view = View.inflate(GodChangePeopleActivity.this, R.layout.index, null);
                holder.tv_index = (TextView) view.findViewById(R.id.indexTv);
            } else {
                view = LayoutInflater.from(GodChangePeopleActivity.this).inflate(
                        R.layout.item_addbooks_list, null);
                holder.tv_name = (TextView) view.findViewById(R.id.itemTv);
                holder.tv_school = (TextView) view.findViewById(R.id.item_school);
                holder.iv_tips = (ImageView) view.findViewById(R.id.item_img);
                holder.head = (SimpleDraweeView) view.findViewById(R.id.iv_head);
            }

            if ("★".equals(item)) {
                holder.tv_index.setText(mDataList.get(position).getName());
            } else {
                holder.tv_name.setText(mDataList.get(position).getName() + "(" + mDataList.get(position).getSpecialityNames() + ")");

                // The tick is set only for selected rows; unselected rows keep whatever image the
                // layout gives item_img.
                if (mDataList.get(position).isSelected()) {
                    holder.iv_tips.setImageResource(R.drawable.iv_check);
                }

                try {
                    SimpleDraweeView imgPPT = holder.head;
                    // The URL is Apis.TEST_URL2 plus the bean's avatar path, with no empty-path
                    // fallback; an exception is printed and the row still shows.
                    ImageRequest request = ImageRequestBuilder
                            .newBuilderWithSource(Uri.parse(Apis.TEST_URL2 + mDataList.get(position).getAvatarUrl()))
                            .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(40), SizeUtils.dp2px(40)))
                            .build();
                    DraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setOldController(imgPPT.getController())
                            .setControllerListener(new BaseControllerListener<ImageInfo>())
                            .setImageRequest(request)
                            .build();
                    imgPPT.setController(controller);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                holder.tv_school.setText(mDataList.get(position).getSchool());
            }
            return view;
        }

    }

    /**
     * Hides the keyboard, then posts message 123 so handler clears the search box's focus on a
     * later turn of the message loop.
     */
    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);

        handler.sendEmptyMessage(123);
    }
}

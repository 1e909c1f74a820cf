/*
 * Shows a course PDF with horizontal paging. The PDF is downloaded once into a per-user,
 * per-teaching folder on external storage, and later visits open the local copy. onCreate reads
 * the file path, name, 1-based starting page, page count and question count from the Intent,
 * resolves the path against the server base URL and calls preview. A main-thread Handler turns
 * download and render failures into either a reset of the progress UI or a fresh download. Page
 * turns, pausing and the feedback dialog all send the current 1-based page through the presenter,
 * together with the server time fetched on resume and after each turn.
 */
package com.norbetro.dut.ui.ppt.PPTFileUI;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.norbetro.dut.R;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.ppt.FileQuestionListResp;
import com.norbetro.dut.presenter.ppt.FilePresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.ui.ppt.AfterClass.FileQuestionActivity;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.util.third.TimeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import okhttp3.Call;

public class PptFileActivity extends BaseActivity implements IStudentFileDetailView{
    /**
     * Relative folder under the external storage root; preview appends the user id and teachingId
     * as further subfolders.
     */
    private static final java.lang.String DOWNLOAD_PATH = "/DUT/Download/pdffile/";
    /**
     * Message codes handled only by the handler below: DOWNLOAD_FAILED hides the progress views
     * and toasts, PREVIEW_FAILED discards the cached file and retries.
     */
    private static final int DOWNLOAD_FAILED = -1;
    private static final int PREVIEW_FAILED = -2;


    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_feed_back)
    ImageView tvFeedBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.cv_page)
    CardView cvPage;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_go_question)
    TextView tvGoQuestion;

    private FilePresenter mPresenter;
    /**
     * 1-based page to open at, read from the Intent; currentPosition is derived from it.
     */
    private int pptInfo;
    private String pdfUrl;
    private String fileName;
    private String classId;
    private OptionsPickerView pvCustomOptions;
    /**
     * One label per page, built by initData and used as the picker's only option column.
     */
    private ArrayList<String> PageList = new ArrayList<>();
    private TextView tv_page_choose;
    private Dialog dialog;
    private View view;
    private int pageCount;
    /**
     * 0-based index of the page on screen; reports and labels add 1.
     */
    private int currentPosition;
    /**
     * Sent with feedback as "0" or "1"; set by the two choice buttons in the feedback dialog.
     */
    private int isUnderstand = 0;
    private File file;
    /**
     * Last time delivered by the presenter; null until the first reply, in which case onPause
     * substitutes the device clock.
     */
    private String serverTime;
    private String selfTaughtId;
    /**
     * Makes FilePageChangeListener ignore its first callback, so that callback neither saves a
     * stay time nor updates the label.
     */
    private boolean isFirst = true;
    private int topicQuantity;
    private String teachingId;

    /**
     * Created during construction on the main thread, so posting to it lets download and render
     * callbacks change views there.
     */
    private Handler handler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_FAILED://下载失败
                    llProgress.setVisibility(View.GONE);
                    pb.setVisibility(View.GONE);
                    tvProgress.setVisibility(View.GONE);
                    showToast("下载失败");
                    break;
                case PREVIEW_FAILED://预览失败
                    // Removing the cached copy makes preview's existence check fail, so the retry
                    // downloads the file again instead of reopening the same copy.
                    file.delete();
                    try {
                        preview(pdfUrl);
                    }catch (Exception e){
                        // If the retry throws, fall back to the download-failure UI.
                        Message msg2 = handler.obtainMessage();
                        msg2.what = DOWNLOAD_FAILED;
                        handler.sendMessage(msg2);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppt_file);
        ButterKnife.bind(this);
        // Lets the screen rotate; onConfigurationChanged hides the title bar in landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        mPresenter = new FilePresenter(this);
        pptInfo = getIntent().getIntExtra("pptInfo", 0);
        pdfUrl = getIntent().getStringExtra("pdfUrl");
        classId = getIntent().getStringExtra("classId");
        selfTaughtId = getIntent().getStringExtra("selfTaughtId");
        fileName = getIntent().getStringExtra("fileName");
        teachingId = getIntent().getStringExtra("teachingId");
        pageCount = getIntent().getIntExtra("pageCount",0);
        topicQuantity = getIntent().getIntExtra("topicQuantity", 0);
        // The extra is a path relative to Apis.SERVER_URL, joined by plain concatenation.
        pdfUrl = Apis.SERVER_URL + pdfUrl;
        // Converts to 0-based; for example pptInfo 3 gives index 2 and the label "3/pageCount". A
        // missing extra defaults to 0, giving -1.
        currentPosition = pptInfo-1;
        tvTitle.setText(fileName);
        // Must follow reading pageCount, since it builds one label per page.
        initData();
        tvPage.setText((currentPosition + 1) + "/" + pageCount);
        try {
            preview(pdfUrl);
        }catch (Exception e){
            Message message = handler.obtainMessage();
            message.what = DOWNLOAD_FAILED;
            handler.sendMessage(message);
        }
        // The question entry is shown only when the file has questions, with the count in its
        // text.
        if(topicQuantity==0){
            tvGoQuestion.setVisibility(View.GONE);
        }else {
            tvGoQuestion.setVisibility(View.VISIBLE);
            tvGoQuestion.setText("思考题("+topicQuantity+") >");
        }
        ScreenUtils.initSystemBar(this,R.id.ll_parent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Hiding the title bar in landscape leaves the full height to the PDF view.
        if(newConfig.orientation==Configuration.ORIENTATION_PORTRAIT){
            rlTitle.setVisibility(View.VISIBLE);
        }else {
            rlTitle.setVisibility(View.GONE);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests a fresh server time each time the activity returns to the foreground; it
        // arrives later through getServerTime(String).
        mPresenter.getServerTime();
    }

    /**
     * The cache location is DOWNLOAD_PATH/userId/teachingId under external storage. An existing
     * file is rendered straight away, and otherwise it is fetched with OkHttpUtils into that same
     * folder. The request is tagged with this activity so onDestroy can cancel it.
     */
    private void preview(String pdfUrl) throws UnsupportedEncodingException  {
        //判断此文件在本地是否存在，若不存在则去下载，并显示。若存在则预览
        //存放地址
        File downloadDir = new File(Environment.getExternalStorageDirectory().getPath() + DOWNLOAD_PATH + "/" + DUTApplication.getUserInfo().getUserId() + "/" + teachingId + "/");

        // If the directory neither exists nor can be created, nothing is loaded and a download
        // failure message is sent.
        if (downloadDir.exists() || downloadDir.mkdirs()) {
            // Spaces are removed here and in the FileCallBack name alike, so "Unit 1.pdf" is both
            // saved and looked up as "Unit1.pdf".
            file = new File(Environment.getExternalStorageDirectory().getPath() + DOWNLOAD_PATH + "/" + DUTApplication.getUserInfo().getUserId() + "/" + teachingId+ "/" + fileName.replace(" ",""));
            if (file.exists() && file.isFile()) { //判断此文件是否存在
                mPresenter.getServerTime();
                // Opens at currentPosition; a render error posts PREVIEW_FAILED, which deletes
                // this file and calls preview again.
                pdfView.fromFile(file).defaultPage(currentPosition).swipeHorizontal(true).onPageChange(new FilePageChangeListener()).onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        handler.sendEmptyMessage(PREVIEW_FAILED);
                    }
                }).load();
            } else {
                // The FileCallBack writes into downloadDir under the space-stripped name, which is
                // the path the existence check above tests.
                OkHttpUtils.get().tag(this).url(pdfUrl).build().execute(new FileCallBack(downloadDir.getPath(),fileName.replace(" ","")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //下载失败
                        handler.sendEmptyMessage(DOWNLOAD_FAILED);
                    }

                    @Override
                    public void onResponse(File response, int id) {

                        //下载成功
                        mPresenter.getServerTime();
                        // After the download completes, the file opens at the saved page and the
                        // progress views are hidden.
                        pdfView.fromFile(response).defaultPage(currentPosition).swipeHorizontal(true).onPageChange(new FilePageChangeListener()).load();
                        llProgress.setVisibility(View.GONE);
                        pb.setVisibility(View.GONE);
                        tvProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // progress is a fraction from 0 to 1; for example 0.375 becomes 37 after
                        // truncation and is shown as "37%".
                        int currentProgress = (int) (progress * 100);
                        // Skips the update when the bound progress bar is null.
                        if (pb != null) {
                            llProgress.setVisibility(View.VISIBLE);
                            pb.setVisibility(View.VISIBLE);
                            tvProgress.setVisibility(View.VISIBLE);
                            tvProgress.setText(currentProgress + "%");
                        }
                    }
                });
            }
        } else {
            handler.sendEmptyMessage(DOWNLOAD_FAILED);
        }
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
    public void sendfeedBack() {

    }

    @Override
    public void saveTime() {

    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getServerTime(String time) {
        // Kept as the time stamp passed with the next stay-time report.
        serverTime = time;
    }

    @Override
    public void getFileQuestionListSuccess(FileQuestionListResp resp) {
        Intent intent = new Intent(this, FileQuestionActivity.class);
        // The response data is cast to Serializable to fit in the Intent; the cast fails if the
        // list type is not serializable.
        intent.putExtra("FILE_QUESTION", (Serializable)resp.getData());
        intent.putExtra("teachingId", teachingId);
        intent.putExtra("selfTaughtId", selfTaughtId);
        startActivity(intent);
    }

    @OnClick(R.id.tv_go_question)
    public void onViewClicked() {
        // Only requests the list; the question screen opens from getFileQuestionListSuccess once
        // the presenter answers.
        mPresenter.getFileQuestionList( teachingId,  selfTaughtId);
    }

    /**
     * Records time per page. On each turn after the first, it reports the page being left
     * (1-based, last flag "0") if a server time is known and the index really changed. It then
     * asks for a new server time and moves currentPosition and the label to the new page.
     */
    class FilePageChangeListener implements OnPageChangeListener {


        @Override
        public void onPageChanged(int page, int pageCount) {
            if (isFirst) {
                isFirst = false;
            } else {

                // For example, going from index 2 to index 3 reports page "3" with the time
                // fetched when index 2 became current.
                if (serverTime != null && currentPosition != page) {
                    mPresenter.saveSelfPPTStayTime("", (currentPosition + 1) + "", classId, teachingId, selfTaughtId, serverTime, "0");
                }
                mPresenter.getServerTime();
                currentPosition = page;
                // Uses the callback's pageCount parameter, which shadows the field of the same
                // name.
                tvPage.setText((currentPosition + 1) + "/" + pageCount);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any download that preview started and that is still running.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    private void initData() {
        // Labels are "第N页" for N from 1 to pageCount; the picker recovers N by trimming the first
        // and last character.
        for (int i = 0; i < pageCount; i++) {
            PageList.add("第" + (i + 1) + "页");
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_feed_back, R.id.cv_page})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_feed_back:
                // Each new dialog starts from 0, the same state the rb_cont_understand button
                // sets.
                isUnderstand = 0;
                showFeedBackDialog();
                break;
            case R.id.cv_page:
                // The picker is rebuilt on every open so its starting selection and label follow
                // currentPosition.
                initCustomOptionPicker();
                pvCustomOptions.show();
                break;
        }
    }

    /**
     * Builds a full-screen bottom dialog. The two choice buttons swap their colours and set
     * isUnderstand to 1 or 0, and send posts the teaching, the 1-based page, class, self-study id,
     * trimmed note and choice before closing.
     */
    private void showFeedBackDialog() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.layout_add_feedback, null);
        final Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        final Button btn_send = (Button) view.findViewById(R.id.btn_send);
        final Button rb_cont_understand = (Button) view.findViewById(R.id.rb_cont_understand);
        final Button rb_understand = (Button) view.findViewById(R.id.rb_understand);
        final EditText et_notes = (EditText) view.findViewById(R.id.et_notes);
        btn_send.setText("提交");
        et_notes.setHint("您对于该页PPT的问题反馈");

        rb_understand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_understand.setTextColor(getResources().getColor(R.color.bg_white));
                rb_understand.setBackground(getResources().getDrawable(R.drawable.btn_bg_new_20));
                rb_cont_understand.setTextColor(getResources().getColor(R.color.textColorShow));
                rb_cont_understand.setBackground(getResources().getDrawable(R.drawable.btn_bg_white_20));
                isUnderstand = 1;
            }
        });

        rb_cont_understand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_understand.setTextColor(getResources().getColor(R.color.textColorShow));
                rb_understand.setBackground(getResources().getDrawable(R.drawable.btn_bg_white_20));
                rb_cont_understand.setTextColor(getResources().getColor(R.color.bg_white));
                rb_cont_understand.setBackground(getResources().getDrawable(R.drawable.btn_bg_new_20));

                isUnderstand = 0;
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发反馈
                mPresenter.sendFeedBack(teachingId, (currentPosition + 1) + "", "", classId, selfTaughtId, et_notes.getText().toString().trim(), isUnderstand + "");
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // The dialog is anchored to the bottom and stretched to full width and height through its
        // window attributes.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager m = getWindowManager();
        m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(p);
        dialog.show();
    }


    /**
     * Builds a one-column wheel picker from PageList with a custom layout. Confirm hands the
     * selected index to the select listener, which jumps the PDF to that page. The header label
     * follows the wheel while it scrolls.
     */
    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = PageList.get(options1);
                // Together with the next line this strips the first and last character; for
                // example "第12页" becomes "12", which the code below turns into jumpTo(11).
                tx = tx.substring(1, tx.length());
                tx = tx.substring(0, tx.length() - 1);
                tv_page_choose.setText(tx + "/" + pageCount);
                pdfView.jumpTo(Integer.valueOf(tx) - 1);
            }
        }).setLayoutRes(R.layout.layout_pick_view, new CustomListener() {

            @Override
            public void customLayout(View v) {
                //自定义布局中的控件初始化及事件处理
                tv_page_choose = (TextView) v.findViewById(R.id.tv_page_choose);
                // tv_page_choose is assigned here, and the select listener above writes to it.
                tv_page_choose.setText((currentPosition + 1) + "/" + pageCount);
                Button btn_cancel = (Button) v.findViewById(R.id.btn_cancel);
                Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
                WheelView wheelView = (WheelView) v.findViewById(R.id.options1);


                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the wheel's current selection to onOptionsSelect
                        // before the picker closes.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });

                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });

                wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // The wheel index is 0-based, so index 4 shows "5/pageCount".
                        tv_page_choose.setText((index + 1) + "/" + pageCount);
                    }
                });
            }
        })
                .setTextColorOut(Color.parseColor("#bababa"))
                .setTextColorCenter(getResources().getColor(R.color.text_color_new))
                .setDividerColor(getResources().getColor(R.color.bg_white))
                .setLineSpacingMultiplier(1.2f)
                .setOutSideCancelable(true)
                .setSelectOptions(currentPosition)
                .isDialog(false)
                .build();
        // The labels are supplied after build; the wheel starts at currentPosition through
        // setSelectOptions.
        pvCustomOptions.setPicker(PageList);
    }

    @Override
    protected void onPause() {
        // Reports the current page with last flag "1", whereas page turns send "0".
        super.onPause();
        //保存学习时长
        if (serverTime == null) {
            // With no server reply yet, the device clock is used in the same "yyyy-MM-dd HH:mm:ss"
            // form.
            serverTime = TimeUtils.getNowTimeString("yyyy-MM-dd HH:mm:ss");
        }
        mPresenter.saveSelfPPTStayTime("", (currentPosition + 1) + "", classId, teachingId, selfTaughtId, serverTime, "1");
    }
}

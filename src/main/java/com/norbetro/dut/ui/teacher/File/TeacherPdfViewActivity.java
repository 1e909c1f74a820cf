/*
 * Shows a teacher's PDF with a browse count and stay time for each page. The PDF comes from a
 * cache folder on external storage, keyed by user and teachingId, or is downloaded there first.
 * onCreate reads the intent extras, shows the stats for the first page, builds the page list for
 * the picker and starts preview. Page changes in the viewer and choices in the page picker both
 * set currentPosition, which selects the row of mResp data shown in the stats. Load and download
 * failures go to the handler. It either hides the progress views and shows a toast, or deletes an
 * unreadable cached file and runs preview again so the file is downloaded.
 */
package com.norbetro.dut.ui.teacher.File;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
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
import com.norbetro.dut.model.resp.teacher.fileResp.TeacherFilePdfDetailResp;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.ScreenUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import okhttp3.Call;

public class TeacherPdfViewActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.pdf_view)
    PDFView pdfView;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.ll_parent)
    RelativeLayout llParent;
    @BindView(R.id.tv_watch_count)
    TextView tvWatchCount;
    @BindView(R.id.tv_stay_time)
    TextView tvStayTime;
    @BindView(R.id.cv_page)
    CardView cvPage;


    private static final String DOWNLOAD_PATH = "/DUT/Download/pdffile/";
    private static final int DOWNLOAD_FAILED = -1;
    private static final int PREVIEW_FAILED = -2;
    private String pdfUrl;
    private String fileName;
    private OptionsPickerView pvCustomOptions;
    private TextView tv_page_choose;
    /**
     * One label per page, built by initData from pageCount. The picker shows these labels, and a
     * label's index is the zero-based page.
     */
    private ArrayList<String> PageList = new ArrayList<>();
    private int currentPosition = 0;//当前页数，初始为第一页
    private int pageCount;//总页数
    /**
     * Response passed in the intent. Its data list is read by zero-based page index, so it needs
     * an entry for every page the PDF has, and at least one when the screen opens.
     */
    private TeacherFilePdfDetailResp mResp;
    private String teachingId;
    /**
     * Path of the cached PDF, set in preview. The handler deletes it when the viewer cannot read
     * it.
     */
    private File file;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_pdf_view);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);//屏幕方向由系统决定
        fileName = getIntent().getStringExtra("fileName");
        mResp = (TeacherFilePdfDetailResp) getIntent().getSerializableExtra("PDF_PPT_INFO");
        pdfUrl = getIntent().getStringExtra("pdfUrl");
        teachingId = getIntent().getStringExtra("teachingId");
        // Defaults to 0 when the extra is absent, which leaves the page picker with no entries.
        pageCount = getIntent().getIntExtra("pageCount", 0);

        // The extra is appended to the server base URL, so it is read as a path relative to that
        // URL.
        pdfUrl = Apis.SERVER_URL + pdfUrl;
        tvTitle.setText(fileName);
        // The page label is one-based: currentPosition 0 with pageCount 12 shows 1/12.
        tvPage.setText((currentPosition + 1) + "/" + pageCount);
        // The first page's stats come from the intent data before the PDF has loaded.
        tvWatchCount.setText(mResp.getData().get(currentPosition).getBrowseCount() + "次");
        tvStayTime.setText(mResp.getData().get(currentPosition).getStayTime() + "s");

        // initData runs before any picker is built, because the picker takes PageList as its
        // options.
        initData();
        initResource();

        ScreenUtils.initSystemBar(this, R.id.ll_parent);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // The title bar shows only in portrait, leaving the whole screen to the PDF in landscape.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            rlTitle.setVisibility(View.VISIBLE);
        } else {
            rlTitle.setVisibility(View.GONE);
        }

        super.onConfigurationChanged(newConfig);
    }

    private void initData() {
        //初始化弹出框加载数据
        for (int i = 0; i < pageCount; i++) {
            // Labels are one-based while indices stay zero-based: with pageCount 3 the list holds
            // labels for pages 1, 2 and 3 at indices 0, 1 and 2.
            PageList.add("第" + (i + 1) + "页");
        }

    }

    /**
     * 加载并显示pdf
     */
    private void initResource() {
        try {
            // Exceptions thrown by preview during this call are reported the same way as a failed
            // download.
            preview(pdfUrl);
        } catch (Exception e) {
            Message message = handler.obtainMessage();
            message.what = DOWNLOAD_FAILED;
            handler.sendMessage(message);
        }

    }

    /**
     * Loads the cached PDF if there is one, otherwise downloads it into the cache folder and loads
     * the result. Both branches use the same path, built from the user id, teachingId and fileName
     * with spaces removed, so a finished download is found on the next visit.
     */
    private void preview(String pdfUrl) throws UnsupportedEncodingException {

        //下载目录
        File downloadDir = new File(Environment.getExternalStorageDirectory().getPath() + "/DUT/Download/pdffile/" + DUTApplication.getUserInfo().getUserId() + "/" + teachingId + "/");
        // If the folder neither exists nor can be created, nothing is loaded and no message is
        // sent, so the viewer stays empty.
        boolean S = downloadDir.exists();
        if (!S) {
            S = downloadDir.mkdirs();
        }
        if (S) {

            // Spaces are removed from the name here and in the download call below, so both refer
            // to the same file.
            file = new File(Environment.getExternalStorageDirectory().getPath()
                    + "/DUT/Download/pdffile/" + DUTApplication.getUserInfo().getUserId() + "/" + teachingId + "/"
                    + fileName.replace(" ", ""));


            // An existing file is reused and no request is made. One the viewer cannot read is
            // deleted and downloaded again (PREVIEW_FAILED).
            if (file.exists() && file.isFile()) {

                // The viewer opens on page 0 and swipes horizontally. Its page-change listener
                // keeps the page label and stats in step.
                pdfView.fromFile(file)
                        .defaultPage(0)
                        .swipeHorizontal(true)
                        .onPageChange(new FilePageChangeListener())
                        .onError(new OnErrorListener() {
                            @Override
                            public void onError(Throwable t) {
                                // PREVIEW_FAILED makes the handler delete this file and run
                                // preview again, and the second run takes the download branch.
                                Message message = handler.obtainMessage();
                                message.what = PREVIEW_FAILED;
                                handler.sendMessage(message);
                            }
                        })
                        .load();

            } else {

                //下载pdf文件到下载目录
                OkHttpUtils.get()
                        .tag(this)
                        .url(pdfUrl)
                        .build()
                        .execute(new FileCallBack(downloadDir.getPath(), fileName.replace(" ", ""))
                        {

                            @Override
                            public void onResponse(File response, int id) {

                                // Unlike the cached branch, this load attaches no error listener.
                                pdfView.fromFile(response)
                                        .defaultPage(0)
                                        .swipeHorizontal(true)
                                        .onPageChange(new FilePageChangeListener())
                                        .load();

                                // The progress views are hidden once the file is handed to the
                                // viewer.
                                llProgress.setVisibility(View.GONE);
                                pb.setVisibility(View.GONE);
                                tvProgress.setVisibility(View.GONE);

                            }

                            @Override
                            public void inProgress(float progress, long total, int id) {

                                // progress is treated as a fraction, scaled and truncated to a
                                // whole percentage: 0.375 becomes 37.
                                int currentProgress = (int) (progress * 100);
                                if (pb != null) {
                                    // The views are set visible on every report, so the first
                                    // report makes them appear.
                                    llProgress.setVisibility(View.VISIBLE);
                                    pb.setVisibility(View.VISIBLE);
                                    tvProgress.setVisibility(View.VISIBLE);
                                    tvProgress.setText(currentProgress + "%");
                                }

                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Network or write failures go to the handler, which hides the
                                // progress views and shows a toast.
                                Message message = handler.obtainMessage();
                                message.what = DOWNLOAD_FAILED;
                                handler.sendMessage(message);
                            }

                        });

            }
        }
    }

    @OnClick({R.id.btn_back, R.id.cv_page})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.btn_back:
                finish();
                break;

            case R.id.cv_page://选择页数
                /**
                 * 自定义选项选择器
                 */
                initCustomOptionPicker();

                // A new picker is built on every tap, so its preselected row always follows the
                // current page.
                pvCustomOptions.show();//弹出自定义Dialog

                break;

        }

    }

    /**
     * Builds the page picker over PageList with currentPosition preselected. The custom layout
     * supplies the label, the wheel and the buttons, and only the OK button passes a choice on,
     * which moves the viewer to that page.
     */
    private void initCustomOptionPicker() {//条件选择器初始化

        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // options1 is the zero-based index into PageList.
                currentPosition = options1;
                String tx = PageList.get(options1);
                // The page number is cut out of the label by dropping its first and last
                // character: the label for page 12 yields 12, and the viewer jumps to index 11.
                tx = tx.substring(1, tx.length());
                tx = tx.substring(0, tx.length() - 1);
                tv_page_choose.setText(tx + "/" + pageCount);
                pdfView.jumpTo(Integer.valueOf(tx) - 1);

            }
        })

                .setLayoutRes(R.layout.layout_pick_view, new CustomListener() {

                    @Override
                    public void customLayout(View v) {//自定义布局中的事件监听

                        // Kept as a field because the select callback above writes to the same
                        // label.
                        tv_page_choose = (TextView) v.findViewById(R.id.tv_page_choose);
                        tv_page_choose.setText((currentPosition + 1) + "/" + pageCount);
                        final Button btn_cancel = (Button) v.findViewById(R.id.btn_cancel);
                        Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
                        final WheelView wheelView = (WheelView) v.findViewById(R.id.options1);
                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheel's current item to the select
                                // listener, then the picker is closed.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //dialog消失
                                pvCustomOptions.dismiss();

                            }
                        });

                        // Scrolling the wheel only previews the page number in the label; the
                        // viewer moves only after OK.
                        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {

                                tv_page_choose.setText((index + 1) + "/" + pageCount);

                            }
                        });

                    }

                })
                .setTextColorOut(Color.parseColor("#bababa"))
                .setTextColorCenter(getResources().getColor(R.color.text_color_new)) //设置选中项文字颜色
                .setDividerColor(getResources().getColor(R.color.bg_white))
                .setLineSpacingMultiplier(1.2f)//设置行间距
                .setOutSideCancelable(false)//点击外部不关闭弹窗
                .setSelectOptions(currentPosition)// 设置默认选中项
                .isDialog(false)
                .build();

        // Options are set after build. PageList is empty when pageCount was 0.
        pvCustomOptions.setPicker(PageList);

    }


    /**
     * 取消下载操作
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Cancels the download started in preview, found by the tag set there.
        OkHttpUtils.getInstance().cancelTag(this);

    }

    /**
     * Attached in both load branches of preview.
     */
    class FilePageChangeListener implements OnPageChangeListener {

        @Override
        public void onPageChanged(int page, int pageCount) {

            // Keeps currentPosition equal to the viewer's page, so the next picker opens on this
            // page.
            currentPosition = page;
            // This pageCount is the viewer's parameter, which hides the field taken from the
            // intent.
            tvPage.setText((page + 1) + "/" + pageCount);
            // Stats are read by the zero-based page index.
            tvWatchCount.setText(mResp.getData().get(currentPosition).getBrowseCount() + "次");
            tvStayTime.setText(mResp.getData().get(currentPosition).getStayTime() + "s");

        }

    }


    /**
     * Receives the failure messages. DOWNLOAD_FAILED hides the progress views and shows a toast;
     * PREVIEW_FAILED discards the cached file and retries.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_FAILED:
                    llProgress.setVisibility(View.GONE);
                    pb.setVisibility(View.GONE);
                    tvProgress.setVisibility(View.GONE);
                    // 下载失败提示
                    showToast("下载失败\t");
                    break;
                case PREVIEW_FAILED:
                    // With the file gone, preview takes the download branch.
                    file.delete();
                    try {
                        preview(pdfUrl);
                    } catch (Exception e) {
                        Message message = handler.obtainMessage();
                        message.what = DOWNLOAD_FAILED;
                        handler.sendMessage(message);
                    }
                    break;

            }
        }

    };


}

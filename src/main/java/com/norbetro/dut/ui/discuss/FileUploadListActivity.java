/*
 * Lists the device's Word, PDF, Excel and PowerPoint files on a four-page ViewPager, with four
 * radio buttons kept in step with the current page. The four lists are first read from cache files
 * on external storage. If any of them is missing, or the user confirms a sync, storage is
 * rescanned instead. The scan queues one filter task per directory on a fixed thread pool, and
 * every task appends to one shared synchronized list. A separate thread waits for the pool to
 * terminate, sorts the results by extension, writes the cache and replaces the static lists, then
 * messages a main-thread handler that sets a new pager adapter.
 */
package com.norbetro.dut.ui.discuss;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norbetro.dut.R;
import com.norbetro.dut.adapter.LocalFilePagerAdapter;
import com.norbetro.dut.model.data.discuss.LocalFileBean;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.third.FileUtils;
import com.norbetro.dut.util.third.InputUtil;
import com.norbetro.dut.util.third.OutputUtil;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.util.third.TimeUtils;
import com.norbetro.dut.util.third.ToastUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileUploadListActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnSynchronize)
    ImageView btnSynchronize;
    @BindView(R.id.rbWord)
    RadioButton rbWord;
    @BindView(R.id.rbPdf)
    RadioButton rbPdf;
    @BindView(R.id.rbExcel)
    RadioButton rbExcel;
    @BindView(R.id.rbPPT)
    RadioButton rbPPT;


    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.vpFiles)
    ViewPager vpFiles;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Shared result of the last cache load or scan; the four fields are always replaced together,
     * either all from cache, all with empty lists, or all inside the lock in
     * convertToLocalFileBean.
     */
    public static List<LocalFileBean> localWordFiles;
    public static List<LocalFileBean> localExcelFiles;
    public static List<LocalFileBean> localPPTFiles;
    public static List<LocalFileBean> localPDFdFiles;

    /**
     * Collects matching files during one scan; it is replaced at the start of each scan, and each
     * task and the waiting thread hold their own reference to the list that was current when they
     * were created.
     */
    private List<File> mFiles;
    private Dialog dialog;
    private View view;
    private String chooseFilePath = "";
    /**
     * Cleared in onDestroy so that a scan finishing after the activity is gone does not touch its
     * views.
     */
    private boolean isRefresh = true;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_file_upload_list);
        ButterKnife.bind(this);
        initView();

        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }


    private void initView() {
        // A limit of 3 on either side keeps all four pages alive whichever page is showing.
        vpFiles.setOffscreenPageLimit(3);
        vpFiles.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the radio buttons in step when the user swipes instead of tapping a tab.
                setCurrentIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.textColorShow));
        // Pull-to-refresh is turned off; the layout only shows its spinner, through setRefreshing,
        // while a scan runs.
        swipeRefreshLayout.setEnabled(false);

        loadFileFromCache();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        isRefresh = false;
    }

    /**
     * Builds a centred confirm dialog and keeps it in the dialog field so both buttons can dismiss
     * it; confirming also starts a full rescan through loadData.
     */
    private void showCommonDialog(String title, Object content) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_common_check, null);
        //初始化控件
        TextView tv_message_title = (TextView) view.findViewById(R.id.tv_message_title);
        TextView tv_message_content = (TextView) view.findViewById(R.id.tv_message_content);
        Button btn_message_ok = (Button) view.findViewById(R.id.btn_message_ok);
        Button btn_message_cancel = (Button) view.findViewById(R.id.btn_message_cancel);
        tv_message_title.setText(title);
        // Any content that is neither a String nor a SpannableStringBuilder fails the cast in the
        // else branch.
        if (content instanceof String) {
            tv_message_content.setText((String) content);
        } else {
            tv_message_content.setText((SpannableStringBuilder) content);
        }

        //设置监听器
        btn_message_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        btn_message_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                loadData();
            }
        });

        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }


    /**
     * Tab order is Word 0, PDF 1, Excel 2, PPT 3, matching the indexes handled in setCurrentIndex.
     */
    @OnClick({R.id.btnBack, R.id.btnSynchronize, R.id.rbWord, R.id.rbPdf, R.id.rbExcel, R.id.rbPPT})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnSynchronize:
                showCommonDialog("提示", "您将同步本地文件，这可能需要一点时间，是否继续？");
                break;
            case R.id.rbWord:
                setCurrentIndex(0);
                break;
            case R.id.rbPdf:
                setCurrentIndex(1);
                break;
            case R.id.rbExcel:
                setCurrentIndex(2);
                break;
            case R.id.rbPPT:
                setCurrentIndex(3);
                break;
        }
    }

    /**
     * Moves the pager without animation and checks the matching radio button; indexes outside 0 to
     * 3 move the pager but leave the buttons unchanged.
     */
    private void setCurrentIndex(int index) {
        if (vpFiles != null) {
            vpFiles.setCurrentItem(index, false);

            switch (index) {
                case 0:
                    rbWord.setChecked(true);
                    break;
                case 1:
                    rbPdf.setChecked(true);
                    break;
                case 2:
                    rbExcel.setChecked(true);
                    break;
                case 3:
                    rbPPT.setChecked(true);
                    break;
                default:

                    break;
            }
        }
    }


    /**
     * Reads each list from its own cache file; a cached empty list still counts as present, so
     * only a null read triggers a scan.
     */
    private void loadFileFromCache() {
        localWordFiles = new InputUtil<LocalFileBean>().readListFromSdCard("LocalWord.out");
        localExcelFiles = new InputUtil<LocalFileBean>().readListFromSdCard("LocalExcel.out");
        localPPTFiles = new InputUtil<LocalFileBean>().readListFromSdCard("LocalPPT.out");
        localPDFdFiles = new InputUtil<LocalFileBean>().readListFromSdCard("LocalPDF.out");

        // All four reads must succeed. If, for example, only LocalPDF.out is missing, the other
        // three cached lists are dropped as well and everything is rescanned.
        if (localWordFiles != null && localExcelFiles != null && localPPTFiles != null && localPDFdFiles != null) {
            vpFiles.setAdapter(new LocalFilePagerAdapter(getSupportFragmentManager()));
        } else {
            // Empty lists stand in until the scan finishes, so the static fields are not left
            // null.
            localWordFiles = new ArrayList<>();
            localExcelFiles = new ArrayList<>();
            localPPTFiles = new ArrayList<>();
            localPDFdFiles = new ArrayList<>();
            loadData();
        }
    }

    private void loadData() {
        // Created on the main thread, because loadData is only called from onCreate and the
        // dialog's OK button, so handleMessage runs there too.
        FilterHandler handler = new FilterHandler();
        loadLocalFiles(handler);
    }

    private class FilterHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // The message's what value is not checked; any message rebuilds the pager and returns
            // to the Word tab.
            if (isRefresh) {
                if (vpFiles != null) {
                    vpFiles.setAdapter(new LocalFilePagerAdapter(getSupportFragmentManager()));
                    setCurrentIndex(0);
                }

                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }

            }
        }
    }


    /**
     * Queues every scan task, then shuts the pool down so it terminates once the queued tasks
     * finish; the conversion must not start before that, or files from tasks still running would
     * be missed.
     */
    private void loadLocalFiles(final Handler handler) {
        swipeRefreshLayout.setRefreshing(true);
        // One worker per available processor; tasks beyond that wait in the pool's queue.
        final ExecutorService fixedThreadPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

        // filled from several pool threads at once
        mFiles = Collections.synchronizedList(new ArrayList<File>());
        // Captured now so the waiting thread converts this scan's list even if a later scan
        // replaces mFiles.
        final List<File> scanFiles = mFiles;
        String root = Environment.getExternalStorageDirectory().toString();
        // Only files directly under the storage root, not its subfolders; the folders are covered
        // one by one below.
        filterFiles(root, false, fixedThreadPool);

        //循环第一次拿到SDCard下面的文件夹
        List<File> dirFiles = FileUtils.listFilesInDir(root, false);
        for (File file : dirFiles) {
            // Top-level folders with "tencent" or "alipay" in their name are skipped entirely. For
            // example, /tencent itself is skipped, and only the two folders added below are
            // scanned inside it.
            if (file.isDirectory() && !file.getName().contains("tencent") && !file.getName().contains("alipay")) {
                filterFiles(file.getAbsolutePath(), true, fixedThreadPool);
            }
        }
        filterFiles(root + "/tencent/QQfile_recv", true, fixedThreadPool); //QQ文件
        filterFiles(root + "/tencent/MicroMsg/Download", true, fixedThreadPool); //微信文件
        fixedThreadPool.shutdown();


        new Thread(new Runnable() {
            @Override
            public void run() {
                // Spins until every queued filter task has finished, since shutdown alone does not
                // wait for them.
                while (!fixedThreadPool.isTerminated()) {
                }

                try {
                    // A failure here leaves the static lists as they were, but the handler below
                    // is still messaged, so the spinner still stops.
                    convertToLocalFileBean(scanFiles);
                } catch (Exception e) {
                    ToastUtils.showShortToast("加载失败了，重试一下吧");
                }

                // The pager is rebuilt even when the conversion failed.
                handler.sendEmptyMessage(1);
            }
        }).start();
    }


    /**
     * Sorts each file into one of four lists by lower-cased extension, then saves and publishes
     * all four. For example, Notes.DOCX goes to the Word list and Budget.xls to the Excel list.
     */
    private void convertToLocalFileBean(List<File> files) throws Exception {
        List<LocalFileBean> wordFiles = new ArrayList<>();
        List<LocalFileBean> excelFiles = new ArrayList<>();
        List<LocalFileBean> pptFiles = new ArrayList<>();
        List<LocalFileBean> pdfFiles = new ArrayList<>();

        for (File file : files) {
            // A null entry ends the method at once, so nothing is written and the static lists
            // keep their previous contents.
            if (file == null) {
                return;
            }

            String name = file.getName();
            String path = file.getPath();
            String time = TimeUtils.convertTimeToStr(file.lastModified());
            // Compared in lower case, as the scan filter does, so REPORT.PDF is kept too.
            String lowerName = name.toLowerCase();
            if (lowerName.endsWith(".doc") || lowerName.endsWith(".docx")) {
                LocalFileBean localFile = new LocalFileBean();
                localFile.setFileName(name);
                localFile.setFilePath(path);
                localFile.setModifyTime(time);
                wordFiles.add(localFile);
            } else if (lowerName.endsWith(".pdf")) {
                LocalFileBean localFile = new LocalFileBean();
                localFile.setFileName(name);
                localFile.setFilePath(path);
                localFile.setModifyTime(time);
                pdfFiles.add(localFile);
            } else if (lowerName.endsWith(".xls") || lowerName.endsWith(".xlsx")) {
                LocalFileBean localFile = new LocalFileBean();
                localFile.setFileName(name);
                localFile.setFilePath(path);
                localFile.setModifyTime(time);
                excelFiles.add(localFile);
            } else if (lowerName.endsWith(".ppt") || lowerName.endsWith(".pptx")) {
                LocalFileBean localFile = new LocalFileBean();
                localFile.setFileName(name);
                localFile.setFilePath(path);
                localFile.setModifyTime(time);
                pptFiles.add(localFile);
            }
        }

        // Writes and assigns all four lists under one class-wide lock, so two scans finishing
        // close together cannot leave cache files or fields from different runs.
        synchronized (FileUploadListActivity.class) {
            new OutputUtil<LocalFileBean>().writeListIntoSDcard("LocalWord.out", wordFiles);
            new OutputUtil<LocalFileBean>().writeListIntoSDcard("LocalExcel.out", excelFiles);
            new OutputUtil<LocalFileBean>().writeListIntoSDcard("LocalPPT.out", pptFiles);
            new OutputUtil<LocalFileBean>().writeListIntoSDcard("LocalPDF.out", pdfFiles);
            localWordFiles = wordFiles;
            localExcelFiles = excelFiles;
            localPPTFiles = pptFiles;
            localPDFdFiles = pdfFiles;
        }
    }


    /**
     * Queues a task that lists dir, recursively if asked, through YDFileNameFilter and appends the
     * matches to the shared scan list.
     */
    private void filterFiles(final String dir, final boolean isRecursive, ExecutorService fixedThreadPool) {
        // Taken when the task is created, not when it runs, so the task adds to the list of the
        // scan that queued it.
        final List<File> target = mFiles;
        Runnable command = new Runnable() {
            @Override
            public void run() {
                List<File> subFiles = FileUtils.listFilesInDirWithFilter(dir, new YDFileNameFilter(), isRecursive);
                if (subFiles != null) {
                    // Several pool threads can reach this at once, which is why mFiles is a
                    // synchronized list; a null listing adds nothing.
                    target.addAll(subFiles);
                }
            }
        };
        fixedThreadPool.execute(command);
    }

    public void setFilePath(String path) {
        this.chooseFilePath = path;
    }

    /**
     * Accepts a name by its extension, ignoring case, so both Slides.PPTX and slides.pptx pass;
     * the directory argument is not used.
     */
    private class YDFileNameFilter implements FilenameFilter {

        @Override
        public boolean accept(File file, String name) {
            name = name.toLowerCase();
            if (name.endsWith(".pptx") || name.endsWith(".ppt")
                    || name.endsWith(".doc") || name.endsWith(".docx")
                    || name.endsWith(".pdf")
                    || name.endsWith(".xls") || name.endsWith(".xlsx")) {
                return true;
            } else {
                return false;
            }
        }
    }

}

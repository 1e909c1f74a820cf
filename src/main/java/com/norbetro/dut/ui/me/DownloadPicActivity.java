/*
 * Shows the image files found in a "downPic" folder, under a path passed in the intent, as a
 * two-column grid. A header above the grid comes from the teacher, course, speciality and
 * download-time extras. initResource must run before initData, because initData lists the folder
 * under the pathName that initResource reads. Tapping a cell opens a full-screen dialog whose
 * pager holds one zoomable page per image, starting at the tapped one. Tapping a photo or the
 * pager closes the dialog.
 */
package com.norbetro.dut.ui.me;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.squareup.picasso.Picasso;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.GridAdapter;
import com.norbetro.dut.adapter.pagerAdapter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.util.third.TimeUtils;
import com.norbetro.dut.view.DUTGridRecycleView;
import com.norbetro.dut.view.DUTPhotoView;
import com.norbetro.dut.view.MyViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class DownloadPicActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_tcontent)
    TextView tvTcontent;
    @BindView(R.id.grid)
    DUTGridRecycleView grid;
    /**
     * Absolute file paths, in the order File.listFiles returned them. Grid positions and pager
     * pages both index into this list.
     */
    private List<String> pathList = new ArrayList<>();
    private GridAdapter mAdapter;
    private String teacherName;
    private String courceName;
    private String speciality;
    private String pathName;
    /**
     * Milliseconds; the intent read falls back to 0 when the extra is absent.
     */
    private long downloadTime;
    private Dialog dialog;
    /**
     * The inflated dialog layout, reassigned each time the viewer opens.
     */
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_pic);
        ButterKnife.bind(this);
        initResource();
        initData();

        ScreenUtils.initSystemBar(this, R.id.ll_parent);// 系统状态栏颜色
    }

    private void initData() {
        // A null pathName is concatenated as the text "null", giving "null/downPic". That path has
        // no listing, so the grid comes up empty.
        File PicFile = new File(pathName + "/downPic");
        // listFiles returns null when the path is not a readable directory, so the null check
        // leaves pathList empty instead of throwing.
        File[] rootFile = PicFile.listFiles();
        if (rootFile != null) {
            for (int i = 0; i < rootFile.length; i++) {
                pathList.add(rootFile[i].getAbsolutePath());
            }
        }
        // Both branches create and attach the same adapter. Only the empty branch also registers
        // the no-data layout.
        if (pathList.isEmpty()) {
            mAdapter = new GridAdapter(pathList);
            grid.setAdapter(mAdapter);
            mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) grid.getParent());
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter = new GridAdapter(pathList);
            grid.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initResource() {
        teacherName = getIntent().getStringExtra("teachetName");
        courceName = getIntent().getStringExtra("courceName");
        pathName = getIntent().getStringExtra("pathName");
        // Defaults to 0 when the caller did not pass a time.
        downloadTime = getIntent().getLongExtra("downloadTime", 0);
        speciality = getIntent().getStringExtra("speciality");
        tvTitle.setText(speciality);
        tvTeacherName.setText("授课教师: " + teacherName);
        tvCourseName.setText("课程名称: " + courceName);
        tvTcontent.setText("下载时间: " + TimeUtils.millis2String(downloadTime, "yyyy-MM-dd HH:mm"));
        // Lays the grid out in two columns.
        grid.setSpanCount(this, 2);

        // The tapped position indexes pathList directly, so the viewer opens on the same image.
        grid.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 图片放大
                showEnlargePic(pathList, position);
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Builds a page for every image each time the viewer opens, so all files start loading at
     * once, not only the visible one.
     */
    private void showEnlargePic(final List<String> imagePath, int position) {
        MyViewPager vp;
        // dialog对象, 如果没有style会发现占不了整个屏幕
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.item_discuess_image, null);
        // 控件
        vp = (MyViewPager) view.findViewById(R.id.vp);
        List<View> pageViews = new ArrayList<View>();
        for (int i = 0; i < imagePath.size(); i++) {
            // 给每一个循环添加一张imageview
            View view = LayoutInflater.from(this).inflate(R.layout.image_pager_adapter, null);
            DUTPhotoView ivPhotoview = (DUTPhotoView) view.findViewById(R.id.iv_photoview_pager);

            Picasso
                    .with(this)
                    .load("file://" + imagePath.get(i))
                    .resize(getResources().getDisplayMetrics().widthPixels,
                            getResources().getDisplayMetrics().heightPixels)
                    .centerInside()
                    .placeholder(R.drawable.ic_zhanwei2_large)
                    .into(ivPhotoview);
            pageViews.add(view);

            // Each photo closes the dialog when tapped. The listener reads the dialog field, which
            // by then refers to the dialog created in this call.
            ivPhotoview.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    dialog.dismiss();
                }
            });
        }
        vp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        pagerAdapter adapter = new pagerAdapter(pageViews, this);
        vp.setAdapter(adapter);
        // Set after the adapter is attached, so the pager opens on the tapped image instead of the
        // first one.
        vp.setCurrentItem(position);
        // 将布局设置给dialog
        dialog.setContentView(view);
        // 获取dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        // 设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);

        // 获得窗体的属性
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Multiplying by 1 keeps the full size, so the dialog window covers the whole display
        // width and height.
        p.width = (int) (display.getWidth() * 1); // 宽度设置为屏幕宽度
        p.height = (int) (display.getHeight() * 1); // 高度设置为屏幕高度
        // 将属性设置给窗体
        dialogWindow.setAttributes(p);
        dialog.show();// 显示对话框
    }
}

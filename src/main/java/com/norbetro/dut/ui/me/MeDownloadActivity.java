/*
 * Lists the current user's downloaded self-study PPT image sets and lets the user search, open or
 * delete them. readFile scans one folder per download under the user's directory. It keeps only
 * folders that have a status.dut file and a readable common.dut header, reads each header into a
 * FileBean, and shows the sorted list or the empty view. A matching search rebuilds mSortList from
 * dataList and gives it to the adapter, and the clear icon puts dataList back and sets mSortList
 * to null. Deletion removes the folder on disk and the entry from whichever list the adapter
 * shows, so adapter positions must match that list.
 */
package com.norbetro.dut.ui.me;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.DownloadFileListAdapter;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.data.file.FileBean;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.SoftKeyBoardListener;
import com.norbetro.dut.util.file.FileUtil;
import com.norbetro.dut.util.file.UploadOperateUtils;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTLinkedList;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 我的下载的ppt图片
 *
 */

public class MeDownloadActivity extends BaseActivity {

    @BindView(R.id.ivc)
    ImageView ivc;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ivb)
    ImageView ivb;
    @BindView(R.id.ll_search)
    RelativeLayout llSearch;
    @BindView(R.id.lv_list)
    DUTVerticalRecyclerView lvList;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.lila_no_data)
    LinearLayout lilaNoData;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    private View view;
    private Dialog dialog;
    /**
     * Every download read by readFile, sorted once loaded. Each search rebuilds from it, and it is
     * the list shown when no search result is active.
     */
    private List<FileBean> dataList = new ArrayList<>();
    /**
     * 键盘监听
     */
    private SoftKeyBoardListener softKeyBoardListener;

    /**
     * Set only in readFile, when at least one download loads. Every position the listeners receive
     * indexes this adapter's current data.
     */
    private DownloadFileListAdapter mAdapter;
    /**
     * Null until a search first matches. Each matching search replaces it with a new instance, and
     * the clear icon resets it to null.
     */
    private DUTLinkedList mSortList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_download);
        //创建的时候布局调用
        ButterKnife.bind(this);
        // initData reads the views bound by ButterKnife, so it has to run after bind; called
        // earlier, every view field would still be null.
        initData();
        // 沉浸式，全屏显示状态栏和导航栏
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    private void initData() {

        softKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // Only the hide event acts, taking focus off the search field once the keyboard
                // closes.
                etSearch.clearFocus();
            }
        });
        //如果有数据，如果没有则显示空视图
        String pathName = FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId());
        readFile(pathName);

        lvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is mSortList after a matching
                // search and dataList otherwise, so the extras come from the item the user tapped.
                Intent intent = new Intent(MeDownloadActivity.this, DownloadPicActivity.class);
                intent.putExtra("teachetName", mAdapter.getItem(position).getTeacherName());
                intent.putExtra("downloadTime", mAdapter.getItem(position).getDownLoadDate());
                intent.putExtra("courceName", mAdapter.getItem(position).getFileName());
                intent.putExtra("pathName", mAdapter.getItem(position).getFilePath());
                intent.putExtra("speciality", mAdapter.getItem(position).getSpeciality());
                startActivity(intent);
            }
        });

        //设置Item长点击监听
        lvList.addOnItemTouchListener(new OnItemLongClickListener() {
            @Override
            public void onSimpleItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                showCommonDialog(position);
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
                boolean isAdd = false;
                // Only a non-empty trimmed query searches. Erasing the text by hand just hides the
                // clear icon and leaves the shown list as it is; the full list returns only
                // through the ivc click.
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) { //刷新数据
                    ivc.setVisibility(View.VISIBLE);
                    if (mSortList != null && !mSortList.isEmpty()) {
                        //先检测是否有数据存在
                        for (int i = 0; i < mSortList.size(); i++) {
                            // A match is a substring test of the trimmed, lowercased query against
                            // each element's toString(), and the loop stops at the first hit. If
                            // nothing matches, mSortList and the adapter keep their current
                            // contents.
                            if (mSortList.get(i).toString().contains(etSearch.getText().toString().trim().toLowerCase())) {
                                isAdd = true;
                                break;
                            } else {
                                isAdd = false;
                            }
                        }
                        if (isAdd) {
                            // The new list is filled from all of dataList, not from the current
                            // mSortList, with the query given to the DUTLinkedList constructor.
                            // The adapter then shows it and the view scrolls back to the top.
                            mSortList = new DUTLinkedList(etSearch.getText().toString().trim().toLowerCase());
                            for (int i = 0; i < dataList.size(); i++) {
                                mSortList.add(dataList.get(i));
                            }
                            mAdapter.setNewData(mSortList);
                            lvList.scrollToPosition(0);
                        }
                    } else {
                        //先检测是否有数据存在
                        for (int i = 0; i < dataList.size(); i++) {
                            // Same test as above, used while no search result is active, so it
                            // runs over dataList itself.
                            if (dataList.get(i).toString().contains(etSearch.getText().toString().trim().toLowerCase())) {
                                isAdd = true;
                                break;
                            } else {
                                isAdd = false;
                            }
                        }
                        if (isAdd) {
                            mSortList = new DUTLinkedList(etSearch.getText().toString().trim().toLowerCase());
                            for (int i = 0; i < dataList.size(); i++) {
                                mSortList.add(dataList.get(i));
                            }
                            mAdapter.setNewData(mSortList);
                            lvList.scrollToPosition(0);
                        }
                    }
                } else {
                    ivc.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 弹窗
     */
    private void showCommonDialog(final int position) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        // Each long press builds a new Dialog and view, replacing the fields. The OK handler uses
        // the position captured here.
        view = LayoutInflater.from(this).inflate(R.layout.dialog_common_check, null);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_message_cancel);
        Button btn_ok = (Button) view.findViewById(R.id.btn_message_ok);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_message_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_message_title);
        tv_content.setText("确认删除选中的自学ppt图片吗？");
        tv_title.setText("确认提示");

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The folder deleted is the filePath read from that item's common.dut. It is
                // looked up in the adapter's current data before either list changes.
                UploadOperateUtils.deleteDirWihtFileNew(new File(mAdapter.getData().get(position).getFilePath()));
                // A non-empty mSortList means the adapter is showing the filtered list, so the
                // entry is removed from that list and from dataList.
                if (mSortList != null && !mSortList.isEmpty()) { //如果不为空，则移除Sort集合
                    // The bean has to be fetched from mSortList before its index is removed. It is
                    // then dropped from dataList by object, because its index there can differ.
                    // Example: deleting position 1 of a search result whose bean sits at index 4
                    // of dataList removes that bean from dataList and index 1 from mSortList.
                    dataList.remove(mSortList.get(position));
                    mSortList.remove(position);
                    if (mSortList.isEmpty()) {
                        lilaNoData.setVisibility(View.VISIBLE);
                        llList.setVisibility(View.GONE);
                    } else {
                        mAdapter.setNewData(mSortList);
                    }
                    Toast.makeText(MeDownloadActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                } else { //如果为空，则移除未Sort的集合
                    // With no active search the adapter shows dataList directly, so position is
                    // its index. Removing the last entry switches to the empty view instead of
                    // refreshing the adapter.
                    dataList.remove(position);
                    if (dataList.isEmpty()) {
                        lilaNoData.setVisibility(View.VISIBLE);
                        llList.setVisibility(View.GONE);
                    } else {
                        mAdapter.setNewData(dataList);
                    }
                    Toast.makeText(MeDownloadActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
    }


    /**
     * 读取文件
     */

    private void readFile(String rootFlie) {
        DataInputStream inputStream = null;

        try {
            File file = new File(rootFlie);

            // Each child of the user's folder is one download. If the folder does not exist,
            // listFiles returns null, the length check throws, and the outer catch only logs it,
            // so neither the list nor the empty view is switched.
            File[] files = file.listFiles();

            if (files.length == 0) {
                lilaNoData.setVisibility(View.VISIBLE);
                llList.setVisibility(View.GONE);
                return;
            }
            int noFileNumber = 0;
            for (int i = 0; i < files.length; i++) {
                String filePath = files[i].getAbsolutePath();
                // Only the existence of status.dut is checked. Folders without it are counted in
                // noFileNumber and skipped.
                File fileCheck = new File(filePath, "status.dut");
                if (!fileCheck.exists()) {
                    noFileNumber++; //不存在，则加+1
                    // This equality can hold only on the last folder, when every folder lacked
                    // status.dut. The check after the loop covers the same case.
                    if (files.length == noFileNumber) { //如果文件的总数量等于不存在的数量，那么说明还没有文件下载完毕
                        lilaNoData.setVisibility(View.VISIBLE);
                        llList.setVisibility(View.GONE);
                    }
                    continue;
                }
                FileBean fileBean = new FileBean();
                try {
                // common.dut is read with DataInputStream, so the fields must follow the exact
                // order and types they were written in: one long, then five modified-UTF strings.
                // A short or differently laid out file ends in an IOException such as
                // EOFException, handled below.
                inputStream = new DataInputStream(new FileInputStream(new File(filePath, "common.dut")));
                //读取制作日期
                long downLoadDate = inputStream.readLong();
                fileBean.setDownLoadDate(downLoadDate);
                //读取课程文件名称
                String courceName = inputStream.readUTF();
                fileBean.setFileName(courceName);
                //读取课程文件路径
                String pathName = inputStream.readUTF();
                fileBean.setFilePath(pathName);
                //读取speciality
                String speciality = inputStream.readUTF();
                fileBean.setSpeciality(speciality);
                //读取teacherName
                String teacherName = inputStream.readUTF();
                fileBean.setTeacherName(teacherName);
                //读取startDate
                String startDate = inputStream.readUTF();
                fileBean.setStartDate(startDate);

                inputStream.close();
                // Nulling the stream after closing keeps the catch and finally blocks from closing
                // it a second time.
                inputStream = null;

                // The bean is added only after every read and the close succeed, so a failing
                // folder never leaves a partial entry.
                dataList.add(fileBean);
                } catch (IOException e) {
                    Log.e("报错", String.valueOf(e.getMessage()));
                    // A failed read counts the folder like one without status.dut, so each folder
                    // adds exactly one to either dataList or noFileNumber.
                    noFileNumber++;
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                        inputStream = null;
                    }
                }
            }
            // If no download is finished or readable, the empty view is shown and mAdapter stays null.
            // The clear-search handler checks for that null.
            if (files.length == noFileNumber){
                lilaNoData.setVisibility(View.VISIBLE);
                llList.setVisibility(View.GONE);
                return;
            }
            // Each folder adds one to exactly one of the two counts, so this holds whenever
            // dataList was empty on entry, as on the single call from initData. Example: 4
            // folders, one without status.dut and one with an unreadable common.dut, give
            // noFileNumber 2 and 2 beans; 2 + 2 == 4, so the list is shown.
            if (dataList.size() + noFileNumber == files.length){
                // The order comes from FileBean's own compareTo, and the clear icon sorts again
                // the same way.
                Collections.sort(dataList);//排序
                llList.setVisibility(View.VISIBLE);
                lilaNoData.setVisibility(View.GONE);
                mAdapter = new DownloadFileListAdapter(dataList);
                lvList.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Log.e("报错", String.valueOf(e.getMessage()));
            e.printStackTrace();
        } finally {
            // The stream can still be open here only when an exception other than IOException
            // escapes mid-read. The inner catch closes it on IOException, and the normal path
            // nulls it.
            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }

    @OnClick({R.id.btn_back, R.id.ivb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ivb:
                break;
        }
    }

    @OnClick(R.id.ivc)
    public void onViewClicked() {
        etSearch.clearFocus();
        // Setting empty text fires afterTextChanged, whose empty branch only hides ivc and keeps
        // the current list. The full list therefore has to be restored below.
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        // 没有已下载的数据时列表尚未创建
        if (mAdapter == null) {
            return;
        }
        // The full dataList is shown again and mSortList is cleared, so later deletions take the
        // dataList branch.
        Collections.sort(dataList);
        mSortList = null;
        mAdapter.setNewData(dataList);
    }
}

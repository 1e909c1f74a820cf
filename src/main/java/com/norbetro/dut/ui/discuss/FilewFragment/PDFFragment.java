/*
 * Lists PDF files recorded in the saved list LocalPDF.out and lets the user send one back to the
 * holding activity. initView reads that list, binds it to the ListView through a CommonAdapter and
 * shows or hides the empty-state label. Each row's button checks that its file still exists and
 * then opens showCommonDialog. The confirm button of that dialog puts the path and name into a
 * result Intent and finishes the activity, while cancel only dismisses it.
 */
package com.norbetro.dut.ui.discuss.FilewFragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbetro.dut.R;
import com.norbetro.dut.adapter.CommonAdapter;
import com.norbetro.dut.holder.ViewHolder;
import com.norbetro.dut.model.data.discuss.LocalFileBean;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.util.third.FileUtils;
import com.norbetro.dut.util.third.InputUtil;

import java.util.ArrayList;
import java.util.List;

public class PDFFragment extends BaseFragment {

    /**
     * Empty-state label, made visible only when the loaded list has no entries.
     */
    TextView tvNoFiles;
    private ListView lvLocalFileList;
    /**
     * Backing list for the adapter; after initView it is never null, because a failed or missing
     * read is replaced by an empty list.
     */
    private List<LocalFileBean> localPDFFiles;
    private CommonAdapter<LocalFileBean> commonAdapter;
    private View view;
    /**
     * Holds the most recently built confirmation dialog; each showCommonDialog call replaces it,
     * and both button handlers dismiss whatever it holds at click time.
     */
    private Dialog dialog;
    /**
     * Handle from the ButterKnife bind in onCreateView, kept so onDestroyView can release it.
     */
    Unbinder unbinder;


    @Override
    protected int getLayoutId() {
        // The layout must contain tvNoFiles and lvLocalFileList, which initView looks up by id.
        return R.layout.fragment_file_word;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        tvNoFiles = (TextView) view.findViewById(R.id.tvNoFiles);
        lvLocalFileList = (ListView) view.findViewById(R.id.lvLocalFileList);
        // The unchecked cast assumes the saved file holds LocalFileBean entries; a null result
        // means nothing could be read.
        localPDFFiles = (List<LocalFileBean>) new InputUtil().readListFromSdCard("LocalPDF.out");
        if (null == localPDFFiles) {
            localPDFFiles = new ArrayList<>();
        }
        commonAdapter = new CommonAdapter<LocalFileBean>(getActivity(), R.layout.item_local_file, localPDFFiles) {
            @Override
            public void convert(ViewHolder holder, final LocalFileBean localFileBean) {
                if (localFileBean != null) {
                    holder.setImageButtonResource(R.id.iv_class, R.drawable.ic_pdf);
                    holder.setText(R.id.tvFileName, localFileBean.getFileName());
                    holder.setText(R.id.tvTime, localFileBean.getModifyTime());

                    // The listener is set again on every bind, so a reused row view always acts on
                    // the bean it shows now rather than the one it was first built for.
                    holder.getView(R.id.btnPrint).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The list is a saved snapshot, so the file may have been deleted
                            // since; only an existing file reaches the dialog, otherwise a toast
                            // asks the user to refresh the list.
                            if (FileUtils.isFileExists(localFileBean.getFilePath())) {
                                showCommonDialog("提示", "确定发送该文件？", localFileBean.getFilePath(), localFileBean.getFileName());
                            } else {
                                showToast("选中文件不存在，请点击右上角刷新本地文件列表。");
                            }
                        }
                    });
                }
            }
        };
        lvLocalFileList.setAdapter(commonAdapter);
        // Checked once here, so the label does not follow later changes to the list.
        if (localPDFFiles.size() == 0) {
            tvNoFiles.setVisibility(View.VISIBLE);
        } else {
            tvNoFiles.setVisibility(View.GONE);
        }

    }

    /**
     * content must be a String or a SpannableStringBuilder, since every other type goes to the
     * cast in the else branch; this class only passes the String prompt. fielPath and fileName are
     * final so the OK listener can capture them.
     */
    private void showCommonDialog(String title, Object content, final String fielPath, final String fileName) {
        dialog = new Dialog(getHoldingActivity(), R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        view = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.dialog_common_check, null);
        //初始化控件
        TextView tv_message_title = (TextView) view.findViewById(R.id.tv_message_title);
        TextView tv_message_content = (TextView) view.findViewById(R.id.tv_message_content);
        Button btn_message_ok = (Button) view.findViewById(R.id.btn_message_ok);
        Button btn_message_cancel = (Button) view.findViewById(R.id.btn_message_cancel);

        tv_message_title.setText(title);
        if (content instanceof String) {
            tv_message_content.setText((String) content);
        } else {
            tv_message_content.setText((SpannableStringBuilder) content);
        }

        btn_message_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first keeps the dialog from staying attached to the activity that
                // finish() is about to close.
                if (dialog != null) {
                    dialog.dismiss();
                }
                Intent intent = new Intent();
                intent.putExtra("filePath", fielPath);
                intent.putExtra("fileName", fileName);
                // Returns the choice under result code 1025 with the extras keys "filePath" and
                // "fileName", which the receiving side must read by those exact names.
                getHoldingActivity().setResult(1025, intent);
                getHoldingActivity().finish();
            }
        });
        btn_message_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        //将布局设置给Dialog
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        //显示对话框
        dialog.show();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(PDFFragment.this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super; unbinder is always set, because onCreateView runs before
        // onDestroyView.
        unbinder.unbind();
    }


}

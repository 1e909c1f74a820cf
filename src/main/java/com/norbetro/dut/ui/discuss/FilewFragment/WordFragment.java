/*
 * Presents the Word documents listed in the saved file LocalWord.out and returns the one the user
 * confirms to the holding activity. initView restores the list, connects it to the ListView with a
 * CommonAdapter and toggles the empty-state text. Pressing a row's button verifies that the file
 * exists before showCommonDialog asks for confirmation. Confirming sets a result Intent carrying
 * the path and name and finishes the activity, while cancelling only dismisses the dialog.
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

public class WordFragment extends BaseFragment {

    /**
     * Shown only when the restored list is empty.
     */
    TextView tvNoFiles;

    private ListView lvLocalFileList;
    /**
     * List backing the adapter; replaced by an empty list when the read returns null, so later
     * size checks do not fail.
     */
    private List<LocalFileBean> localWordFiles;
    private CommonAdapter<LocalFileBean> commonAdapter;
    private View view;
    /**
     * Refers to the newest dialog from showCommonDialog; each call overwrites it, and the click
     * handlers dismiss whichever dialog it holds.
     */
    private Dialog dialog;
    /**
     * Captured in onCreateView so onDestroyView can unbind.
     */
    Unbinder unbinder;


    @Override
    protected int getLayoutId() {
        // tvNoFiles and lvLocalFileList are looked up by id in this layout during initView.
        return R.layout.fragment_file_word;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        tvNoFiles = (TextView) view.findViewById(R.id.tvNoFiles);
        lvLocalFileList = (ListView) view.findViewById(R.id.lvLocalFileList);
        // Unchecked cast: the saved data is assumed to be a list of LocalFileBean; null signals
        // that nothing was read.
        localWordFiles = (List<LocalFileBean>) new InputUtil().readListFromSdCard("LocalWord.out");
        if (null == localWordFiles) {
            localWordFiles = new ArrayList<>();
        }
        commonAdapter = new CommonAdapter<LocalFileBean>(getActivity(), R.layout.item_local_file, localWordFiles) {
            @Override
            public void convert(ViewHolder holder, final LocalFileBean localFileBean) {
                if (localFileBean != null) {
                    holder.setImageButtonResource(R.id.iv_class, R.drawable.ic_word);
                    holder.setText(R.id.tvFileName, localFileBean.getFileName());
                    holder.setText(R.id.tvTime, localFileBean.getModifyTime());
                    // Setting the listener during every bind keeps a recycled row tied to its
                    // current bean.
                    holder.getView(R.id.btnPrint).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Because the list was saved earlier, the file may no longer exist; in
                            // that case a toast prompts a refresh and no dialog opens.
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
        // Evaluated once at setup; later list changes do not update the label.
        if (localWordFiles.size() == 0) {
            tvNoFiles.setVisibility(View.VISIBLE);
        } else {
            tvNoFiles.setVisibility(View.GONE);
        }

    }

    /**
     * Only String or SpannableStringBuilder content is supported, since other types reach the cast
     * in the else branch; the final path and name parameters are captured by the OK listener.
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
                // The dialog must close before finish() so it does not outlive its activity.
                if (dialog != null) {
                    dialog.dismiss();
                }

                Intent intent = new Intent();
                intent.putExtra("filePath", fielPath);
                intent.putExtra("fileName", fileName);
                // The caller receives result code 1025 and must read the extras "filePath" and
                // "fileName".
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
        unbinder = ButterKnife.bind(WordFragment.this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is always assigned here, because onCreateView runs before onDestroyView.
        unbinder.unbind();
    }


}

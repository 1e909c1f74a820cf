/*
 * Lists the Excel files in the saved LocalFileBean list that InputUtil.readListFromSdCard reads
 * from "LocalExcel.out", and lets the user send one back to the host activity. initView reads that
 * list once, binds it through a CommonAdapter, and shows tvNoFiles when the list is empty. Each
 * row's print button checks that the file still exists and opens a confirmation dialog. Confirming
 * sets result code 1025, with the file path and name as extras, and finishes the host activity.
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

public class ExcelFragment extends BaseFragment {

    Unbinder unbinder;
    private ListView lvLocalFileList;
    private CommonAdapter<LocalFileBean> commonAdapter;

    private List<LocalFileBean> localExcelFiles;
    TextView tvNoFiles;
    private Dialog dialog;
    private View view;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_file_word;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        tvNoFiles = (TextView) view.findViewById(R.id.tvNoFiles);
        lvLocalFileList = (ListView) view.findViewById(R.id.lvLocalFileList);

        localExcelFiles = new InputUtil<LocalFileBean>().readListFromSdCard("LocalExcel.out");
        // A failed or missing read gives null, which becomes an empty list so the adapter and the
        // tvNoFiles check still work.
        if (localExcelFiles == null) {
            localExcelFiles = new ArrayList<>();
        }
        commonAdapter = new CommonAdapter<LocalFileBean>(getActivity(),
                R.layout.item_local_file, localExcelFiles) {
            @Override
            public void convert(ViewHolder holder, final LocalFileBean localFileBean) {
                if (localFileBean != null) {
                    holder.setImageButtonResource(R.id.iv_class,R.drawable.ic_excle);
                    holder.setText(R.id.tvFileName, localFileBean.getFileName());
                    holder.setText(R.id.tvTime, localFileBean.getModifyTime());
                    holder.getView(R.id.btnPrint).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Existence is checked at click time because the stored list can name
                            // files that were removed since it was saved; the toast points the
                            // user to refresh.
                            if(FileUtils.isFileExists(localFileBean.getFilePath())){
                                showCommonDialog("提示",
                                        "确定发送该文件？",localFileBean.getFilePath(),localFileBean.getFileName());
                            }else{
                                showToast("选中文件不存在，请点击右上角刷新本地文件列表。");
                            }
                        }
                    });
                }
            }
        };
        lvLocalFileList.setAdapter(commonAdapter);
        if (localExcelFiles.size() == 0) {
            tvNoFiles.setVisibility(View.VISIBLE);
        } else {
            tvNoFiles.setVisibility(View.GONE);
        }
    }

    /**
     * content must be a String or a SpannableStringBuilder; any other type throws
     * ClassCastException at the cast.
     */
    private void showCommonDialog(String title, Object content, final String fielPath, final String fileName) {
        dialog = new Dialog(getHoldingActivity(), R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.dialog_common_check, null);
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
                if (dialog != null) {
                    dialog.dismiss();
                }
                Intent intent = new Intent();
                intent.putExtra("filePath", fielPath);
                intent.putExtra("fileName", fileName);
                // The path and name go back as the host's result with code 1025, and finishing the
                // host ends the picker.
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
        dialog.setContentView(view);
        android.view.Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.show();
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder from this bind is released in onDestroyView, pairing the two lifecycle
        // steps.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

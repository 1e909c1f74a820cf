/*
 * Lists the user's print files, showing each file's name, upload date, an icon chosen from its
 * extension, and an upload-status badge driven by downloadSign.
 */
package com.norbetro.dut.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.print.MePrintFileResp;

import java.util.List;

public class MePrintFileAdapter extends BaseQuickAdapter<MePrintFileResp.DataBean, BaseViewHolder> {
    public MePrintFileAdapter(List<MePrintFileResp.DataBean> data) {
        super(R.layout.item_print_file, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MePrintFileResp.DataBean item) {
        helper.setText(R.id.tv_file_name, item.getFileName());
        helper.setText(R.id.tv_time, "发布时间:" + item.getUploadDate());

        // getFileType returns 0 for ppt, 1 for excel, 2 for word, 3 for pdf and -1 otherwise.
        // Unknown files fall back to the word icon.
        switch (getFileType(item.getFileName())) {
            case 0:
                helper.setImageResource(R.id.iv_type_icon, R.drawable.ic_ppt);
                break;

            case 1:
                helper.setImageResource(R.id.iv_type_icon, R.drawable.ic_excle);
                break;

            case 2:
                helper.setImageResource(R.id.iv_type_icon, R.drawable.ic_word);
                break;

            case 3:
                helper.setImageResource(R.id.iv_type_icon, R.drawable.ic_pdf);
                break;

            default:
                helper.setImageResource(R.id.iv_type_icon, R.drawable.ic_word);
                break;
        }

        // Only downloadSign 1 counts as uploaded, and every other value shows the upload prompt.
        // Both branches set text and background because rows are recycled.
        if (1 == item.getDownloadSign()) {      // 已上传
            helper.setText(R.id.tv_file_upload, "已上传");
            helper.setBackgroundRes(R.id.tv_file_upload, R.drawable.bg_gray_right_20);

        } else {        // 以下都是未上传
            helper.setText(R.id.tv_file_upload, "上传文件");
            helper.setBackgroundRes(R.id.tv_file_upload, R.drawable.ic_list_tips);

        }


    }

    // 根据文件名判断文件类型
    private int getFileType(String fileName) {

        // The match is case-sensitive: "a.pptx" gives 0, but "Notes.PDF" gives -1 and gets the
        // word icon. A null name would throw here.
        if (fileName.endsWith(".ppt") || fileName.endsWith(".pptx")) {        // ppt
            return 0;

        } else if (fileName.endsWith(".xls") || fileName.endsWith(".xlsx")) {       //excel
            return 1;

        } else if (fileName.endsWith(".doc") || fileName.endsWith(".docx")) {       // word
            return 2;

        } else if (fileName.endsWith(".pdf")) {     // pdf
            return 3;
        }

        // Reaches the default branch in convert.
        return -1;
    }
}

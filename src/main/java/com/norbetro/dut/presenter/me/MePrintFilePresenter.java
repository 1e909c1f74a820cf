/*
 * Fetches print-material lists for IMePrintFileView and tells the server to upload a chosen
 * material. Each method shows its own progress indicator and makes a URL-only call through
 * BasePresenter.request. It hides the indicator first in both the success and error callbacks.
 * Replies are parsed with parseJson: a null parse calls showMsg(null), an empty list calls
 * showNoData and also shows a message, and a false result shows the server's msg.
 */
package com.norbetro.dut.presenter.me;

import com.norbetro.dut.model.resp.CommonResp;
import com.norbetro.dut.model.resp.print.MePrintFileResp;
import com.norbetro.dut.model.resp.print.MePrintFlieNewResp;
import com.norbetro.dut.presenter.base.BasePresenter;
import com.norbetro.dut.ui.me.IMePrintFileView;
import com.norbetro.dut.util.api.ApisMeInfo;

public class MePrintFilePresenter extends BasePresenter {
    private IMePrintFileView mView;

    public MePrintFilePresenter(IMePrintFileView mView) {
        this.mView = mView;
    }
    /**
     * 获取打印列表
     * */
    public void getPrintListNew(){
        // Progress is shown before the request, and both callbacks hide it.
        mView.showProgress();
        // The list is requested with an empty string as its only URL argument.
        String url = ApisMeInfo.getPrintListNewUrl("");
        request(url, new DUTResp() {
            @Override
            public void onResp(String resp) {
                mView.hideProgress();
                MePrintFlieNewResp commonResp = parseJson(resp, MePrintFlieNewResp.class);
                if(commonResp != null){
                    // A false result shows nothing at all; only a null parse reaches showMsg.
                    if(commonResp.isResult()){
                        mView.showPrintFileNewList(commonResp);
                    }
                }else {
                    mView.showMsg(null);
                }
            }

            @Override
            public void onError(Exception e) {
                mView.hideProgress();
                mView.showMsg(e.getMessage());
            }
        });

    }
    /**
     * 上传文件
     * */
    public void uploadFile(String materialId){
        // Uses the separate upload progress pair, so it does not clash with the list spinner.
        mView.showUploadProgress();
        // Only materialId goes into the URL, and no file body is sent from here.
        String url = ApisMeInfo.uploadFile(materialId);

        request(url, new DUTResp() {
            @Override
            public void onResp(String resp) {
                mView.hideUploadProgress();
                CommonResp commonResp = parseJson(resp,CommonResp.class);
                if(commonResp != null){
                    if(commonResp.isResult()){
                        // Shows a fixed success text first, then calls uploadFileSuccess so the
                        // view can react.
                        mView.showMsg("上传成功");
                        mView.uploadFileSuccess();
                    }else{
                        mView.showMsg(commonResp.getMsg());
                    }
                }else{
                    mView.showMsg(null);
                }
            }

            @Override
            public void onError(Exception e) {
                mView.hideUploadProgress();
                mView.showMsg(e.getMessage());            }
        });
    }
    /**
     * 获取打印列表
     * */
    public void getPrintFileList(){
        // Takes no arguments; the URL helper builds the list query alone.
        mView.showProgress();
        String url = ApisMeInfo.getPrintFileList();
        request(url, new DUTResp() {
            @Override
            public void onResp(String resp) {
                mView.hideProgress();
                MePrintFileResp commonResp = parseJson(resp,MePrintFileResp.class);
                if(commonResp!= null){
                    if(commonResp.isResult()){
                        // An empty list both switches to the empty state and shows a fixed
                        // message.
                        if(commonResp.getData().size() == 0){
                            mView.showNoData();
                            mView.showMsg("暂无数据");
                        }else{
                            mView.showPrintFileList(commonResp);
                        }
                    }else{
                        mView.showMsg(commonResp.getMsg());
                    }
                }else {
                    mView.showMsg(null);
                }
            }

            @Override
            public void onError(Exception e) {
                mView.hideProgress();
                mView.showMsg(e.getMessage());
            }
        });
    }
    /**
     * 获取老师的打印列表
     * */

    public void getPrintFileListNew(String teachingId, String materialId) {
        mView.showProgress();
        // Scopes the list by teaching and material, with an empty third argument. Reply handling
        // matches getPrintFileList.
        String url = ApisMeInfo.getPrintFileListUrl(teachingId, materialId, "");
        request(url, new DUTResp() {
            @Override
            public void onResp(String resp) {
                mView.hideProgress();
                MePrintFileResp commonResp = parseJson(resp, MePrintFileResp.class);
                if (commonResp != null) {
                    if (commonResp.isResult()) {
                        if (commonResp.getData().size() == 0) {
                            mView.showNoData();
                            mView.showMsg("暂无数据");
                        } else {
                            mView.showPrintFileList(commonResp);
                        }
                    } else {
                        mView.showMsg(commonResp.getMsg());
                    }
                } else {
                    mView.showMsg(null);
                }
            }

            @Override
            public void onError(Exception e) {
                mView.hideProgress();
                mView.showMsg(e.getMessage());
            }
        });
    }
}

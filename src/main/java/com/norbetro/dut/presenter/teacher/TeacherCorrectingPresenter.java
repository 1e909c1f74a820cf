/*
 * Fetches a teaching session's right-or-wrong question list and saves its automatic judgement,
 * reporting both to the ITeacherStudentAnalysisListView held since construction. Each public
 * method shows a spinner, requests an ApisTeacher URL through the inherited request helper, hides
 * the spinner as soon as a reply or error comes back, and then maps the parsed reply to view
 * callbacks. In both methods a null parse result shows the fixed server-error text, a false result
 * flag shows the server's message, and a transport error shows the exception message.
 */
package com.norbetro.dut.presenter.teacher;

import com.norbetro.dut.model.resp.CommonResp;
import com.norbetro.dut.model.resp.teacher.questionAnalysisResp.TeacherCorrectingQuestionListResp;
import com.norbetro.dut.presenter.base.BasePresenter;
import com.norbetro.dut.ui.teacher.Course.ITeacherStudentAnalysisListView;
import com.norbetro.dut.util.api.ApisTeacher;

/*
教师答疑解析判断正误试题列表Presenter
 */
public class TeacherCorrectingPresenter extends BasePresenter{

    private ITeacherStudentAnalysisListView mITSALView;

    public TeacherCorrectingPresenter(ITeacherStudentAnalysisListView iTeacherStudentAnalysisListView) {
        mITSALView = iTeacherStudentAnalysisListView;
    }

    /**
     * 请求正误题试题列表的数据
     * @param teachingId
     * @param sortby
     * @param order
     * @param studentStatus
     */
    public void getStudentCorrectingListData(String teachingId, String sortby, String order, String studentStatus) {
        mITSALView.showProgress();
        // All four arguments go unchanged to getStudentAnalysisListUrl, so the sort and status
        // values must already be in the form that URL builder expects.
        String url = ApisTeacher.getStudentAnalysisListUrl(teachingId, sortby, order, studentStatus);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mITSALView.hideProgress();
                TeacherCorrectingQuestionListResp resp = parseJson(response, TeacherCorrectingQuestionListResp.class);
                if (resp != null){
                    if (resp.isResult()){
                        // A successful reply whose ranks list is empty goes to getListFailed
                        // instead of getListSuccess, so the success path only ever receives at
                        // least one rank.
                        if (resp.getData().getRanks().size()==0){
                            mITSALView.getListFailed();
                        }else {
                            mITSALView.getListSuccess(resp);
                        }
                    }else {
                        mITSALView.showMsg(resp.getMsg());
                    }
                }else {
                    mITSALView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                // On a transport error the spinner is cleared and the view is shown a message.
                mITSALView.hideProgress();
                mITSALView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * 保存正误题试题自动判断结果
     * @param teachingId
     */
    public void saveCorrectAuto(String teachingId) {
        mITSALView.showProgress();
        String url = ApisTeacher.saveCorrectAutoUrl(teachingId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mITSALView.hideProgress();
                // Saving needs only the result flag, so the reply is parsed into the generic
                // CommonResp, and success calls savaCorrectingQuesiton with no data.
                CommonResp resp = parseJson(response, CommonResp.class);
                if (resp != null){
                    if (resp.isResult()) {
                        mITSALView.savaCorrectingQuesiton();
                    } else {
                        mITSALView.showMsg(resp.getMsg());
                    }
                }else {
                    mITSALView.showMsg("服务器内部错误");
                }
            }
            @Override
            public void onError(Exception e) {
                // As with the list request, a transport error clears the spinner and shows a message.
                mITSALView.hideProgress();
                mITSALView.showMsg(e.getMessage());
            }
        });
    }
}

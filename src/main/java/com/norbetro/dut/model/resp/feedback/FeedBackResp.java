/*
 * Carries the student's list of feedback threads. Each DatasBean is one thread on one page of a
 * courseware file or on one material. The list sits one level down, so code reaches it through
 * getData().getDatas(), and either level may be null. Every DatasBean field is a String, including
 * the page index and the read state, so checks on them are string comparisons.
 */
package com.norbetro.dut.model.resp.feedback;

import java.util.List;

/**
 * 我的反馈（提问）列表：每一条是某课件某一页上的一个反馈会话
 */
public class FeedBackResp {

    private DataBean data;
    private ErrorsBean errors;
    private String msg;
    private boolean result;
    private String version;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public ErrorsBean getErrors() {
        return errors;
    }

    public void setErrors(ErrorsBean errors) {
        this.errors = errors;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * An extra wrapper whose only content is the datas list. A null here and a null list must both
     * be handled.
     */
    public static class DataBean {

        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public void setDatas(List<DatasBean> datas) {
            this.datas = datas;
        }

        /**
         * Holds one thread's summary: where it is, its latest reply and its read state. All values
         * are Strings with no conversion.
         */
        public static class DatasBean {
            /**
             * teachingId : 课件（授课）id
             * slideId : 页id（资料反馈为资料id）
             * slideIndex : 页码，"0" 表示不按页
             * slideImage : 页图片（相对路径）
             * fileName : 课件/资料名称
             * name : 最近一条回复人
             * replyContent : 最近一条回复内容
             * replyTime : 最近一条回复时间
             * promoter : 发起人
             * readState : "1" 已读，其他 未读
             * questionType : 反馈类别 inClass 课堂 / selfTaught 自学 / defencing 答辩 / learningMaterial 资料
             */
            private String teachingId;
            private String slideId;
            private String slideIndex;
            private String slideImage;
            private String fileName;
            private String name;
            private String replyContent;
            private String replyTime;
            private String promoter;
            private String readState;
            private String questionType;

            public String getTeachingId() {
                return teachingId;
            }

            public void setTeachingId(String teachingId) {
                this.teachingId = teachingId;
            }

            /**
             * For a learningMaterial thread this holds the material id, not a page id. Read it
             * according to questionType.
             */
            public String getSlideId() {
                return slideId;
            }

            public void setSlideId(String slideId) {
                this.slideId = slideId;
            }

            /**
             * A String, so the not-per-page case is tested with "0".equals(slideIndex). For
             * example, "3" names page three.
             */
            public String getSlideIndex() {
                return slideIndex;
            }

            public void setSlideIndex(String slideIndex) {
                this.slideIndex = slideIndex;
            }

            public String getSlideImage() {
                return slideImage;
            }

            public void setSlideImage(String slideImage) {
                this.slideImage = slideImage;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }

            public String getReplyTime() {
                return replyTime;
            }

            public void setReplyTime(String replyTime) {
                this.replyTime = replyTime;
            }

            public String getPromoter() {
                return promoter;
            }

            public void setPromoter(String promoter) {
                this.promoter = promoter;
            }

            /**
             * Only the exact string "1" means read. null, "" and "0" all count as unread.
             */
            public String getReadState() {
                return readState;
            }

            public void setReadState(String readState) {
                this.readState = readState;
            }

            /**
             * The four keys match the DataBean field names in QuestionTypeResp (defencing,
             * inClass, selfTaught, learningMaterial). A thread's type can therefore be linked to
             * its category read flag.
             */
            public String getQuestionType() {
                return questionType;
            }

            public void setQuestionType(String questionType) {
                this.questionType = questionType;
            }
        }
    }

    public static class ErrorsBean {
    }
}

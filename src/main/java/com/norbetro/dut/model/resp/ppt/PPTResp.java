/*
 * Holds a reply envelope whose data is a list of teaching pages, each with an id, an image path, a
 * page index, a platform time as text and a list of brief question entries. The question entries
 * carry only id, type, content and score, with no options, blanks or answers, unlike the quiz and
 * self-study page types. The page and question beans implement Serializable; the envelope and
 * ErrorsBean do not.
 */
package com.norbetro.dut.model.resp.ppt;

import java.io.Serializable;
import java.util.List;

/**
 * 课堂授课的页面列表
 */
public class PPTResp {

    /**
     * Null when absent; list order is the only ordering here and is separate from each page's
     * pageIndex.
     */
    private List<DataBean> data;
    private ErrorsBean errors;
    private String msg;
    private boolean result;
    private String version;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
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

    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String slideId;
        private String teachingId;
        /**
         * Primitive, so 0 when never set; no base is documented for this field.
         */
        private int pageIndex;
        /**
         * Kept as text with no unit or format fixed by this type, so parse it before any
         * arithmetic.
         */
        private String platformTime;
        private String slideImage;
        /**
         * Null until set; check it before iterating.
         */
        private List<slideQuestionsBean> slideQuestions;

        public String getSlideId() {
            return slideId;
        }

        public void setSlideId(String slideId) {
            this.slideId = slideId;
        }

        public String getTeachingId() {
            return teachingId;
        }

        public void setTeachingId(String teachingId) {
            this.teachingId = teachingId;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public String getPlatformTime() {
            return platformTime;
        }

        public void setPlatformTime(String platformTime) {
            this.platformTime = platformTime;
        }

        public String getSlideImage() {
            return slideImage;
        }

        public void setSlideImage(String slideImage) {
            this.slideImage = slideImage;
        }

        public List<slideQuestionsBean> getSlideQuestions() {
            return slideQuestions;
        }

        public void setSlideQuestions(List<slideQuestionsBean> slideQuestions) {
            this.slideQuestions = slideQuestions;
        }

        /**
         * A light question entry; its type name matches the quiz page's slideQuestionsBean, but
         * the classes are distinct and cannot be assigned to each other.
         */
        public static class slideQuestionsBean implements Serializable {

            private static final long serialVersionUID = 1L;

            private String questionId;
            /**
             * Primitive int, 0 when never set; the type codes documented in sibling classes run
             * from 1 to 5, so 0 matches none of them.
             */
            private int questionType;
            private String questionContent;
            /**
             * Text, not a number; parse it before summing.
             */
            private String score;

            public String getQuestionId() {
                return questionId;
            }

            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }

            public int getQuestionType() {
                return questionType;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }

            public String getQuestionContent() {
                return questionContent;
            }

            public void setQuestionContent(String questionContent) {
                this.questionContent = questionContent;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }

    /**
     * Has no fields.
     */
    public static class ErrorsBean {
    }
}

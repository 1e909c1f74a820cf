/*
 * Holds a reply envelope whose data is one quiz: its timing and submission flags, the list of
 * pages, each page's media files and questions, and each question's options, blanks and earlier
 * answer. The nesting runs DataBean, then sildeBean, then SlideFilesBean and slideQuestionsBean,
 * then OptionsBean and BlanksInfoBean. Every nested bean except ErrorsBean implements Serializable
 * with serialVersionUID 1L, and the outer envelope does not. OptionsBean and BlanksInfoBean share
 * their names with types in sibling reply classes but are distinct classes, so values must be
 * copied field by field between them.
 */
package com.norbetro.dut.model.resp.ppt;

import java.io.Serializable;
import java.util.List;

/**
 * 课堂测验：测验的全部页面、小题与已提交的答案
 */
public class PPTExamNewResp {

    /**
     * Null when absent; every path into the pages starts here, so check it first.
     */
    private DataBean data;
    /**
     * ErrorsBean has no fields, so error details come only through msg and result.
     */
    private ErrorsBean errors;
    private String msg;
    /**
     * Defaults to false when never set.
     */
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

    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * The same teachingId also appears on each page bean, and nothing here keeps the two in
         * step.
         */
        private String teachingId;
        private String fileName;
        /**
         * 开始作答的时间（毫秒）
         */
        private long startTime;
        /**
         * 时限（分钟）
         */
        private String timeLimite;
        /**
         * "1" 表示已交卷
         */
        private String completeStatus;
        /**
         * 非 0 表示时限内可多次交卷
         */
        private int canSubmmitAnswerMore;
        /**
         * 1 表示已超时
         */
        private int isTimeOut;
        /**
         * Pages in the order the list holds them; pageIndex on each page is a separate value, and
         * nothing here ties it to the list position.
         */
        private List<sildeBean> slides;

        public String getTeachingId() {
            return teachingId;
        }

        public void setTeachingId(String teachingId) {
            this.teachingId = teachingId;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        /**
         * Paired with timeLimite to find the deadline: with startTime 1,000,000 ms and a limit of
         * "30", the end is 1,000,000 + 30 × 60,000 = 2,800,000 ms.
         */
        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        /**
         * Returned as text, so parse it with Integer.parseInt before any arithmetic; null, empty
         * or non-numeric text makes that call throw NumberFormatException.
         */
        public String getTimeLimite() {
            return timeLimite;
        }

        public void setTimeLimite(String timeLimite) {
            this.timeLimite = timeLimite;
        }

        /**
         * A String, so compare it with "1".equals(value) rather than ==; a null value then gives
         * false instead of throwing.
         */
        public String getCompleteStatus() {
            return completeStatus;
        }

        public void setCompleteStatus(String completeStatus) {
            this.completeStatus = completeStatus;
        }

        /**
         * Primitive int, so it reads 0 when never set, the same value that allows only one
         * submission.
         */
        public int getCanSubmmitAnswerMore() {
            return canSubmmitAnswerMore;
        }

        public void setCanSubmmitAnswerMore(int canSubmmitAnswerMore) {
            this.canSubmmitAnswerMore = canSubmmitAnswerMore;
        }

        /**
         * Also 0 when never set; note that completeStatus is compared as a String while this flag
         * is compared as an int.
         */
        public int getIsTimeOut() {
            return isTimeOut;
        }

        public void setIsTimeOut(int isTimeOut) {
            this.isTimeOut = isTimeOut;
        }

        public List<sildeBean> getSlides() {
            return slides;
        }

        public void setSlides(List<sildeBean> slides) {
            this.slides = slides;
        }

        /**
         * One quiz page with its image path, its entry time, its media files and its questions.
         */
        public static class sildeBean implements Serializable {

            private static final long serialVersionUID = 1L;

            private String slideId;
            private String teachingId;
            /**
             * Primitive, so 0 when never set.
             */
            private int pageIndex;
            private String slideImage;
            /**
             * 进入本页的时间（毫秒）
             */
            private long startTime;
            /**
             * Null until set; check it before iterating.
             */
            private List<SlideFilesBean> slideFiles;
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

            public String getSlideImage() {
                return slideImage;
            }

            public void setSlideImage(String slideImage) {
                this.slideImage = slideImage;
            }

            /**
             * A per-page entry time in milliseconds, kept apart from the quiz-wide startTime on
             * DataBean.
             */
            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public List<SlideFilesBean> getSlideFiles() {
                return slideFiles;
            }

            public void setSlideFiles(List<SlideFilesBean> slideFiles) {
                this.slideFiles = slideFiles;
            }

            public List<slideQuestionsBean> getSlideQuestions() {
                return slideQuestions;
            }

            public void setSlideQuestions(List<slideQuestionsBean> slideQuestions) {
                this.slideQuestions = slideQuestions;
            }

            /**
             * 页面附带的媒体：fileType 2 音频，3 GIF，其他为视频
             */
            public static class SlideFilesBean implements Serializable {

                private static final long serialVersionUID = 1L;

                /**
                 * Only 2 and 3 have their own meaning; every other value, including 0 when unset,
                 * counts as video.
                 */
                private int fileType;
                private String fileUrl;
                private String fileName;

                public int getFileType() {
                    return fileType;
                }

                public void setFileType(int fileType) {
                    this.fileType = fileType;
                }

                public String getFileUrl() {
                    return fileUrl;
                }

                public void setFileUrl(String fileUrl) {
                    this.fileUrl = fileUrl;
                }

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }
            }

            /**
             * One question on a page; how answerContent is parsed depends on questionType.
             */
            public static class slideQuestionsBean implements Serializable {

                private static final long serialVersionUID = 1L;

                private String questionId;
                /**
                 * 1 填空，2 单选，3 多选，4 问答，5 列举
                 */
                private int questionType;
                private String questionContent;
                /**
                 * Text, not a number; parse it before summing, e.g. "5" becomes 5 through
                 * Integer.parseInt.
                 */
                private String score;
                /**
                 * 已提交的答案；填空、列举为 JSON 字符串数组，多选为逗号分隔的选项号
                 */
                private String answerContent;
                /**
                 * 已提交的答案图片路径
                 */
                private List<String> answerPicture;
                /**
                 * Matched to a stored answer through optionIndex, e.g. "B" in answerContent picks
                 * the option whose optionIndex is "B".
                 */
                private List<OptionsBean> options;
                private List<BlanksInfoBean> blanksInfo;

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

                /**
                 * For a multiple-choice answer "A,C", split on "," to get A and C and match each
                 * against optionIndex; for fill-in, a value such as ["x","y"] must be parsed as a
                 * JSON array, not split.
                 */
                public String getAnswerContent() {
                    return answerContent;
                }

                public void setAnswerContent(String answerContent) {
                    this.answerContent = answerContent;
                }

                /**
                 * A list of paths here, unlike the single String answerPicture in the self-study
                 * and self-answer types.
                 */
                public List<String> getAnswerPicture() {
                    return answerPicture;
                }

                public void setAnswerPicture(List<String> answerPicture) {
                    this.answerPicture = answerPicture;
                }

                public List<OptionsBean> getOptions() {
                    return options;
                }

                public void setOptions(List<OptionsBean> options) {
                    this.options = options;
                }

                public List<BlanksInfoBean> getBlanksInfo() {
                    return blanksInfo;
                }

                public void setBlanksInfo(List<BlanksInfoBean> blanksInfo) {
                    this.blanksInfo = blanksInfo;
                }

                /**
                 * 选项：optionIndex 为选项号（A、B…），optionContent 为内容
                 */
                public static class OptionsBean implements Serializable {

                    private static final long serialVersionUID = 1L;

                    /**
                     * The option letter as text, e.g. "A"; compare it with equals, not ==.
                     */
                    private String optionIndex;
                    private String optionContent;

                    public String getOptionIndex() {
                        return optionIndex;
                    }

                    public void setOptionIndex(String optionIndex) {
                        this.optionIndex = optionIndex;
                    }

                    public String getOptionContent() {
                        return optionContent;
                    }

                    public void setOptionContent(String optionContent) {
                        this.optionContent = optionContent;
                    }
                }

                /**
                 * 填空/列举的一个空，index 从 1 开始
                 */
                public static class BlanksInfoBean implements Serializable {

                    private static final long serialVersionUID = 1L;

                    /**
                     * Primitive int, so 0 means the value was never set, since valid indices start
                     * at 1.
                     */
                    private int index;

                    /**
                     * Subtract 1 for a zero-based position: index 3 sits at position 2.
                     */
                    public int getIndex() {
                        return index;
                    }

                    public void setIndex(int index) {
                        this.index = index;
                    }
                }
            }
        }
    }

    /**
     * An empty type, so no error fields are kept.
     */
    public static class ErrorsBean {
    }
}

/*
 * Holds a reply envelope whose data is one self-study courseware: ids, a file name, a resume
 * position, the list of pages and a separate list of page image paths. Each page holds a
 * completion flag, an entry time as text and its questions. Each question carries its submitted
 * answer, an answered flag, the right answer, its options and its blanks. The resume fields are
 * 1-based, so subtract one before using them as list positions. Every nested bean except
 * ErrorsBean implements Serializable with serialVersionUID 1L; the envelope does not.
 */
package com.norbetro.dut.model.resp.ppt;

import java.io.Serializable;
import java.util.List;

/**
 * 自学课件：全部页面与其小题，以及上次停留的页与小题（均从 1 开始）
 */
public class pptSelfListResp {

    /**
     * Null when the reply omits it; check it before reading pages or the resume position.
     */
    private DataBean data;
    /**
     * ErrorsBean declares no fields, so failures show only through msg and result.
     */
    private ErrorsBean errors;
    private String msg;
    /**
     * Primitive boolean, so false when never set.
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

        private String teachingId;
        private String classId;
        private String selfTaughtId;
        private String fileName;
        /**
         * 上次停留的页，从 1 开始
         */
        private int lastStayPPTIndex;
        /**
         * 上次停留页上的小题，从 1 开始
         */
        private int lastStayPPTQuestionIndex;
        /**
         * Null until set; each entry's pageIndex is a separate value from its list position.
         */
        private List<SlidesBean> slides;
        /**
         * 全部页面图片路径（界面上填入）
         */
        private List<String> pptImageList;

        public String getTeachingId() {
            return teachingId;
        }

        public void setTeachingId(String teachingId) {
            this.teachingId = teachingId;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getSelfTaughtId() {
            return selfTaughtId;
        }

        public void setSelfTaughtId(String selfTaughtId) {
            this.selfTaughtId = selfTaughtId;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        /**
         * If used as a position in slides, read slides.get(lastStayPPTIndex - 1): a value of 3
         * opens the entry at position 2. The default 0, left when the value is never set, gives
         * -1, and get throws IndexOutOfBoundsException, so check that the value lies between 1 and
         * slides.size().
         */
        public int getLastStayPPTIndex() {
            return lastStayPPTIndex;
        }

        public void setLastStayPPTIndex(int lastStayPPTIndex) {
            this.lastStayPPTIndex = lastStayPPTIndex;
        }

        /**
         * Counts within the page named by lastStayPPTIndex: with 3 and 2, the question is the
         * second entry in that page's slideQuestions, at position 1. The same 0 default and bounds
         * check apply.
         */
        public int getLastStayPPTQuestionIndex() {
            return lastStayPPTQuestionIndex;
        }

        public void setLastStayPPTQuestionIndex(int lastStayPPTQuestionIndex) {
            this.lastStayPPTQuestionIndex = lastStayPPTQuestionIndex;
        }

        public List<SlidesBean> getSlides() {
            return slides;
        }

        public void setSlides(List<SlidesBean> slides) {
            this.slides = slides;
        }

        /**
         * Returns the stored list itself, so adding to it changes this bean's list; it is null
         * until set, and add on null throws NullPointerException, so create the list before
         * filling it.
         */
        public List<String> getPptImageList() {
            return pptImageList;
        }

        public void setPptImageList(List<String> pptImageList) {
            this.pptImageList = pptImageList;
        }

        /**
         * One self-study page with its questions and progress flags.
         */
        public static class SlidesBean implements Serializable {

            private static final long serialVersionUID = 1L;

            /**
             * An id kept apart from slideId; neither is derived from the other here.
             */
            private String teachingSlideId;
            private String slideId;
            private String teachingId;
            /**
             * Primitive, so 0 when never set.
             */
            private int pageIndex;
            private String slideImage;
            /**
             * 1 表示本页小题都已作答
             */
            private int questionsCompleted;
            /**
             * 进入本页的时间（服务器时间）
             */
            private String pptStartTime;
            /**
             * Null until set; lastStayPPTQuestionIndex is 1-based within this list.
             */
            private List<SlideQuestionsBean> slideQuestions;

            public String getTeachingSlideId() {
                return teachingSlideId;
            }

            public void setTeachingSlideId(String teachingSlideId) {
                this.teachingSlideId = teachingSlideId;
            }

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
             * Primitive int, so it reads 0 both when the page is unfinished and when the value was
             * never set.
             */
            public int getQuestionsCompleted() {
                return questionsCompleted;
            }

            public void setQuestionsCompleted(int questionsCompleted) {
                this.questionsCompleted = questionsCompleted;
            }

            /**
             * Text, unlike the long millisecond startTime on the quiz page bean, so parse it
             * before any time arithmetic.
             */
            public String getPptStartTime() {
                return pptStartTime;
            }

            public void setPptStartTime(String pptStartTime) {
                this.pptStartTime = pptStartTime;
            }

            public List<SlideQuestionsBean> getSlideQuestions() {
                return slideQuestions;
            }

            public void setSlideQuestions(List<SlideQuestionsBean> slideQuestions) {
                this.slideQuestions = slideQuestions;
            }

            /**
             * One self-study question with its answer state; its name differs only in case from
             * the quiz page's slideQuestionsBean, and the two are not interchangeable.
             */
            public static class SlideQuestionsBean implements Serializable {

                private static final long serialVersionUID = 1L;

                private String questionId;
                /**
                 * 1 填空，2 单选，3 多选，4 问答，5 列举
                 */
                private int questionType;
                private String questionContent;
                /**
                 * Text, not a number; parse it before summing, e.g. "2" through Integer.parseInt.
                 */
                private String score;
                /**
                 * 已提交的答案；填空、列举为 JSON 字符串数组，多选为逗号分隔的选项号
                 */
                private String answerContent;
                /**
                 * 问答题已提交的图片路径
                 */
                private String answerPicture;
                /**
                 * 1 表示已作答
                 */
                private int answered;
                /**
                 * 正确答案（已作答后才有）
                 */
                private String rightAnswer;
                /**
                 * Null until set; options are matched to answers through optionIndex.
                 */
                private List<OptionsBean> options;
                /**
                 * Null until set; each entry's index is 1-based.
                 */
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
                 * For multiple choice, split "A,C" on "," and compare each part with optionIndex;
                 * for fill-in and listing, parse the JSON array, so ["x","y"] gives two strings.
                 */
                public String getAnswerContent() {
                    return answerContent;
                }

                public void setAnswerContent(String answerContent) {
                    this.answerContent = answerContent;
                }

                /**
                 * One path String, unlike the List of paths on the quiz page's question bean.
                 */
                public String getAnswerPicture() {
                    return answerPicture;
                }

                public void setAnswerPicture(String answerPicture) {
                    this.answerPicture = answerPicture;
                }

                /**
                 * Primitive int, so 0 both for an unanswered question and for a value never set.
                 */
                public int getAnswered() {
                    return answered;
                }

                public void setAnswered(int answered) {
                    this.answered = answered;
                }

                /**
                 * Null until set; read it only when answered is 1.
                 */
                public String getRightAnswer() {
                    return rightAnswer;
                }

                public void setRightAnswer(String rightAnswer) {
                    this.rightAnswer = rightAnswer;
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
                     * The option letter as text, e.g. "B"; compare it with equals.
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
                     * 0 means the value was never set, since valid indices start at 1; index 2
                     * sits at zero-based position 1.
                     */
                    private int index;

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
     * Has no fields, so no error detail is kept.
     */
    public static class ErrorsBean {
    }
}

/*
 * Holds what is kept in memory for one answered sub-question: answer text, image paths, question
 * id, accumulated time and a click status. It has no logic of its own, and each value is read and
 * written only through its matching getter and setter.
 */
package com.norbetro.dut.model.data.PPTExam;

import java.util.List;

/**
 * 测验中一道小题的答案缓存（内存中）：答案文本、图片路径（本地压缩图或服务器路径）、累计作答时长（毫秒）
 */
public class PPTExamAnswerCache {

    private String answerContent;
    /**
     * Keeps the caller's list itself, not a copy, so later changes made through that same list
     * show up here, and changes made here show up there.
     */
    private List<String> picPath;
    private String questionId;
    private long time;
    private int clickStatus;

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public List<String> getPicPath() {
        return picPath;
    }

    public void setPicPath(List<String> picPath) {
        this.picPath = picPath;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getClickStatus() {
        return clickStatus;
    }

    public void setClickStatus(int clickStatus) {
        this.clickStatus = clickStatus;
    }
}

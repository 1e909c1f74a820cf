/*
 * Stores one answer as a Realm object with six String columns, all private and reached through
 * their getters and setters; the implicit no-argument constructor is what Realm uses to create
 * instances.
 */
package com.norbetro.dut.model.data.PPTExam;

import io.realm.RealmObject;

/**
 * PPT答题数据库表类
 */
public class PPTExamAnswerDb extends RealmObject {

    public String getTeachingId() {
        return teachingId;
    }

    public void setTeachingId(String teachingId) {
        this.teachingId = teachingId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public String getSlideId() {
        return slideId;
    }

    public void setSlideId(String slideId) {
        this.slideId = slideId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * No field is marked as a primary key, so Realm keeps separate rows for repeated teachingId,
     * userId and questionId values, and any column left unset stays null.
     */
    private String teachingId;
    private String userId;
    private String questionId;
    private String answerContent;
    private String slideId;
    private String path;

}

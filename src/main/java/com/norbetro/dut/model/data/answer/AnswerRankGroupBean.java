/*
 * Describes one row of a flattened group ranking list as plain fields with getters and setters and
 * no logic. The type field lets the same class carry both group heading rows and member rows, so
 * which fields matter depends on type, and setting type clears nothing else. Int fields start at
 * 0, so a row built without setType counts as a heading, and an unset finalScoreFlag reads as not
 * yet scored by the teacher.
 */
package com.norbetro.dut.model.data.answer;

/**
 * 小组排名列表的一行：type 0 为小组标题，1 为组员（名次在组内计算）。
 */
public class AnswerRankGroupBean {

	/**
	 * 0 小组标题，1 组员
	 */
	private int type;
	private String groupId;
	private String groupName;
	private String studentId;
	private String studentName;
	private String avatarUrl;
	private String teachingId;
	private String fileName;
	/**
	 * Read this together with finalScoreFlag: while the flag is 0 the teacher has not scored yet,
	 * and this number is not a grade.
	 */
	private int finalScore;
	/**
	 * 0 教师暂未评分
	 */
	private int finalScoreFlag;
	/**
	 * 总阅读时长（秒）
	 */
	private int totalStayTime;
	/**
	 * 阅读完整度（%）
	 */
	private int readingCompletion;
	/**
	 * 总提问量
	 */
	private int totalQuestionQuantity;
	/**
	 * 回答问题活跃度（%）
	 */
	private int answerActivity;
	private int studentRank;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getStudentId() {
		return studentId;
	}

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public String getStudentName() {
		return studentName;
	}

	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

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

	public int getFinalScore() {
		return finalScore;
	}

	public void setFinalScore(int finalScore) {
		this.finalScore = finalScore;
	}

	public int getFinalScoreFlag() {
		return finalScoreFlag;
	}

	public void setFinalScoreFlag(int finalScoreFlag) {
		this.finalScoreFlag = finalScoreFlag;
	}

	/**
	 * The value is in seconds, so 125 means 2 min 5 s and needs converting before it is shown as
	 * minutes.
	 */
	public int getTotalStayTime() {
		return totalStayTime;
	}

	public void setTotalStayTime(int totalStayTime) {
		this.totalStayTime = totalStayTime;
	}

	public int getReadingCompletion() {
		return readingCompletion;
	}

	public void setReadingCompletion(int readingCompletion) {
		this.readingCompletion = readingCompletion;
	}

	public int getTotalQuestionQuantity() {
		return totalQuestionQuantity;
	}

	public void setTotalQuestionQuantity(int totalQuestionQuantity) {
		this.totalQuestionQuantity = totalQuestionQuantity;
	}

	public int getAnswerActivity() {
		return answerActivity;
	}

	public void setAnswerActivity(int answerActivity) {
		this.answerActivity = answerActivity;
	}

	public int getStudentRank() {
		return studentRank;
	}

	public void setStudentRank(int studentRank) {
		this.studentRank = studentRank;
	}
}

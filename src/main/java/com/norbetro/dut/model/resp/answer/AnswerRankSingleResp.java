/*
 * Holds the individual ranking of one defense activity as a bare list of students. Each entry has
 * the student's group and courseware, the teacher's final score with a flag for whether it was
 * given, and reading and questioning statistics. studentRank is not read from the data but filled
 * in afterwards by whatever code sorts the list.
 */
package com.norbetro.dut.model.resp.answer;

import java.util.List;

/**
 * 答辩活动的个人排名（排序与名次在客户端算）。
 */
public class AnswerRankSingleResp {

	/**
	 * The students arrive in no guaranteed order; ranking means sorting this list and then setting
	 * studentRank.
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

	/**
	 * One student's row; unset ints read as 0, including studentRank before it is assigned.
	 */
	public static class DataBean {

		/**
		 * The student's identifier, which stays distinct even when two students share a name.
		 */
		private String studentId;
		private String studentName;
		/**
		 * The group name only; no group id is carried here, unlike AnswerRankGroupResp.
		 */
		private String groupName;
		private String avatarUrl;
		/**
		 * 所在组的课件
		 */
		private String teachingId;
		private String fileName;
		/**
		 * Read together with finalScoreFlag: when the flag is 0, this value is not a real score,
		 * so a ranking should not treat it as a zero grade.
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
		/**
		 * 客户端算出的名次
		 */
		private int studentRank;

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

		public String getGroupName() {
			return groupName;
		}

		public void setGroupName(String groupName) {
			this.groupName = groupName;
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

	/**
	 * 错误详情，本模块不读取。
	 */
	public static class ErrorsBean {
	}
}

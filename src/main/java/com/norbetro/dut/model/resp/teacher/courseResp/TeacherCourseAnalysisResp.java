/*
 * Wraps a single set of course statistics inside the same result, msg, version and errors
 * envelope. DataBean holds one teachingId and fourteen int counters; no method computes, checks or
 * relates them, so each value is exactly what was set, and any counter not set reads as 0.
 */
package com.norbetro.dut.model.resp.teacher.courseResp;

public class TeacherCourseAnalysisResp {

	/**
	 * Null until setData runs, so callers must check it before reading any counter.
	 */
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

	public static class DataBean {

		/**
		 * Pairs such as correctQuantity and nonCorrectQuantity, or inClass and notInClass, are
		 * stored independently; nothing keeps their totals consistent, and negative values are
		 * accepted.
		 */
		private int correctQuantity;
		private int corrected;
		private int fullMarks;
		private int inClass;
		private int nonCorrectQuantity;
		private int nonReplyQuantity;
		private int notInClass;
		private int playedPages;
		private int replied;
		private int replyQuantity;
		/**
		 * status is a bare int with no constants or checks here, so any value passes through
		 * unchanged.
		 */
		private int status;
		private int submitQuantity;
		/**
		 * teachingId is the only String field, and so the only one that reads null rather than 0
		 * when never set.
		 */
		private String teachingId;
		private int topicQuantity;
		/**
		 * teachingLong is held as an int like the counters above, so it is bounded by
		 * Integer.MAX_VALUE.
		 */
		private int teachingLong;

		public int getPlayedPages() {
			return playedPages;
		}

		public void setPlayedPages(int playedPages) {
			this.playedPages = playedPages;
		}

		public int getReplied() {
			return replied;
		}

		public void setReplied(int replied) {
			this.replied = replied;
		}

		public int getReplyQuantity() {
			return replyQuantity;
		}

		public void setReplyQuantity(int replyQuantity) {
			this.replyQuantity = replyQuantity;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public int getSubmitQuantity() {
			return submitQuantity;
		}

		public void setSubmitQuantity(int submitQuantity) {
			this.submitQuantity = submitQuantity;
		}

		public String getTeachingId() {
			return teachingId;
		}

		public void setTeachingId(String teachingId) {
			this.teachingId = teachingId;
		}

		public int getTopicQuantity() {
			return topicQuantity;
		}

		public void setTopicQuantity(int topicQuantity) {
			this.topicQuantity = topicQuantity;
		}

		public int getTeachingLong() {
			return teachingLong;
		}

		public void setTeachingLong(int teachingLong) {
			this.teachingLong = teachingLong;
		}

		public int getCorrectQuantity() {
			return correctQuantity;
		}

		public void setCorrectQuantity(int correctQuantity) {
			this.correctQuantity = correctQuantity;
		}

		public int getCorrected() {
			return corrected;
		}

		public void setCorrected(int corrected) {
			this.corrected = corrected;
		}

		public int getFullMarks() {
			return fullMarks;
		}

		public void setFullMarks(int fullMarks) {
			this.fullMarks = fullMarks;
		}

		public int getInClass() {
			return inClass;
		}

		public void setInClass(int inClass) {
			this.inClass = inClass;
		}

		public int getNonCorrectQuantity() {
			return nonCorrectQuantity;
		}

		public void setNonCorrectQuantity(int nonCorrectQuantity) {
			this.nonCorrectQuantity = nonCorrectQuantity;
		}

		public int getNonReplyQuantity() {
			return nonReplyQuantity;
		}

		public void setNonReplyQuantity(int nonReplyQuantity) {
			this.nonReplyQuantity = nonReplyQuantity;
		}

		public int getNotInClass() {
			return notInClass;
		}

		public void setNotInClass(int notInClass) {
			this.notInClass = notInClass;
		}
	}

	/**
	 * Has no fields and so carries no error details; only whether it is null tells anything.
	 */
	public static class ErrorsBean {
	}
}

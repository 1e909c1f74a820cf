/*
 * Models the reply that sums up one exam for the teacher. It gives how far the exam played,
 * whether it is running, its limit and full marks, how many took part or not, and the topic and
 * marking counts. These sit in a DataBean inside the usual envelope of result, msg, version and a
 * field-less errors object. No method holds logic, so totals such as the class size are not
 * derived here.
 */
package com.norbetro.dut.model.resp.teacher.examResp;

/**
 * Overview of one exam (pptteacher/exam/getclassexamoverview).
 */
public class TeacherExamAnalysisResp {

	/**
	 * Null until setData runs.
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

	/**
	 * Every count is a primitive int, so a value the reply left out reads 0 and cannot be told
	 * from a real zero. status then reads as ended, and corrected as answers waiting to be marked.
	 */
	public static class DataBean {
		private String teachingId;
		private int playedPages;
		/**
		 * 1 in progress, otherwise ended.
		 */
		private int status;
		/**
		 * No unit is fixed in this class; the exam list documents its own timeLimit in minutes.
		 */
		private int timeLimit;
		private int fullMarks;
		/**
		 * Set separately from nonParticipant; this class does not check one against the other.
		 */
		private int participant;
		private int nonParticipant;
		private int topicQuantity;
		/**
		 * correctQuantity and nonCorrectQuantity are likewise independent fields.
		 */
		private int correctQuantity;
		private int nonCorrectQuantity;
		/**
		 * 0: answers wait to be marked.
		 */
		private int corrected;

		public String getTeachingId() {
			return teachingId;
		}

		public void setTeachingId(String teachingId) {
			this.teachingId = teachingId;
		}

		public int getPlayedPages() {
			return playedPages;
		}

		public void setPlayedPages(int playedPages) {
			this.playedPages = playedPages;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public int getTimeLimit() {
			return timeLimit;
		}

		public void setTimeLimit(int timeLimit) {
			this.timeLimit = timeLimit;
		}

		public int getFullMarks() {
			return fullMarks;
		}

		public void setFullMarks(int fullMarks) {
			this.fullMarks = fullMarks;
		}

		public int getParticipant() {
			return participant;
		}

		public void setParticipant(int participant) {
			this.participant = participant;
		}

		public int getNonParticipant() {
			return nonParticipant;
		}

		public void setNonParticipant(int nonParticipant) {
			this.nonParticipant = nonParticipant;
		}

		public int getTopicQuantity() {
			return topicQuantity;
		}

		public void setTopicQuantity(int topicQuantity) {
			this.topicQuantity = topicQuantity;
		}

		public int getCorrectQuantity() {
			return correctQuantity;
		}

		public void setCorrectQuantity(int correctQuantity) {
			this.correctQuantity = correctQuantity;
		}

		public int getNonCorrectQuantity() {
			return nonCorrectQuantity;
		}

		public void setNonCorrectQuantity(int nonCorrectQuantity) {
			this.nonCorrectQuantity = nonCorrectQuantity;
		}

		public int getCorrected() {
			return corrected;
		}

		public void setCorrected(int corrected) {
			this.corrected = corrected;
		}
	}

	/**
	 * The server sends no error details that the app reads.
	 */
	public static class ErrorsBean {
	}
}

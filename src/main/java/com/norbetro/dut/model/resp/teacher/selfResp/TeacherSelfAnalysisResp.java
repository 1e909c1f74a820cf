/*
 * Carries the summary of one self-study task as flat fields of DataBean inside the usual envelope
 * of data, errors, msg, result and version. There is no logic: every member is a field with a
 * getter and setter. Every int reads 0 when no setter has run.
 */
package com.norbetro.dut.model.resp.teacher.selfResp;

/**
 * Overview of one self-study task (pptteacher/selftaught/getclassselftaughtoverview).
 */
public class TeacherSelfAnalysisResp {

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
		 * An int left unset reads 0. By the status and replied notes below, that means an ended
		 * task with questions still waiting, so a reply that lacks those fields is read that way.
		 */
		private String teachingId;
		private int playedPages;
		/**
		 * 1 in progress, otherwise ended.
		 */
		private int status;
		/**
		 * selfTaughtTimes and playedPages are stored as sent, and nothing here derives or checks
		 * them.
		 */
		private int selfTaughtTimes;
		/**
		 * The participant and non-participant counts are kept separately with no stored total, so
		 * their sum is the only class size this object offers.
		 */
		private int participant;
		private int nonParticipant;
		/**
		 * These are question counts for the whole task. Nothing here keeps replyQuantity plus
		 * nonReplyQuantity equal to submitQuantity.
		 */
		private int submitQuantity;
		private int replyQuantity;
		private int nonReplyQuantity;
		/**
		 * 0: questions wait for a reply.
		 */
		private int replied;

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

		public int getSelfTaughtTimes() {
			return selfTaughtTimes;
		}

		public void setSelfTaughtTimes(int selfTaughtTimes) {
			this.selfTaughtTimes = selfTaughtTimes;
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

		public int getSubmitQuantity() {
			return submitQuantity;
		}

		public void setSubmitQuantity(int submitQuantity) {
			this.submitQuantity = submitQuantity;
		}

		public int getReplyQuantity() {
			return replyQuantity;
		}

		public void setReplyQuantity(int replyQuantity) {
			this.replyQuantity = replyQuantity;
		}

		public int getNonReplyQuantity() {
			return nonReplyQuantity;
		}

		public void setNonReplyQuantity(int nonReplyQuantity) {
			this.nonReplyQuantity = nonReplyQuantity;
		}

		public int getReplied() {
			return replied;
		}

		public void setReplied(int replied) {
			this.replied = replied;
		}
	}

	/**
	 * The server sends no error details that the app reads.
	 */
	public static class ErrorsBean {
	}
}

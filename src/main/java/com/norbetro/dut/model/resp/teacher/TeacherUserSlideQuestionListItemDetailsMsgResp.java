/*
 * Carries the messages of one question thread as a list in data, one DataBean per message with its
 * time, author kind, name, avatar, text and an understood mark. The beans only store and return
 * values, and nothing sorts the list, so messages keep whatever order the reply gives. userType
 * and underStood are plain ints whose meanings are listed at their fields; any other value falls
 * outside those lists.
 */
package com.norbetro.dut.model.resp.teacher;

import java.util.List;

/**
 * Reply of pptteacher/defencing/getquestiondetails: the messages of one question thread.
 */
public class TeacherUserSlideQuestionListItemDetailsMsgResp {

	/**
	 * Here data is the list itself, with no wrapping object around it.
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

	public static class DataBean {

		/**
		 * Kept as a String, so any ordering or reformatting has to parse it first.
		 */
		private String replyTime;
		/**
		 * 0 = the student who asked, 1 = teacher, 2 = the defending group.
		 */
		private int userType;
		private String name;
		private String avatarUrl;
		private String replyContent;
		/**
		 * -1 = not said, 0 = not understood, 1 = understood.
		 */
		private int underStood;

		public String getReplyTime() {
			return replyTime;
		}

		public void setReplyTime(String replyTime) {
			this.replyTime = replyTime;
		}

		public int getUserType() {
			return userType;
		}

		public void setUserType(int userType) {
			this.userType = userType;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getAvatarUrl() {
			return avatarUrl;
		}

		public void setAvatarUrl(String avatarUrl) {
			this.avatarUrl = avatarUrl;
		}

		public String getReplyContent() {
			return replyContent;
		}

		public void setReplyContent(String replyContent) {
			this.replyContent = replyContent;
		}

		public int getUnderStood() {
			return underStood;
		}

		public void setUnderStood(int underStood) {
			this.underStood = underStood;
		}
	}

	/**
	 * No fields: error details in a reply are not kept.
	 */
	public static class ErrorsBean {
	}
}

/*
 * Holds the messages of one question thread as a flat list. Each message records who sent it,
 * their role, an understood flag and the reply text and time.
 */
package com.norbetro.dut.model.resp.answer;

import java.util.List;

/**
 * 一个答辩问题会话中的消息。
 */
public class AnswerListItemDetailMsgListResp {

	/**
	 * The payload is the list itself, not wrapped in a DataBean with datas as in the list
	 * responses, so getData returns the messages directly or null.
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
	 * One message; userType and understood are small int codes, and both read as 0 when unset,
	 * which matches "classmate" and "not understood".
	 */
	public static class DataBean {

		/**
		 * 发送人
		 */
		private String userId;
		/**
		 * 0 同学，1 教师，2 答辩人
		 */
		private int userType;
		/**
		 * 0 不懂，1 懂，-1 无
		 */
		private int understood;
		private String replyContent;
		/**
		 * The time is kept as text, so any sorting or formatting happens wherever it is read.
		 */
		private String replyTime;

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public int getUserType() {
			return userType;
		}

		public void setUserType(int userType) {
			this.userType = userType;
		}

		public int getUnderstood() {
			return understood;
		}

		public void setUnderstood(int understood) {
			this.understood = understood;
		}

		public String getReplyContent() {
			return replyContent;
		}

		public void setReplyContent(String replyContent) {
			this.replyContent = replyContent;
		}

		public String getReplyTime() {
			return replyTime;
		}

		public void setReplyTime(String replyTime) {
			this.replyTime = replyTime;
		}
	}

	/**
	 * 错误详情，本模块不读取。
	 */
	public static class ErrorsBean {
	}
}

/*
 * Data holder for the messages of one member's question conversation on a single page. It is a
 * list of entries, each with a name, side code, understanding code, reply text and time. Every
 * accessor simply reads or writes its field.
 */
package com.norbetro.dut.model.resp.answer;

import java.util.List;

/**
 * 一个组员在一页上提出的问题的会话消息。
 */
public class AnswerUserJudgeListItemDetailResp {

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
	 * Its shape matches the message type of the in-group detail reply, but it is a separate class,
	 * so an instance of one cannot be assigned to the other.
	 */
	public static class DataBean {

		private String name;
		/**
		 * 0 本人（右侧），其他 别人
		 */
		private int userType;
		/**
		 * 0 不懂，1 懂，-1 无
		 */
		private int underStood;
		/**
		 * May be null; nothing here substitutes an empty string.
		 */
		private String replyContent;
		private String replyTime;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public int getUserType() {
			return userType;
		}

		public void setUserType(int userType) {
			this.userType = userType;
		}

		/**
		 * Returns 0 when the value was never set, which is the not-understood code; only an
		 * explicit -1 means no answer.
		 */
		public int getUnderStood() {
			return underStood;
		}

		public void setUnderStood(int underStood) {
			this.underStood = underStood;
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

/*
 * Models the reply that carries one student's exchange with the teacher about one slide. An outer
 * envelope holds result, msg, version and a field-less errors object around a DataBean. That
 * DataBean pairs the overall reply state with a list of CommunicationsBean messages. No method
 * here has logic: each getter and setter only reads or writes its own field. Readers walk data,
 * then communications, and read replierType and understood on each message to tell the two sides
 * and the outcomes apart.
 */
package com.norbetro.dut.model.resp.teacher.courseResp;

import java.util.List;

/**
 * Reply of pptteacher/teaching/getcommunications: the conversation of one student with the teacher
 * about one slide.
 */
public class TeacherSlideQuestionStudentListMsgResp {

	/**
	 * Null until setData runs, so a reader must check it before walking on to the messages.
	 */
	private DataBean data;
	private ErrorsBean errors;
	private String msg;
	/**
	 * A primitive, so it reads false on an envelope that was never filled.
	 */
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
		 * 0 = the teacher has not handled the question yet.
		 */
		private int replyState;
		/**
		 * Null until set, which is not the same as an empty list of messages; no ordering of the
		 * messages is kept or enforced here.
		 */
		private List<CommunicationsBean> communications;

		public int getReplyState() {
			return replyState;
		}

		public void setReplyState(int replyState) {
			this.replyState = replyState;
		}

		public List<CommunicationsBean> getCommunications() {
			return communications;
		}

		public void setCommunications(List<CommunicationsBean> communications) {
			this.communications = communications;
		}

		/**
		 * The int codes here are primitives, so a message filled without them reads 0. replierType
		 * then says the student wrote it, and understood says not understood rather than -1, not
		 * said.
		 */
		public static class CommunicationsBean {

			private String replierId;
			private String replierName;
			private String replierHeader;
			/**
			 * 0 = the student who asked, otherwise the teacher.
			 */
			private int replierType;
			private String content;
			private String replyTime;
			/**
			 * -1 = not said, 0 = not understood, 1 = understood.
			 */
			private int understood;

			public String getReplierId() {
				return replierId;
			}

			public void setReplierId(String replierId) {
				this.replierId = replierId;
			}

			public String getReplierName() {
				return replierName;
			}

			public void setReplierName(String replierName) {
				this.replierName = replierName;
			}

			public String getReplierHeader() {
				return replierHeader;
			}

			public void setReplierHeader(String replierHeader) {
				this.replierHeader = replierHeader;
			}

			public int getReplierType() {
				return replierType;
			}

			public void setReplierType(int replierType) {
				this.replierType = replierType;
			}

			public String getContent() {
				return content;
			}

			public void setContent(String content) {
				this.content = content;
			}

			public String getReplyTime() {
				return replyTime;
			}

			public void setReplyTime(String replyTime) {
				this.replyTime = replyTime;
			}

			public int getUnderstood() {
				return understood;
			}

			public void setUnderstood(int understood) {
				this.understood = understood;
			}
		}
	}

	/**
	 * No fields: error details in a reply are not kept.
	 */
	public static class ErrorsBean {
	}
}

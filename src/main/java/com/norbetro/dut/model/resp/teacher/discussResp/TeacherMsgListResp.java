package com.norbetro.dut.model.resp.teacher.discussResp;

import java.util.List;

/**
 * Messages of one group's discussion, oldest first (pptteacher/discuss/getmessages).
 */
public class TeacherMsgListResp {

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
		private String messageId;
		/**
		 * Sender id.
		 */
		private String userId;
		/**
		 * Sender type as sent with the message: "0" student, "1" teacher, "2" visitor.
		 */
		private String userType;
		private String name;
		private String avatarUrl;
		/**
		 * Text, or the path of the voice, image or file relative to the server address.
		 */
		private String content;
		/**
		 * 0 text, 1 voice, 6 file, 7 image.
		 */
		private int contentType;
		/**
		 * Voice length in seconds (text length for text).
		 */
		private String messageLength;
		private String fileName;
		/**
		 * "yyyy-MM-dd HH:mm:ss"
		 */
		private String createTime;
		/**
		 * State of the discussion: 1 in progress, 2 ended, 3 expired.
		 */
		private int state;

		public String getMessageId() {
			return messageId;
		}

		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public String getUserType() {
			return userType;
		}

		public void setUserType(String userType) {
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

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public int getContentType() {
			return contentType;
		}

		public void setContentType(int contentType) {
			this.contentType = contentType;
		}

		public String getMessageLength() {
			return messageLength;
		}

		public void setMessageLength(String messageLength) {
			this.messageLength = messageLength;
		}

		public String getFileName() {
			return fileName;
		}

		public void setFileName(String fileName) {
			this.fileName = fileName;
		}

		public String getCreateTime() {
			return createTime;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public int getState() {
			return state;
		}

		public void setState(int state) {
			this.state = state;
		}
	}

	/**
	 * The server sends no error details that the app reads.
	 */
	public static class ErrorsBean {
	}
}

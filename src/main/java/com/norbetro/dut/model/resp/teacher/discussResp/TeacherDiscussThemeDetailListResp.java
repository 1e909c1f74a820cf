/*
 * Models the reply that lists the groups discussing one theme. data is the list itself, one
 * DataBean per group, inside the usual envelope of result, msg, version and a field-less errors
 * object. Each group carries its ids, its state, member avatars and a member count, and several
 * time strings. It also holds a preview of the latest message, built from messageType, name and
 * content. The class has no logic of its own.
 */
package com.norbetro.dut.model.resp.teacher.discussResp;

import java.util.List;

/**
 * Groups discussing one theme (pptteacher/discuss/getgroups).
 */
public class TeacherDiscussThemeDetailListResp {

	/**
	 * Null until set, which differs from an empty list of groups.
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
	 * Every int here is a primitive and reads 0 when not filled, so a missing value looks like a
	 * real one. For state that means not started, and for messageType it means a text message.
	 */
	public static class DataBean {
		private String groupId;
		private String groupName;
		/**
		 * Id of this group's discussion of the theme; the key of its messages, members and topics.
		 */
		private String themeRelationId;
		/**
		 * 0 not started, 1 in progress, 2 ended, 3 expired.
		 */
		private int state;
		private int readState;
		/**
		 * Avatar paths of the members, relative to the server address.
		 */
		private List<String> headers;
		/**
		 * This and the four time fields below are plain text with no format fixed in this class,
		 * so parsing them is left to the reader.
		 */
		private String platformTime;
		/**
		 * Set on its own; nothing here keeps it equal to the size of headers.
		 */
		private int memberCount;
		private String createTime;
		private String openingTime;
		private String endTime;
		private String overTime;
		/**
		 * Content type of the latest message: 0 text, 1 voice, 6 file, 7 image.
		 */
		private int messageType;
		/**
		 * Sender of the latest message.
		 */
		private String name;
		/**
		 * Latest message.
		 */
		private String content;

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

		public String getThemeRelationId() {
			return themeRelationId;
		}

		public void setThemeRelationId(String themeRelationId) {
			this.themeRelationId = themeRelationId;
		}

		public int getState() {
			return state;
		}

		public void setState(int state) {
			this.state = state;
		}

		public int getReadState() {
			return readState;
		}

		public void setReadState(int readState) {
			this.readState = readState;
		}

		/**
		 * Hands back the stored list itself, so changes a caller makes to it show up in this bean.
		 */
		public List<String> getHeaders() {
			return headers;
		}

		public void setHeaders(List<String> headers) {
			this.headers = headers;
		}

		public String getPlatformTime() {
			return platformTime;
		}

		public void setPlatformTime(String platformTime) {
			this.platformTime = platformTime;
		}

		public int getMemberCount() {
			return memberCount;
		}

		public void setMemberCount(int memberCount) {
			this.memberCount = memberCount;
		}

		public String getCreateTime() {
			return createTime;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public String getOpeningTime() {
			return openingTime;
		}

		public void setOpeningTime(String openingTime) {
			this.openingTime = openingTime;
		}

		public String getEndTime() {
			return endTime;
		}

		public void setEndTime(String endTime) {
			this.endTime = endTime;
		}

		public String getOverTime() {
			return overTime;
		}

		public void setOverTime(String overTime) {
			this.overTime = overTime;
		}

		public int getMessageType() {
			return messageType;
		}

		public void setMessageType(int messageType) {
			this.messageType = messageType;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}
	}

	/**
	 * The server sends no error details that the app reads.
	 */
	public static class ErrorsBean {
	}
}

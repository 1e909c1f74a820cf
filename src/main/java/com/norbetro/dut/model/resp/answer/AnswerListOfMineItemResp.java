/*
 * Holds the questions received on one of the user's own coursewares. Each item is a thread, keyed
 * by chatId, tied to a slide by id, image and page index, and it records the asker, the latest
 * reply text and time, and read and handled states.
 */
package com.norbetro.dut.model.resp.answer;

import java.util.List;

/**
 * 我的一个答辩课件下收到的问题，每条一个会话（chatId）。
 */
public class AnswerListOfMineItemResp {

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
		 * May be null if never set; an empty list means no questions.
		 */
		private List<DatasBean> datas;

		public List<DatasBean> getDatas() {
			return datas;
		}

		public void setDatas(List<DatasBean> datas) {
			this.datas = datas;
		}

		/**
		 * One question thread; chatId is the key for fetching that thread's messages.
		 */
		public static class DatasBean {

			/**
			 * Identifies the thread whose messages AnswerListItemDetailMsgListResp carries.
			 */
			private String chatId;
			/**
			 * slideId, slideImage and slideIndex all describe the same slide: its id, a picture
			 * reference and the page number.
			 */
			private String slideId;
			private String slideImage;
			/**
			 * 所在页码
			 */
			private int slideIndex;
			/**
			 * 提问人
			 */
			private String studentId;
			/**
			 * 提问人名字
			 */
			private String name;
			private String replyContent;
			/**
			 * The reply time as text; it is neither parsed nor compared here.
			 */
			private String replyTime;
			/**
			 * 0 未读
			 */
			private int readState;
			/**
			 * 0 未处理，其他 已处理
			 */
			private int replyState;

			public String getChatId() {
				return chatId;
			}

			public void setChatId(String chatId) {
				this.chatId = chatId;
			}

			public String getSlideId() {
				return slideId;
			}

			public void setSlideId(String slideId) {
				this.slideId = slideId;
			}

			public String getSlideImage() {
				return slideImage;
			}

			public void setSlideImage(String slideImage) {
				this.slideImage = slideImage;
			}

			public int getSlideIndex() {
				return slideIndex;
			}

			public void setSlideIndex(int slideIndex) {
				this.slideIndex = slideIndex;
			}

			public String getStudentId() {
				return studentId;
			}

			public void setStudentId(String studentId) {
				this.studentId = studentId;
			}

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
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

			public int getReadState() {
				return readState;
			}

			public void setReadState(int readState) {
				this.readState = readState;
			}

			public int getReplyState() {
				return replyState;
			}

			public void setReplyState(int replyState) {
				this.replyState = replyState;
			}
		}
	}

	/**
	 * 错误详情，本模块不读取。
	 */
	public static class ErrorsBean {
	}
}

/*
 * Holds the list of students who asked questions on one slide. data is one DataBean that wraps a
 * datas list of DatasBean entries, each with the asker, question counts and handled status.
 * toString on an entry builds the lower-cased text that a search matches against. The outer fields
 * give the reply's status, message and version.
 */
package com.norbetro.dut.model.resp.teacher;

import java.util.List;

/**
 * Reply of pptteacher/defencing/getaskingstudentsbyslide: who asked questions on one slide.
 */
public class TeacherUserGroupQuestionListItemResp {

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
		 * It is null until setDatas runs, and getDatas returns this same list.
		 */
		private List<DatasBean> datas;

		public List<DatasBean> getDatas() {
			return datas;
		}

		public void setDatas(List<DatasBean> datas) {
			this.datas = datas;
		}

		public static class DatasBean {

			private String chatId;
			private String slideImage;
			private String submitter;
			private int questionQuantity;
			/**
			 * This is the count of questions already handled, shown next to questionQuantity in
			 * toString.
			 */
			private int processedQuantity;
			/**
			 * 0 = not yet handled, 1 = handled.
			 */
			private int status;

			/**
			 * The text the search box matches against (DUTLinkedList), lower-cased, fields joined by ★.
			 */
			@Override
			public String toString() {
				// Concatenation turns a null submitter into the text null, and lower-casing
				// follows the default locale. For submitter AB with 3 questions and 1 solved, the
				// result is ab★问题数: 3个★已解决: 1个, so the Chinese labels and the counts can be
				// searched as well.
				return (getSubmitter() + "★问题数: " + getQuestionQuantity() + "个★已解决: " + getProcessedQuantity() + "个").toLowerCase();
			}

			public String getChatId() {
				return chatId;
			}

			public void setChatId(String chatId) {
				this.chatId = chatId;
			}

			public String getSlideImage() {
				return slideImage;
			}

			public void setSlideImage(String slideImage) {
				this.slideImage = slideImage;
			}

			public String getSubmitter() {
				return submitter;
			}

			public void setSubmitter(String submitter) {
				this.submitter = submitter;
			}

			public int getQuestionQuantity() {
				return questionQuantity;
			}

			public void setQuestionQuantity(int questionQuantity) {
				this.questionQuantity = questionQuantity;
			}

			public int getProcessedQuantity() {
				return processedQuantity;
			}

			public void setProcessedQuantity(int processedQuantity) {
				this.processedQuantity = processedQuantity;
			}

			/**
			 * It returns 0, meaning not handled, when the field was never set.
			 */
			public int getStatus() {
				return status;
			}

			public void setStatus(int status) {
				this.status = status;
			}
		}
	}

	/**
	 * No fields: error details in a reply are not kept.
	 */
	public static class ErrorsBean {
	}
}

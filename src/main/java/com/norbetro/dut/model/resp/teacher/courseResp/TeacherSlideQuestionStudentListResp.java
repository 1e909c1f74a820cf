/*
 * Models the reply that lists the students who asked about one slide. The usual envelope of
 * result, msg, version and a field-less errors object wraps a DataBean. Its datas list holds one
 * DatasBean per student, with the student's reply and read states and two question counts. Only
 * toString holds logic: it builds the lower-cased text a row is searched by, from the name and
 * both counts.
 */
package com.norbetro.dut.model.resp.teacher.courseResp;

import java.util.List;

/**
 * Reply of pptteacher/teaching/getslideproblems: the students who asked about one slide.
 */
public class TeacherSlideQuestionStudentListResp {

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
		 * Null until set; each entry stands for one student.
		 */
		private List<DatasBean> datas;

		public List<DatasBean> getDatas() {
			return datas;
		}

		public void setDatas(List<DatasBean> datas) {
			this.datas = datas;
		}

		public static class DatasBean {

			private String studentId;
			private String name;
			private String slideImage;
			/**
			 * 0 = not handled.
			 */
			private int replyState;
			/**
			 * 0 = unread.
			 */
			private int readState;
			/**
			 * Both counts are primitives that read 0 when never set, and nothing here ties
			 * unReplyQuantity to submitQuantity.
			 */
			private int submitQuantity;
			private int unReplyQuantity;

			/**
			 * The text the search box matches against (DUTLinkedList), lower-cased, fields joined by ★.
			 */
			@Override
			public String toString() {
				// For name "Ann", 3 questions and 1 unhandled, this gives "ann★收到问题数: 3个★未处理: 1个".
				// Only the name changes case, and a null name turns into "null" through string
				// concatenation.
				return (getName() + "★收到问题数: " + getSubmitQuantity() + "个★未处理: " + getUnReplyQuantity() + "个").toLowerCase();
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

			public String getSlideImage() {
				return slideImage;
			}

			public void setSlideImage(String slideImage) {
				this.slideImage = slideImage;
			}

			public int getReplyState() {
				return replyState;
			}

			public void setReplyState(int replyState) {
				this.replyState = replyState;
			}

			public int getReadState() {
				return readState;
			}

			public void setReadState(int readState) {
				this.readState = readState;
			}

			public int getSubmitQuantity() {
				return submitQuantity;
			}

			public void setSubmitQuantity(int submitQuantity) {
				this.submitQuantity = submitQuantity;
			}

			public int getUnReplyQuantity() {
				return unReplyQuantity;
			}

			public void setUnReplyQuantity(int unReplyQuantity) {
				this.unReplyQuantity = unReplyQuantity;
			}
		}
	}

	/**
	 * No fields: error details in a reply are not kept.
	 */
	public static class ErrorsBean {
	}
}

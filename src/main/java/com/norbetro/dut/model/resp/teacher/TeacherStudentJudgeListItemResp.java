/*
 * Holds one student's reading record for a defence courseware. data is a single DataBean, not a
 * list, and it pairs a TitleBean of totals with one CoursewareBean per slide. Each CoursewareBean
 * carries the chatId, slide image, time spent and question count for its slide, and replyState
 * shows whether its questions were handled. The outer fields give the reply's status, message and
 * version.
 */
package com.norbetro.dut.model.resp.teacher;

import java.util.List;

/**
 * Reply of pptteacher/defencing/getmustbeevaluatedslidelist: the slides of one defence courseware
 * as one student read them, with his questions per slide.
 */
public class TeacherStudentJudgeListItemResp {

	/**
	 * This is a single object that is null until setData runs, so callers check it before reading
	 * title or courseware.
	 */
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

		private TitleBean title;
		/**
		 * getCourseware returns this same list, in the order in which it was set.
		 */
		private List<CoursewareBean> courseware;

		public TitleBean getTitle() {
			return title;
		}

		public void setTitle(TitleBean title) {
			this.title = title;
		}

		public List<CoursewareBean> getCourseware() {
			return courseware;
		}

		public void setCourseware(List<CoursewareBean> courseware) {
			this.courseware = courseware;
		}

		public static class TitleBean {

			/**
			 * No unit is stated here; only the per-slide stayTime below is marked as seconds.
			 */
			private int totalStayTime;
			private int totalBrowsed;
			private int totalSlideCount;
			/**
			 * These totals are separate fields set from the reply, not sums of the courseware
			 * list, so they can differ from that list.
			 */
			private int totalQuestionQuantity;

			public int getTotalStayTime() {
				return totalStayTime;
			}

			public void setTotalStayTime(int totalStayTime) {
				this.totalStayTime = totalStayTime;
			}

			public int getTotalBrowsed() {
				return totalBrowsed;
			}

			public void setTotalBrowsed(int totalBrowsed) {
				this.totalBrowsed = totalBrowsed;
			}

			public int getTotalSlideCount() {
				return totalSlideCount;
			}

			public void setTotalSlideCount(int totalSlideCount) {
				this.totalSlideCount = totalSlideCount;
			}

			public int getTotalQuestionQuantity() {
				return totalQuestionQuantity;
			}

			public void setTotalQuestionQuantity(int totalQuestionQuantity) {
				this.totalQuestionQuantity = totalQuestionQuantity;
			}
		}

		public static class CoursewareBean {

			/**
			 * Passed on as a String extra, so it is a String here.
			 */
			private String chatId;
			private int slideIndex;
			private String slideImage;
			/**
			 * Seconds.
			 */
			private int stayTime;
			private int questionQuantity;
			/**
			 * 1 = the teacher has handled the questions of this slide.
			 */
			private int replyState;

			public String getChatId() {
				return chatId;
			}

			public void setChatId(String chatId) {
				this.chatId = chatId;
			}

			public int getSlideIndex() {
				return slideIndex;
			}

			public void setSlideIndex(int slideIndex) {
				this.slideIndex = slideIndex;
			}

			public String getSlideImage() {
				return slideImage;
			}

			public void setSlideImage(String slideImage) {
				this.slideImage = slideImage;
			}

			/**
			 * The value is whole seconds as an int, so 2 minutes 5 seconds reads as 125.
			 */
			public int getStayTime() {
				return stayTime;
			}

			public void setStayTime(int stayTime) {
				this.stayTime = stayTime;
			}

			public int getQuestionQuantity() {
				return questionQuantity;
			}

			public void setQuestionQuantity(int questionQuantity) {
				this.questionQuantity = questionQuantity;
			}

			/**
			 * It returns 0 when never set, so with 1 meaning handled, a missing value reads as not
			 * marked handled.
			 */
			public int getReplyState() {
				return replyState;
			}

			public void setReplyState(int replyState) {
				this.replyState = replyState;
			}
		}
	}

	/**
	 * No fields: error details in a reply are not kept.
	 */
	public static class ErrorsBean {
	}
}

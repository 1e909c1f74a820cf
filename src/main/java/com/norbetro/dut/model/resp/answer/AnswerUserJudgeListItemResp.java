/*
 * Data holder for one member's activity on each page of one courseware item. A title part holds
 * totals for time, pages viewed, page count and questions, and a list holds one entry per page.
 * Each entry's toString builds a search string from its page number, question count and stay time.
 * The totals and the per-page values arrive separately, and no code here derives one from the
 * other.
 */
package com.norbetro.dut.model.resp.answer;

import java.util.List;

/**
 * 一个组员在一个课件各页上的阅读与提问。
 */
public class AnswerUserJudgeListItemResp {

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

		/**
		 * 汇总：阅读总时长（秒）、查看页数/总页数、提问总数。
		 */
		public static class TitleBean {

			private int totalStayTime;
			/**
			 * Viewed pages and total pages are two plain ints and no ratio is computed here, so a
			 * caller dividing them must handle a page count of 0.
			 */
			private int totalBrowsed;
			private int totalSlideCount;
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

		/**
		 * 一页。
		 */
		public static class CoursewareBean {

			private String slideId;
			private String slideImage;
			/**
			 * Used only as printed text in toString and through its getter; nothing here checks it
			 * against totalSlideCount.
			 */
			private int slideIndex;
			private int questionQuantity;
			/**
			 * 停留时间（秒）
			 */
			private int stayTime;
			/**
			 * 1 已处理
			 */
			private int replyState;

			/**
			 * 搜索用文本：页码、提问数量、停留时间。
			 */
			@Override
			public String toString() {
				// All three values are ints, so no null check is needed. For example, slideIndex
				// 4, questionQuantity 2 and stayTime 75 give "第4页★提问数量: 2个★停留时间: 75秒", with the
				// seconds printed raw, not as minutes.
				return "第" + slideIndex + "页★提问数量: " + questionQuantity + "个★停留时间: " + stayTime + "秒";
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

			public int getQuestionQuantity() {
				return questionQuantity;
			}

			public void setQuestionQuantity(int questionQuantity) {
				this.questionQuantity = questionQuantity;
			}

			public int getStayTime() {
				return stayTime;
			}

			public void setStayTime(int stayTime) {
				this.stayTime = stayTime;
			}

			/**
			 * An unset replyState reads as 0, which is not the 1 code, so such a page counts as
			 * not yet handled.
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
	 * 错误详情，本模块不读取。
	 */
	public static class ErrorsBean {
	}
}

package com.norbetro.dut.model.resp.teacher.courseResp;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of pptteacher/teaching/getslides: the slides of one lesson with per-slide statistics.
 */
public class TeacherCourseListSlideResp {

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
		 * 1 = the lesson is going on.
		 */
		private int status;
		private List<SlideBean> slides;

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public List<SlideBean> getSlides() {
			return slides;
		}

		public void setSlides(List<SlideBean> slides) {
			this.slides = slides;
		}

		/**
		 * Travels in an Intent to TeacherPPTQuestionActivity.
		 */
		public static class SlideBean implements Serializable {

			private String slideId;
			private String slideImage;
			/**
			 * Read back with getIntExtra, so an int.
			 */
			private int pageIndex;
			/**
			 * When the teacher showed the slide.
			 */
			private String platformTime;
			/**
			 * Seconds the teacher stayed on the slide.
			 */
			private int stayTime;
			private int browseCount;
			/**
			 * Questions the students asked on this slide.
			 */
			private int submitQuantity;
			private int nonReplyQuantity;
			/**
			 * Non-zero when the slide carries in-class questions.
			 */
			private int sendQuestionFlag;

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

			public int getPageIndex() {
				return pageIndex;
			}

			public void setPageIndex(int pageIndex) {
				this.pageIndex = pageIndex;
			}

			public String getPlatformTime() {
				return platformTime;
			}

			public void setPlatformTime(String platformTime) {
				this.platformTime = platformTime;
			}

			public int getStayTime() {
				return stayTime;
			}

			public void setStayTime(int stayTime) {
				this.stayTime = stayTime;
			}

			public int getBrowseCount() {
				return browseCount;
			}

			public void setBrowseCount(int browseCount) {
				this.browseCount = browseCount;
			}

			public int getSubmitQuantity() {
				return submitQuantity;
			}

			public void setSubmitQuantity(int submitQuantity) {
				this.submitQuantity = submitQuantity;
			}

			public int getNonReplyQuantity() {
				return nonReplyQuantity;
			}

			public void setNonReplyQuantity(int nonReplyQuantity) {
				this.nonReplyQuantity = nonReplyQuantity;
			}

			public int getSendQuestionFlag() {
				return sendQuestionFlag;
			}

			public void setSendQuestionFlag(int sendQuestionFlag) {
				this.sendQuestionFlag = sendQuestionFlag;
			}
		}
	}

	/**
	 * No fields: error details in a reply are not kept.
	 */
	public static class ErrorsBean {
	}
}

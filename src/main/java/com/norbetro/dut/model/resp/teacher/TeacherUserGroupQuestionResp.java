/*
 * Holds one decoded reply as plain mutable beans: the outer object carries the result flag,
 * message, version and an empty error holder, and data nests a pager whose datas list has one
 * entry per slide. Getters return the stored field itself and setters store what they are given
 * with no checks, so a list passed to setDatas is the same list getDatas hands back. Only the
 * per-slide entry computes anything: its search text.
 */
package com.norbetro.dut.model.resp.teacher;

import java.util.List;

/**
 * Reply of pptteacher/defencing/getgroupreceivedquestions: the slides of a group's defence with
 * the number of questions each received.
 */
public class TeacherUserGroupQuestionResp {

	private DataBean data;
	private ErrorsBean errors;
	private String msg;
	/**
	 * A primitive boolean, so it reads false until a value is set.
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
		 * totalQuestion and processed are counts for the whole group, kept beside the per-slide
		 * questionQuantity values in pager.datas; nothing here sums the list to check them.
		 */
		private int totalQuestion;
		private int processed;
		private PagerBean pager;

		public int getTotalQuestion() {
			return totalQuestion;
		}

		public void setTotalQuestion(int totalQuestion) {
			this.totalQuestion = totalQuestion;
		}

		public int getProcessed() {
			return processed;
		}

		public void setProcessed(int processed) {
			this.processed = processed;
		}

		public PagerBean getPager() {
			return pager;
		}

		public void setPager(PagerBean pager) {
			this.pager = pager;
		}

		public static class PagerBean {

			private List<DatasBean> datas;

			public List<DatasBean> getDatas() {
				return datas;
			}

			public void setDatas(List<DatasBean> datas) {
				this.datas = datas;
			}

			public static class DatasBean {

				private String slideId;
				private int pageIndex;
				private String slideImage;
				/**
				 * Also feeds the search text built in toString, so a change here changes what a
				 * search for a count finds.
				 */
				private int questionQuantity;
				/**
				 * 0 = questions not yet handled, 1 = handled.
				 */
				private int status;

				/**
				 * The text the search box matches against (DUTLinkedList), lower-cased, fields joined by ★.
				 */
				@Override
				public String toString() {
					// Example: pageIndex 3 and questionQuantity 5 give "第3页★收到问题数: 5". toLowerCase
					// leaves the digits and Chinese characters as they are, and the ★ separates
					// the page part from the count part.
					return ("第" + getPageIndex() + "页★收到问题数: " + getQuestionQuantity()).toLowerCase();
				}

				public String getSlideId() {
					return slideId;
				}

				public void setSlideId(String slideId) {
					this.slideId = slideId;
				}

				public int getPageIndex() {
					return pageIndex;
				}

				public void setPageIndex(int pageIndex) {
					this.pageIndex = pageIndex;
				}

				public String getSlideImage() {
					return slideImage;
				}

				public void setSlideImage(String slideImage) {
					this.slideImage = slideImage;
				}

				public int getQuestionQuantity() {
					return questionQuantity;
				}

				public void setQuestionQuantity(int questionQuantity) {
					this.questionQuantity = questionQuantity;
				}

				public int getStatus() {
					return status;
				}

				public void setStatus(int status) {
					this.status = status;
				}
			}
		}
	}

	/**
	 * No fields: error details in a reply are not kept.
	 */
	public static class ErrorsBean {
	}
}

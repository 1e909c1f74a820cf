/*
 * Holds one reply as plain fields behind getters and setters: an outer envelope (data, errors,
 * msg, result, version), an overview of lesson-wide counts, and a pager whose datas list has one
 * row per student and slide. The only method with logic is the row's toString, which builds the
 * lower-cased search text from the page index and the asker's name. Nothing here checks that the
 * overview counts agree with the rows.
 */
package com.norbetro.dut.model.resp.teacher.questionAnalysisResp;

import java.util.List;

/**
 * Reply of pptteacher/teaching/getquestionsubmittedslides: every (student, slide) pair with
 * questions of a lesson.
 */
public class TeacherStudentAskQuestionAllResp {

	private DataBean data;
	private ErrorsBean errors;
	private String msg;
	/**
	 * As with any Java boolean field, isResult() returns false until setResult runs, so a reply
	 * that never sets this flag reads as a failure.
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
		 * overview and pager are set independently, and each stays null until its setter runs.
		 */
		private OverviewBean overview;
		private PagerBean pager;

		public OverviewBean getOverview() {
			return overview;
		}

		public void setOverview(OverviewBean overview) {
			this.overview = overview;
		}

		public PagerBean getPager() {
			return pager;
		}

		public void setPager(PagerBean pager) {
			this.pager = pager;
		}

		public static class OverviewBean {

			/**
			 * 0 = some questions are still unhandled.
			 */
			private int replied;
			/**
			 * These totals are kept apart from the rows in pager.datas, and no code here ties
			 * submitQuantity to replyQuantity plus nonReplyQuantity.
			 */
			private int submitQuantity;
			private int replyQuantity;
			private int nonReplyQuantity;

			public int getReplied() {
				return replied;
			}

			public void setReplied(int replied) {
				this.replied = replied;
			}

			public int getSubmitQuantity() {
				return submitQuantity;
			}

			public void setSubmitQuantity(int submitQuantity) {
				this.submitQuantity = submitQuantity;
			}

			public int getReplyQuantity() {
				return replyQuantity;
			}

			public void setReplyQuantity(int replyQuantity) {
				this.replyQuantity = replyQuantity;
			}

			public int getNonReplyQuantity() {
				return nonReplyQuantity;
			}

			public void setNonReplyQuantity(int nonReplyQuantity) {
				this.nonReplyQuantity = nonReplyQuantity;
			}
		}

		public static class PagerBean {

			/**
			 * The list is null until set, and getDatas returns the stored list itself rather than
			 * a copy, so a caller's changes to it show up in this object.
			 */
			private List<DatasBean> datas;

			public List<DatasBean> getDatas() {
				return datas;
			}

			public void setDatas(List<DatasBean> datas) {
				this.datas = datas;
			}

			public static class DatasBean {

				/**
				 * teachingId, slideId and studentId together name one row, but toString uses none
				 * of them, so two rows with the same page and asker name give the same search
				 * text.
				 */
				private String teachingId;
				private String slideId;
				private String studentId;
				private String name;
				private String slideImage;
				private int pageIndex;
				/**
				 * 0 = not handled.
				 */
				private int replyState;
				/**
				 * 0 = unread.
				 */
				private int readState;
				/**
				 * These per-row counts are left out of toString, so a search cannot match on them.
				 */
				private int submitQuantity;
				private int unReplyQuantity;

				/**
				 * The text the search box matches against (DUTLinkedList), lower-cased, fields joined by ★.
				 */
				@Override
				public String toString() {
					// String concatenation turns a null name into the text null. For example,
					// pageIndex 3 and name ABC give 第3页★提问者: abc, where the labels mean page 3 and
					// asker. Lower-casing changes only the Latin letters, because the Chinese
					// labels have no case.
					return ("第" + getPageIndex() + "页★提问者: " + getName()).toLowerCase();
				}

				public String getTeachingId() {
					return teachingId;
				}

				public void setTeachingId(String teachingId) {
					this.teachingId = teachingId;
				}

				public String getSlideId() {
					return slideId;
				}

				public void setSlideId(String slideId) {
					this.slideId = slideId;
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

				public int getPageIndex() {
					return pageIndex;
				}

				public void setPageIndex(int pageIndex) {
					this.pageIndex = pageIndex;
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
	}

	/**
	 * No fields: error details in a reply are not kept.
	 */
	public static class ErrorsBean {
	}
}

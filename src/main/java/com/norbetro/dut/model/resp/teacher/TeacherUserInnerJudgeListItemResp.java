/*
 * Carries one reply as nested beans: data holds a title with reply totals and a slides list with
 * one entry per question thread, each entry repeating the slide index and image beside its own
 * asker, reply counts and state. Getters and setters only pass values through, and no method
 * counts or sums anything. Whether the title totals agree with the per-thread counts therefore
 * rests entirely on the reply.
 */
package com.norbetro.dut.model.resp.teacher;

import java.util.List;

/**
 * Reply of pptteacher/defencing/getstudentdefencingslidedetail: the question threads of one slide
 * that a group answered.
 */
public class TeacherUserInnerJudgeListItemResp {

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
		 * The title totals arrive on their own; nothing in this class derives them from the slides
		 * list.
		 */
		private TitleBean title;
		private List<SlidesBean> slides;

		public TitleBean getTitle() {
			return title;
		}

		public void setTitle(TitleBean title) {
			this.title = title;
		}

		public List<SlidesBean> getSlides() {
			return slides;
		}

		public void setSlides(List<SlidesBean> slides) {
			this.slides = slides;
		}

		public static class TitleBean {

			/**
			 * The same pair of counters appears again on each SlidesBean, where they hold the
			 * numbers for one thread rather than for the whole slide.
			 */
			private int teamTotalReplyCount;
			private int teammateTotalReplyCount;

			public int getTeamTotalReplyCount() {
				return teamTotalReplyCount;
			}

			public void setTeamTotalReplyCount(int teamTotalReplyCount) {
				this.teamTotalReplyCount = teamTotalReplyCount;
			}

			public int getTeammateTotalReplyCount() {
				return teammateTotalReplyCount;
			}

			public void setTeammateTotalReplyCount(int teammateTotalReplyCount) {
				this.teammateTotalReplyCount = teammateTotalReplyCount;
			}
		}

		public static class SlidesBean {

			/**
			 * chatId is the only field that tells one thread from another; slideIndex and
			 * slideImage can repeat across threads on the same slide.
			 */
			private String chatId;
			private int slideIndex;
			private String slideImage;
			/**
			 * Name of the student who asked.
			 */
			private String submitter;
			/**
			 * Both reply counters are plain ints, so a thread with no replies reads 0 in each.
			 */
			private int teamReplyCount;
			private int teammateReplyCount;
			/**
			 * 0 = not yet handled by the teacher.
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

			public String getSubmitter() {
				return submitter;
			}

			public void setSubmitter(String submitter) {
				this.submitter = submitter;
			}

			public int getTeamReplyCount() {
				return teamReplyCount;
			}

			public void setTeamReplyCount(int teamReplyCount) {
				this.teamReplyCount = teamReplyCount;
			}

			public int getTeammateReplyCount() {
				return teammateReplyCount;
			}

			public void setTeammateReplyCount(int teammateReplyCount) {
				this.teammateReplyCount = teammateReplyCount;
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
	 * No fields: error details in a reply are not kept.
	 */
	public static class ErrorsBean {
	}
}

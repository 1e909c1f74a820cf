/*
 * Data holder for per-page reply counts on the group's courseware. A title part holds the team's
 * and the member's overall totals. A list holds one entry per slide, with its id, image, page
 * number and both counts. The entry's toString turns the page number and counts into one search
 * string and needs no null checks, because every field it reads is an int.
 */
package com.norbetro.dut.model.resp.answer;

import java.util.List;

/**
 * 本组课件各页上本组与该组员的回答次数。
 */
public class AnswerUserInnerJudgeListResp {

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
		 * May be null if never set; callers must check before looping over it.
		 */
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
			 * 本组回答总次数
			 */
			private int teamTotalReplyCount;
			/**
			 * 该组员回答总次数
			 */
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

			private String slideId;
			private String slideImage;
			/**
			 * Printed as is in the search text, so whatever numbering the sender uses shows up
			 * unchanged after 第.
			 */
			private int slideIndex;
			private int teamReplyCount;
			private int teammateReplyCount;

			/**
			 * 搜索用文本：页码与回答次数。
			 */
			@Override
			public String toString() {
				// For example, slideIndex 2, teamReplyCount 5 and teammateReplyCount 0 give
				// "第2页★本组回答总次数: 5次★回答次数: 0次". An unset count prints as 0.
				return "第" + slideIndex + "页★本组回答总次数: " + teamReplyCount + "次★回答次数: " + teammateReplyCount + "次";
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
		}
	}

	/**
	 * 错误详情，本模块不读取。
	 */
	public static class ErrorsBean {
	}
}

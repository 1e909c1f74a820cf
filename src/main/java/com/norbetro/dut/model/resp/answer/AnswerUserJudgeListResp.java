/*
 * Data holder for the list of other groups' courseware a member must rate, with the member's
 * reading and questions on each. A title part holds overall totals, and a list holds one entry per
 * courseware item. Each entry's toString lowercases the file and group names and appends
 * browsed/total pages, stay time and question count, giving one string for search matching. Its
 * title type has the same fields as the one in the per-page reply but is a separate class, so
 * values must be copied field by field between them.
 */
package com.norbetro.dut.model.resp.answer;

import java.util.List;

/**
 * 一个组员的必评课件列表：他在其他小组课件上的阅读与提问。
 */
public class AnswerUserJudgeListResp {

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
		 * Returned without a copy, and null until set.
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

		/**
		 * 汇总：阅读总时长（秒）、查看页数/总页数、提问总数。
		 */
		public static class TitleBean {

			private int totalStayTime;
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

		public static class CoursewareBean {

			private String teachingId;
			private String fileName;
			private String groupName;
			private String cover;
			private int questionQuantity;
			private int browsed;
			/**
			 * Printed after browsed with a slash between them; nothing ensures browsed does not
			 * exceed it.
			 */
			private int slideCount;
			/**
			 * 停留时间（秒）
			 */
			private int stayTime;

			/**
			 * 搜索用文本（小写）：课件名、小组及各项数字。
			 */
			@Override
			public String toString() {
				// A null name leaves an empty piece but keeps its ★, and lowercasing follows the
				// default locale. For example, fileName "Unit1", groupName null, browsed 3,
				// slideCount 10, stayTime 45 and questionQuantity 2 give "unit1★★浏览数量: 3/10★停留时间:
				// 45秒★提问数: 2个".
				return (fileName == null ? "" : fileName.toLowerCase()) + "★" + (groupName == null ? "" : groupName.toLowerCase()) + "★浏览数量: " + browsed + "/" + slideCount + "★停留时间: " + stayTime + "秒★提问数: " + questionQuantity + "个";
			}

			public String getTeachingId() {
				return teachingId;
			}

			public void setTeachingId(String teachingId) {
				this.teachingId = teachingId;
			}

			public String getFileName() {
				return fileName;
			}

			public void setFileName(String fileName) {
				this.fileName = fileName;
			}

			public String getGroupName() {
				return groupName;
			}

			public void setGroupName(String groupName) {
				this.groupName = groupName;
			}

			public String getCover() {
				return cover;
			}

			public void setCover(String cover) {
				this.cover = cover;
			}

			public int getQuestionQuantity() {
				return questionQuantity;
			}

			public void setQuestionQuantity(int questionQuantity) {
				this.questionQuantity = questionQuantity;
			}

			public int getBrowsed() {
				return browsed;
			}

			public void setBrowsed(int browsed) {
				this.browsed = browsed;
			}

			public int getSlideCount() {
				return slideCount;
			}

			public void setSlideCount(int slideCount) {
				this.slideCount = slideCount;
			}

			public int getStayTime() {
				return stayTime;
			}

			public void setStayTime(int stayTime) {
				this.stayTime = stayTime;
			}
		}
	}

	/**
	 * 错误详情，本模块不读取。
	 */
	public static class ErrorsBean {
	}
}

/*
 * Holds a response wrapper whose data part combines one summary of totals with a list of
 * per-courseware entries. Callers read result and msg at the top, then getData().getTitle() for
 * totals and getData().getCourseware() for items. Only CoursewareBean.toString derives anything;
 * every count is stored as set, and unset ints read as 0.
 */
package com.norbetro.dut.model.resp.teacher;

import java.util.List;

public class TeacherStudentJudgeListResp {

	/**
	 * Null until setData runs, so getData() callers must check it before reaching title or
	 * courseware.
	 */
	private DataBean data;
	private ErrorsBean errors;
	private String msg;
	/**
	 * Reads false when never set, the Java default for boolean.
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

		private TitleBean title;
		/**
		 * Returned as stored, not copied, so edits through getCourseware() change this bean; null
		 * if never set.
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
		 * Nothing here sums CoursewareBean values into these totals, so they can disagree with the
		 * list.
		 */
		public static class TitleBean {
			private int readingCompletion;
			private int totalBrowsed;
			private int totalQuestionQuantity;
			private int totalSlideCount;
			/**
			 * Unlike CoursewareBean.toString, which labels stayTime in seconds, nothing here gives
			 * totalStayTime a unit.
			 */
			private int totalStayTime;

			public int getReadingCompletion() {
				return readingCompletion;
			}

			public void setReadingCompletion(int readingCompletion) {
				this.readingCompletion = readingCompletion;
			}

			public int getTotalBrowsed() {
				return totalBrowsed;
			}

			public void setTotalBrowsed(int totalBrowsed) {
				this.totalBrowsed = totalBrowsed;
			}

			public int getTotalQuestionQuantity() {
				return totalQuestionQuantity;
			}

			public void setTotalQuestionQuantity(int totalQuestionQuantity) {
				this.totalQuestionQuantity = totalQuestionQuantity;
			}

			public int getTotalSlideCount() {
				return totalSlideCount;
			}

			public void setTotalSlideCount(int totalSlideCount) {
				this.totalSlideCount = totalSlideCount;
			}

			public int getTotalStayTime() {
				return totalStayTime;
			}

			public void setTotalStayTime(int totalStayTime) {
				this.totalStayTime = totalStayTime;
			}
		}

		public static class CoursewareBean {
			/**
			 * avgScore, evaluated, cover, leaderName, levelName and teachingId are left out of
			 * toString and reach callers only through their getters.
			 */
			private int avgScore;
			private int browsed;
			private String cover;
			private int evaluated;
			private String fileName;
			private String groupName;
			private String leaderName;
			private String levelName;
			private int questionQuantity;
			private int slideCount;
			private int stayTime;
			private String teachingId;

			/**
			 * Joins six fields with ★: fileName lower-cased, groupName, browsed/slideCount,
			 * stayTime labelled in seconds, and questionQuantity. For "Lesson.PPT", "A", 3 of 10
			 * slides, 120 and 2 it gives "lesson.ppt★A★查看页数: 3/10★累计阅读时长: 120秒★提问数量: 2个". A null
			 * fileName makes toLowerCase throw NullPointerException, while a null groupName prints
			 * as "null".
			 */
			@Override
			public String toString() {
				return getFileName().toLowerCase() + "★" + getGroupName() + "★查看页数: " + getBrowsed() + "/" + getSlideCount() + "★累计阅读时长: " + getStayTime() + "秒" + "★提问数量: " + getQuestionQuantity() + "个";
			}

			public int getBrowsed() {
				return browsed;
			}

			public void setBrowsed(int browsed) {
				this.browsed = browsed;
			}

			public String getCover() {
				return cover;
			}

			public void setCover(String cover) {
				this.cover = cover;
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

			public int getQuestionQuantity() {
				return questionQuantity;
			}

			public void setQuestionQuantity(int questionQuantity) {
				this.questionQuantity = questionQuantity;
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

			public String getTeachingId() {
				return teachingId;
			}

			public void setTeachingId(String teachingId) {
				this.teachingId = teachingId;
			}

			public String getLeaderName() {
				return leaderName;
			}

			public void setLeaderName(String leaderName) {
				this.leaderName = leaderName;
			}

			public String getLevelName() {
				return levelName;
			}

			public void setLevelName(String levelName) {
				this.levelName = levelName;
			}

			public int getEvaluated() {
				return evaluated;
			}

			public void setEvaluated(int evaluated) {
				this.evaluated = evaluated;
			}

			public int getAvgScore() {
				return avgScore;
			}

			public void setAvgScore(int avgScore) {
				this.avgScore = avgScore;
			}
		}
	}

	/**
	 * Declares no fields, so it holds no error detail; only whether it is null tells anything.
	 */
	public static class ErrorsBean {
	}
}

/*
 * Plain data holder for a list of defence courseware entries. The outer reply wraps a data part
 * that holds one list, and each entry carries ids, display text, dates, a score and a status code.
 * The only logic is the entry's toString, which builds one lowercase string from four text fields.
 * A search term can be matched against that string, so the list can be filtered without reading
 * each getter.
 */
package com.norbetro.dut.model.resp.answer;

import java.util.List;

/**
 * 答辩成绩 / 组长评分的课件列表。
 */
public class AnswerScoreListResp {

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
		 * Returned as is; it stays null if never set, so callers looping over it must check first.
		 */
		private List<DatasBean> datas;

		public List<DatasBean> getDatas() {
			return datas;
		}

		public void setDatas(List<DatasBean> datas) {
			this.datas = datas;
		}

		public static class DatasBean {

			private String teachingId;
			private String discussId;
			private String fileName;
			private String speciality;
			/**
			 * 活动名称
			 */
			private String title;
			private String teacherName;
			/**
			 * 未开始时为空
			 */
			private String startDate;
			/**
			 * Kept as a raw string; nothing here parses or compares dates.
			 */
			private String endDate;
			private String cover;
			/**
			 * An int field, so an absent score reads as 0 rather than as missing.
			 */
			private int totalScore;
			/**
			 * 0/1/5 活动未结束，2 待组长评分，3/4 教师评分中，6 已结束，7 组长已评分
			 */
			private int status;

			/**
			 * 搜索用文本（小写）：课件名、专业、活动名称、老师。
			 */
			@Override
			public String toString() {
				// Each null field becomes an empty piece, but its ★ separator stays, so the four
				// positions are fixed. For example, fileName "Intro.PPT", speciality null, title
				// "Final" and teacherName "T" give "intro.ppt★★final★t". Lowercasing uses the
				// default locale, so a search term must be lowercased the same way to match.
				return (fileName == null ? "" : fileName.toLowerCase()) + "★" + (speciality == null ? "" : speciality.toLowerCase()) + "★" + (title == null ? "" : title.toLowerCase()) + "★" + (teacherName == null ? "" : teacherName.toLowerCase());
			}

			public String getTeachingId() {
				return teachingId;
			}

			public void setTeachingId(String teachingId) {
				this.teachingId = teachingId;
			}

			public String getDiscussId() {
				return discussId;
			}

			public void setDiscussId(String discussId) {
				this.discussId = discussId;
			}

			public String getFileName() {
				return fileName;
			}

			public void setFileName(String fileName) {
				this.fileName = fileName;
			}

			public String getSpeciality() {
				return speciality;
			}

			public void setSpeciality(String speciality) {
				this.speciality = speciality;
			}

			public String getTitle() {
				return title;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public String getTeacherName() {
				return teacherName;
			}

			public void setTeacherName(String teacherName) {
				this.teacherName = teacherName;
			}

			public String getStartDate() {
				return startDate;
			}

			public void setStartDate(String startDate) {
				this.startDate = startDate;
			}

			public String getEndDate() {
				return endDate;
			}

			public void setEndDate(String endDate) {
				this.endDate = endDate;
			}

			public String getCover() {
				return cover;
			}

			public void setCover(String cover) {
				this.cover = cover;
			}

			public int getTotalScore() {
				return totalScore;
			}

			public void setTotalScore(int totalScore) {
				this.totalScore = totalScore;
			}

			public int getStatus() {
				return status;
			}

			public void setStatus(int status) {
				this.status = status;
			}
		}
	}

	/**
	 * 错误详情，本模块不读取。
	 */
	public static class ErrorsBean {
	}
}

/*
 * Maps the teacher's activity-list reply into envelope fields, a DataBean whose datas list holds
 * one DatasBean per activity, and an ErrorsBean with no fields. Each DatasBean carries the
 * activity's text fields, dates, team limit, group count and a status kept as a String. It
 * overrides toString to build a lowercase search key from its text fields.
 */
package com.norbetro.dut.model.resp.answer;

import java.util.List;

/**
 * 老师的答辩活动列表。
 */
public class AnswerActivityForTeacherResp {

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
		 * This is null if the key is missing, while an empty JSON array gives an empty list
		 * instead.
		 */
		private List<DatasBean> datas;

		public List<DatasBean> getDatas() {
			return datas;
		}

		public void setDatas(List<DatasBean> datas) {
			this.datas = datas;
		}

		public static class DatasBean {

			private String discussId;
			private String title;
			private String speciality;
			private String gradeName;
			private String className;
			/**
			 * 未开始时为空
			 */
			private String startDate;
			private String endDate;
			private int teamLimit;
			private int groupCount;
			/**
			 * "0".."6"
			 */
			private String status;

			/**
			 * 搜索用文本（小写）：活动名称、专业、年级班级。
			 */
			@Override
			public String toString() {
				// Joins the lowercased parts as title★speciality★grade class, turning each null
				// part into empty text. For example, title "Final Review", speciality "CS", grade
				// "Grade Two" and a null class give "final review★cs★grade two ". The ★ stops a
				// query from matching across title and speciality, but grade and class are joined
				// by a space. toLowerCase() uses the default locale, so queries must be lowercased
				// the same way.
				return (title == null ? "" : title.toLowerCase()) + "★" + (speciality == null ? "" : speciality.toLowerCase()) + "★" + (gradeName == null ? "" : gradeName.toLowerCase()) + " " + (className == null ? "" : className.toLowerCase());
			}

			public String getDiscussId() {
				return discussId;
			}

			public void setDiscussId(String discussId) {
				this.discussId = discussId;
			}

			public String getTitle() {
				return title;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public String getSpeciality() {
				return speciality;
			}

			public void setSpeciality(String speciality) {
				this.speciality = speciality;
			}

			public String getGradeName() {
				return gradeName;
			}

			public void setGradeName(String gradeName) {
				this.gradeName = gradeName;
			}

			public String getClassName() {
				return className;
			}

			public void setClassName(String className) {
				this.className = className;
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

			public int getTeamLimit() {
				return teamLimit;
			}

			public void setTeamLimit(int teamLimit) {
				this.teamLimit = teamLimit;
			}

			public int getGroupCount() {
				return groupCount;
			}

			public void setGroupCount(int groupCount) {
				this.groupCount = groupCount;
			}

			public String getStatus() {
				return status;
			}

			public void setStatus(String status) {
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

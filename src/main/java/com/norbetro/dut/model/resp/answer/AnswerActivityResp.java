/*
 * Maps the student's activity-list reply into envelope fields, a DataBean with a datas list of
 * DatasBean items, and an ErrorsBean with no fields. Each item carries the activity id, title,
 * speciality, teacher name, dates, teamLimit and a status kept as a String. Unlike the teacher
 * list, it has no grade, class or group count and no toString override, so printing an item gives
 * the default class-and-hash text.
 */
package com.norbetro.dut.model.resp.answer;

import java.util.List;

/**
 * 学生的答辩活动列表。
 */
public class AnswerActivityResp {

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
			private String teacherName;
			/**
			 * 未开始时为空
			 */
			private String startDate;
			private String endDate;
			/**
			 * 个人必评数
			 */
			private int teamLimit;
			/**
			 * "0" 未完成评价，其他 已完成
			 */
			private String status;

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

			/**
			 * This is an int that stays 0 when the key is missing, which cannot be told apart from
			 * a real limit of 0.
			 */
			public int getTeamLimit() {
				return teamLimit;
			}

			public void setTeamLimit(int teamLimit) {
				this.teamLimit = teamLimit;
			}

			/**
			 * Compare this as text: "0".equals(status) is the not-completed test, and under the
			 * field's rule null and any other string count as completed.
			 */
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

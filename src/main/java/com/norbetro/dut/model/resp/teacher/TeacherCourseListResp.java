package com.norbetro.dut.model.resp.teacher;

import java.util.List;

/**
 * Reply of pptteacher/getteachingclasses: the courses (specialities) the teacher teaches, one grid card each.
 */
public class TeacherCourseListResp {

	private List<DataBean> data;
	private ErrorsBean errors;
	private String msg;
	private boolean result;
	private String version;

	public List<DataBean> getData() {
		return data;
	}

	public void setData(List<DataBean> data) {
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

		private String specialityId;
		private String speciality;
		/**
		 * Path under the server root of the course icon.
		 */
		private String specialityIcon;
		private String teacherName;
		/**
		 * Number of classes of this course; 0 means the card opens nothing.
		 */
		private int clazzCount;

		public String getSpecialityId() {
			return specialityId;
		}

		public void setSpecialityId(String specialityId) {
			this.specialityId = specialityId;
		}

		public String getSpeciality() {
			return speciality;
		}

		public void setSpeciality(String speciality) {
			this.speciality = speciality;
		}

		public String getSpecialityIcon() {
			return specialityIcon;
		}

		public void setSpecialityIcon(String specialityIcon) {
			this.specialityIcon = specialityIcon;
		}

		public String getTeacherName() {
			return teacherName;
		}

		public void setTeacherName(String teacherName) {
			this.teacherName = teacherName;
		}

		public int getClazzCount() {
			return clazzCount;
		}

		public void setClazzCount(int clazzCount) {
			this.clazzCount = clazzCount;
		}
	}

	/**
	 * No fields: error details in a reply are not kept.
	 */
	public static class ErrorsBean {
	}
}

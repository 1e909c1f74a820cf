/*
 * Models the reply that lists the people in one discussion group. A DataBean inside the usual
 * envelope of result, msg, version and a field-less errors object holds two lists, teachers and
 * students. Each entry gives an id, a name, an avatar URL and one int flag. Nothing computes: the
 * classes only carry values between whoever fills them and whoever reads them.
 */
package com.norbetro.dut.model.resp.teacher.discussResp;

import java.util.List;

/**
 * Teachers and students of one discussion group (pptteacher/discuss/getmembers).
 */
public class TeacherDiscussMemberResp {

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
		 * The accessors are named getTeacherBean and getStudentBean rather than after these
		 * fields. So filling by field name uses the keys teachers and students, while filling
		 * through setters uses the property names teacherBean and studentBean.
		 */
		private List<teachersBean> teachers;
		private List<studentsBean> students;

		public List<teachersBean> getTeacherBean() {
			return teachers;
		}

		public void setTeacherBean(List<teachersBean> teachers) {
			this.teachers = teachers;
		}

		public List<studentsBean> getStudentBean() {
			return students;
		}

		public void setStudentBean(List<studentsBean> students) {
			this.students = students;
		}

		/**
		 * userType is a primitive, so a teacher entry filled without it reads 0 and counts as a
		 * teacher, not an assistant.
		 */
		public static class teachersBean {
			private String teacherId;
			private String name;
			private String avatarUrl;
			/**
			 * 0 teacher, otherwise assistant.
			 */
			private int userType;

			public String getTeacherId() {
				return teacherId;
			}

			public void setTeacherId(String teacherId) {
				this.teacherId = teacherId;
			}

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			public String getAvatarUrl() {
				return avatarUrl;
			}

			public void setAvatarUrl(String avatarUrl) {
				this.avatarUrl = avatarUrl;
			}

			public int getUserType() {
				return userType;
			}

			public void setUserType(int userType) {
				this.userType = userType;
			}
		}

		/**
		 * isLeader reads 0 when never set, which marks a plain member; nothing here limits a group
		 * to one leader.
		 */
		public static class studentsBean {
			private String studentId;
			private String name;
			private String avatarUrl;
			/**
			 * 1: group leader.
			 */
			private int isLeader;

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

			public String getAvatarUrl() {
				return avatarUrl;
			}

			public void setAvatarUrl(String avatarUrl) {
				this.avatarUrl = avatarUrl;
			}

			public int getIsLeader() {
				return isLeader;
			}

			public void setIsLeader(int isLeader) {
				this.isLeader = isLeader;
			}
		}
	}

	/**
	 * The server sends no error details that the app reads.
	 */
	public static class ErrorsBean {
	}
}

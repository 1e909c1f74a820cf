/*
 * Models the reply that lists a class's discussion themes. Unlike the slide replies, data is the
 * list itself, one DataBean per theme, inside the usual envelope of result, msg, version and a
 * field-less errors object. Each theme carries ids, names, a time string, a group count and a read
 * flag. toString turns these into the lower-cased text a row is searched by.
 */
package com.norbetro.dut.model.resp.teacher.discussResp;

import java.util.List;

/**
 * Discussion themes of a class (pptteacher/discuss/getthemes).
 */
public class TeacherDiscussListResp {

	/**
	 * Null until set, which is not the same as an empty list of themes.
	 */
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
		private String themeId;
		private String title;
		private String gradeName;
		private String className;
		private String classId;
		private int groupCount;
		/**
		 * Kept as text with no format fixed here; it enters the search text unchanged apart from
		 * lower-casing.
		 */
		private String platformTime;
		/**
		 * 0: a group of this theme has news the teacher has not read.
		 */
		private int readState;

		public String getThemeId() {
			return themeId;
		}

		public void setThemeId(String themeId) {
			this.themeId = themeId;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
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

		public String getClassId() {
			return classId;
		}

		public void setClassId(String classId) {
			this.classId = classId;
		}

		public int getGroupCount() {
			return groupCount;
		}

		public void setGroupCount(int groupCount) {
			this.groupCount = groupCount;
		}

		public String getPlatformTime() {
			return platformTime;
		}

		public void setPlatformTime(String platformTime) {
			this.platformTime = platformTime;
		}

		public int getReadState() {
			return readState;
		}

		public void setReadState(int readState) {
			this.readState = readState;
		}

		/**
		 * Search text of the row (lowercased): title first, fields joined with ★.
		 */
		@Override
		public String toString() {
			// Gives title★grade class★time★共N组. So title "Unit 1", grade "Grade 7", class "Class
			// 2" and 4 groups start "unit 1★grade 7 class 2★" and end "★共4组". Any null field
			// prints as "null".
			return (title + "★" + gradeName + " " + className + "★" + platformTime + "★共" + groupCount + "组").toLowerCase();
		}
	}

	/**
	 * The server sends no error details that the app reads.
	 */
	public static class ErrorsBean {
	}
}

/*
 * Models the reply that describes one group's discussion. It holds the discussion's text, state,
 * time limit, two time strings, number of topics and a language flag, inside the usual envelope of
 * result, msg, version and a field-less errors object. The class has no logic.
 */
package com.norbetro.dut.model.resp.teacher.discussResp;

/**
 * Subject of one group's discussion (pptteacher/discuss/getthemeinfo).
 */
public class TeacherDiscussThemeSubjectResp {

	/**
	 * Null until setData runs.
	 */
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

	/**
	 * Each int here reads 0 if never set, and 0 is a real code for three of them. state then says
	 * not started, countdownTime says no limit, and isLanguage says English only.
	 */
	public static class DataBean {
		private String content;
		/**
		 * 0 not started, 1 in progress, 2 ended, 3 expired.
		 */
		private int state;
		/**
		 * Time limit in minutes; 0 or less means no limit.
		 */
		private int countdownTime;
		/**
		 * Server time, "yyyy-MM-dd HH:mm:ss".
		 */
		private String databaseServerTime;
		/**
		 * "yyyy-MM-dd HH:mm:ss"
		 */
		private String openingTime;
		/**
		 * Set on its own, not counted from a list of topics held here.
		 */
		private int topicCount;
		/**
		 * 0: only English may be written.
		 */
		private int isLanguage;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public int getState() {
			return state;
		}

		public void setState(int state) {
			this.state = state;
		}

		public int getCountdownTime() {
			return countdownTime;
		}

		public void setCountdownTime(int countdownTime) {
			this.countdownTime = countdownTime;
		}

		/**
		 * Both time strings share one pattern, so one formatter can parse them and subtract one
		 * from the other. For example, an opening at 10:00:00 and a server time of 10:12:00 are
		 * twelve minutes apart.
		 */
		public String getDatabaseServerTime() {
			return databaseServerTime;
		}

		public void setDatabaseServerTime(String databaseServerTime) {
			this.databaseServerTime = databaseServerTime;
		}

		public String getOpeningTime() {
			return openingTime;
		}

		public void setOpeningTime(String openingTime) {
			this.openingTime = openingTime;
		}

		public int getTopicCount() {
			return topicCount;
		}

		public void setTopicCount(int topicCount) {
			this.topicCount = topicCount;
		}

		public int getIsLanguage() {
			return isLanguage;
		}

		public void setIsLanguage(int isLanguage) {
			this.isLanguage = isLanguage;
		}
	}

	/**
	 * The server sends no error details that the app reads.
	 */
	public static class ErrorsBean {
	}
}

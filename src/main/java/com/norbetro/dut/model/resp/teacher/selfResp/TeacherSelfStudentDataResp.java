/*
 * Lists one student's self-study sessions as a list of DataBean records, each with a mode code,
 * start and end strings and a browse count. Nothing is computed. An open session is told apart
 * only by its empty endDate. An unset studyMode reads 0, which matches none of the three codes.
 */
package com.norbetro.dut.model.resp.teacher.selfResp;

import java.util.List;

/**
 * Self-study sessions of one student (pptteacher/selftaught/getselftaughtdetails).
 */
public class TeacherSelfStudentDataResp {

	/**
	 * The list is null until set, and its order is the order the setter received.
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
		/**
		 * 1 study, 2 challenge, 3 browse.
		 */
		private int studyMode;
		/**
		 * The dates are raw text, and no parsing or ordering happens here.
		 */
		private String startDate;
		/**
		 * Empty while the session is open.
		 */
		private String endDate;
		/**
		 * This is an int, so a missing value reads 0 rather than null.
		 */
		private int browseCount;

		public int getStudyMode() {
			return studyMode;
		}

		public void setStudyMode(int studyMode) {
			this.studyMode = studyMode;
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

		public int getBrowseCount() {
			return browseCount;
		}

		public void setBrowseCount(int browseCount) {
			this.browseCount = browseCount;
		}
	}

	/**
	 * The server sends no error details that the app reads.
	 */
	public static class ErrorsBean {
	}
}

/*
 * Holds one student's study sessions on a learning material as plain getters and setters. Each
 * entry carries start and end text, the time spent and a browse count. Nothing is parsed, summed
 * or sorted here. The list keeps the order it was set in and is null until set.
 */
package com.norbetro.dut.model.resp.teacher.fileResp;

import java.util.List;

/**
 * Study sessions of one student on a learning material (pptteacher/materials/getlearningdetails).
 */
public class TeacherFileStudentDataResp {

	/**
	 * One entry per session; check it for null before iterating.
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
		 * The dates are text; nothing here parses them or checks that the end comes after the
		 * start.
		 */
		private String startDate;
		private String endDate;
		/**
		 * Seconds.
		 */
		private int stayTime;
		/**
		 * A count for this session only; a total over all sessions has to be summed by the caller,
		 * so sessions with 3 and 5 give 8.
		 */
		private int browseCount;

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

		public int getStayTime() {
			return stayTime;
		}

		public void setStayTime(int stayTime) {
			this.stayTime = stayTime;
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

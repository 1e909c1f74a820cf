/*
 * Holds per-page reading figures of a material's PDF, as a list of page entries with plain getters
 * and setters. All types implement Serializable so that the whole reply can be written into an
 * Intent extra. A member type without it would make Java serialization throw
 * NotSerializableException, and the List instance set into data must itself be serializable.
 */
package com.norbetro.dut.model.resp.teacher.fileResp;

import java.io.Serializable;
import java.util.List;

/**
 * Reading statistics per PDF page, one entry per page in page order (pptteacher/materials/getslides).
 * Travels in an Intent: Serializable.
 */
public class TeacherFilePdfDetailResp implements Serializable {

	/**
	 * Null until set; to match an entry to a page, read its pageIndex rather than its position in
	 * the list.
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

	public static class DataBean implements Serializable {
		/**
		 * 1-based page number.
		 */
		private int pageIndex;
		/**
		 * How many times the page was viewed; stayTime beside it is in seconds, so 90 means a
		 * minute and a half.
		 */
		private int browseCount;
		/**
		 * Seconds.
		 */
		private int stayTime;

		public int getPageIndex() {
			return pageIndex;
		}

		public void setPageIndex(int pageIndex) {
			this.pageIndex = pageIndex;
		}

		public int getBrowseCount() {
			return browseCount;
		}

		public void setBrowseCount(int browseCount) {
			this.browseCount = browseCount;
		}

		public int getStayTime() {
			return stayTime;
		}

		public void setStayTime(int stayTime) {
			this.stayTime = stayTime;
		}
	}

	/**
	 * The server sends no error details that the app reads.
	 */
	public static class ErrorsBean implements Serializable {
	}
}

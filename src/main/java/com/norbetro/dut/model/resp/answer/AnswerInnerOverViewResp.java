/*
 * Maps a reply whose data is a JSON array read directly as a List of DataBean, unlike the other
 * replies, which wrap their list inside a DataBean object. Each entry names one measure and gives
 * its value as text, its unit, and its rank within the group and within the class.
 */
package com.norbetro.dut.model.resp.answer;

import java.util.List;

/**
 * 一个组员的表现概览：每项一个数值及其组内、班内排名。
 */
public class AnswerInnerOverViewResp {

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
		 * 项目名
		 */
		private String entry;
		/**
		 * This is text, not a number: as strings, "9" sorts after "10", so parse it before
		 * ordering or comparing.
		 */
		private String value;
		private String unit;
		/**
		 * Both rank fields are 0 when their key is missing from the reply.
		 */
		private int groupRank;
		private int classRank;

		public String getEntry() {
			return entry;
		}

		public void setEntry(String entry) {
			this.entry = entry;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public String getUnit() {
			return unit;
		}

		public void setUnit(String unit) {
			this.unit = unit;
		}

		public int getGroupRank() {
			return groupRank;
		}

		public void setGroupRank(int groupRank) {
			this.groupRank = groupRank;
		}

		public int getClassRank() {
			return classRank;
		}

		public void setClassRank(int classRank) {
			this.classRank = classRank;
		}
	}

	/**
	 * 错误详情，本模块不读取。
	 */
	public static class ErrorsBean {
	}
}

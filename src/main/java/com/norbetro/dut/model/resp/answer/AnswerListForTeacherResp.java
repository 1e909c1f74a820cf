/*
 * Holds the list of coursewares a teacher sees for one defense activity. Each item carries its
 * identifier, name, group, cover and group average. Its toString builds a lower-cased search key
 * so a text filter can match on name and group together.
 */
package com.norbetro.dut.model.resp.answer;

import java.util.List;

/**
 * 老师查看的一个答辩活动的课件列表。
 */
public class AnswerListForTeacherResp {

	/**
	 * Fields stay null or false until set, so getData can return null and should be checked first.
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

	public static class DataBean {

		private List<DatasBean> datas;

		public List<DatasBean> getDatas() {
			return datas;
		}

		public void setDatas(List<DatasBean> datas) {
			this.datas = datas;
		}

		/**
		 * One courseware row; teachingId is the value to pass on when opening that item.
		 */
		public static class DatasBean {

			private String teachingId;
			private String fileName;
			private String groupName;
			/**
			 * Cover image reference, kept as plain text.
			 */
			private String cover;
			/**
			 * 答辩组平均分
			 */
			private String avgScore;

			/**
			 * 搜索用文本（小写）：课件名、答辩组。
			 */
			@Override
			public String toString() {
				// Nulls become empty text, so fileName "Report A" with groupName "G1" gives
				// "report a★答辩组: g1", and a null groupName gives "report a★答辩组: ". The label
				// itself is not lower-cased, and there is a space after the colon here that
				// AnswerListResp's key does not have.
				return (fileName == null ? "" : fileName.toLowerCase()) + "★答辩组: " + (groupName == null ? "" : groupName.toLowerCase());
			}

			public String getTeachingId() {
				return teachingId;
			}

			public void setTeachingId(String teachingId) {
				this.teachingId = teachingId;
			}

			public String getFileName() {
				return fileName;
			}

			public void setFileName(String fileName) {
				this.fileName = fileName;
			}

			public String getGroupName() {
				return groupName;
			}

			public void setGroupName(String groupName) {
				this.groupName = groupName;
			}

			public String getCover() {
				return cover;
			}

			public void setCover(String cover) {
				this.cover = cover;
			}

			public String getAvgScore() {
				return avgScore;
			}

			public void setAvgScore(String avgScore) {
				this.avgScore = avgScore;
			}
		}
	}

	/**
	 * 错误详情，本模块不读取。
	 */
	public static class ErrorsBean {
	}
}

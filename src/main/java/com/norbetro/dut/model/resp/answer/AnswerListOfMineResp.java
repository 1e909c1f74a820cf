/*
 * Lists the coursewares the current user presented, each with its subject, teacher, start and end
 * dates, cover, running average and count of unhandled questions. Its toString gives a lower-cased
 * key joining name, speciality and teacher for text search.
 */
package com.norbetro.dut.model.resp.answer;

import java.util.List;

/**
 * 我的答辩课件列表（答辩人查看收到的问题）。
 */
public class AnswerListOfMineResp {

	/**
	 * Fields stay null or false until set; check result and data before reading datas.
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
		 * One courseware of the user's; teachingId leads to the question list in
		 * AnswerListOfMineItemResp.
		 */
		public static class DatasBean {

			private String teachingId;
			private String fileName;
			private String speciality;
			private String teacherName;
			/**
			 * The start and end dates are plain text, so comparing them needs parsing at the
			 * reader.
			 */
			private String startDate;
			private String overDate;
			/**
			 * Cover image reference, kept as text.
			 */
			private String cover;
			/**
			 * 当前平均分
			 */
			private double avgScore;
			/**
			 * 未处理的问题数
			 */
			private int notHandleCount;

			/**
			 * 搜索用文本（小写）：课件名、专业、老师。
			 */
			@Override
			public String toString() {
				// Each null part becomes empty text, so name "Essay", speciality "Math" and a null
				// teacher give "essay★math★". The separators stay, so the number of parts is fixed
				// at three.
				return (fileName == null ? "" : fileName.toLowerCase()) + "★" + (speciality == null ? "" : speciality.toLowerCase()) + "★" + (teacherName == null ? "" : teacherName.toLowerCase());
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

			public String getOverDate() {
				return overDate;
			}

			public void setOverDate(String overDate) {
				this.overDate = overDate;
			}

			public String getCover() {
				return cover;
			}

			public void setCover(String cover) {
				this.cover = cover;
			}

			public double getAvgScore() {
				return avgScore;
			}

			public void setAvgScore(double avgScore) {
				this.avgScore = avgScore;
			}

			public int getNotHandleCount() {
				return notHandleCount;
			}

			public void setNotHandleCount(int notHandleCount) {
				this.notHandleCount = notHandleCount;
			}
		}
	}

	/**
	 * 错误详情，本模块不读取。
	 */
	public static class ErrorsBean {
	}
}

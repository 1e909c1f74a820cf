/*
 * Holds the list of self-study tasks for a class: data wraps a datas list, and each DatasBean row
 * holds a task's file, teacher, cover, class labels, time span, participation counts and two
 * status flags. Rows are plain holders. toString is the one method with logic, building the
 * lower-cased text that a search matches against.
 */
package com.norbetro.dut.model.resp.teacher.selfResp;

import java.util.List;

/**
 * Self-study tasks of a class (pptteacher/selftaught/getclassselftaughts).
 */
public class TeacherSelfListResp {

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
		 * The list is null until set, and getDatas returns the stored list itself, so a caller's
		 * changes reach this object.
		 */
		private List<DatasBean> datas;

		public List<DatasBean> getDatas() {
			return datas;
		}

		public void setDatas(List<DatasBean> datas) {
			this.datas = datas;
		}

		public static class DatasBean {
			/**
			 * teachingId names the task, but toString leaves it out, as it also leaves out
			 * teacherName, cover and the counts, so none of these can be searched.
			 */
			private String teachingId;
			private String fileName;
			private String teacherName;
			private String cover;
			private String gradeName;
			private String className;
			/**
			 * The dates are raw strings, never parsed here, and toString inserts them as they are.
			 * Any sorting or comparing by time has to parse them first.
			 */
			private String startDate;
			private String overDate;
			/**
			 * Both counts are ints and read 0 when unset, so a missing value looks the same as a
			 * real zero.
			 */
			private int participant;
			private int nonParticipant;
			/**
			 * 1 in progress, otherwise ended.
			 */
			private int status;
			/**
			 * 0: questions wait for a reply.
			 */
			private int allProcessed;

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

			public String getTeacherName() {
				return teacherName;
			}

			public void setTeacherName(String teacherName) {
				this.teacherName = teacherName;
			}

			public String getCover() {
				return cover;
			}

			public void setCover(String cover) {
				this.cover = cover;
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

			public int getParticipant() {
				return participant;
			}

			public void setParticipant(int participant) {
				this.participant = participant;
			}

			public int getNonParticipant() {
				return nonParticipant;
			}

			public void setNonParticipant(int nonParticipant) {
				this.nonParticipant = nonParticipant;
			}

			public int getStatus() {
				return status;
			}

			public void setStatus(int status) {
				this.status = status;
			}

			public int getAllProcessed() {
				return allProcessed;
			}

			public void setAllProcessed(int allProcessed) {
				this.allProcessed = allProcessed;
			}

			/**
			 * Search text of the row (lowercased): file name first, fields joined with ★.
			 */
			@Override
			public String toString() {
				// Every null field becomes the text null. For example, fileName Unit1.PPT,
				// gradeName G7, className C2, startDate t1 and overDate t2 give unit1.ppt★g7
				// c2★开始时间:t1★截止时间:t2. The labels mean start time and deadline, and grade and class
				// are joined by a space, not ★.
				return (fileName + "★" + gradeName + " " + className + "★开始时间:" + startDate + "★截止时间:" + overDate).toLowerCase();
			}
		}
	}

	/**
	 * The server sends no error details that the app reads.
	 */
	public static class ErrorsBean {
	}
}

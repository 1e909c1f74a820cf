/*
 * Holds the learning materials of a class as plain getters and setters: data wraps one list,
 * datas, of rows. Each row's toString builds a lower-cased search string from the file name, the
 * grade and class, the type and both dates. Code that matches text against toString() can
 * therefore hit any of these fields. No sorting, filtering or date parsing happens here.
 */
package com.norbetro.dut.model.resp.teacher.fileResp;

import java.util.List;

/**
 * Learning materials of a class (pptteacher/materials/getlearningmaterials).
 */
public class TeacherFileListResp {

	/**
	 * Null until set; check it and the result flag before reading the list.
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
		/**
		 * Rows in the order set; null until set, so check before iterating.
		 */
		private List<datasBean> datas;

		public List<datasBean> getDatas() {
			return datas;
		}

		public void setDatas(List<datasBean> datas) {
			this.datas = datas;
		}

		public static class datasBean {
			private String teachingId;
			private String fileName;
			private String gradeName;
			private String className;
			/**
			 * startDate and endDate are plain text; nothing here parses or orders them, and
			 * toString embeds them unchanged apart from lower-casing.
			 */
			private String startDate;
			private String endDate;
			/**
			 * Two separate counts, not checked against each other.
			 */
			private int participant;
			private int nonParticipant;
			private String typeName;
			/**
			 * 0: may be printed.
			 */
			private int canBePrint;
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

			public String getEndDate() {
				return endDate;
			}

			public void setEndDate(String endDate) {
				this.endDate = endDate;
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

			public String getTypeName() {
				return typeName;
			}

			public void setTypeName(String typeName) {
				this.typeName = typeName;
			}

			public int getCanBePrint() {
				return canBePrint;
			}

			public void setCanBePrint(int canBePrint) {
				this.canBePrint = canBePrint;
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
				// Fields join in a fixed order with ★. A space separates grade and class, and the
				// labels "类型: " (type), "开始时间: " (start time) and "截止时间: " (deadline) come before
				// the last three fields. File "Unit1.PDF", grade "G7", class "C2", type "PDF",
				// start "s" and end "e" give "unit1.pdf★g7 c2★类型: pdf★开始时间: s★截止时间: e". A null
				// field appears as "null". Because the labels are part of the string, a search for
				// "类型" matches every row.
				return (fileName + "★" + gradeName + " " + className + "★类型: " + typeName + "★开始时间: " + startDate + "★截止时间: " + endDate).toLowerCase();
			}
		}
	}

	/**
	 * The server sends no error details that the app reads.
	 */
	public static class ErrorsBean {
	}
}

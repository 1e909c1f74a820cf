/*
 * Carries a list of lessons in data.datas, one DatasBean per lesson given to a class, with its
 * file, grade and class names, dates, attendance counts, status flags and cover. Only
 * DatasBean.toString computes anything: it joins the file name, grade and class, and the start and
 * end dates into the lower-cased search text, so that method alone sets which fields a search can
 * match. Dates stay as Strings, so nothing here orders or compares them.
 */
package com.norbetro.dut.model.resp.teacher.courseResp;

import java.util.List;

/**
 * Reply of pptteacher/teaching/getclasslessons: the lessons given to the classes of a course.
 */
public class TeacherCourseListNewListResp {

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

		public static class DatasBean {

			private String teachingId;
			private String fileName;
			private String gradeName;
			private String className;
			private String startDate;
			private String endDate;
			/**
			 * Both attendance counts arrive as given; nothing here adds them up or checks them
			 * against each other.
			 */
			private int inClass;
			private int notInClass;
			/**
			 * 1 = the lesson is going on.
			 */
			private int status;
			/**
			 * 0 = some answers or questions still wait for the teacher.
			 */
			private int allProcessed;
			private String cover;

			/**
			 * The text the search box matches against (DUTLinkedList), lower-cased, fields joined by ★.
			 */
			@Override
			public String toString() {
				// Example: fileName "Unit1.PPTX", gradeName "G1", className "C2", startDate "d1"
				// and endDate "d2" give "unit1.pptx★g1 c2★d1★d2". Grade and class are joined by a
				// space rather than ★, so together they form one searchable part. A null field is
				// joined as the text "null".
				return (getFileName() + "★" + getGradeName() + " " + getClassName() + "★" + getStartDate() + "★" + getEndDate()).toLowerCase();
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

			public int getInClass() {
				return inClass;
			}

			public void setInClass(int inClass) {
				this.inClass = inClass;
			}

			public int getNotInClass() {
				return notInClass;
			}

			public void setNotInClass(int notInClass) {
				this.notInClass = notInClass;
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

			public String getCover() {
				return cover;
			}

			public void setCover(String cover) {
				this.cover = cover;
			}
		}
	}

	/**
	 * No fields: error details in a reply are not kept.
	 */
	public static class ErrorsBean {
	}
}

/*
 * Data holder for every slide page of one courseware item, with each page's image, index, question
 * counts and attached media files. The outer class and all three nested classes implement
 * Serializable. Java serialization walks every field it reaches and throws
 * NotSerializableException on the first one whose type does not implement it. No serialVersionUID
 * is declared, so one is computed from each class's shape, and any field change alters it.
 */
package com.norbetro.dut.model.resp.answer;

import java.io.Serializable;
import java.util.List;

/**
 * 一个答辩课件的全部幻灯页，随 Intent（"dataBean"）传给幻灯页面，所以可序列化。
 */
public class AnswerSlideResp implements Serializable {

	/**
	 * The list object itself is serialized with the rest, so it must be a serializable list type
	 * such as ArrayList.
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

	/**
	 * One element per slide page. The getters return the stored lists and fields directly, so
	 * changes made through them are seen by anyone holding this object.
	 */
	public static class DataBean implements Serializable {

		private String teachingSlideId;
		private String slideId;
		private String classId;
		private String teachingId;
		private String slideImage;
		private int pageIndex;
		/**
		 * 本页收到的问题数
		 */
		private int questionQuantity;
		/**
		 * 其中已处理的问题数
		 */
		private int processedQuantity;
		/**
		 * 本页附件，没有附件时为空列表
		 */
		private List<SlideFilesBean> slideFiles;

		public String getTeachingSlideId() {
			return teachingSlideId;
		}

		public void setTeachingSlideId(String teachingSlideId) {
			this.teachingSlideId = teachingSlideId;
		}

		public String getSlideId() {
			return slideId;
		}

		public void setSlideId(String slideId) {
			this.slideId = slideId;
		}

		public String getClassId() {
			return classId;
		}

		public void setClassId(String classId) {
			this.classId = classId;
		}

		public String getTeachingId() {
			return teachingId;
		}

		public void setTeachingId(String teachingId) {
			this.teachingId = teachingId;
		}

		public String getSlideImage() {
			return slideImage;
		}

		public void setSlideImage(String slideImage) {
			this.slideImage = slideImage;
		}

		public int getPageIndex() {
			return pageIndex;
		}

		public void setPageIndex(int pageIndex) {
			this.pageIndex = pageIndex;
		}

		public int getQuestionQuantity() {
			return questionQuantity;
		}

		public void setQuestionQuantity(int questionQuantity) {
			this.questionQuantity = questionQuantity;
		}

		public int getProcessedQuantity() {
			return processedQuantity;
		}

		public void setProcessedQuantity(int processedQuantity) {
			this.processedQuantity = processedQuantity;
		}

		public List<SlideFilesBean> getSlideFiles() {
			return slideFiles;
		}

		public void setSlideFiles(List<SlideFilesBean> slideFiles) {
			this.slideFiles = slideFiles;
		}

		/**
		 * 幻灯页附件。
		 */
		public static class SlideFilesBean implements Serializable {

			/**
			 * 3 GIF，2 音频，其他 视频
			 */
			private int fileType;
			/**
			 * The url is kept as a plain string; nothing here checks that it is well formed or
			 * that its kind matches fileType.
			 */
			private String fileUrl;

			/**
			 * An unset fileType reads as 0, which by the codes above falls under the catch-all
			 * video case.
			 */
			public int getFileType() {
				return fileType;
			}

			public void setFileType(int fileType) {
				this.fileType = fileType;
			}

			public String getFileUrl() {
				return fileUrl;
			}

			public void setFileUrl(String fileUrl) {
				this.fileUrl = fileUrl;
			}
		}
	}

	/**
	 * 错误详情，本模块不读取。
	 */
	public static class ErrorsBean implements Serializable {
	}
}

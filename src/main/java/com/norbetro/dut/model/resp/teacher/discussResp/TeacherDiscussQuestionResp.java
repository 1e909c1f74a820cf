package com.norbetro.dut.model.resp.teacher.discussResp;

import java.io.Serializable;
import java.util.List;

/**
 * Questions of one group's discussion with the group's answers (pptteacher/discuss/getthemetopics).
 * The list travels to TeacherDiscussQuestionActivity in an Intent, so every bean is Serializable.
 */
public class TeacherDiscussQuestionResp implements Serializable {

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
		private String topicId;
		/**
		 * 0 single choice, 1 fill-in.
		 */
		private int type;
		private String content;
		/**
		 * 1: the group has answered.
		 */
		private int answered;
		/**
		 * Fill-in: JSON string array, one answer per blank. Choice: the chosen option indexes ("" when not answered).
		 */
		private String studentAnswer;
		private List<BlanksInfoBean> blanksInfo;
		private List<OptionsBean> options;

		public String getTopicId() {
			return topicId;
		}

		public void setTopicId(String topicId) {
			this.topicId = topicId;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public int getAnswered() {
			return answered;
		}

		public void setAnswered(int answered) {
			this.answered = answered;
		}

		public String getStudentAnswer() {
			return studentAnswer;
		}

		public void setStudentAnswer(String studentAnswer) {
			this.studentAnswer = studentAnswer;
		}

		public List<BlanksInfoBean> getBlanksInfo() {
			return blanksInfo;
		}

		public void setBlanksInfo(List<BlanksInfoBean> blanksInfo) {
			this.blanksInfo = blanksInfo;
		}

		public List<OptionsBean> getOptions() {
			return options;
		}

		public void setOptions(List<OptionsBean> options) {
			this.options = options;
		}

		public static class BlanksInfoBean implements Serializable {
			/**
			 * Character index in content that the blank covers.
			 */
			private int index;

			public int getIndex() {
				return index;
			}

			public void setIndex(int index) {
				this.index = index;
			}
		}

		public static class OptionsBean implements Serializable {
			private String optionIndex;
			private String optionContent;

			public String getOptionIndex() {
				return optionIndex;
			}

			public void setOptionIndex(String optionIndex) {
				this.optionIndex = optionIndex;
			}

			public String getOptionContent() {
				return optionContent;
			}

			public void setOptionContent(String optionContent) {
				this.optionContent = optionContent;
			}
		}
	}

	/**
	 * The server sends no error details that the app reads.
	 */
	public static class ErrorsBean implements Serializable {
	}
}

/*
 * Carries the slides of one exam as plain getters and setters: each slide has an image path, a
 * page number and the questions shown on it. Every type in the tree, down to options and blanks,
 * implements Serializable. Java serialization writes the whole object graph and throws
 * NotSerializableException at the first member whose type does not, so any new nested type or
 * field type must follow the same rule. The List instances placed in the fields must also be
 * serializable at runtime, such as ArrayList. Nothing here checks or converts values.
 */
package com.norbetro.dut.model.resp.teacher.examResp;

import java.io.Serializable;
import java.util.List;

/**
 * Slides of one exam with their questions (pptteacher/exam/getslides). Travels in an Intent: Serializable.
 */
public class TeacherExamSlideResp implements Serializable {

	/**
	 * One entry per slide, in the order set; null if never set, so check before iterating.
	 */
	private List<dataBean> data;
	private ErrorsBean errors;
	private String msg;
	private boolean result;
	private String version;

	public List<dataBean> getData() {
		return data;
	}

	public void setData(List<dataBean> data) {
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
	 * The lower-case class name is used as it stands; the List type above refers to it by exactly
	 * this name.
	 */
	public static class dataBean implements Serializable {
		private String teachingId;
		/**
		 * String identifier; compare it with equals, not ==.
		 */
		private String slideId;
		/**
		 * Path relative to the server address.
		 */
		private String slideImage;
		/**
		 * 1-based page number.
		 */
		private int pageIndex;
		/**
		 * Questions placed on this slide; the field stays null if never set, so check before
		 * iterating.
		 */
		private List<topicsBean> topics;

		public String getTeachingId() {
			return teachingId;
		}

		public void setTeachingId(String teachingId) {
			this.teachingId = teachingId;
		}

		public String getSlideId() {
			return slideId;
		}

		public void setSlideId(String slideId) {
			this.slideId = slideId;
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

		public List<topicsBean> getTopics() {
			return topics;
		}

		public void setTopics(List<topicsBean> topics) {
			this.topics = topics;
		}

		/**
		 * One question of a slide. questionType: 1 fill-in, 2 single choice, 3 multiple choice, 4 question/answer,
		 * 5 enumerate. rightAnswer: the option indexes for choices (e.g. "A" or "A,C"), "[a,b]" for fill-in.
		 */
		public static class topicsBean implements Serializable {
			private String questionId;
			private int questionIndex;
			private int questionType;
			private String questionContent;
			/**
			 * Whole points for the question.
			 */
			private int score;
			/**
			 * Compare its parts with optionIndex of each entry in optionsList. With "A,C", the
			 * options whose optionIndex is "A" or "C" are the right ones.
			 */
			private String rightAnswer;
			private String analysis;
			/**
			 * Null until set; read it together with questionType.
			 */
			private List<optionsListBean> optionsList;
			/**
			 * Null until set; each entry holds one character position, as its own field comment
			 * states.
			 */
			private List<blanksInfoBean> blanksInfo;

			public String getQuestionId() {
				return questionId;
			}

			public void setQuestionId(String questionId) {
				this.questionId = questionId;
			}

			public int getQuestionIndex() {
				return questionIndex;
			}

			public void setQuestionIndex(int questionIndex) {
				this.questionIndex = questionIndex;
			}

			public int getQuestionType() {
				return questionType;
			}

			public void setQuestionType(int questionType) {
				this.questionType = questionType;
			}

			public String getQuestionContent() {
				return questionContent;
			}

			public void setQuestionContent(String questionContent) {
				this.questionContent = questionContent;
			}

			public int getScore() {
				return score;
			}

			public void setScore(int score) {
				this.score = score;
			}

			public String getRightAnswer() {
				return rightAnswer;
			}

			public void setRightAnswer(String rightAnswer) {
				this.rightAnswer = rightAnswer;
			}

			public String getAnalysis() {
				return analysis;
			}

			public void setAnalysis(String analysis) {
				this.analysis = analysis;
			}

			public List<optionsListBean> getOptionsList() {
				return optionsList;
			}

			public void setOptionsList(List<optionsListBean> optionsList) {
				this.optionsList = optionsList;
			}

			public List<blanksInfoBean> getBlanksInfo() {
				return blanksInfo;
			}

			public void setBlanksInfo(List<blanksInfoBean> blanksInfo) {
				this.blanksInfo = blanksInfo;
			}

			public static class optionsListBean implements Serializable {
				/**
				 * The letter that entries of rightAnswer refer to, such as "A".
				 */
				private String optionIndex;
				/**
				 * Text shown for the option; nothing here trims or checks it.
				 */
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

			public static class blanksInfoBean implements Serializable {
				/**
				 * Character index in questionContent that the blank covers.
				 */
				private int index;

				public int getIndex() {
					return index;
				}

				public void setIndex(int index) {
					this.index = index;
				}
			}
		}
	}

	/**
	 * The server sends no error details that the app reads.
	 */
	public static class ErrorsBean implements Serializable {
	}
}

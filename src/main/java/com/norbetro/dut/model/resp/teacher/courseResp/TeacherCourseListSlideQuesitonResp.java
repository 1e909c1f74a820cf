/*
 * Carries the in-class questions of one slide as a list in data, each DataBean holding the
 * question text, type, full score, right answer, explanation, blanks or options, and the class's
 * counts and rates. DataBean and its two nested beans implement Serializable so the list can be
 * put in an Intent; the outer reply class does not, so only data is passed on. Nothing here
 * computes the rates, so scoreRate and chosenRate are whole percents exactly as received.
 */
package com.norbetro.dut.model.resp.teacher.courseResp;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of pptteacher/teaching/getslidequestions: the in-class questions of one slide with how the
 * class answered them. The list travels in an Intent, so every bean is Serializable.
 */
public class TeacherCourseListSlideQuesitonResp {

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
	 * No serialVersionUID is declared, so Java derives one from the class's shape. Every field
	 * type must serialize as well: String, int and lists of the nested Serializable beans do, and
	 * a new field of any other type would make writing the list to an Intent fail with
	 * NotSerializableException.
	 */
	public static class DataBean implements Serializable {

		private String questionId;
		/**
		 * 1 fill-in, 2 single choice, 3 multiple choice, 4 question and answer, 5 enumeration.
		 */
		private int questionType;
		private int questionIndex;
		private String questionContent;
		/**
		 * The full score, kept as a String as in the correcting reply, so it must be parsed before
		 * any arithmetic.
		 */
		private String score;
		/**
		 * Fill-in: "[a,b]"; choice: the option indexes.
		 */
		private String rightAnswer;
		private String analysis;
		private List<BlanksInfoBean> blanksInfo;
		private List<OptionsListBean> optionsList;
		/**
		 * Students who answered.
		 */
		private int submitQuantity;
		/**
		 * Answers fully right.
		 */
		private int rightQuantity;
		/**
		 * Percent of the full score the class reached.
		 */
		private int scoreRate;

		public String getQuestionId() {
			return questionId;
		}

		public void setQuestionId(String questionId) {
			this.questionId = questionId;
		}

		public int getQuestionType() {
			return questionType;
		}

		public void setQuestionType(int questionType) {
			this.questionType = questionType;
		}

		public int getQuestionIndex() {
			return questionIndex;
		}

		public void setQuestionIndex(int questionIndex) {
			this.questionIndex = questionIndex;
		}

		public String getQuestionContent() {
			return questionContent;
		}

		public void setQuestionContent(String questionContent) {
			this.questionContent = questionContent;
		}

		public String getScore() {
			return score;
		}

		public void setScore(String score) {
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

		public List<BlanksInfoBean> getBlanksInfo() {
			return blanksInfo;
		}

		public void setBlanksInfo(List<BlanksInfoBean> blanksInfo) {
			this.blanksInfo = blanksInfo;
		}

		public List<OptionsListBean> getOptionsList() {
			return optionsList;
		}

		public void setOptionsList(List<OptionsListBean> optionsList) {
			this.optionsList = optionsList;
		}

		public int getSubmitQuantity() {
			return submitQuantity;
		}

		public void setSubmitQuantity(int submitQuantity) {
			this.submitQuantity = submitQuantity;
		}

		public int getRightQuantity() {
			return rightQuantity;
		}

		public void setRightQuantity(int rightQuantity) {
			this.rightQuantity = rightQuantity;
		}

		public int getScoreRate() {
			return scoreRate;
		}

		public void setScoreRate(int scoreRate) {
			this.scoreRate = scoreRate;
		}

		/**
		 * Serializable, like DataBean, so it can travel inside the list.
		 */
		public static class BlanksInfoBean implements Serializable {

			/**
			 * Character position of the blank in questionContent.
			 */
			private int index;

			public int getIndex() {
				return index;
			}

			public void setIndex(int index) {
				this.index = index;
			}
		}

		public static class OptionsListBean implements Serializable {

			private String optionIndex;
			private String optionContent;
			/**
			 * 1 = part of the right answer.
			 */
			private int isRight;
			/**
			 * chosenCount is the raw number of students and chosenRate the same choice as a whole
			 * percent; nothing here checks that the two agree.
			 */
			private int chosenCount;
			/**
			 * Percent.
			 */
			private int chosenRate;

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

			public int getIsRight() {
				return isRight;
			}

			public void setIsRight(int isRight) {
				this.isRight = isRight;
			}

			public int getChosenCount() {
				return chosenCount;
			}

			public void setChosenCount(int chosenCount) {
				this.chosenCount = chosenCount;
			}

			public int getChosenRate() {
				return chosenRate;
			}

			public void setChosenRate(int chosenRate) {
				this.chosenRate = chosenRate;
			}
		}
	}

	/**
	 * No fields: error details in a reply are not kept.
	 */
	public static class ErrorsBean {
	}
}

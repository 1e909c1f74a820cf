/*
 * Holds the topic-analysis reply of a lesson as plain getters and setters. Data has an overview
 * with class counts and an average score, and a list of topics; each topic nests its blanks and
 * its options with choice figures. Several numbers are typed differently from the exam
 * topic-analysis reply: avgScore and score are Strings here, and scoreRate and chosenRate are
 * ints. Nothing here parses or converts them, so callers must handle each type as declared.
 */
package com.norbetro.dut.model.resp.teacher.questionAnalysisResp;

import java.util.List;

/**
 * Reply of pptteacher/teaching/gettopicanalysis: the in-class questions of a lesson with the class's
 * results.
 */
public class TeacherQuestionAnalysisiResp {

	/**
	 * Null until set; check it and the result flag before reading the overview or topics.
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

		private overViewBean overview;
		/**
		 * One entry per question, in the order set; null until set.
		 */
		private List<topicsBean> topics;

		public overViewBean getOverview() {
			return overview;
		}

		public void setOverview(overViewBean overview) {
			this.overview = overview;
		}

		public List<topicsBean> getTopics() {
			return topics;
		}

		public void setTopics(List<topicsBean> topics) {
			this.topics = topics;
		}

		public static class overViewBean {

			/**
			 * Count in class; nothing here checks the two quantity fields beside it against this
			 * count.
			 */
			private int inClass;
			private int correctQuantity;
			private int nonCorrectQuantity;
			/**
			 * Text, not a number. Callers that need arithmetic must parse it, and
			 * Double.parseDouble throws NumberFormatException on text that is not numeric.
			 */
			private String avgScore;

			public int getInClass() {
				return inClass;
			}

			public void setInClass(int inClass) {
				this.inClass = inClass;
			}

			public int getCorrectQuantity() {
				return correctQuantity;
			}

			public void setCorrectQuantity(int correctQuantity) {
				this.correctQuantity = correctQuantity;
			}

			public int getNonCorrectQuantity() {
				return nonCorrectQuantity;
			}

			public void setNonCorrectQuantity(int nonCorrectQuantity) {
				this.nonCorrectQuantity = nonCorrectQuantity;
			}

			public String getAvgScore() {
				return avgScore;
			}

			public void setAvgScore(String avgScore) {
				this.avgScore = avgScore;
			}
		}

		public static class topicsBean {

			private int questionType;
			/**
			 * pageIndex and questionIndex together locate the question; both read 0 when never
			 * set.
			 */
			private int pageIndex;
			private int questionIndex;
			/**
			 * Text here, while the exam reply keeps score as an int; show it as it is, and parse
			 * it before any arithmetic.
			 */
			private String score;
			/**
			 * A whole-number rate: 66.7 cannot be held, only the int the setter is given.
			 */
			private int scoreRate;
			private String questionContent;
			/**
			 * Null until set; check before iterating.
			 */
			private List<blanksInfoBean> blanksInfo;
			private String rightAnswer;
			private String analysis;
			/**
			 * Null until set; read it together with questionType.
			 */
			private List<optionsListBean> optionsList;

			public int getQuestionType() {
				return questionType;
			}

			public void setQuestionType(int questionType) {
				this.questionType = questionType;
			}

			public int getPageIndex() {
				return pageIndex;
			}

			public void setPageIndex(int pageIndex) {
				this.pageIndex = pageIndex;
			}

			public int getQuestionIndex() {
				return questionIndex;
			}

			public void setQuestionIndex(int questionIndex) {
				this.questionIndex = questionIndex;
			}

			public String getScore() {
				return score;
			}

			public void setScore(String score) {
				this.score = score;
			}

			public int getScoreRate() {
				return scoreRate;
			}

			public void setScoreRate(int scoreRate) {
				this.scoreRate = scoreRate;
			}

			public String getQuestionContent() {
				return questionContent;
			}

			public void setQuestionContent(String questionContent) {
				this.questionContent = questionContent;
			}

			public List<blanksInfoBean> getBlanksInfo() {
				return blanksInfo;
			}

			public void setBlanksInfo(List<blanksInfoBean> blanksInfo) {
				this.blanksInfo = blanksInfo;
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

			public static class blanksInfoBean {

				/**
				 * The only value of a blank entry; entries keep the order in which they were set.
				 */
				private int index;

				public int getIndex() {
					return index;
				}

				public void setIndex(int index) {
					this.index = index;
				}
			}

			public static class optionsListBean {

				private String optionIndex;
				private String optionContent;
				/**
				 * An int here, while the exam reply uses a double for this name, so any fraction
				 * is lost before it reaches this field.
				 */
				private int chosenRate;
				/**
				 * A plain count; no code here derives chosenRate from it.
				 */
				private int chosenCount;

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

				public int getChosenRate() {
					return chosenRate;
				}

				public void setChosenRate(int chosenRate) {
					this.chosenRate = chosenRate;
				}

				public int getChosenCount() {
					return chosenCount;
				}

				public void setChosenCount(int chosenCount) {
					this.chosenCount = chosenCount;
				}
			}
		}
	}

	/**
	 * No fields: error details in a reply are not kept.
	 */
	public static class ErrorsBean {
	}
}

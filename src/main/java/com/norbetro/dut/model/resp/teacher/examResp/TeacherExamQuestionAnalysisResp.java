/*
 * Holds the reply of the exam topic-analysis request as plain getters and setters with no logic.
 * The top level carries a result flag, a message, a version and an empty errors holder. Data
 * splits into one overview of class-wide counts and an average score, and a list of topics; each
 * topic nests its answer options and its blank entries. Nothing here validates, converts or links
 * values, so callers get exactly what was set. Any field never set stays null for objects, 0 for
 * numbers and false for the flag.
 */
package com.norbetro.dut.model.resp.teacher.examResp;

import java.util.List;

/**
 * Per-question statistics of one exam (pptteacher/exam/gettopicanalysis).
 */
public class TeacherExamQuestionAnalysisResp {

	/**
	 * Null until set; check it and the result flag before reading the overview or topics.
	 */
	private DataBean data;
	private ErrorsBean errors;
	private String msg;
	/**
	 * Success flag of the reply; it reads false when never set, because a boolean field defaults
	 * to false.
	 */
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
		 * Class-wide figures for the exam, kept apart from the per-question list.
		 */
		private overViewBean overview;
		/**
		 * One entry per question, in the order set; null if never set, so check before iterating.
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
			private int inClass;
			/**
			 * correctQuantity and nonCorrectQuantity are separate ints; nothing here ties their
			 * sum to inClass.
			 */
			private int correctQuantity;
			private int nonCorrectQuantity;
			/**
			 * A double here, while the lesson topic-analysis reply keeps its average as a String,
			 * so this one can be used in arithmetic directly.
			 */
			private double avgScore;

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

			public double getAvgScore() {
				return avgScore;
			}

			public void setAvgScore(double avgScore) {
				this.avgScore = avgScore;
			}
		}

		public static class topicsBean {
			private String questionId;
			/**
			 * pageIndex and questionIndex together place the question; both read 0 when never set.
			 */
			private int pageIndex;
			private int questionIndex;
			/**
			 * 1 fill-in, 2 single, 3 multiple, 4 question/answer, 5 enumerate.
			 */
			private int questionType;
			/**
			 * Whole points; a fractional score cannot be held in this int.
			 */
			private int score;
			/**
			 * Percent.
			 */
			private double scoreRate;
			private String questionContent;
			/**
			 * "[a,b]" for fill-in.
			 */
			private String rightAnswer;
			private String analysis;
			/**
			 * Options with the share and count of students who picked each; read this list
			 * together with questionType, and check it for null first.
			 */
			private List<optionsListBean> optionsList;
			/**
			 * Blank entries of the question; the same null check applies.
			 */
			private List<blanksInfoBean> blanksInfo;

			public String getQuestionId() {
				return questionId;
			}

			public void setQuestionId(String questionId) {
				this.questionId = questionId;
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

			public int getQuestionType() {
				return questionType;
			}

			public void setQuestionType(int questionType) {
				this.questionType = questionType;
			}

			public int getScore() {
				return score;
			}

			public void setScore(int score) {
				this.score = score;
			}

			public double getScoreRate() {
				return scoreRate;
			}

			public void setScoreRate(double scoreRate) {
				this.scoreRate = scoreRate;
			}

			public String getQuestionContent() {
				return questionContent;
			}

			public void setQuestionContent(String questionContent) {
				this.questionContent = questionContent;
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

			public static class optionsListBean {
				private String optionIndex;
				private String optionContent;
				/**
				 * Percent.
				 */
				private double chosenRate;
				/**
				 * A plain count next to chosenRate, which is a percent; no code here derives one
				 * from the other, so they can disagree if set that way.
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

				public double getChosenRate() {
					return chosenRate;
				}

				public void setChosenRate(double chosenRate) {
					this.chosenRate = chosenRate;
				}

				public int getChosenCount() {
					return chosenCount;
				}

				public void setChosenCount(int chosenCount) {
					this.chosenCount = chosenCount;
				}
			}

			public static class blanksInfoBean {
				/**
				 * The only value of a blank entry; it reads 0 when never set.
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
	public static class ErrorsBean {
	}
}

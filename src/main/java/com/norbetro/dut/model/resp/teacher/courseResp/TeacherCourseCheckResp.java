/*
 * Carries one student's answer sheet: data.overview holds the total and a corrected flag, and
 * data.topics holds one entry per question with the question text, full score, score given so far,
 * the student's text or picture answer and, where present, blanks and options. Scores are Strings
 * while counts and indexes are ints, so summing across topics needs parsing first. Getters and
 * setters only store and return fields. Each topic carries its own pageIndex and questionIndex,
 * and nothing here sorts topics by them.
 */
package com.norbetro.dut.model.resp.teacher.courseResp;

import java.util.List;

/**
 * Reply of pptteacher/teaching/getcorrectingtopics: one student's answers to the questions of a
 * lesson (or exam), for correcting.
 */
public class TeacherCourseCheckResp {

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

		private OverviewBean overview;
		private List<TopicsBean> topics;

		public OverviewBean getOverview() {
			return overview;
		}

		public void setOverview(OverviewBean overview) {
			this.overview = overview;
		}

		public List<TopicsBean> getTopics() {
			return topics;
		}

		public void setTopics(List<TopicsBean> topics) {
			this.topics = topics;
		}

		public static class OverviewBean {

			/**
			 * Text, not a number: a value such as "12.5" needs Double.parseDouble, since
			 * Integer.parseInt would throw NumberFormatException on it.
			 */
			private String totalScore;
			/**
			 * 0 = the sheet has not been corrected yet.
			 */
			private int corrected;

			public String getTotalScore() {
				return totalScore;
			}

			public void setTotalScore(String totalScore) {
				this.totalScore = totalScore;
			}

			public int getCorrected() {
				return corrected;
			}

			public void setCorrected(int corrected) {
				this.corrected = corrected;
			}
		}

		public static class TopicsBean {

			private String answerId;
			/**
			 * Score given so far, as text.
			 */
			private String examScores;
			/**
			 * 1 = answered.
			 */
			private int submitted;
			/**
			 * 1 fill-in, 2 single, 3 multiple, 4 question and answer, 5 enumeration.
			 */
			private int questionType;
			private int pageIndex;
			private int questionIndex;
			/**
			 * Full score of the question.
			 */
			private String score;
			/**
			 * Only a number; longTimeUnit holds its unit as text, so the two have to be read
			 * together.
			 */
			private int longTime;
			private String longTimeUnit;
			private String questionContent;
			/**
			 * Each blank is reduced to a single int index.
			 */
			private List<BlanksInfoBean> blanksInfo;
			private String rightAnswer;
			private String analysis;
			private String answerContent;
			private String answerPicture;
			/**
			 * Each option carries both the student's choice and the answer key, so one list is
			 * enough to mark the answer.
			 */
			private List<OptionsListBean> optionsList;

			public String getAnswerId() {
				return answerId;
			}

			public void setAnswerId(String answerId) {
				this.answerId = answerId;
			}

			public String getExamScores() {
				return examScores;
			}

			public void setExamScores(String examScores) {
				this.examScores = examScores;
			}

			public int getSubmitted() {
				return submitted;
			}

			public void setSubmitted(int submitted) {
				this.submitted = submitted;
			}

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

			public int getLongTime() {
				return longTime;
			}

			public void setLongTime(int longTime) {
				this.longTime = longTime;
			}

			public String getLongTimeUnit() {
				return longTimeUnit;
			}

			public void setLongTimeUnit(String longTimeUnit) {
				this.longTimeUnit = longTimeUnit;
			}

			public String getQuestionContent() {
				return questionContent;
			}

			public void setQuestionContent(String questionContent) {
				this.questionContent = questionContent;
			}

			public List<BlanksInfoBean> getBlanksInfo() {
				return blanksInfo;
			}

			public void setBlanksInfo(List<BlanksInfoBean> blanksInfo) {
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

			public String getAnswerContent() {
				return answerContent;
			}

			public void setAnswerContent(String answerContent) {
				this.answerContent = answerContent;
			}

			public String getAnswerPicture() {
				return answerPicture;
			}

			public void setAnswerPicture(String answerPicture) {
				this.answerPicture = answerPicture;
			}

			public List<OptionsListBean> getOptionsList() {
				return optionsList;
			}

			public void setOptionsList(List<OptionsListBean> optionsList) {
				this.optionsList = optionsList;
			}

			public static class BlanksInfoBean {

				private int index;

				public int getIndex() {
					return index;
				}

				public void setIndex(int index) {
					this.index = index;
				}
			}

			public static class OptionsListBean {

				private String optionIndex;
				private String optionContent;
				/**
				 * 1 = chosen by the student.
				 */
				private int selected;
				/**
				 * 1 = part of the right answer.
				 */
				private int isRight;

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

				public int getSelected() {
					return selected;
				}

				public void setSelected(int selected) {
					this.selected = selected;
				}

				public int getIsRight() {
					return isRight;
				}

				public void setIsRight(int isRight) {
					this.isRight = isRight;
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

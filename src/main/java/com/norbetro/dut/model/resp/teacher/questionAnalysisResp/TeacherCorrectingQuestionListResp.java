/*
 * Holds the ranking reply of a lesson as plain getters and setters. Data carries a questions flag,
 * a lesson status, an overview of counts and a list of per-student rows. Each row overrides
 * toString to give a lower-cased "name★number" text for matching rows against a search term.
 * Nothing here sorts, filters or checks that the counts agree.
 */
package com.norbetro.dut.model.resp.teacher.questionAnalysisResp;

import java.util.List;

/**
 * Reply of pptteacher/teaching/getstudentranking: the students of a lesson with attendance, rates
 * and correcting state.
 */
public class TeacherCorrectingQuestionListResp {

	/**
	 * Null until set; check it and the result flag before reading the overview or ranks.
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
		 * 0 = the lesson has no questions.
		 */
		private int hasTopics;
		/**
		 * 1 = the lesson is going on.
		 */
		private int status;
		/**
		 * Counts for the whole lesson; null until set.
		 */
		private OverviewBean overview;
		/**
		 * Null until set; rows keep the order given, and rank holds the position as set.
		 */
		private List<RanksBean> ranks;

		public int getHasTopics() {
			return hasTopics;
		}

		public void setHasTopics(int hasTopics) {
			this.hasTopics = hasTopics;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public OverviewBean getOverview() {
			return overview;
		}

		public void setOverview(OverviewBean overview) {
			this.overview = overview;
		}

		public List<RanksBean> getRanks() {
			return ranks;
		}

		public void setRanks(List<RanksBean> ranks) {
			this.ranks = ranks;
		}

		public static class OverviewBean {

			/**
			 * allStudent, inClass and notInClass are separate ints; nothing here enforces inClass
			 * + notInClass = allStudent.
			 */
			private int allStudent;
			private int inClass;
			private int notInClass;
			/**
			 * correctQuantity and nonCorrectQuantity are likewise not tied to each other or to the
			 * row list.
			 */
			private int correctQuantity;
			private int nonCorrectQuantity;

			public int getAllStudent() {
				return allStudent;
			}

			public void setAllStudent(int allStudent) {
				this.allStudent = allStudent;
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
		}

		public static class RanksBean {

			private String studentId;
			private String studentName;
			/**
			 * Empty for a temporary user.
			 */
			private String studentNo;
			private String avatarUrl;
			/**
			 * 0 = did not attend.
			 */
			private int attended;
			private int corrected;
			/**
			 * topicAnswered and submitQuantity are separate counts for the row, and neither is
			 * checked against the other.
			 */
			private int topicAnswered;
			private int submitQuantity;
			/**
			 * Ints, so these two rates carry no fractional part.
			 */
			private int appUsingRate;
			private int followingRate;
			/**
			 * A double here, unlike the int score in the exam ranking rows, so it can hold a value
			 * such as 7.5.
			 */
			private double score;
			/**
			 * Position as set; nothing here derives it from score.
			 */
			private int rank;

			/**
			 * The text the search box matches against (DUTLinkedList), lower-cased, fields joined by ★.
			 */
			@Override
			public String toString() {
				// It reads through the getters, so a subclass that overrides either getter changes
				// the search text. Concatenation turns a null part into "null", and a temporary
				// user with an empty number yields "abc★". Lower-casing makes "ABC" and "abc"
				// match the same row.
				return (getStudentName() + "★" + getStudentNo()).toLowerCase();
			}

			public String getStudentId() {
				return studentId;
			}

			public void setStudentId(String studentId) {
				this.studentId = studentId;
			}

			public String getStudentName() {
				return studentName;
			}

			public void setStudentName(String studentName) {
				this.studentName = studentName;
			}

			public String getStudentNo() {
				return studentNo;
			}

			public void setStudentNo(String studentNo) {
				this.studentNo = studentNo;
			}

			public String getAvatarUrl() {
				return avatarUrl;
			}

			public void setAvatarUrl(String avatarUrl) {
				this.avatarUrl = avatarUrl;
			}

			public int getAttended() {
				return attended;
			}

			public void setAttended(int attended) {
				this.attended = attended;
			}

			public int getCorrected() {
				return corrected;
			}

			public void setCorrected(int corrected) {
				this.corrected = corrected;
			}

			public int getTopicAnswered() {
				return topicAnswered;
			}

			public void setTopicAnswered(int topicAnswered) {
				this.topicAnswered = topicAnswered;
			}

			public int getSubmitQuantity() {
				return submitQuantity;
			}

			public void setSubmitQuantity(int submitQuantity) {
				this.submitQuantity = submitQuantity;
			}

			public int getAppUsingRate() {
				return appUsingRate;
			}

			public void setAppUsingRate(int appUsingRate) {
				this.appUsingRate = appUsingRate;
			}

			public int getFollowingRate() {
				return followingRate;
			}

			public void setFollowingRate(int followingRate) {
				this.followingRate = followingRate;
			}

			public double getScore() {
				return score;
			}

			public void setScore(double score) {
				this.score = score;
			}

			public int getRank() {
				return rank;
			}

			public void setRank(int rank) {
				this.rank = rank;
			}
		}
	}

	/**
	 * No fields: error details in a reply are not kept.
	 */
	public static class ErrorsBean {
	}
}

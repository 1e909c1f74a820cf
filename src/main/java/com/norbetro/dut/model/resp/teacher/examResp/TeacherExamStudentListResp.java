/*
 * Holds the ranked student list of one exam as plain getters and setters. Data holds a questions
 * flag, an exam status, an overview of counts and the rank rows. Each rank row overrides toString
 * to give a lower-cased "name★number" string, so code that matches text against toString() finds a
 * student by either part. No code here sorts or filters; rows keep the order they were set in.
 */
package com.norbetro.dut.model.resp.teacher.examResp;

import java.util.List;

/**
 * Students of one exam with their results, ranked by the server (pptteacher/exam/getstudentranking).
 */
public class TeacherExamStudentListResp {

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
		 * 0: the exam has no questions.
		 */
		private int hasTopics;
		/**
		 * 1 in progress.
		 */
		private int status;
		/**
		 * Counts for the whole exam; null until set.
		 */
		private OverviewBean overview;
		/**
		 * Rows in the order given; rank carries the position as set, and nothing here recomputes
		 * it.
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
			 * allStudent, participant and nonParticipant are separate ints; nothing here enforces
			 * a sum such as 30 = 25 + 5.
			 */
			private int allStudent;
			private int participant;
			private int nonParticipant;
			/**
			 * correctQuantity and nonCorrectQuantity are a second pair of counts, also unchecked
			 * against each other or against the rows.
			 */
			private int correctQuantity;
			private int nonCorrectQuantity;

			public int getAllStudent() {
				return allStudent;
			}

			public void setAllStudent(int allStudent) {
				this.allStudent = allStudent;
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
			 * An int, not a boolean; it reads 0 when never set.
			 */
			private int participated;
			/**
			 * Whole points of the student; a fraction cannot be held here.
			 */
			private int score;
			/**
			 * Answer time as shown, in longTimeUnit.
			 */
			private String longTime;
			/**
			 * Unit text for longTime; the two are for display, while answerLongTime is the number
			 * to compare.
			 */
			private String longTimeUnit;
			/**
			 * Answer time in seconds, for sorting.
			 */
			private int answerLongTime;
			/**
			 * Position as set; ties and gaps are whatever the reply held.
			 */
			private int rank;
			/**
			 * 0: not marked yet.
			 */
			private int corrected;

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

			public int getParticipated() {
				return participated;
			}

			public void setParticipated(int participated) {
				this.participated = participated;
			}

			public int getScore() {
				return score;
			}

			public void setScore(int score) {
				this.score = score;
			}

			public String getLongTime() {
				return longTime;
			}

			public void setLongTime(String longTime) {
				this.longTime = longTime;
			}

			public String getLongTimeUnit() {
				return longTimeUnit;
			}

			public void setLongTimeUnit(String longTimeUnit) {
				this.longTimeUnit = longTimeUnit;
			}

			public int getAnswerLongTime() {
				return answerLongTime;
			}

			public void setAnswerLongTime(int answerLongTime) {
				this.answerLongTime = answerLongTime;
			}

			public int getRank() {
				return rank;
			}

			public void setRank(int rank) {
				this.rank = rank;
			}

			public int getCorrected() {
				return corrected;
			}

			public void setCorrected(int corrected) {
				this.corrected = corrected;
			}

			/**
			 * Search text: lowercased name and student number joined with ★.
			 */
			@Override
			public String toString() {
				// Name and number stay in this order with ★ between them. String concatenation
				// turns a null field into "null", so a missing name gives "null★x12", and a
				// temporary user with an empty number gives "abc★". Lower-casing lets a lower-case
				// search term match a name such as "ABC".
				return (studentName + "★" + studentNo).toLowerCase();
			}
		}
	}

	/**
	 * The server sends no error details that the app reads.
	 */
	public static class ErrorsBean {
	}
}

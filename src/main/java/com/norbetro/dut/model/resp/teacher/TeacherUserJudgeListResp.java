/*
 * Describes how one group was evaluated: data.detals holds the group-level file name and averages,
 * and data.members lists each student with an evaluated flag, an average, a level and a
 * per-chapter details list. Getters and setters only store and return fields. MembersBean.toString
 * builds the lower-cased search text from name, group and level, so changing that method changes
 * which members a search can find.
 */
package com.norbetro.dut.model.resp.teacher;

import java.util.List;

/**
 * Reply of pptteacher/defencing/getgroupevaluateddetails: how the students evaluated one defence
 * group. Score fields are -1 while there is no score yet.
 */
public class TeacherUserJudgeListResp {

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
		 * Group-level figures sit here, and the per-student figures sit in members; the two are
		 * not linked by any code in this class.
		 */
		private DetalsBean detals;
		private List<MembersBean> members;

		public DetalsBean getDetals() {
			return detals;
		}

		public void setDetals(DetalsBean detals) {
			this.detals = detals;
		}

		public List<MembersBean> getMembers() {
			return members;
		}

		public void setMembers(List<MembersBean> members) {
			this.members = members;
		}

		public static class DetalsBean {

			private String fileName;
			/**
			 * These are ints that may hold the no-score marker, so they must be filtered before
			 * use: averaging 80 with an unscored -1 gives 39.5 instead of 80.
			 */
			private int chapterAvgScore;
			/**
			 * Label of the word score; empty when the activity has none.
			 */
			private String preScoreDesc;
			/**
			 * The word score that preScoreDesc labels; with an empty label there is no text to
			 * show beside this number.
			 */
			private int groupWordScore;
			private int currentAvgScore;
			private String answerFrom;

			public String getFileName() {
				return fileName;
			}

			public void setFileName(String fileName) {
				this.fileName = fileName;
			}

			public int getChapterAvgScore() {
				return chapterAvgScore;
			}

			public void setChapterAvgScore(int chapterAvgScore) {
				this.chapterAvgScore = chapterAvgScore;
			}

			public String getPreScoreDesc() {
				return preScoreDesc;
			}

			public void setPreScoreDesc(String preScoreDesc) {
				this.preScoreDesc = preScoreDesc;
			}

			public int getGroupWordScore() {
				return groupWordScore;
			}

			public void setGroupWordScore(int groupWordScore) {
				this.groupWordScore = groupWordScore;
			}

			public int getCurrentAvgScore() {
				return currentAvgScore;
			}

			public void setCurrentAvgScore(int currentAvgScore) {
				this.currentAvgScore = currentAvgScore;
			}

			public String getAnswerFrom() {
				return answerFrom;
			}

			public void setAnswerFrom(String answerFrom) {
				this.answerFrom = answerFrom;
			}
		}

		public static class MembersBean {

			private String studentId;
			private String studentName;
			private String groupName;
			private String avatarUrl;
			/**
			 * 1 = this student has evaluated the group.
			 */
			private int evaluated;
			/**
			 * An int, so it only holds whole numbers; like the group averages, it can carry the
			 * no-score marker.
			 */
			private int avgScore;
			private String levelName;
			/**
			 * Splits this student's evaluation by chapter, each entry holding a chapter name and
			 * an int score.
			 */
			private List<Details> details;

			/**
			 * The text the search box matches against (DUTLinkedList), lower-cased, fields joined by ★.
			 */
			@Override
			public String toString() {
				// Example: studentName "S1", groupName "Team B" and levelName "Good" give "s1★team
				// b★good". A null field is joined as the text "null", because Java string
				// concatenation writes null that way.
				return (getStudentName() + "★" + getGroupName() + "★" + getLevelName()).toLowerCase();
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

			public String getGroupName() {
				return groupName;
			}

			public void setGroupName(String groupName) {
				this.groupName = groupName;
			}

			public String getAvatarUrl() {
				return avatarUrl;
			}

			public void setAvatarUrl(String avatarUrl) {
				this.avatarUrl = avatarUrl;
			}

			public int getEvaluated() {
				return evaluated;
			}

			public void setEvaluated(int evaluated) {
				this.evaluated = evaluated;
			}

			public int getAvgScore() {
				return avgScore;
			}

			public void setAvgScore(int avgScore) {
				this.avgScore = avgScore;
			}

			public String getLevelName() {
				return levelName;
			}

			public void setLevelName(String levelName) {
				this.levelName = levelName;
			}

			public List<Details> getDetails() {
				return details;
			}

			public void setDetails(List<Details> details) {
				this.details = details;
			}

			/**
			 * One chapter's score from one student, paired with the chapter name it belongs to.
			 */
			public static class Details {

				private String chapterName;
				private int chapterScore;

				public String getChapterName() {
					return chapterName;
				}

				public void setChapterName(String chapterName) {
					this.chapterName = chapterName;
				}

				public int getChapterScore() {
					return chapterScore;
				}

				public void setChapterScore(int chapterScore) {
					this.chapterScore = chapterScore;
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

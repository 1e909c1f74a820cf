/*
 * Maps the detail reply for one group's defense file into envelope fields and a DataBean. The
 * DataBean holds a DetailsBean for the file and its chapters and a list of MembersBean rows for
 * the group's students; an ErrorsBean with no fields completes the reply. Scores use -1 as a
 * sentinel, but int and double fields default to 0 when a key is missing, so 0 and -1 mean
 * different things. Status is an int here, while the teacher activity list keeps status as a
 * String.
 */
package com.norbetro.dut.model.resp.answer;

import java.util.List;

/**
 * 本组答辩课件的成绩详情：章节平均分与组员的组长评分、教师评分。分数为 -1 表示还没有。
 */
public class AnswerInnerDetailResp {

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

		private DetailsBean details;
		/**
		 * This is null if missing; each entry is one student, and isLeader marks the leader inside
		 * the list instead of in a separate field.
		 */
		private List<MembersBean> members;

		public DetailsBean getDetails() {
			return details;
		}

		public void setDetails(DetailsBean details) {
			this.details = details;
		}

		public List<MembersBean> getMembers() {
			return members;
		}

		public void setMembers(List<MembersBean> members) {
			this.members = members;
		}

		public static class DetailsBean {

			private String fileName;
			/**
			 * 0..6 活动状态
			 */
			private int status;
			/**
			 * This count is sent separately from chapters, and nothing here ties it to the list's
			 * size.
			 */
			private int chapterCount;
			/**
			 * 学生评价平均分
			 */
			private double chapterAvgScore;
			private String preScoreDesc;
			private int groupWordScore;
			/**
			 * This value is paired with answerFrom, which names its source; the bean does not
			 * compute it from the chapter scores.
			 */
			private double currentAvgScore;
			/**
			 * 当前平均分的来源
			 */
			private String answerFrom;
			/**
			 * Entries with filledScore -1 are unrated, so an average over them must skip those
			 * entries. For example, 80, 90 and -1 average to 85 when -1 is skipped, but to 56.33
			 * if it is counted.
			 */
			private List<ChaptersBean> chapters;

			public String getFileName() {
				return fileName;
			}

			public void setFileName(String fileName) {
				this.fileName = fileName;
			}

			public int getStatus() {
				return status;
			}

			public void setStatus(int status) {
				this.status = status;
			}

			public int getChapterCount() {
				return chapterCount;
			}

			public void setChapterCount(int chapterCount) {
				this.chapterCount = chapterCount;
			}

			public double getChapterAvgScore() {
				return chapterAvgScore;
			}

			public void setChapterAvgScore(double chapterAvgScore) {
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

			public double getCurrentAvgScore() {
				return currentAvgScore;
			}

			public void setCurrentAvgScore(double currentAvgScore) {
				this.currentAvgScore = currentAvgScore;
			}

			public String getAnswerFrom() {
				return answerFrom;
			}

			public void setAnswerFrom(String answerFrom) {
				this.answerFrom = answerFrom;
			}

			public List<ChaptersBean> getChapters() {
				return chapters;
			}

			public void setChapters(List<ChaptersBean> chapters) {
				this.chapters = chapters;
			}

			public static class ChaptersBean {

				private String chapterName;
				/**
				 * 本章平均分，-1 未评
				 */
				private double filledScore;

				public String getChapterName() {
					return chapterName;
				}

				public void setChapterName(String chapterName) {
					this.chapterName = chapterName;
				}

				public double getFilledScore() {
					return filledScore;
				}

				public void setFilledScore(double filledScore) {
					this.filledScore = filledScore;
				}
			}
		}

		public static class MembersBean {

			private String studentId;
			private String studentName;
			/**
			 * 1 组长
			 */
			private int isLeader;
			/**
			 * -1 未评
			 */
			private int leaderScore;
			/**
			 * 教师评分，-1 未评
			 */
			private int finalScore;
			/**
			 * 1 组长与教师评分一致
			 */
			private int scoreEquals;
			private String leaderComments;
			private String teacherComments;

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

			/**
			 * Only 1 marks the leader; 0, which is also the default for a missing key, means an
			 * ordinary member.
			 */
			public int getIsLeader() {
				return isLeader;
			}

			public void setIsLeader(int isLeader) {
				this.isLeader = isLeader;
			}

			/**
			 * A missing key leaves 0, which is a real score, so only an explicit -1 from the
			 * server means not yet rated.
			 */
			public int getLeaderScore() {
				return leaderScore;
			}

			public void setLeaderScore(int leaderScore) {
				this.leaderScore = leaderScore;
			}

			/**
			 * Uses the same -1 sentinel as leaderScore; whether the two scores match comes from
			 * the server's scoreEquals flag, not from a comparison made here.
			 */
			public int getFinalScore() {
				return finalScore;
			}

			public void setFinalScore(int finalScore) {
				this.finalScore = finalScore;
			}

			public int getScoreEquals() {
				return scoreEquals;
			}

			public void setScoreEquals(int scoreEquals) {
				this.scoreEquals = scoreEquals;
			}

			public String getLeaderComments() {
				return leaderComments;
			}

			public void setLeaderComments(String leaderComments) {
				this.leaderComments = leaderComments;
			}

			public String getTeacherComments() {
				return teacherComments;
			}

			public void setTeacherComments(String teacherComments) {
				this.teacherComments = teacherComments;
			}
		}
	}

	/**
	 * 错误详情，本模块不读取。
	 */
	public static class ErrorsBean {
	}
}

/*
 * Serves the student ranking for a self-study task or a learning material: data holds an overview
 * of class counts and a ranks list with one RanksBean per student. Each row keeps both a sortable
 * time in seconds and a ready-formatted time with its unit, plus a rank sent by the server. Apart
 * from toString, which builds the search text from name and student number, the classes only store
 * values.
 */
package com.norbetro.dut.model.resp.teacher.selfResp;

import java.util.List;

/**
 * Students of one self-study task (or learning material) with their results
 * (pptteacher/selftaught/getstudentranking, pptteacher/materials/getstudentranking).
 */
public class TeacherSelfStudentListResp {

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
		/**
		 * The list is null until set. getRanks returns the stored list, so sorting it in place
		 * reorders this reply's rows.
		 */
		private List<RanksBean> ranks;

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
			 * allStudent is sent separately, and no code here checks that it equals participant
			 * plus nonParticipant.
			 */
			private int allStudent;
			private int participant;
			private int nonParticipant;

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
		}

		public static class RanksBean {
			/**
			 * studentId identifies the row, but toString leaves it out, so only the name and
			 * number are searchable.
			 */
			private String studentId;
			private String studentName;
			private String studentNo;
			private String avatarUrl;
			/**
			 * participated is an int flag with no meaning fixed in this class, and it reads 0 when
			 * unset.
			 */
			private int participated;
			private int selfTaughtTimes;
			/**
			 * Effective study time in seconds, for sorting.
			 */
			private int selfTaughtTime;
			/**
			 * Effective study time as shown, in longTimeUnit.
			 */
			private String longTime;
			private String longTimeUnit;
			/**
			 * Pages viewed.
			 */
			private int browseCount;
			/**
			 * rank is taken as sent. Re-sorting the rows by study time does not update it.
			 */
			private int rank;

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

			public int getSelfTaughtTimes() {
				return selfTaughtTimes;
			}

			public void setSelfTaughtTimes(int selfTaughtTimes) {
				this.selfTaughtTimes = selfTaughtTimes;
			}

			/**
			 * The accessors of selfTaughtTime are named getSelfTaugjtTime and setSelfTaugjtTime,
			 * so callers must use those names.
			 */
			public int getSelfTaugjtTime() {
				return selfTaughtTime;
			}

			public void setSelfTaugjtTime(int selfTaughtTime) {
				this.selfTaughtTime = selfTaughtTime;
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

			public int getBrowseCount() {
				return browseCount;
			}

			public void setBrowseCount(int browseCount) {
				this.browseCount = browseCount;
			}

			public int getRank() {
				return rank;
			}

			public void setRank(int rank) {
				this.rank = rank;
			}

			/**
			 * Search text: lowercased name and student number joined with ★.
			 */
			@Override
			public String toString() {
				// A null name or number becomes the text null. For example, studentName ABC and
				// studentNo S01 give abc★s01, so a search for s01 can find the row by number.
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

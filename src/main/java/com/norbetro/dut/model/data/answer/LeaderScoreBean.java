/*
 * Holds three plain fields with no logic.
 */
package com.norbetro.dut.model.data.answer;

/**
 * 组长给一个组员的分数与评语。以 Gson 数组提交（saveleaderevaluations 的 score），字段名即 JSON 键。
 */
public class LeaderScoreBean {

	private String studentId;
	/**
	 * Gson by default leaves out fields that are null, so an unset studentId or leaderComments is
	 * missing from the JSON, while this int is always written, as 0 if never set.
	 */
	private int leaderScore;
	private String leaderComments;

	public String getStudentId() {
		return studentId;
	}

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public int getLeaderScore() {
		return leaderScore;
	}

	public void setLeaderScore(int leaderScore) {
		this.leaderScore = leaderScore;
	}

	public String getLeaderComments() {
		return leaderComments;
	}

	public void setLeaderComments(String leaderComments) {
		this.leaderComments = leaderComments;
	}
}

/*
 * Plain holder pairing a chapterId with a score; the score is kept as a String, so no numeric
 * range is checked.
 */
package com.norbetro.dut.model.data.answer;

public class ScoreBean{
	private String chapterId;
	private String score;

	public String getChapterId() {
		return chapterId;
	}

	public void setChapterId(String chapterId) {
		this.chapterId = chapterId;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}
}

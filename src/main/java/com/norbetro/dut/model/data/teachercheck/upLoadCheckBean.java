/*
 * Carries an answerId and its examScores as strings, and by implementing Serializable it can pass
 * through Java serialization with both non-transient fields included.
 */
package com.norbetro.dut.model.data.teachercheck;

import java.io.Serializable;

public class upLoadCheckBean implements Serializable {

	private String answerId;
	private String examScores;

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
}

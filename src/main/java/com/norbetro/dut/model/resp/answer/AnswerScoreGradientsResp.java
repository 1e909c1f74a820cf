/*
 * Plain data holder for a scoring-gradient reply. The outer object carries a status flag, a
 * message, a version string and an error placeholder. Its data part carries a per-member team
 * limit plus a list of level rules. Nothing here checks or converts values: every getter hands
 * back the stored field as is, so callers get null for a list or string that was never set and
 * zero for an unset int.
 */
package com.norbetro.dut.model.resp.answer;

import java.util.List;

/**
 * 答辩活动的评分梯度：每人必评数与等级规则。
 */
public class AnswerScoreGradientsResp {

	private DataBean data;
	/**
	 * ErrorsBean has no fields, so this only tells whether an error object exists, not what went
	 * wrong.
	 */
	private ErrorsBean errors;
	private String msg;
	/**
	 * A boolean field starts as false, so a reply whose result was never set reads as failed.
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
		 * Starts at 0 when never set, so a zero here cannot be told apart from a missing value.
		 */
		private int teamLimit;
		/**
		 * Stays null until set; callers must check before looping over the levels.
		 */
		private List<LevelsBean> levels;

		public int getTeamLimit() {
			return teamLimit;
		}

		public void setTeamLimit(int teamLimit) {
			this.teamLimit = teamLimit;
		}

		public List<LevelsBean> getLevels() {
			return levels;
		}

		public void setLevels(List<LevelsBean> levels) {
			this.levels = levels;
		}

		public static class LevelsBean {

			private String levelId;
			private String levelName;
			/**
			 * Both bounds of each range are kept as strings, so any numeric check must parse them
			 * first; compared as text, "10" sorts before "9".
			 */
			private String evaluteLowerLimit;
			private String evaluteUpperLimit;
			private String scoreLowerLimit;
			private String scoreUpperLimit;

			public String getLevelId() {
				return levelId;
			}

			public void setLevelId(String levelId) {
				this.levelId = levelId;
			}

			public String getLevelName() {
				return levelName;
			}

			public void setLevelName(String levelName) {
				this.levelName = levelName;
			}

			public String getEvaluteLowerLimit() {
				return evaluteLowerLimit;
			}

			public void setEvaluteLowerLimit(String evaluteLowerLimit) {
				this.evaluteLowerLimit = evaluteLowerLimit;
			}

			public String getEvaluteUpperLimit() {
				return evaluteUpperLimit;
			}

			public void setEvaluteUpperLimit(String evaluteUpperLimit) {
				this.evaluteUpperLimit = evaluteUpperLimit;
			}

			public String getScoreLowerLimit() {
				return scoreLowerLimit;
			}

			public void setScoreLowerLimit(String scoreLowerLimit) {
				this.scoreLowerLimit = scoreLowerLimit;
			}

			public String getScoreUpperLimit() {
				return scoreUpperLimit;
			}

			public void setScoreUpperLimit(String scoreUpperLimit) {
				this.scoreUpperLimit = scoreUpperLimit;
			}
		}
	}

	/**
	 * 错误详情，本模块不读取。
	 */
	public static class ErrorsBean {
	}
}

/*
 * Holds what a scorer needs to score one courseware by chapter. Each chapter gives its maximum and
 * the scorer's current value, and each level gives a score range and limits on how many items may
 * receive it. Chapter numbers are ints, while every level field is a String, so level checks must
 * parse before comparing.
 */
package com.norbetro.dut.model.resp.answer;

import java.util.List;

/**
 * 评分用的章节与等级信息：每章满分、本人已填分数，等级的分数区间与评价数量限制（数量与区间都是数字文本）。
 */
public class AnswerPartMsgResp {

	/**
	 * Fields start null or false until set.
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

	/**
	 * Supplies the chapter scores, whose sum is compared against the level ranges in levels.
	 */
	public static class DataBean {

		/**
		 * An int sent alongside chapters; nothing here ties it to chapters.size().
		 */
		private int chapterCount;
		/**
		 * Each entry carries the maximum and the current score for one chapter; for example, 20
		 * and 15 mean 15 of 20 points have been given.
		 */
		private List<ChaptersBean> chapters;
		private List<LevelsBean> levels;

		public int getChapterCount() {
			return chapterCount;
		}

		public void setChapterCount(int chapterCount) {
			this.chapterCount = chapterCount;
		}

		public List<ChaptersBean> getChapters() {
			return chapters;
		}

		public void setChapters(List<ChaptersBean> chapters) {
			this.chapters = chapters;
		}

		public List<LevelsBean> getLevels() {
			return levels;
		}

		public void setLevels(List<LevelsBean> levels) {
			this.levels = levels;
		}

		/**
		 * One chapter; chapterId is the key to send back with its score, and both int scores read
		 * as 0 when unset.
		 */
		public static class ChaptersBean {

			private String chapterId;
			private String chapterName;
			/**
			 * 本章满分
			 */
			private int chapterScore;
			/**
			 * 本人已给的分数
			 */
			private int filledScore;

			public String getChapterId() {
				return chapterId;
			}

			public void setChapterId(String chapterId) {
				this.chapterId = chapterId;
			}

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

			public int getFilledScore() {
				return filledScore;
			}

			public void setFilledScore(int filledScore) {
				this.filledScore = filledScore;
			}
		}

		/**
		 * One level rule, holding the same fields as AnswerListResp's LevelsBean.
		 */
		public static class LevelsBean {

			private String levelId;
			private String levelName;
			/**
			 * The item count limits are numeric text, for example "2" and "5", and need parsing
			 * before use.
			 */
			private String evaluteLowerLimit;
			private String evaluteUpperLimit;
			/**
			 * 本人已评为该等级的课件数
			 */
			private String evalutedLevelCount;
			/**
			 * The score range for the level, as text; a total of 85 fits limits "80" to "89" after
			 * parsing.
			 */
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

			public String getEvalutedLevelCount() {
				return evalutedLevelCount;
			}

			public void setEvalutedLevelCount(String evalutedLevelCount) {
				this.evalutedLevelCount = evalutedLevelCount;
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

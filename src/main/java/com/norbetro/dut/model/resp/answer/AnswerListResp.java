/*
 * Holds the coursewares a student can score in one activity, plus the level rules that limit the
 * scoring. Items sit under data.pager.datas and rules under data.levels. Each item records whether
 * scoring is required and whether it is done. Its toString builds a search key from name, group
 * and upload time.
 */
package com.norbetro.dut.model.resp.answer;

import java.util.List;

/**
 * 答辩课件列表（学生评分用）：data.pager.datas 为课件，data.levels 为等级规则。
 */
public class AnswerListResp {

	/**
	 * Fields start null or false; both pager and levels can be null until set.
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
	 * Bundles the pager of items with the level list used to check each score against its level's
	 * limits.
	 */
	public static class DataBean {

		/**
		 * The pager holds only datas here; no page number or total is carried.
		 */
		private PagerBean pager;
		/**
		 * Level rules whose limits are text; see LevelsBean.
		 */
		private List<LevelsBean> levels;

		public PagerBean getPager() {
			return pager;
		}

		public void setPager(PagerBean pager) {
			this.pager = pager;
		}

		public List<LevelsBean> getLevels() {
			return levels;
		}

		public void setLevels(List<LevelsBean> levels) {
			this.levels = levels;
		}

		/**
		 * Wraps the page of courseware items.
		 */
		public static class PagerBean {

			private List<DatasBean> datas;

			public List<DatasBean> getDatas() {
				return datas;
			}

			public void setDatas(List<DatasBean> datas) {
				this.datas = datas;
			}

			/**
			 * 一个待评分的答辩课件。avgScore 是带两位小数的文本（如 "85.50"），"0" 或 "0.00" 表示未评分。
			 */
			public static class DatasBean {

				/**
				 * teachingId names the courseware, and relationId is a second key that travels
				 * with it.
				 */
				private String teachingId;
				private String relationId;
				private String fileName;
				private String groupName;
				private String sendDate;
				private String cover;
				private String avgScore;
				/**
				 * The level already given to this item, matching a LevelsBean levelName; it can be
				 * null before scoring.
				 */
				private String levelName;
				/**
				 * 1 必评，其他 选评
				 */
				private int isMust;
				/**
				 * 1 已评价，0 未评价
				 */
				private int evaluated;

				/**
				 * 搜索用文本（小写）：课件名、答辩组、上传时间。
				 */
				@Override
				public String toString() {
					// fileName and groupName are lower-cased and blank when null, but sendDate is
					// added as it is. For example, name "Plan", group "G2" and a null sendDate
					// give "plan★答辩组:g2★上传时间:null", because string concatenation writes a null
					// reference as "null".
					return (fileName == null ? "" : fileName.toLowerCase()) + "★答辩组:" + (groupName == null ? "" : groupName.toLowerCase()) + "★上传时间:" + sendDate;
				}

				public String getTeachingId() {
					return teachingId;
				}

				public void setTeachingId(String teachingId) {
					this.teachingId = teachingId;
				}

				public String getRelationId() {
					return relationId;
				}

				public void setRelationId(String relationId) {
					this.relationId = relationId;
				}

				public String getFileName() {
					return fileName;
				}

				public void setFileName(String fileName) {
					this.fileName = fileName;
				}

				public String getGroupName() {
					return groupName;
				}

				public void setGroupName(String groupName) {
					this.groupName = groupName;
				}

				public String getSendDate() {
					return sendDate;
				}

				public void setSendDate(String sendDate) {
					this.sendDate = sendDate;
				}

				public String getCover() {
					return cover;
				}

				public void setCover(String cover) {
					this.cover = cover;
				}

				public String getAvgScore() {
					return avgScore;
				}

				public void setAvgScore(String avgScore) {
					this.avgScore = avgScore;
				}

				public String getLevelName() {
					return levelName;
				}

				public void setLevelName(String levelName) {
					this.levelName = levelName;
				}

				public int getIsMust() {
					return isMust;
				}

				public void setIsMust(int isMust) {
					this.isMust = isMust;
				}

				public int getEvaluated() {
					return evaluated;
				}

				public void setEvaluated(int evaluated) {
					this.evaluated = evaluated;
				}
			}
		}

		/**
		 * 等级规则：评价数量上下限、已评价数量和分数区间。
		 */
		public static class LevelsBean {

			/**
			 * Both levelId and levelName identify a level; items refer back to it by levelName.
			 */
			private String levelId;
			private String levelName;
			/**
			 * The lower and upper limits on how many items may get this level are numeric text, so
			 * a comparison must first parse them, and parsing fails on non-numeric text.
			 */
			private String evaluteLowerLimit;
			private String evaluteUpperLimit;
			/**
			 * The count already given this level, also as text, to compare with the two limits
			 * above.
			 */
			private String evalutedLevelCount;
			/**
			 * The score range for this level is text too; for example, limits "80" and "89" mean a
			 * score of 85 belongs here once both are parsed.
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

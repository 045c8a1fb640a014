/*
 * Holds a parsed reply made of a result string, an info message and one TipsBean, through plain
 * getters and setters with no checks. TipsBean keeps eight string fields whose upper-case names
 * stand as they are, so each accessor pair mirrors one key. Every value is a String, including
 * flag-like ones such as IS_BOLD and NEED_REGENERATE, so callers compare text rather than
 * booleans.
 */
package com.garvevo.Regionalization.service.reg.regrecommend.bean;

public class GetTipsResult
{

	private String result;
	private TipsBean tips;
	private String info;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public TipsBean getTips() {
		return tips;
	}

	public void setTips(TipsBean tips) {
		this.tips = tips;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	/**
	 * Static nested, so a TipsBean can be created on its own without an enclosing GetTipsResult
	 * object.
	 */
	public static class TipsBean {

		private String RELEASE_DATE;
		private String DESCRIPTION;
		private String IS_BOLD;
		private String CONTENT_ID;
		private String TITLE;

		public String getNEED_REGENERATE() {
			return NEED_REGENERATE;
		}

		public void setNEED_REGENERATE(String NEED_REGENERATE) {
			this.NEED_REGENERATE = NEED_REGENERATE;
		}

		private String NEED_REGENERATE;

		public String getCONTENT_ID() {
			return CONTENT_ID;
		}

		public void setCONTENT_ID(String CONTENT_ID) {
			this.CONTENT_ID = CONTENT_ID;
		}

		public String getRELEASE_DATE() {
			return RELEASE_DATE;
		}

		public void setRELEASE_DATE(String RELEASE_DATE) {
			this.RELEASE_DATE = RELEASE_DATE;
		}

		public String getDESCRIPTION() {
			return DESCRIPTION;
		}

		public void setDESCRIPTION(String DESCRIPTION) {
			this.DESCRIPTION = DESCRIPTION;
		}

		public String getIS_BOLD() {
			return IS_BOLD;
		}

		public void setIS_BOLD(String IS_BOLD) {
			this.IS_BOLD = IS_BOLD;
		}

		public String getTITLE() {
			return TITLE;
		}

		public void setTITLE(String TITLE) {
			this.TITLE = TITLE;
		}

		public String getTITLE_IMG() {
			return TITLE_IMG;
		}

		public void setTITLE_IMG(String TITLE_IMG) {
			this.TITLE_IMG = TITLE_IMG;
		}


		public String getCONTENT_IMG() {
			return CONTENT_IMG;
		}

		public void setCONTENT_IMG(String CONTENT_IMG) {
			this.CONTENT_IMG = CONTENT_IMG;
		}
		/**
		 * Declared after their accessors; Java resolves fields anywhere in the class body, so the
		 * order has no effect.
		 */
		private String TITLE_IMG;
		private String CONTENT_IMG;

	}
}

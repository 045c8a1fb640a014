/*
 * Holds a response made of a result string, an info string and a list of DataBean rows. Each row
 * carries the DC_ fields, creation values, a DEP_CHANNEL_ID and the strings HREF_TYPE, IMAGE_URL
 * and LINK_URL. The outer setData stores the list reference as given, and getData returns that
 * same list, which stays null until it is set.
 */
package com.garvevo.Regionalization.service.reg.depchannel.bean;

import java.util.List;

public class GetServiceRecomResult {

	private String result;
	private String info;
	private List<DataBean> data;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public List<DataBean> getData() {
		return data;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}

	/**
	 * Unset int and long fields read as 0 and unset String fields as null, so a 0 from getDC_ID or
	 * getDC_ORDER can mean either a real zero or a value never set.
	 */
	public static class DataBean {

		private String CREATE_TIME;
		/**
		 * CREATE_USER is a long while the other ids are int, and CREATE_TIME is kept as a String
		 * that is never parsed here.
		 */
		private long CREATE_USER;
		private String DC_DESC;
		private int DC_ID;
		private String DC_NAME;
		private int DC_ORDER;
		private int DC_STATUS;
		private int DC_TYPE;
		private int DEP_CHANNEL_ID;
		private String HREF_TYPE;
		private String IMAGE_URL;
		private String LINK_URL;
		public String getDC_NAME() {
			return DC_NAME;
		}
		/**
		 * The parameter is spelled dC_NAME, so the plain assignment reaches the field without
		 * this; the later setters reuse the field's exact name and need this to avoid assigning
		 * the parameter to itself.
		 */
		public void setDC_NAME(String dC_NAME) {
			DC_NAME = dC_NAME;
		}
		
		public int getDC_ORDER() {
			return DC_ORDER;
		}
		public void setDC_ORDER(int dC_ORDER) {
			DC_ORDER = dC_ORDER;
		}
		
		public int getDC_TYPE() {
			return DC_TYPE;
		}
		public void setDC_TYPE(int dC_TYPE) {
			DC_TYPE = dC_TYPE;
		}
		public int getDC_ID() {
			return DC_ID;
		}
		public void setDC_ID(int dC_ID) {
			DC_ID = dC_ID;
		}
		public long getCREATE_USER() {
			return CREATE_USER;
		}

		public void setCREATE_USER(long CREATE_USER) {
			this.CREATE_USER = CREATE_USER;
		}

		public String getDC_DESC() {
			return DC_DESC;
		}

		public void setDC_DESC(String DC_DESC) {
			this.DC_DESC = DC_DESC;
		}

		public int getDEP_CHANNEL_ID() {
			return DEP_CHANNEL_ID;
		}

		public void setDEP_CHANNEL_ID(int DEP_CHANNEL_ID) {
			this.DEP_CHANNEL_ID = DEP_CHANNEL_ID;
		}

		public String getCREATE_TIME() {
			return CREATE_TIME;
		}

		public void setCREATE_TIME(String CREATE_TIME) {
			this.CREATE_TIME = CREATE_TIME;
		}

		public String getLINK_URL() {
			return LINK_URL;
		}

		public void setLINK_URL(String LINK_URL) {
			this.LINK_URL = LINK_URL;
		}

		public int getDC_STATUS() {
			return DC_STATUS;
		}

		public void setDC_STATUS(int DC_STATUS) {
			this.DC_STATUS = DC_STATUS;
		}

		public String getIMAGE_URL() {
			return IMAGE_URL;
		}

		public void setIMAGE_URL(String IMAGE_URL) {
			this.IMAGE_URL = IMAGE_URL;
		}

		public String getHREF_TYPE() {
			return HREF_TYPE;
		}

		public void setHREF_TYPE(String HREF_TYPE) {
			this.HREF_TYPE = HREF_TYPE;
		}
	}
}

/*
 * Wraps one VersionConfigBean in a BaseResult subtype, so a version-config record travels with the
 * result's base fields. The nested bean is a plain holder of seven strings and one int, with
 * getters and setters that store and return values unchanged.
 */
package com.garvevo.bean.result;

public class GetVersionConfig extends BaseResult<GetVersionConfig>{
	
	private VersionConfigBean versionConfig;
	
	public VersionConfigBean getVersionConfig() {
		return versionConfig;
	}

	public void setVersionConfig(VersionConfigBean versionConfig) {
		this.versionConfig = versionConfig;
	}


	/**
	 * Static nested, so it can be built without a GetVersionConfig instance; any field never set
	 * stays null, or 0 for VER_ID.
	 */
	public static class VersionConfigBean {

		private String REMARK;
		private String VER_NAME;
		private String VER_URL;
		private int VER_ID;
		private String VER_TYPE;
		private String UPDATE_TIME;
		/**
		 * FORCE_UPDATE is a String, not a boolean, so callers must compare its text rather than
		 * test it as a flag.
		 */
		private String FORCE_UPDATE;
		private String VER_VALUE;

		public String getREMARK() {
			return REMARK;
		}

		public void setREMARK(String REMARK) {
			this.REMARK = REMARK;
		}

		public String getVER_NAME() {
			return VER_NAME;
		}

		public void setVER_NAME(String VER_NAME) {
			this.VER_NAME = VER_NAME;
		}

		public String getVER_URL() {
			return VER_URL;
		}

		public void setVER_URL(String VER_URL) {
			this.VER_URL = VER_URL;
		}

		public int getVER_ID() {
			return VER_ID;
		}

		public void setVER_ID(int VER_ID) {
			this.VER_ID = VER_ID;
		}

		public String getVER_TYPE() {
			return VER_TYPE;
		}

		public void setVER_TYPE(String VER_TYPE) {
			this.VER_TYPE = VER_TYPE;
		}

		public String getUPDATE_TIME() {
			return UPDATE_TIME;
		}

		public void setUPDATE_TIME(String UPDATE_TIME) {
			this.UPDATE_TIME = UPDATE_TIME;
		}

		public String getFORCE_UPDATE() {
			return FORCE_UPDATE;
		}

		public void setFORCE_UPDATE(String FORCE_UPDATE) {
			this.FORCE_UPDATE = FORCE_UPDATE;
		}

		public String getVER_VALUE() {
			return VER_VALUE;
		}

		public void setVER_VALUE(String VER_VALUE) {
			this.VER_VALUE = VER_VALUE;
		}
	}
}

/*
 * Carries a list of DepBean entries on top of whatever BaseResult supplies, through a plain getter
 * and setter with no checks.
 */
package com.garvevo.bean.result;

import com.garvevo.bean.info.DepBean;

import java.util.List;

public class GetRecommendDepResult extends BaseResult<GetRecommendDepResult> {

	private List<DepBean> depList;

	public List<DepBean> getDepList() {
		return depList;
	}

	public void setDepList(List<DepBean> depList) {
		this.depList = depList;
	}
	
}

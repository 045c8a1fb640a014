package com.garvevo.bean.result;

/**
 * Reply of consultService.ryAcct: the RongCloud account id of an app user.
 */
public class RongYunUserResult extends BaseResult<RongYunUserResult> {

    private String userId;

    public String getUserId() {
        return userId;
    }
}

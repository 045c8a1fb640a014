package com.garvevo.Regionalization.service.reg.depchannel.bean;

import com.garvevo.bean.result.BaseResult;
import java.util.List;

/**
 * yixinService.getPosts 的回复：帖子列表（rows）。
 */
public class GetPostsResult extends BaseResult<GetPostsResult> {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * 一条帖子。
     */
    public static class RowsBean {

        private String IS_ESSENCE;
        private String IS_RECOM;
        private String IS_HOT;
        private String STAFF_ICON;
        private String ICON_URL;
        private String NICK_NAME;
        private String STAFF_NAME;
        private String STAFF_TYPE_NAME;
        private String USER_CODE;
        private String USER_TYPE_ID;
        private String POST_MODE;
        private String TITLE;
        private String INTRODUCE;
        private String COVER_IMG;
        private String HEAD_IMG;
        private String PUB_DATE;
        private String VISIT_COUNT;
        private String REPLY_COUNT;
        private String UPS_COUNT;
        private String CIRCLE_NAME;
        private String JOIN_PRODUCT;
        private String JOIN_TOPIC;
        private String POST_URL;

        public String getIS_ESSENCE() {
            return IS_ESSENCE;
        }

        public String getIS_RECOM() {
            return IS_RECOM;
        }

        public String getIS_HOT() {
            return IS_HOT;
        }

        public String getSTAFF_ICON() {
            return STAFF_ICON;
        }

        public String getICON_URL() {
            return ICON_URL;
        }

        public String getNICK_NAME() {
            return NICK_NAME;
        }

        public String getSTAFF_NAME() {
            return STAFF_NAME;
        }

        public String getSTAFF_TYPE_NAME() {
            return STAFF_TYPE_NAME;
        }

        public String getUSER_CODE() {
            return USER_CODE;
        }

        public String getUSER_TYPE_ID() {
            return USER_TYPE_ID;
        }

        public String getPOST_MODE() {
            return POST_MODE;
        }

        public String getTITLE() {
            return TITLE;
        }

        public String getINTRODUCE() {
            return INTRODUCE;
        }

        public String getCOVER_IMG() {
            return COVER_IMG;
        }

        public String getHEAD_IMG() {
            return HEAD_IMG;
        }

        public String getPUB_DATE() {
            return PUB_DATE;
        }

        public String getVISIT_COUNT() {
            return VISIT_COUNT;
        }

        public String getREPLY_COUNT() {
            return REPLY_COUNT;
        }

        public String getUPS_COUNT() {
            return UPS_COUNT;
        }

        public String getCIRCLE_NAME() {
            return CIRCLE_NAME;
        }

        public String getJOIN_PRODUCT() {
            return JOIN_PRODUCT;
        }

        public String getJOIN_TOPIC() {
            return JOIN_TOPIC;
        }

        public String getPOST_URL() {
            return POST_URL;
        }
    }
}

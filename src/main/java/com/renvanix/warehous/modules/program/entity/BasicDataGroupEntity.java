/*
 * A named group with an icon and its list of BasicDataEntity items. Group fields are set only by
 * the constructor. Each item keeps a fixed type and title plus status fields that callers update
 * through setters.
 */
package com.renvanix.warehous.modules.program.entity;

import java.util.List;

/**
 * 基础资料分组
 */
public class BasicDataGroupEntity {
    String groupName;
    String icon;
    List<BasicDataEntity> childData;

    public BasicDataGroupEntity(String groupName, String icon, List<BasicDataEntity> childData) {
        this.groupName = groupName;
        this.icon = icon;
        this.childData = childData;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getIcon() {
        return icon;
    }

    public List<BasicDataEntity> getChildData() {
        return childData;
    }

    /**
     * 一项基础资料: type 为资料类型, timestamp 为上次下载的时间戳
     */
    public static class BasicDataEntity {
        /**
         * type and title have no setters and are set only by the constructor.
         */
        int type;
        String title;
        /**
         * timestamp and updateTime are kept as strings, and nothing here parses them.
         */
        String timestamp;
        String updateTime;
        /**
         * checkStatus starts false and is the only status flag with a getter.
         */
        boolean checkStatus;
        /**
         * The two request flags start false and have setters only, so no method here reads them.
         */
        boolean checkRequestComplete;
        boolean checkRequestException;
        /**
         * recordCount is a long and requestSize an int; both start at 0 and have setters only.
         */
        long recordCount;
        int requestSize;

        public BasicDataEntity(int type, String title) {
            this.type = type;
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public boolean isCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(boolean checkStatus) {
            this.checkStatus = checkStatus;
        }

        public void setCheckRequestComplete(boolean checkRequestComplete) {
            this.checkRequestComplete = checkRequestComplete;
        }

        public void setCheckRequestException(boolean checkRequestException) {
            this.checkRequestException = checkRequestException;
        }

        public void setRecordCount(long recordCount) {
            this.recordCount = recordCount;
        }

        public void setRequestSize(int requestSize) {
            this.requestSize = requestSize;
        }
    }
}

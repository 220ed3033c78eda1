/*
 * Wraps a list of device records, each a DataBean of string fields that are read and written only
 * through getters and setters. The outer object holds nothing but that list. Code that shows
 * devices gets the records and then reads each entry's ids, image path, guarantee period and
 * status strings.
 */
package com.elterio.enyamusic.me.model;

import java.util.List;

public class MyDeviceData {


    /**
     * Null until setRecords is called; getRecords returns this same list, not a copy.
     */
    private List<DataBean> records;

    public List<DataBean> getRecords() {
        return records;
    }

    public void setRecords(List<DataBean> records) {
        this.records = records;
    }


    /**
     * Static nested, so entries can be built without an outer MyDeviceData instance. Every field,
     * including the guarantee dates and the status codes, is kept as an unparsed string with no
     * default value.
     */
    public static class DataBean {

        private String id;
        private String deviceId;
        // 设备类型
        private String deviceType;
        private String imgPath;
        /**
         * The begin and end of the guarantee period are two independent strings; nothing here
         * parses either one or checks that the end follows the begin.
         */
        private String guaranteeBeginTime;
        private String guaranteeEndTime;
        // 服务状态
        private String serviceStatus;
        // 是否申请服务
        private String isApplyService;
        // 审核状态
        private String auditStatus;
        // 设备状态
        private String status;
        // 礼券码
        private String voucher;
        // 是否可以申请续期
        private String renewalFlag;

        public String getAuditStatus() {
            return auditStatus;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getGuaranteeBeginTime() {
            return guaranteeBeginTime;
        }

        public String getGuaranteeEndTime() {
            return guaranteeEndTime;
        }

        public String getId() {
            return id;
        }

        public String getImgPath() {
            return imgPath;
        }

        public String getIsApplyService() {
            return isApplyService;
        }

        public String getRenewalFlag() {
            return renewalFlag;
        }

        public String getServiceStatus() {
            return serviceStatus;
        }

        /**
         * Returns the stored string unchanged, so callers must compare it with equals rather than
         * ==.
         */
        public String getStatus() {
            return status;
        }

        public String getVoucher() {
            return voucher;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setGuaranteeBeginTime(String guaranteeBeginTime) {
            this.guaranteeBeginTime = guaranteeBeginTime;
        }

        public void setGuaranteeEndTime(String guaranteeEndTime) {
            this.guaranteeEndTime = guaranteeEndTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public void setIsApplyService(String isApplyService) {
            this.isApplyService = isApplyService;
        }

        /**
         * Stored verbatim; no value is checked, so any string, including null, is accepted.
         */
        public void setRenewalFlag(String renewalFlag) {
            this.renewalFlag = renewalFlag;
        }

        public void setServiceStatus(String serviceStatus) {
            this.serviceStatus = serviceStatus;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setVoucher(String voucher) {
            this.voucher = voucher;
        }
    }
}

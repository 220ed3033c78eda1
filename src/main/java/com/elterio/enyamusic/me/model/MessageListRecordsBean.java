/*
 * Bean for one row of a message list, with plain getters and setters except for two members.
 * getNotReadCount caps the unread count at 99. The red-dot flag is stored as the int readFlag but
 * is read and written as a boolean.
 */
package com.elterio.enyamusic.me.model;

public class MessageListRecordsBean {

    /**
     * avaUrl : string
     * content : string
     * createTime : string
     * id : string
     * notReadCount : 0
     * pushStatus : 0
     * realName : string
     * referId : string
     * remindStatus : 0
     */

    private String avaUrl;
    private String content;
    private String createTime;
    private String id;
    private int notReadCount;
    private String operationId;
    private int pushStatus;
    private String realName;
    private String referId;
    private int remindStatus;
    // 小红点是否为显示 默认false 不显示
    private int readFlag = 2;

    public String getAvaUrl() {
        return avaUrl;
    }

    public void setAvaUrl(String avaUrl) {
        this.avaUrl = avaUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNotReadCount() {
        // 消息列表中小红点，未读消息条数超过99时数字展示99

        if (notReadCount > 99) {
            notReadCount = 99;
        }
        return notReadCount;
    }

    public void setNotReadCount(int notReadCount) {
        this.notReadCount = notReadCount;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public int getPushStatus() {
        return pushStatus;
    }

    public void setPushStatus(int pushStatus) {
        this.pushStatus = pushStatus;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getReferId() {
        return referId;
    }

    public void setReferId(String referId) {
        this.referId = referId;
    }

    public int getRemindStatus() {
        return remindStatus;
    }

    public void setRemindStatus(int remindStatus) {
        this.remindStatus = remindStatus;
    }

    public boolean ismShowRedDot() {
        return readFlag == 1;
    }

    /**
     * true stores 1 and false stores 2, so calling setmShowRedDot(false) and then ismShowRedDot()
     * yields false.
     */
    public void setmShowRedDot(boolean mShowRedDot) {
        readFlag = mShowRedDot ? 1 : 2;
    }
}

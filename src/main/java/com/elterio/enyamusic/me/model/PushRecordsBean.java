/*
 * Message record whose server fields (id, title, content, time, link) have getters only, while the
 * red-dot, edit and select flags have setters so the list can toggle them; all three flags start
 * false.
 */
package com.elterio.enyamusic.me.model;

/**
 * One system (push) message. isEdit and isSelect are the list's edit state, set on the phone.
 */
public class PushRecordsBean {
    private String id;
    private String title;
    private String content;
    private String createTime;
    private String infoUrl;
    private boolean mShowRedDot;
    private boolean isEdit;
    private boolean isSelect;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    /**
     * The accessors keep the field's m prefix, as ismShowRedDot and setmShowRedDot.
     */
    public boolean ismShowRedDot() {
        return mShowRedDot;
    }

    public void setmShowRedDot(boolean mShowRedDot) {
        this.mShowRedDot = mShowRedDot;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}

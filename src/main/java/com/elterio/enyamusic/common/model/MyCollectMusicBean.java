package com.elterio.enyamusic.common.model;

/**
 * A score in a collection folder (/api/tablature/contentFavorite/pageList): id is the collection
 * row, infoId the score; status "0" = taken off the shelf. actionMode and select are set on the phone.
 */
public class MyCollectMusicBean extends NewMusicModel {
    private String infoId = "";
    private String status;
    private transient ActionMode actionMode = ActionMode.NORMAL;
    private transient boolean select;
    private transient boolean last;

    public String getInfoId() { return infoId; }
    public void setInfoId(String infoId) { this.infoId = infoId; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public ActionMode getActionMode() { return actionMode; }
    public void setActionMode(ActionMode actionMode) { this.actionMode = actionMode; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
    public boolean isLast() { return last; }
    public void setLast(boolean last) { this.last = last; }
}

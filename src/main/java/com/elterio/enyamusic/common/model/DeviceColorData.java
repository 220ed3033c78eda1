package com.elterio.enyamusic.common.model;

/** One colour choice of a device: its drawables when selected and when not. */
public class DeviceColorData {
    private boolean select;
    private int selectDrawable;
    private int defaultDrawable;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getSelectDrawable() {
        return selectDrawable;
    }

    public int getDefaultDrawable() {
        return defaultDrawable;
    }
}

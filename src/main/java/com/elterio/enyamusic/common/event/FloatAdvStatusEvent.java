/*
 * Pairs an integer status with an optional list of FloatAdvModel items; the one-argument
 * constructor leaves advModels null, so readers must null-check before iterating.
 */
package com.elterio.enyamusic.common.event;

import com.elterio.enyamusic.common.model.FloatAdvModel;

import java.util.ArrayList;

public class FloatAdvStatusEvent {
    public int status;
    public ArrayList<FloatAdvModel> advModels;

    public FloatAdvStatusEvent(int status, ArrayList<FloatAdvModel> advModels) {
        this.status = status;
        this.advModels = advModels;
    }

    public FloatAdvStatusEvent(int status) {
        this.status = status;
    }
}

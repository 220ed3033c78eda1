/*
 * Carries a public list of SwitchModel records, null until assigned.
 */
package com.elterio.cyvotec.model;

import com.elterio.enyamusic.common.model.SwitchModel;

import java.util.ArrayList;

/**
 * 引导页的返回的数据
 */
public class SwitchInfoModel {
    public ArrayList<SwitchModel> records;
}

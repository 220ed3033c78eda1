/*
 * Describes one day in a wallet history: a date, an amount and that day's item records.
 * transactionFlow is matched against the two int constants at the end of the class.
 */
package com.elterio.enyamusic.me.model;

import java.util.ArrayList;

/**
 * 钱包明细每一项 model bean
 */
public class WalletAccountListModel {

    /**
     * 当前列表的类型是{1:购买的，2:升级币}
     */
    public int transactionFlow;
    public String payTime; // 日期
    public String payAmount; // 金额
    public ArrayList<WalletAccountListItemModel> list; // 当天记录下的详情记录

    /**
     * Non-static inner class, so each item instance is bound to an enclosing
     * WalletAccountListModel instance.
     */
    public class WalletAccountListItemModel {
        public String id;
        public String productPic;
        public String productName;
        public String orderId;
    }

    /**
     * 购买的
     */
    public static final int TYPE_BUY_LIST_TYPE = 1;

    /**
     * 升级币
     */
    public static final int TYPE_LES_COIN_LIST_TYPE = 2;

}

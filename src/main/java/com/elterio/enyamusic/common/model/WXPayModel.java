/*
 * String fields for a payment call (merchant id, prepay id, order code, nonce, timestamp,
 * signature and package) plus a whitelist flag.
 */
package com.elterio.enyamusic.common.model;

public class WXPayModel {

     public String mch_id;

     public String prepayid;

     public String order_code;

     public String orderString;

     public String noncestr;

     public String timestamp;

     public String sign;

     public String packages;

     // 是否白名单
     public boolean is_white;
}

package com.elterio.cyvotec.event;

/**
 *  ======用户信息获取失败======
 */
public class UserInfoErrorEvent {
}

package com.elterio.cyvotec.event;

/**
 *  ======从服务器获取数据失败======
 */
public class HomeSwitchInfoEvent {
}

package com.elterio.enyamusic.common.model;

/**
 * All flags are ints that stay 0 until assigned.
 */
public class MessageUnReadData {
    public int commentFlag; //评论

    public  int likeFlag; //点赞

    public int messageNotReadFlag; //私信

    public int systemMessageFlag; //系统消息

    public int feedbackMessageFLag; //用户反馈
}

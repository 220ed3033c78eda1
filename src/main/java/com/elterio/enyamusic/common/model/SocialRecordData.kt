/*
 * Holds one social feed post: its text, cover, video and picture paths, author details, counters
 * and like or collect flags. It is Serializable, and its itemType lets a multi-item list adapter
 * choose between two layouts.
 */
package com.elterio.enyamusic.common.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable
import java.util.ArrayList

open class SocialRecordData : Serializable, MultiItemEntity {

    var id: String = ""
    var mIsAutoShowComment = false

    //判断是否在播放视频 验证ui播放暂停
    var isPlaying: Boolean = false

    //社交类型
    var socialType: String = ""

    //视频类型：1:横屏 2：竖屏 实体类
    var showType: String = ""


    var title: String = ""


    var content: String = ""

    //封面
    var mainPic: String = ""

    //作品播放地址
    var videoPath: String = ""

    //用户id
    var userId: String = ""

    //昵称
    var nickname: String = ""

    //用户头像
    var avatarUrl: String = ""

    //点赞总数量
    var likeCount: String = "0"

    //收藏总数量
    var collectCount: String = "0"

    //分享总数量
    var shareCount: String = "0"

    //评论总数量
    var commentCount: String = "0"

    //是否已经点赞：“Y"已点赞，"N"未点赞
    var likeStatus: String = ""

    //是否已经收藏 “Y"收藏，"N"未收藏
    var collectStatus: String = ""

    //发布时间
    var publishTime: String = ""

    //当前页面
    var currentPage: String = ""

    //作品分享链接地址
    var shareLink: String = ""

    //是否关注收藏
    var followType: String = ""

    //是否自己置顶 0：否 1：是
    var userTopStatus: String = ""


    var auditStatus: String = "1"

    var firstFrameUrl = ""

    var width: Int = 0
    var height: Int = 0

    /**
     * Starts as an empty list, not null, so callers can read it before any pictures are set.
     */
    var picPathList: ArrayList<String> = arrayListOf()

    //type：1:图片，2:视频
    var type: String = "0"

    //top_status：是否推荐：1:是，0:否
    var topStatus: String = "0"

    var roleVos: ArrayList<RoleModel> = arrayListOf()

    var jumpInfo: SocialJumpInfo? = null


    var isSelect: Boolean = false


    override val itemType: Int
        get() {
            // Landscape is chosen when showType is "1" or socialType is "2"; otherwise portrait.
            // For example, showType "" with socialType "1" gives 2 (portrait), while socialType
            // "2" gives 1 whatever showType holds.
            return if (showType != "1" && socialType != "2") show_type_portrait else show_type_land
        }


    companion object {
        /**
         * These two values are the only ones itemType returns.
         */
        const val show_type_land = 1

        const val show_type_portrait = 2
    }


}

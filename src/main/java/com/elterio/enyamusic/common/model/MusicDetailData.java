/*
 * Serializable score-detail record whose int and string flags feed check methods that decide what
 * the user may do: see the full score, print, save offline, open the PDF, change tone or hear
 * unmuted audio. Most of these decisions combine three base checks: course type (source 3), charge
 * (chargeType 2) and checkCanSeeChargeScore. So changing a base check shifts every decision built
 * on it. Defaults such as type 2, modifiedToneFlag 1, status 1 and reasonType 1 apply until the
 * fields are assigned.
 */
package com.elterio.enyamusic.common.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MusicDetailData implements Serializable {

    public String id;

    public String name;

    public String musicName;

    /**
     * 音乐所属type 2：乐谱
     */
    public int type = 2;

    /**
     * 价格
     */
    public String price;

    /**
     * 0 不允许  1允许切换，
     */
    public int switchFlag = 0;

    /**
     * 是否有视频, "1" 有视频
     */
    public String ifVideo = "";

    /**
     * 是否可以变调: 0 -- 可以
     */
    public int modifiedToneFlag = 1;

    public String originalTone = "";

    /**
     * "弹唱谱","随机谱"
     */
    public String flagName = "弹唱谱";

    public int vocalFlag = 0;


    /**
     * string 音乐类型
     */
    public String musicTypeStr;

    /**
     * 是否允许切换弹唱谱
     * "0 :不能切换到弹唱谱
     * "1 :能切换到弹唱谱
     */
    public int superFlag = 0;


    /**
     * 是否是精选
     * 1是精选歌曲
     * 0不是是精选歌曲
     */
    public int choiceFlag = 0;

    /**
     * 是否总谱
     * 1是总谱
     * 0不是总谱
     */
    public int allScoresFlag = 0;


    public int favoriteFlag; //是否收藏

    /**
     * 是否收藏, 1 已收藏 0 未收藏
     * */
    public int ifCollection;

    public ArrayList<Integer> flags;

    public ArrayList<String> fileTypes;

    public int difficultyLevel;

    /**
     * 收藏数量
     */
    public int favoriteCount;

    /**
     * 是否已购买, 1 已购买
     */
    public int purchaseFlag = 0;

    /**
     * 是否可以打印
     * 是否有权限打印的判断
     */
    public int printableFlag = 0;

    /**
     * 专属会员数据
     * 0 普通会员, 1 专属会员
     */
    public int vipType = 0;

    /**
     * 2 : 普通会员
     */
    public int userType;


    /***
     * 购买原因
     * 1 vip独享
     * 2 已购买
     * 3 课程闯关
     * 4 课程未开启，去报名
     * 5 不需要课程闯关
     * 6 课程限定
     */
    public int reasonType = 1;

    /***
     * 0,未购买，1已购买
     ***/
    public int status = 1;

    public int source;

    public int mCustomFileType = -1;

    /**
     * 单独代表是mCustomerMode
     * */
    public boolean mCustomIsCheckMusicMode = false;// 检查歌曲用的mode

    public ArrayList<NewMusicianBean> musicians;

    public String courseId;

    /**
     * 1 : 有课程查看权限
     */
    public int courseViewableFlag;

    /**
     * 充值类型
     * 0 : 免费
     * 1 : 充值后观看
     * 2 : 购买后观看
     */
    public int chargeType;

    /***
     * 游客试用时间
     */
    public int stayTime = 0;

    /**
     * 1：横屏，2：竖屏
     */
    public String screenType;

    public List<TablatureFileListBean> tablatureFileList;

    public ArrayList<Chord> txtChordModeVOList;//文本和弦(H)


    /**
     * 是否判断课程详情的选择按钮的显示和其他
     */
    public boolean checkIsCourseType() {
        // Course items take priority in checkPrintResult and checkIsEnableToUsePdf, and are never
        // cut by checkXMLNeedCut or muted by checkAudioPlayNeedMute.
        return source == 3;
    }

    /**
     * 查看是否有课程权限
     */
    public boolean checkHasCourseCanSee() {
        return courseViewableFlag == 1;
    }

    /**
     * 查看是否需要收费,判断json的是否可以给与权限
     */
    public boolean checkIsCharge() {
        return chargeType == 2;
    }


    /**
     * {@link #flagName} 是否包含弹唱，是否显示弹唱谱入口
     */
    public boolean checkIsNeedShowHexianEnter() {
        // A substring test, so the default flagName passes and "随机谱" fails; a null flagName
        // returns false instead of throwing.
        if (flagName != null && flagName.contains("弹唱")) {
            return true;
        }
        return false;
    }

    /**
     * 文件是否已购买
     * {@link #purchaseFlag}
     */
    private boolean checkHasPurchase() {
        return purchaseFlag == 1;
    }

    /**
     * 判断用户是否有权限查看收费的乐谱，有就显示全部谱，没有就显示试用谱
     * {@link #purchaseFlag} || {@link #checkUserIsVip()}
     */
    public boolean checkCanSeeChargeScore() {
        // True when purchaseFlag is 1, userType is 2 or mCustomIsCheckMusicMode is set, so
        // check-music mode counts as full access wherever this is used.
        return (checkHasPurchase() || checkUserIsVip());
    }

    /**
     * 是否是吉他谱
     */
    public boolean checkIsGuitar() {
        return type == 2;
    }

    /**
     * 是不是总谱
     */
    public boolean checkIsZongpu() {
        return allScoresFlag == 1;
    }

    /**
     * {@link #fileTypes}
     */
    public boolean checkCotainMp3Mode() {
        if (fileTypes != null) {
            // Elements are strings, so only an exact "5" matches; a null list gives false.
            return fileTypes.contains("5");
        }
        return false;
    }

    /**
     * 乐谱是否需要裁剪
     * = 无查看权限 && 收费 && 不是课程类型
     */
    public boolean checkXMLNeedCut() {
        // Example: chargeType 2, purchaseFlag 0, userType 0 and source 0 gives true; the same with
        // source 3, or with purchaseFlag 1, gives false.
        return !checkCanSeeChargeScore() && checkIsCharge() && !checkIsCourseType();
    }

    /***
     * 查看乐谱是否可以加入离线列表，以设置是否可以添加到我的下载
     * = 是否有买 | 是否普通会员 | 是否有课程权限
     * @return 可查看就返回true
     */
    public boolean checkCanAddToOffline() {
        // Unlike checkIsEnableToUsePdf, a free non-course score still needs a purchase or VIP
        // here; a course score with courseViewableFlag 1 passes without either.
        return checkCanSeeChargeScore()
                        || (checkIsCourseType() && checkHasCourseCanSee());
    }

    /***
     * 查看乐谱是否可以打印
     */
    public boolean checkCanPrint() {
        // Adds printableFlag 1 to the offline rule, so an unpaid charge score with printableFlag 1
        // returns true here, while checkPrintResult returns 1 for it.
        return (checkCanSeeChargeScore()
                || (checkIsCourseType() && checkHasCourseCanSee())
                || checkUserHasBuyPrintSong());
    }

    /**
     * 检查绿色标题显示
     */
    public boolean checkIsShowGreenTitle() {
        // False with the default status 1; it becomes true only when status holds another value
        // and purchaseFlag is not 1.
        return status != 1 && !checkHasPurchase();
    }

    /***
     * 检查是否是可以切换弹唱谱
     ***/
    public boolean checkIsEnableToSwitchToHexian() {
        return switchFlag == 1;
    }

    /***
     * 检查用户是否购买打印功能
     **/
    public boolean checkUserHasBuyPrintSong() {
        return printableFlag == 1;
    }

    /***
     * 是否是付费用户
     ***/
    public boolean checkUserIsVip() {
        // Either userType 2 or mCustomIsCheckMusicMode alone is enough; vipType is not consulted.
        return userType == 2//普通会员
                || mCustomIsCheckMusicMode;
    }

    /***
     * 是否是收藏歌曲
     ***/
    public boolean checkIsFavor() {
        return favoriteFlag == 1;
    }

    /***
     * 打印检测
     * 0 可打印, -1 课程不能查看, 1 收费未购买, 2 无打印权限
     */
    public int checkPrintResult() {

        // Branches are tried in the order course, charge, free. A course score therefore returns 0
        // or -1 whatever its purchase state, and printableFlag is consulted only in the free
        // branch. Example: source 0, chargeType 0, purchaseFlag 0 and userType 0 gives 0 when
        // printableFlag is 1, and 2 otherwise. With chargeType 2 instead, the result is 1.
        if (checkIsCourseType()) {// 课程
            if (checkHasCourseCanSee()) {
                // 课程可以查看
                return 0;
            } else {
                // 课程不能查看
                return -1;
            }
        } else if (checkIsCharge()) { // 判断是否有已购买收费
            if (checkCanSeeChargeScore()) {
                // 免费会员||或者购买过
                return 0;
            } else {
                // 不能查看的收费
                return 1;
            }
        } else {
            // 免费的弹唱谱
            if (checkCanSeeChargeScore()) {
                // 免费的矫正单选 | 或者普通VIP
                return 0;
            } else {
                if (checkUserHasBuyPrintSong()) {
                    // 免费的，不是VIP用户，又有权限打印的人
                    return 0;
                } else {
                    // 免费的，普通用户无权限，没有打印权限都是直接收费的人
                    return 2;
                }
            }
        }
    }

    /**
     * 是否可以变调
     */
    public boolean checkCanChangeTone() {
        return modifiedToneFlag == 0;
    }

    /**
     * 播放音频时候看是否有授权，mute静音
     */
    public boolean checkAudioPlayNeedMute() {
        // Mutes only non-course, non-charge scores the user cannot see in full; a charge score is
        // never muted here. Example: chargeType 0, source 0, purchaseFlag 0 and userType 0 gives
        // true.
        return !checkCanSeeChargeScore() && !checkIsCharge() && !checkIsCourseType();
    }

    /**
     * 是否显示pdf的显示的条件之一
     */
    public boolean checkIsEnableToUsePdf() {
        // Checks course first, then charge; a score that is neither returns true with no purchase
        // check.
        if (checkIsCourseType()) {
            return checkHasCourseCanSee();
        } else if (checkIsCharge()) {
            return checkCanSeeChargeScore();
        }
        return true;
    }

    // 检查是否有视频
    public boolean checkIsHasVideo() {
        // The literal comes first, so a null ifVideo gives false.
        return "1".equals(ifVideo);
    }

    public boolean checkIsTeachVideoHorizon() {
        // The same literal-first comparison: only screenType "1" gives true, and null gives false.
        return "1".equals(screenType);
    }
}

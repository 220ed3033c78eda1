/*
 * Extends the GSY standard video player with a speed label, a right-side speed popup, a no-network
 * overlay and extra controls that appear only in fullscreen. play() sets up the URL and starts
 * playback only when the network is available; otherwise it clears the controls and shows the
 * overlay with a network message. The overlay's retry callback hides it and starts playback again.
 * setStateAndUi reapplies the fullscreen-only visibility after every state change.
 */
package com.elterio.enyamusic.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.ImageLoader
import app.util2.AppUtils2
import com.elterio.enyamusic.common.R
import com.lxj.xpopup.enums.PopupPosition
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.lxj.xpopup.XPopup

class ToolTeachPlayer @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    StandardGSYVideoPlayer(context, attributeSet) {

    private var tvSpeed: TextView? = null
    private var speedView: CourseSpeedView? = null
    private var leftBlankView: View? = null
    private var rightBlankView: View? = null
    private var mCoverImage: ImageView? = null
    private var videoCover: String? = null
    private var noNetView: VideoNoNetView? = null


    override fun init(context: Context?) {
        // super.init must run first so the views that initView looks up by id already exist.
        super.init(context)
        initView()
    }

    private fun initView() {
        tvSpeed = findViewById(R.id.tvSpeed)
        leftBlankView = findViewById(R.id.left_blank_view)
        rightBlankView = findViewById(R.id.right_blank_view)
        mCoverImage = findViewById(R.id.thumbImage)
        noNetView = findViewById(R.id.noNetView)
        noNetView?.setIVideoNoNetCallBack {
            hideNoNetAndPlay()
        }
        tvSpeed?.let {
            it.setOnClickListener(SingleClickListener({
                // Hands the player's current speed to the menu before it is used, so the menu
                // starts from the active rate.
                speedView?.setSpeed(speed)
            }, it))
        }
        initMenu()
    }

    /**
     * 初始化倍速菜单
     */
    private fun initMenu() {
        // Built once per player. Choosing a speed updates both playback and the label. Showing the
        // menu clears the controls, and dismissing it brings back the playing or paused controls.
        speedView = CourseSpeedView(context)
        speedView?.let {
            it.setICourseSpeedView(object : CourseSpeedView.ICourseSpeedView {
                @SuppressLint("SetTextI18n")
                override fun onSpeedSelect(speed: Float) {
                    setSpeed(speed)
                    // For example, a speed of 1.5f shows as "1.5x".
                    tvSpeed?.text = "${speed}x"
                }

                override fun onShow() {
                    changeUiToClear()
                }

                override fun onDismiss() {
                    // The timer is cancelled and then restarted, so the restored controls stay for
                    // a full delay after dismissal.
                    cancelDismissControlViewTimer()
                    if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                        changeUiToPlayingShow()
                    } else {
                        changeUiToPauseShow()
                    }
                    startDismissControlViewTimer()
                }

            })
        }
        // The builder result is not stored. asCustom attaches the right-anchored settings to
        // speedView itself, and because back presses and outside taps are ignored, only the view
        // can close itself.
        XPopup.Builder(context).popupPosition(PopupPosition.Right)
            .dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(speedView)

    }

    /**
     * 重新播放
     */
    private fun hideNoNetAndPlay() {
        // Hiding the overlay before restarting keeps it from covering the video during the retry.
        setViewShowState(noNetView, View.GONE)
        startPlayLogic()
    }

    /**
     * 网络可用时立即播放，不可用时展示UI
     */
    private fun playNow() {
        if (NetworkUtils.isAvailable(context)) {
            startPlayLogic()
        } else {
            changeUiToNoNetWork(true)
        }
    }

    /**
     * 显示无网络或播放错误的提示
     */
    private fun changeUiToNoNetWork(isNetErr: Boolean) {
        // Clearing the controls first leaves the overlay as the only visible UI.
        changeUiToClear()
        setViewShowState(noNetView, View.VISIBLE)
        if (isNetErr) {
            noNetView?.setNetErrText("当前无可用网络，请连接后重试")
        } else {
            noNetView?.setNetErrText("播放错误!")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.tool_teach_player
    }

    override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)
        // Runs after super, so the fullscreen-only rule has the last word on these four views
        // whatever state the base class set.
        setViewShowState(mTopContainer, if (mIfCurrentIsFullscreen) View.VISIBLE else View.GONE)
        setViewShowState(tvSpeed, if (mIfCurrentIsFullscreen) View.VISIBLE else View.GONE)
        setViewShowState(rightBlankView, if (mIfCurrentIsFullscreen) View.VISIBLE else View.GONE)
        setViewShowState(leftBlankView, if (mIfCurrentIsFullscreen) View.VISIBLE else View.GONE)
    }

    fun play(videoUrl: String, videoTitle: String) {
        mSaveChangeViewTIme = 0
        setUp(videoUrl, true, videoTitle)
        playNow()
    }

    override fun release() {
        // Hides the overlay before releasing, so it does not remain over a released player.
        setViewShowState(noNetView, View.GONE)
        super.release()
    }

    /**
     * 加载封面图
     */
    fun loadCoverImage(url: String) {
        videoCover = url
        ImageLoader.loadImage(url, mCoverImage, 4)
        // Assigning thumbImageView makes the base player use this ImageView as its cover.
        thumbImageView = mCoverImage
    }

    fun setFullBtVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the button's space, so the neighbouring controls do not
        // shift.
        setViewShowState(fullscreenButton, if (visible) View.VISIBLE else View.INVISIBLE)
    }

    /**
     * Filters double clicks like the popup's listener and passes the bound target to the lambda.
     */
    private class SingleClickListener constructor(private val listener: (View) -> Unit, val target: View) : View.OnClickListener {

        override fun onClick(view: View) {
            if (!AppUtils2.isDoubleClick()) {
                listener.invoke(target)
            }
        }
    }
}

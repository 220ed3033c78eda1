/*
 * A bottom popup that shares a title, content, URL and icon to WeChat friends or timeline, and can
 * save a share image. The companion builds the view, attaches the callback and share data through
 * initShareInfo, then shows it with XPopup. initShareInfo has to run before initPopupContent,
 * because that step reads mShareBitmap to decide whether the preview and save button appear. When
 * a base64 image decodes, both WeChat buttons switch to their image share types. Each button
 * reports its channel to the callback, then calls ShareUtils.share or saves, then dismisses.
 */
package com.elterio.enyamusic.common.view

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import app.util.ImageLoader
import app.util.ShareUtils
import app.util2.AppUtils2
import app.util2.ImageUtils
import com.elterio.enyamusic.common.R
import com.lxj.xpopup.XPopup
import org.koin.core.component.KoinComponent

class EnyaCommonShareView(context: Context) : BaseEnyaBottomPopupView(context), KoinComponent {
    private var mTitle: String? = ""
    private var mContent: String? = ""
    private var mShareUrl: String? = ""
    private var mShareIcon: String? = ""
    /**
     * Null when no image was given or decoding failed; its nullness picks the share type and the
     * visibility of the preview and save button.
     */
    private var mShareBitmap : Bitmap? = null
    /**
     * Optional listener; with null, every callback call is skipped while sharing and dismissing
     * still happen.
     */
    var mIEnyaCommonShareView: IEnyaCommonShareView? = null

    companion object{
        fun showCommonShareView(context: Context,
                                mIEnyaCommonShareView: IEnyaCommonShareView?,
                                title: String?,
                                content: String?,
                                shareUrl: String?,
                                shareIcon: String?=null,
                                shareImgBase64: String?=null){
            // Fields are set inside apply before show, so they are in place when the popup builds
            // its content.
            val iEnyaCShareView =
                EnyaCommonShareView(context).apply {
                    this.mIEnyaCommonShareView = mIEnyaCommonShareView
                    this.initShareInfo(title, content, shareUrl, shareIcon, shareImgBase64)
                }
            XPopup.Builder(context)
                .asCustom(iEnyaCShareView)
                .show()
        }
    }

    interface IEnyaCommonShareView {
        //分享回调
        fun onClickShareBtn(title: String?, content: String?, shareUrl: String?, shareIcon: String?, bitmap:Bitmap?, shareChannel: String)

        //保存分享图回调
        fun onClickSaveImgBtn(bitmap:Bitmap)
    }

    /**
     * The split is on every comma, so index 1 is the text between the first and second comma.
     * Input with no comma makes index 1 throw, which the catch turns into a null bitmap.
     */
    private fun initShareImageView(shareImgBase64: String?){
        if (shareImgBase64.isNullOrEmpty()){
            mShareBitmap = null
            return
        }
        try {
            // the image data follows the first comma of a data URI
            val shareImgs = shareImgBase64.split(",".toRegex()).toTypedArray()
            // Any exception thrown while decoding is also caught below, leaving no preview.
            mShareBitmap = ImageUtils.decodeBase64ToBitmap(shareImgs[1])
        } catch (err: Exception) {
            mShareBitmap = null
        }
    }

    // 分享相关信息
    fun initShareInfo(title: String?, content: String?,
                      shareUrl: String?, shareIcon: String?, shareImgBase64: String?=null){
        // A second call replaces all four fields and resets the bitmap too, because empty image
        // input sets it back to null.
        mTitle = title
        mContent = content
        mShareUrl        = shareUrl
        mShareIcon = shareIcon
        this.initShareImageView(shareImgBase64)
    }

    /**
     * The button and preview are always toggled together, and GONE also removes their layout
     * space.
     */
    private fun showSaveImgBtn(show: Boolean){
        findViewById<View>(R.id.shareSaveImgBtn).visibility = if(show) View.VISIBLE else View.GONE
        findViewById<View>(R.id.enyaCommonShareImg).visibility = if(show) View.VISIBLE else View.GONE
    }

    override fun initPopupContent() {
        super.initPopupContent()

        // Tapping the panel closes the popup; the double-click guard drops a rapid second tap.
        findViewById<View>(R.id.enyaCommonSharePanel).setOnClickListener {
            if (AppUtils2.isDoubleClick()){ return@setOnClickListener }
            this@EnyaCommonShareView.dismiss()
        }
        findViewById<View>(R.id.shareWxFriendBtn).apply {
            setOnClickListener {
                if (AppUtils2.isDoubleClick()){ return@setOnClickListener }

                // The callback sees the same channel type that is passed to ShareUtils.share, and
                // only the image branch hands the bitmap to share.
                if (mShareBitmap != null){
                    mIEnyaCommonShareView?.onClickShareBtn(mTitle, mContent, mShareUrl, mShareIcon, mShareBitmap, ShareUtils.WECHAT_FRIEND_SHARE_IMG_TYPE)
                    ShareUtils.share(this@EnyaCommonShareView.context, mTitle, mContent, mShareUrl, ShareUtils.WECHAT_FRIEND_SHARE_IMG_TYPE, mShareIcon, mShareBitmap)
                }else{
                    mIEnyaCommonShareView?.onClickShareBtn(mTitle, mContent, mShareUrl, mShareIcon, mShareBitmap, ShareUtils.WECHAT_FRIEND_SHARE_TYPE)
                    ShareUtils.share(this@EnyaCommonShareView.context, mTitle, mContent, mShareUrl, ShareUtils.WECHAT_FRIEND_SHARE_TYPE, mShareIcon)
                }
                this@EnyaCommonShareView.dismiss()
            }
        }

        // Same flow as the friend button, using the timeline image and link types.
        findViewById<View>(R.id.shareWxTimeLineBtn).apply {
            setOnClickListener {
                if (AppUtils2.isDoubleClick()){ return@setOnClickListener }
                if (mShareBitmap != null){
                    mIEnyaCommonShareView?.onClickShareBtn(mTitle, mContent, mShareUrl, mShareIcon, mShareBitmap, ShareUtils.WECHAT_TIMELINE_SHARE_IMG_TYPE)
                    ShareUtils.share(this@EnyaCommonShareView.context, mTitle, mContent, mShareUrl, ShareUtils.WECHAT_TIMELINE_SHARE_IMG_TYPE, mShareIcon, mShareBitmap)
                }else{
                    mIEnyaCommonShareView?.onClickShareBtn(mTitle, mContent, mShareUrl, mShareIcon, mShareBitmap, ShareUtils.WECHAT_TIMELINE_SHARE_TYPE)
                    ShareUtils.share(this@EnyaCommonShareView.context, mTitle, mContent, mShareUrl, ShareUtils.WECHAT_TIMELINE_SHARE_TYPE, mShareIcon)
                }
                this@EnyaCommonShareView.dismiss()
            }
        }

        findViewById<View>(R.id.shareSaveImgBtn).apply {
            setOnClickListener {
                if (AppUtils2.isDoubleClick()){ return@setOnClickListener }
                // With no bitmap the save callback is skipped, but the popup still closes through
                // dismiss.
                mShareBitmap?.apply {
                    mIEnyaCommonShareView?.onClickSaveImgBtn(this)
                }
                this@EnyaCommonShareView.dismiss()
            }
        }

        // The preview and save button follow the bitmap as it stood when the content was built; a
        // later initShareInfo call does not refresh them.
        if (mShareBitmap != null){
            ImageLoader.loadImage(mShareBitmap!!,findViewById(R.id.enyaCommonShareImg), 12)
            showSaveImgBtn(true)
        } else{ showSaveImgBtn(false) }
    }

    /**
     * The layout has to contain every id looked up in initPopupContent.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.enya_common_share_view_layout
    }
}

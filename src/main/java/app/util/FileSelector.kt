/*
 * Every selection entry point ends in openPicker. It configures a PictureSelector gallery whose
 * ImageEngine draws each thumbnail and preview through ImageLoader, and it sends the chosen media
 * to the caller's callback. selectSingleImage, and the three functions that just call it, open an
 * image-only, single-choice picker with a limit of one and no crop.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * File picker over PictureSelector. mode: 0 all, 1 image, 2 video (PictureMimeType);
 * selectionMode: 1 single, 2 multiple (PictureConfig).
 */
object FileSelector {

    /**
     * Every load variant, including folder and grid thumbnails, calls ImageLoader.loadImage with
     * only the url and view, so pictures show with square corners.
     */
    private val glideEngine = object : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) =
            ImageLoader.loadImage(url, imageView)

        override fun loadImage(
            context: Context, url: String, imageView: ImageView,
            longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?
        ) = ImageLoader.loadImage(url, imageView)

        override fun loadFolderImage(context: Context, url: String, imageView: ImageView) =
            ImageLoader.loadImage(url, imageView)

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) =
            ImageLoader.loadImage(url, imageView)
    }

    /**
     * The callback may take any supertype of LocalMedia. It is cast to the exact type that
     * forResult declares, which the suppressed warning allows.
     */
    @Suppress("UNCHECKED_CAST")
    fun openPicker(
        activity: Activity, callback: OnResultCallbackListener<in LocalMedia>,
        mode: Int, selectionMode: Int, count: Int, isCrop: Boolean = false
    ) {
        // The same count limits both images and videos.
        PictureSelector.create(activity)
            .openGallery(mode)
            .imageEngine(glideEngine)
            .selectionMode(selectionMode)
            .maxSelectNum(count)
            .maxVideoSelectNum(count)
            .isEnableCrop(isCrop)
            .forResult(callback as OnResultCallbackListener<LocalMedia>)
    }

    /**
     * Same as openPicker, but crop is always off.
     */
    fun selectMedia(
        activity: Activity, callback: OnResultCallbackListener<in LocalMedia>,
        mode: Int, selectionMode: Int, count: Int
    ) = openPicker(activity, callback, mode, selectionMode, count)

    fun selectSingleImage(activity: Activity, callback: OnResultCallbackListener<in LocalMedia>) =
        openPicker(activity, callback, 1, 1, 1)

    fun selectImage(activity: Activity, callback: OnResultCallbackListener<in LocalMedia>) =
        selectSingleImage(activity, callback)

    fun select(activity: Activity, callback: OnResultCallbackListener<in LocalMedia>) =
        selectSingleImage(activity, callback)

    fun openSelector(activity: Activity, callback: OnResultCallbackListener<in LocalMedia>) =
        selectSingleImage(activity, callback)
}

/*
 * Every public method returns at once when the view is null. Otherwise it starts a Glide request
 * bound to that view. Rounded loads go through the private into extension, and the many alias
 * methods all end in load or loadResource. The url overload with a Boolean controls caching
 * instead of corners. loadAvatar and loadCover use Glide's own circle and centre crops.
 */
package app.util

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.util2.ViewUtils

/**
 * Loads pictures into ImageViews with Glide. Radii are in dp; 0 means square corners. A null
 * ImageView is skipped.
 */
object ImageLoader {

    /**
     * This two-argument into is picked by arity over Glide's into(ImageView). For a radius of 0 or
     * less, the request is passed on unchanged. Otherwise the picture is centre-cropped first, so
     * the corners are rounded on the visible area, with the dp radius converted to pixels through
     * the view's context.
     */
    private fun <T> RequestBuilder<T>.into(iv: ImageView, radiusDp: Int) {
        val request = if (radiusDp > 0) {
            transform(CenterCrop(), RoundedCorners(ViewUtils.dpToPxInt(iv.context, radiusDp.toFloat())))
        } else this
        request.into(iv)
    }

    @JvmStatic
    @JvmOverloads
    fun load(url: String?, iv: ImageView?, radiusDp: Int = 0) {
        iv ?: return
        Glide.with(iv).load(url).into(iv, radiusDp)
    }

    @JvmStatic
    @JvmOverloads
    fun loadImage(url: String?, iv: ImageView?, radiusDp: Int = 0) = load(url, iv, radiusDp)

    /** skipCache: fetch the picture again instead of using a cached copy. */
    @JvmStatic
    fun loadImage(url: String?, iv: ImageView?, skipCache: Boolean) {
        iv ?: return
        Glide.with(iv).load(url)
            .skipMemoryCache(skipCache)
            .diskCacheStrategy(if (skipCache) DiskCacheStrategy.NONE else DiskCacheStrategy.AUTOMATIC)
            .into(iv)
    }

    @JvmStatic
    fun loadImage(bitmap: Bitmap?, iv: ImageView?, radiusDp: Int) {
        iv ?: return
        // A bitmap goes through Glide as well, so the same corner rounding applies.
        Glide.with(iv).load(bitmap).into(iv, radiusDp)
    }

    @JvmStatic
    fun loadRounded(url: String?, iv: ImageView?, radiusDp: Int) = load(url, iv, radiusDp)

    @JvmStatic
    fun loadRoundedImage(url: String?, iv: ImageView?, radiusDp: Int) = load(url, iv, radiusDp)

    @JvmStatic
    fun loadRoundImage(url: String?, iv: ImageView?, radiusDp: Int) = load(url, iv, radiusDp)

    @JvmStatic
    fun loadUrl(url: String?, iv: ImageView?, radiusDp: Int) = load(url, iv, radiusDp)

    @JvmStatic
    fun loadUrlImage(url: String?, iv: ImageView?, radiusDp: Int) = load(url, iv, radiusDp)

    /** Cropped to a circle. */
    @JvmStatic
    fun loadAvatar(url: String?, iv: ImageView?) {
        iv ?: return
        // This takes no radius. The circle crop fits the picture to the view.
        Glide.with(iv).load(url).circleCrop().into(iv)
    }

    /** Filling the view, cropped at the centre. */
    @JvmStatic
    fun loadCover(url: String?, iv: ImageView?) {
        iv ?: return
        Glide.with(iv).load(url).centerCrop().into(iv)
    }

    @JvmStatic
    fun loadResource(resId: Int, iv: ImageView?, radiusDp: Int) {
        iv ?: return
        // A drawable resource is loaded through Glide with the same rounding rules as a url.
        Glide.with(iv).load(resId).into(iv, radiusDp)
    }

    @JvmStatic
    fun loadResImage(resId: Int, iv: ImageView?, radiusDp: Int) = loadResource(resId, iv, radiusDp)

    @JvmStatic
    fun loadResourceImage(resId: Int, iv: ImageView?, radiusDp: Int) = loadResource(resId, iv, radiusDp)
}

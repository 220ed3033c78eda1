/*
 * Shows a contact QR code fetched through the presenter and lets the user save it to the device's
 * photos. initView sets up the title and save button, then asks the presenter for the contact
 * info. The answer arrives in onGetContactUsInfo. On success it loads the image, keeps its URL in
 * qrCodeImgUrl and reveals the image and save button; otherwise it shows an error view whose retry
 * asks again. Saving needs storage permission and then downloads the URL to a file with Glide,
 * decodes it and hands the bitmap to MediaUtils.
 */
package com.elterio.enyamusic.me.activity

import android.graphics.BitmapFactory
import android.view.View
import app.util.ImageLoader
import app.util.MediaUtils
import app.util.PermissionHelper
import app.util2.AppUtils2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import app.me.binding.ContactUsBinding as ContactUsLayoutBinding
import com.elterio.enyamusic.me.model.ContactUsModel
import com.elterio.enyamusic.me.presenter.ContactUsPresenter
import java.io.File

class ContactUsActivity : BaseBindingActivity<ContactUsLayoutBinding>(), ContactUsPresenter.IContactUsPresenter {

    private val presenter = ContactUsPresenter(this, this)
    /**
     * Stays empty until a successful response, so both save paths do nothing before the QR code
     * URL is known.
     */
    private var qrCodeImgUrl: String = ""

    override fun onGetContactUsInfo(isSuccess: Boolean, model: ContactUsModel?) {
        binding?.enyaErrorView?.hide()
        when {
            // Needs a successful call, a non-null model and a non-empty qrCode. A success with a
            // null model or blank code still falls through to the error view.
            isSuccess and (model != null) and !model?.qrCode.isNullOrEmpty() -> {
                ImageLoader.loadImage(model?.qrCode, binding?.contactUsImg, false)
                qrCodeImgUrl = model?.qrCode ?: ""
                binding?.let {
                    it.contactUsImg.visibility = View.VISIBLE
                    it.savePicBtn.visibility = View.VISIBLE
                }
            }
            else -> {
                showError()
            }
        }
    }

    override fun initView() {
        binding?.titleLayout?.apply {
            setTitle("联系我们")
            setBackClick { finish() }
        }
        binding?.savePicBtn?.setOnClickListener {
            // Ignores a rapid second tap so two downloads are not started.
            if (AppUtils2.isDoubleClick())
                return@setOnClickListener
            // If permission is already held, the image is saved at once. Otherwise the grant
            // result comes back through onRequestPermissionsResult, which starts the save there.
            if (PermissionHelper.requestStoragePermission(this, PERMISSION_REQUEST_CODE)) {
                saveImageToPhoto()
            }
        }
        // Called after the listeners are attached, so the response callback always finds the views
        // configured.
        presenter.getContactUsInfo()
    }

    private fun saveImageToPhoto() {
        if (qrCodeImgUrl.isNotEmpty()) {
            saveImageFromNet()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Reacts only to this screen's request code and saves only when the helper reports the
            // permission as granted.
            PERMISSION_REQUEST_CODE -> if (PermissionHelper.onStoragePermissionResult(
                    requestCode,
                    permissions,
                    grantResults,
                    this,
                    null
                )
            ) {
                saveImageToPhoto()
            }
        }
    }

    private fun saveImageFromNet() {
        if (qrCodeImgUrl.isNotEmpty()) {
            // Uses the application context and preload(), so the file download needs no view
            // target.
            Glide.with(this.applicationContext).asFile().load(qrCodeImgUrl)
                .listener(object : RequestListener<File> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?,
                        target: Target<File>, isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves failure handling to Glide, and nothing is saved.
                        return false
                    }

                    override fun onResourceReady(
                        resource: File, model: Any, target: Target<File>?,
                        dataSource: DataSource, isFirstResource: Boolean
                    ): Boolean {
                        // The downloaded file is decoded to a bitmap and stored under the fixed
                        // name contact_us.jpg.
                        val bitmap = BitmapFactory.decodeFile(resource?.absolutePath)
                        MediaUtils.saveBitmap(this@ContactUsActivity.applicationContext, bitmap, "contact_us.jpg")
                        return false
                    }
                }).preload()
        }
    }

    private fun showError() {
        binding?.enyaErrorView?.apply {
            // The retry repeats the request, and its callback hides this view again.
            showError(retry = {
                presenter.getContactUsInfo()
            })
        }
    }

    companion object {
        private const val PERMISSION_REQUEST_CODE = 3002
    }
}

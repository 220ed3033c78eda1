/*
 * Tip banner that shows a caller-supplied text. When the AppSettingModel resolved through Koin
 * reports the international app, the text is shrunk to 13, which TextView reads as scaled pixels.
 */
package com.elterio.enyamusic.tools.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elterio.enyamusic.common.model.AppSettingModel
import app.ui.binding2.MusicToolTapTipsViewBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class MusicToolTapTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    private val viewBinding = MusicToolTapTipsViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTipsContent(content: String) {
        viewBinding.musicTapTisTv.text = content
    }

    init {
        // 设置字体大小
        if (get<AppSettingModel>().isInternationApp()) {
            viewBinding.musicTapTisTv.setTextSize(13f)
        }
    }


}

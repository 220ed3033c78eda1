/*
 * Provides an open AppCompatDialog base that keeps its Activity privately, applies the common
 * dialog style theme by default and gives subclasses Koin lookups.
 */
package app.common.ui.dialog

import android.app.Activity
import androidx.appcompat.app.AppCompatDialog
import com.elterio.enyamusic.common.R
import org.koin.core.component.KoinComponent

open class BaseEnyaDialog @JvmOverloads constructor(
    private val activity: Activity,
    themeResId: Int = R.style.DialogStyle
) :
    AppCompatDialog(activity, themeResId),
    KoinComponent {
}

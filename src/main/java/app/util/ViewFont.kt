/*
 * Recursively sets a typeface on every TextView inside a view group, but only when the app setting
 * isInternationApp is true and the typeface is non-null. The setting is looked up again at each
 * nested group.
 */
package app.util

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elterio.enyamusic.common.model.AppSettingModel
import org.koin.java.KoinJavaComponent

fun View.replaceFont(typeface: Typeface?) {
    if (this is ViewGroup && KoinJavaComponent.get<AppSettingModel>(
            AppSettingModel::class.java
        ).isInternationApp && typeface != null
    ) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // TextViews take the font directly; any other child recurses, and non-group children
            // stop at the check above.
            if (child is TextView) {
                child.typeface = typeface
            } else {
                child.replaceFont(typeface)
            }
        }
    }
}

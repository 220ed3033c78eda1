/*
 * Shows the new-user VIP popup when the home advert data asks for it, and passes the popup's
 * confirm action on to the IHomeDialog owner. The popup is shown from the property setter, so
 * assigning the data is what triggers it.
 */
package app.common

import android.app.Activity
import android.content.Context
import com.elterio.cyvotec.model.HomeAdvertData
import app.music.view.NewUserVipView
import org.koin.core.component.KoinComponent

/**
 * 页面弹框
 *
 * @property context Context
 * @property iHomeDialog IHomeDialog
 */
class HomeDialogManager(private val context: Context, private val iHomeDialog: IHomeDialog) :
    KoinComponent {

    /**
     * 广告信息
     */
    var homeAdvertData: HomeAdvertData? = null
        set(value) {
            // Assigning null is ignored, so the advert data stored before stays in place.
            value?.run {
                // Only memberStatus "1" opens the popup. It opens before the field is stored, and
                // every such assignment opens a new popup.
                if (this.memberStatus == "1") {
                    showNewUserVipView(this.mainPic, this.isNexgUser, this.isRechargeUser)
                }
                field = this
            }
        }

    private fun showNewUserVipView(
        imgUrl: String,
        isNexgUser: String,
        rechargeUser: String
    ) {
        // The context passed to the constructor must be an Activity, or this cast throws.
        val newUserVipView = NewUserVipView(
            context as Activity, imgUrl = imgUrl,
            isNexgUser = isNexgUser, rechargeUser = rechargeUser
        )
        newUserVipView.setListener(object : NewUserVipView.INewUserVipView {
            override fun onSure(isNexgUser: String, rechargeUser: String) {
                // Forwards the values that the popup's callback supplies, not the ones this
                // function received.
                this@HomeDialogManager.iHomeDialog.getVip(
                    isNexgUser = isNexgUser,
                    rechargeUser = rechargeUser
                )
            }

        })
        newUserVipView.show()
    }

    interface IHomeDialog {
        fun getVip(isNexgUser: String, rechargeUser: String)
    }

}

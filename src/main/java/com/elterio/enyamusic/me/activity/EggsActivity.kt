/*
 * A hidden settings screen, routed at "/me/egg", shows build, channel, device and network details.
 * It lets a tester pick a backend environment, toggle a wifi proxy flag, reset guide records and
 * end the process. initView wires every click listener, then restores the stored state through
 * setWifiProxy and selectEnv. Both methods write to DataStoreUtils, under "WIF_PROXY_CHECK" and
 * "ENV_PARAMS", and then make the checkboxes match, so the stored values and the screen stay in
 * step.
 */
package com.elterio.enyamusic.me.activity

import android.os.Process
import app.util.UrlConfig
import app.util2.DeviceInfo
import app.util2.NetworkUtils2
import app.util2.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.EnvType
import app.me.binding.ActivityEggsBinding as ActivityEggsLayoutBinding
import common.ui.utils.setOnSingleClickListener
import com.evrilin.android.common.utils.DataStoreUtils
import org.koin.core.component.get

@Route(path = "/me/egg")
class EggsActivity : BaseBindingActivity<ActivityEggsLayoutBinding>() {

    /**
     * Works like a radio group over five checkboxes: every box is cleared before one is checked,
     * so only the chosen one stays on, whatever each click toggled by itself.
     */
    private fun selectEnv(type: EnvType) {
        binding?.prodCheck?.isChecked = false
        binding?.devCheck?.isChecked = false
        binding?.testCheck?.isChecked = false
        binding?.uatCheck?.isChecked = false
        binding?.preCheck?.isChecked = false

        // Any EnvType outside these five leaves all boxes unchecked, but its name is still stored
        // below.
        when (type) {
            EnvType.ENV_PROD -> binding?.prodCheck?.isChecked = true
            EnvType.ENV_DEV -> binding?.devCheck?.isChecked = true
            EnvType.ENV_QA1 -> binding?.testCheck?.isChecked = true
            EnvType.ENV_UAT -> binding?.uatCheck?.isChecked = true
            EnvType.ENV_PRE -> binding?.preCheck?.isChecked = true
            else -> {

            }
        }
        // The enum name is stored, and initView turns it back into a type with
        // EnvType.getTypeByName.
        DataStoreUtils.putData("ENV_PARAMS", type.name)
    }

    /**
     * The store is written first and the checkbox is then set from the argument, so the box always
     * reflects the saved flag.
     */
    private fun setWifiProxy(open: Boolean) {
        DataStoreUtils.putData("WIF_PROXY_CHECK", open)
        binding?.wifiCheck?.isChecked = open
    }

    override fun initView() {
        binding?.titleLayout?.setTitle("彩蛋")
        binding?.gitCode?.text = "adbc0c39c"
        binding?.channel?.text = UrlConfig.downloadUrl
        binding?.udid?.text = DeviceInfo.getUdid(this)
        binding?.network?.text = NetworkUtils2.getNetworkType(this)
        binding?.sim?.text = NetworkUtils2.getSimOperatorName(this)
        // The new value comes from the stored flag, not the checkbox, so the click's own toggle
        // does not matter. For example, a stored false saves true and checks the box.
        binding?.wifiCheck?.setOnSingleClickListener {
            val isWifi = DataStoreUtils.getData("WIF_PROXY_CHECK", false)
            setWifiProxy(!isWifi)
        }
        binding?.prodCheck?.setOnSingleClickListener {
            selectEnv(EnvType.ENV_PROD)
        }
        binding?.preCheck?.setOnSingleClickListener {
            // The international app refuses PRE. Re-selecting the current env from AppSettingModel
            // re-checks that env's box, undoes the click's toggle and writes the current env
            // again.
            if (get<AppSettingModel>().isInternationApp()) {
                ToastUtils.show("sorry, 国际版没有该选项")
                selectEnv(get<AppSettingModel>().getCurrentEnv())
                return@setOnSingleClickListener
            }
            selectEnv(EnvType.ENV_PRE)
        }
        binding?.uatCheck?.setOnSingleClickListener {
            // The same guard as for PRE applies to UAT.
            if (get<AppSettingModel>().isInternationApp()) {
                ToastUtils.show("sorry, 国际版没有该选项")
                selectEnv(get<AppSettingModel>().getCurrentEnv())
                return@setOnSingleClickListener
            }

            selectEnv(EnvType.ENV_UAT)
        }
        binding?.devCheck?.setOnSingleClickListener {
            selectEnv(EnvType.ENV_DEV)
        }
        binding?.testCheck?.setOnSingleClickListener {
            selectEnv(EnvType.ENV_QA1)
        }
        binding?.reopenApp?.setOnSingleClickListener {
            exitApp()
        }
        binding?.clearGuideRecordBtn?.setOnSingleClickListener {
            // Reset all one-time guide and tip records
            DataStoreUtils.apply {
                // Flags are reset to false and counters to 0.
                putData("PEDAL_HAS_CONNECT_STATUS", false)
                putData("PEDAL_HAS_CONNECT_IN_XML_STATUS", false)
                putData("SHOW_NEXG2_TAP_TIPS", false)
                putData("SHOW_NEW_DRUM_GUIDE_TIPS", false)
                putData("SHOW_MUSIC_DETAIL_TIPS", false)
                putData("SHOW_METRONMOME_GUIDE_TIPS", false)
                putData("SHOW_TUNER_GUIDE_TIPS", false)
                putData("SHOW_DRUM_GUIDE_TIPS", false)
                putData("SHOW_COURSE_GUIDE_TABLE_TIPS", false)
                putData("SHOW_COURSE_GUIDE_PRACTICE_TIPS", false)
                putData("SHOW_COURSE_GUIDE_VIDEO_SELECT_TIPS", false)
                putData("SHOW_NEXG_GUIDE_UPDATE", false)
                putData("DONOT_SHOW_SIGN_TIPS", false)
                putData("KEY_HOME_APP_START_TIME", 0)
                putData("KEY_HOME_APP_SCORE_DISMISS_TIME", 0)
                // This key is written as a Long (0L), unlike the Int zeros above it, so its stored
                // type stays Long.
                putData("KEY_HOME_APP_SCORE_SHOW_DATE", 0L)
                putData("CLOSE_RECORD_TIPS", false)
                putData("TEACH_FLAG", false)
            }

        }
        // Restores the proxy flag, which defaults to false when it was never saved.
        setWifiProxy(DataStoreUtils.getData("WIF_PROXY_CHECK", false))

        // When no env has been stored yet, the prod name is used, so the first visit checks
        // prodCheck.
        val cacheEnv = DataStoreUtils.getData(
            "ENV_PARAMS",
            EnvType.ENV_PROD.name
        )

        val event: EnvType = EnvType.getTypeByName(cacheEnv)
        // selectEnv writes the same value back to the store as it checks the box.
        selectEnv(event)
    }

    /**
     * Used by reopenApp. It kills this process by its own pid and then calls System.exit(0); an
     * exception from either call is only printed.
     */
    fun exitApp() {
        try {
            Process.killProcess(Process.myPid())
            System.exit(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



}

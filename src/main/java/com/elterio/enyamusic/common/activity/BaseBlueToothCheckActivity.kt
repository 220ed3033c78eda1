/*
 * Base activity for view-binding screens that runs a chain of checks before starting the routed
 * foot-step device action. The chain checks location permissions (plus Bluetooth scan, connect and
 * advertise on Android 12+), then BLE hardware, then the Bluetooth adapter, then whether Bluetooth
 * is on and whether location services are on. Any step that fails stops the chain with a toast, a
 * system screen or a dialog. goToConnectFootStep is the entry point. When the Bluetooth-enable
 * prompt or the location settings screen returns, onActivityResult re-enters goToConnectFootStep,
 * so every condition is checked again from the start.
 */
package com.elterio.enyamusic.common.activity

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.viewbinding.ViewBinding
import app.common.ui.dialog.EnyaCommonDialog as CommonDialog
import app.util.ARouterUtil
import app.util.MediaUtils
import app.launcher.permission.PermissionDialogs
import app.util2.ToastUtils
import com.elterio.enyamusic.common.R
import com.elterio.enyamusic.common.config.BizCommonConstants
import com.tbruyelle.rxpermissions2.RxPermissions

abstract class BaseBlueToothCheckActivity<T : ViewBinding> : BaseBindingActivity<T>() {


    /**
     * Only reads the current grant state and never prompts the user; true only when every
     * permission in the branch's set is granted.
     */
    @SuppressLint("CheckResult")
    private fun checkBluePermission(): Boolean {
        val permissionHelper = RxPermissions(this)
        // From API 31 (S) the three Bluetooth runtime permissions are required too; below that
        // only the two location permissions are checked.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionHelper.isGranted(android.Manifest.permission.ACCESS_FINE_LOCATION)
            && permissionHelper.isGranted(android.Manifest.permission.ACCESS_COARSE_LOCATION)
            && permissionHelper.isGranted(android.Manifest.permission.BLUETOOTH_SCAN)
            && permissionHelper.isGranted(android.Manifest.permission.BLUETOOTH_CONNECT)
            && permissionHelper.isGranted(android.Manifest.permission.BLUETOOTH_ADVERTISE)
        } else {
            permissionHelper.isGranted(android.Manifest.permission.ACCESS_FINE_LOCATION)
            && permissionHelper.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }

    /**
     * The checks run in a fixed order: hardware, then adapter, then enabled, then location
     * services, then routing. The first one that fails ends the call without retrying.
     */
    private fun checkBluetooth() {
        //首先检查设备是否支持蓝牙
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            ToastUtils.ToastHelper.show(resources.getString(R.string.base_not_supported))
            return
        }
        val bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter
        // The adapter can be null even when the BLE feature flag passed, so this is a second,
        // separate hardware check.
        if (bluetoothAdapter == null) {
            ToastUtils.ToastHelper.show(resources.getString(R.string.base_error_bluetooth_not_supported))
        } else {
            //判断设备是否打开了蓝牙，若没打开则打开
            if (!bluetoothAdapter.isEnabled) {
                // The system prompt returns RESULT_OK or RESULT_CANCELED, and onActivityResult
                // uses that result to restart the chain or show a toast.
                val enableBlueTooth = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                // REQUEST_CODE_3007 must match the branch in onActivityResult.
                startActivityForResult(enableBlueTooth, BizCommonConstants.REQUEST_CODE_3007)
            } else {
                // Bluetooth is on but location services are off, so the user is sent to the
                // settings dialog instead of the final step.
                if (!MediaUtils.isLocationEnabled(this)) {
                    showLocationView()
                } else {
                    goToShowPedalConnectDialog()
                }
            }
        }
    }
    /**
     * This is the last step of the chain and is reached only after every earlier check has passed;
     * the work is handed off through the router path, with this activity as context.
     */
    private fun goToShowPedalConnectDialog() {
        ARouterUtil.callAction("/device/iconnect_foot_step_router_action", this)
    }

    private fun showLocationView() {
        CommonDialog.Companion.Builder(this)
            .setTitleContent(resources.getString(R.string.base_go_tips_title))
            .setCancelContent(resources.getString(R.string.permission_utils_cancel_title))
            .setConfirmContent(resources.getString(R.string.permission_utils_go_title))
            .setMsgContent(resources.getString(R.string.base_go_setting_tips_title))
            .setOnClickDialogBtn(object : CommonDialog.IEnyaCommonDialog {
                // Cancelling leaves the chain stopped until goToConnectFootStep is called again.
                override fun onClickCancel() {

                }

                override fun onClickConfirm() {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    // REQUEST_CODE_3008 must match onActivityResult. The result code is ignored
                    // there and the whole chain is rechecked.
                    startActivityForResult(intent, BizCommonConstants.REQUEST_CODE_3008)
                }
            }).build().show()
    }

    /**
     * Requests the same permission set that checkBluePermission tests, and RxPermissions combines
     * the answers into one result. If everything is granted, the code goes straight to
     * checkBluetooth and skips the permission recheck.
     */
    @SuppressLint("CheckResult")
    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RxPermissions(this)
                .requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION
                    , Manifest.permission.ACCESS_COARSE_LOCATION
                    , Manifest.permission.BLUETOOTH_SCAN
                    , Manifest.permission.BLUETOOTH_ADVERTISE
                    , Manifest.permission.BLUETOOTH_CONNECT)
                .subscribe { permission ->
                    if (permission.granted) {
                        checkBluetooth()
                        return@subscribe
                    }
                    // A denial with no rationale to show means the system prompt will not appear
                    // again, so a dialog pointing toward settings is shown; the message string
                    // differs between the two API branches.
                    if (!permission.shouldShowRequestPermissionRationale) {
                        // 用户拒绝了权限
                       PermissionDialogs.showPermissionDialog(this, resources.getString(R.string.base_go_ble_location2))
                    } else {
                        ToastUtils.ToastHelper.show(resources.getString(R.string.base_go_permission_tips))
                    }
                }
        } else {
            RxPermissions(this)
                .requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe { permission ->
                    if (permission.granted) {
                        checkBluetooth()
                        return@subscribe
                    }

                    if (!permission.shouldShowRequestPermissionRationale) {
                        // 用户拒绝了权限
                        PermissionDialogs.showPermissionDialog(this, resources.getString(R.string.base_go_ble_location))
                    } else {
                        ToastUtils.ToastHelper.show(resources.getString(R.string.base_go_permission_tips))
                    }
                }
        }

    }

    /**
     * For 3007, a cancel shows a toast and stops, while OK restarts the whole chain. For 3008, the
     * result code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // 请求打开蓝牙的返回
            BizCommonConstants.REQUEST_CODE_3007 -> when (resultCode) {
                RESULT_CANCELED -> {
                    showToast(getString(R.string.base_please_open_bluetooth_to_use_ble_function))
                }

                RESULT_OK -> goToConnectFootStep()
            }

            // 定位设置页面的返回
            BizCommonConstants.REQUEST_CODE_3008 -> goToConnectFootStep()
        }
        // Called after the handling so that request codes not matched above still reach the
        // superclass.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Public entry point of the check chain, also re-entered after the system screens return;
     * permission is confirmed first, and only then does checkBluetooth run.
     */
    fun goToConnectFootStep() {
        if (checkBluePermission()) {
            checkBluetooth()
        } else {
            requestPermission()
        }
    }

}

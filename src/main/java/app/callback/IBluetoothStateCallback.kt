/*
 * Single-method listener receiving headset and Bluetooth status values from
 * BluetoothStateBroadcastReceive.
 */
package app.callback

import com.elterio.enyamusic.common.receiver.BluetoothStateBroadcastReceive

/**
 * 	耳机回调接口
 */
interface IBluetoothStateCallback {
    fun btStateCallback(status: BluetoothStateBroadcastReceive.HeadsetAndBlueToothStatus)
}

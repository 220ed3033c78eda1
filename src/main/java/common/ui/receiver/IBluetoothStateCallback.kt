/*
 * Single-method callback that receives a headset and Bluetooth status value.
 */
package common.ui.receiver

interface IBluetoothStateCallback {

    /**
     * 播放的耳机状态
     */
    fun btStateCallback(headsetAndBlueToothStatus: BluetoothStateBroadcastReceive.HeadsetAndBlueToothStatus)

}

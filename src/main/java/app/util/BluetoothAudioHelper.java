/*
 * Picks the audio output from the headset state. updateAudioRoute checks the Bluetooth headset
 * profile first, then a wired headset, and otherwise falls back to the speakerphone. On a change
 * of route it logs, shows a toast and configures the AudioManager. audioRoute caches the last
 * route chosen, so repeated calls with an unchanged state do nothing. resetAudioRoute forces
 * speaker output and sets the cache to 0, but only while a headset is present. Every AudioManager
 * access goes through the application context from BizCommonConstants, and each method catches
 * exceptions and logs them instead of throwing.
 */
package app.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;

import com.elterio.enyamusic.common.config.BizCommonConstants;

import app.util2.Logger;
import app.util2.ToastUtils;

public class BluetoothAudioHelper {

    /**
     * getDefaultAdapter returns null on devices without Bluetooth. isBluetoothConnected then
     * throws a NullPointerException, which its catch turns into false.
     */
    private static BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    // 上一次检测到的音频路由：-1 未知，0 无耳机，1 蓝牙耳机，2 有线耳机
    private static int audioRoute = -1;

    public static void updateAudioRoute(){
        try {
            // Bluetooth is tested before the wired headset, so when both are connected route 1 is
            // chosen.
            if (isBluetoothConnected()) {
                // Bluetooth headset connected logic
                if(audioRoute != 1) {
                    audioRoute = 1;
                    // Switching to Bluetooth headset logic
                    Logger.logInfo("morgan 当前连接的是蓝牙耳机");
                    ToastUtils.INSTANCE.showToast("当前连接的是蓝牙耳机");

                    setScoEnabled(true);
                    setSpeakerphoneEnabled(false);
                }
            } else if (isWiredHeadsetConnected()) {
                //有线耳机连接
                if(audioRoute != 2) {
                    audioRoute = 2;
                    // Wired headset connected logic
                    Logger.logInfo("morgan 当前连接的是有线耳机");
                    ToastUtils.INSTANCE.showToast("当前连接的是有线耳机");

                    setScoEnabled(false);
                    setSpeakerphoneEnabled(false);
                }
            } else {
                if(audioRoute != 0) {
                    audioRoute = 0;
                    // No headset connected logic (using speaker or earpiece)
                    Logger.logInfo("morgan 当前没有耳机连接");
                    ToastUtils.INSTANCE.showToast("当前没有耳机连接");

                    setScoEnabled(false);
                    setSpeakerphoneEnabled(true);
                }
            }

        }catch (Exception e) {
            Logger.logError(e);
        }
    }


    private static void setScoEnabled(Boolean flag){
        try {
            Context context = BizCommonConstants.INSTANCE.getApplication();
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if(audioManager != null){
                // Enabling puts the device into communication mode, starts the SCO link and marks
                // SCO as on; disabling returns to normal mode and stops the link.
                audioManager.setMode(flag ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
                if(flag){
                    audioManager.startBluetoothSco();
                }else{
                    audioManager.stopBluetoothSco();
                }
                audioManager.setBluetoothScoOn(flag);
            }
        }catch (Exception e){
            Logger.logError(e);
        }
    }

    private static void setSpeakerphoneEnabled(Boolean flag){
        try {
            Context context = BizCommonConstants.INSTANCE.getApplication();
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.setSpeakerphoneOn(flag);
            }
        }catch (Exception e){
            Logger.logError(e);
        }
    }

    public static boolean isHeadsetConnected(){
        return isBluetoothConnected() || isWiredHeadsetConnected();
    }

    public static boolean isBluetoothConnected(){
        try {
            // 使用BluetoothProfile获取蓝牙连接状态
            int profileState = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
            Logger.logInfo("morgan 蓝牙状态  "+profileState);

            // CONNECTING counts as connected, so the route can switch to Bluetooth before the link
            // is fully up.
            if(BluetoothProfile.STATE_CONNECTED == profileState || BluetoothProfile.STATE_CONNECTING == profileState){
                return true;
            }

        }catch (Exception e){
            Logger.logError(e);
        }
        return false;
    }

    private static boolean isWiredHeadsetConnected(){
        try {
            Context context = BizCommonConstants.INSTANCE.getApplication();
            //有线耳机连接情况
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                return audioManager.isWiredHeadsetOn();
            }

        }catch (Exception e){
            Logger.logError(e);
        }
        return false;
    }

    public static void resetAudioRoute(){
        try {
            // Setting the cache to 0 means that a later updateAudioRoute, with the headset still
            // present, sees a change and switches back to that headset.
            if (isBluetoothConnected() || isWiredHeadsetConnected()) {
                // Switch back to the speaker
                audioRoute = 0;
                Logger.logInfo("morgan 当前没有耳机连接");

                setScoEnabled(false);
                setSpeakerphoneEnabled(true);
            }


        }catch (Exception e){
            Logger.logError(e);
        }
    }
}

/*
 * Holds app-wide settings and server-loaded caches in memory as plain fields with getters and
 * setters. The collection getters return the live lists and map, so callers fill and clear them in
 * place and every reader sees the same contents. setUkulele is the only way to change the current
 * instrument, and it keeps that instrument in step with the ukulele flag. Nothing here saves
 * values: each new instance starts from the field initializers.
 */
package com.elterio.enyamusic.common.model;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;

import com.elterio.enyamusic.common.event.WxShareScent;
import com.elterio.enyamusic.me.model.MyDeviceData;

/**
 * The app's settings and caches in memory (a Koin single).
 */
public class AppSettingModel {

    /** Ad attribution hooks of a build with the Douyin SDK; null here. */
    public interface IDouyinActions {
        void onActivityResume(Activity activity);

        void onActivityPause(Activity activity);

        void reportLoginType(String type);
    }

    /**
     * Only read here: it starts false and no method of this class changes it.
     */
    private boolean internationApp = false;
    /**
     * No method here replaces this object, so getCachBackModel always returns the same instance.
     */
    private CachBackModel cachBackModel = new CachBackModel();
    private String cpSourceStr = "";
    private boolean ukulele = false;
    /**
     * Derived from ukulele. The default GUITAR matches ukulele being false, and it has no setter
     * of its own.
     */
    private InstrumentType currentInstrument = InstrumentType.GUITAR;
    private int statusBarHeight = 0;
    /** The tuner page is the top page. */
    public boolean mIsCurTopPageIsTunerActivity = false;
    /** The Bluetooth foot pedal is connected. */
    public boolean mFootStepDeviceConnect = false;
    private boolean needReloadMyLikeMusic = false;
    private boolean needReloadMyHistory = false;
    private EnvType currentEnv = EnvType.ENV_PROD;
    /**
     * Collections are final and never reassigned, so a reference a caller keeps stays valid,
     * though its contents may change.
     */
    private final ArrayList<EnyaTypeDataClass> envList = new ArrayList<>();
    private final ArrayList<MyDeviceData> devices = new ArrayList<>();
    private final ArrayList<NewDrumSetData> drumSetList = new ArrayList<>();
    private final ArrayList<NewDrumStyleData> drumStyleList = new ArrayList<>();
    private final ArrayList<NewDrumMidiData> allStyleMidiList = new ArrayList<>();
    private final ArrayList<FlowerMidiData> flowerList = new ArrayList<>();
    /** The fills grouped by time signature ("4/4"). */
    private final HashMap<String, List<FlowerMidiData>> flowerMap = new HashMap<>();
    private final ArrayList<SwitchModel> switchList = new ArrayList<>();
    private final ArrayList<HomeAdModel> homeAdList = new ArrayList<>();
    private final ArrayList<ToolTeachVideoModel> toolTeachVideos = new ArrayList<>();
    /** The metronome sounds' VIP flags from the server (or the app's own list). */
    private final ArrayList<MetronomeModel> metronomeVoiceTypeStatus = new ArrayList<>();
    /**
     * Starts at NONE, and only setCurrentWxShareScent changes it.
     */
    private WxShareScent currentWxShareScent = WxShareScent.NONE;
    private String webUserAgent = "";
    private String oaid = "";
    /**
     * Starts true, so the tuner permission prompt is allowed until something sets it false.
     */
    private boolean autoPopTunerPermission = true;
    /**
     * Starts null and has no setter here, so getIDouyinActions returns null and callers must check
     * before calling.
     */
    private IDouyinActions iDouyinActions = null;

    public boolean isInternationApp() {
        return internationApp;
    }

    public CachBackModel getCachBackModel() {
        return cachBackModel;
    }

    public String getCpSourceStr() {
        return cpSourceStr;
    }

    public void setCpSourceStr(String cpSourceStr) {
        this.cpSourceStr = cpSourceStr;
    }

    public boolean isUkulele() {
        return ukulele;
    }

    public void setUkulele(boolean ukulele) {
        this.ukulele = ukulele;
        // setUkulele(true) gives UKULELE and setUkulele(false) gives GUITAR, so both fields always
        // change together.
        this.currentInstrument = ukulele ? InstrumentType.UKULELE : InstrumentType.GUITAR;
    }

    public InstrumentType getCurrentInstrument() {
        return currentInstrument;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }

    public boolean isNeedReloadMyLikeMusic() {
        return needReloadMyLikeMusic;
    }

    /**
     * Reads the same flag as isNeedReloadMyLikeMusic, and both are changed only by
     * setNeedReloadMyLikeMusic.
     */
    public boolean getNeedReloadMyLikeMusic() {
        return needReloadMyLikeMusic;
    }

    public void setNeedReloadMyLikeMusic(boolean value) {
        this.needReloadMyLikeMusic = value;
    }

    public boolean getNeedReloadMyHistory() {
        return needReloadMyHistory;
    }

    public void setNeedReloadMyHistory(boolean value) {
        this.needReloadMyHistory = value;
    }

    public EnvType getCurrentEnv() {
        return currentEnv;
    }

    public void setCurrentEnv(EnvType currentEnv) {
        this.currentEnv = currentEnv;
    }

    public ArrayList<EnyaTypeDataClass> getEnvList() {
        return envList;
    }

    public ArrayList<NewDrumSetData> getDrumSetList() {
        return drumSetList;
    }

    public ArrayList<NewDrumStyleData> getDrumStyleList() {
        return drumStyleList;
    }

    public ArrayList<NewDrumMidiData> getAllStyleMidiList() {
        return allStyleMidiList;
    }

    public ArrayList<FlowerMidiData> getFlowerList() {
        return flowerList;
    }

    public HashMap<String, List<FlowerMidiData>> getFlowerMap() {
        return flowerMap;
    }

    public ArrayList<ToolTeachVideoModel> getToolTeachVideos() {
        return toolTeachVideos;
    }

    public ArrayList<MetronomeModel> getMetronomeVoiceTypeStatus() {
        return metronomeVoiceTypeStatus;
    }

    public ArrayList<SwitchModel> getSwitchList() {
        return switchList;
    }

    /**
     * Returns the live list, so adding or removing here changes what every other caller sees.
     */
    public ArrayList<MyDeviceData> getDevices() {
        return devices;
    }

    public ArrayList<HomeAdModel> getHomeAdList() {
        return homeAdList;
    }

    public WxShareScent getCurrentWxShareScent() {
        return currentWxShareScent;
    }

    public void setCurrentWxShareScent(WxShareScent scent) {
        this.currentWxShareScent = scent;
    }

    public String getWebUserAgent() {
        return webUserAgent;
    }

    public void setWebUserAgent(String webUserAgent) {
        this.webUserAgent = webUserAgent;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public boolean isAutoPopTunerPermission() {
        return autoPopTunerPermission;
    }

    public void setAutoPopTunerPermission(boolean value) {
        this.autoPopTunerPermission = value;
    }

    public IDouyinActions getIDouyinActions() {
        return iDouyinActions;
    }
}

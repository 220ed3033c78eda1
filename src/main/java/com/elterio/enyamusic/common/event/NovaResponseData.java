/*
 * Bundles several optional settings groups from one response, each kept in its own static nested
 * holder, together with an integer type. Every holder field starts null and is filled only through
 * its setter, so a reader must null-test a getter's result before using it. Nothing in this class
 * ties the type value to which holders are present, so callers have to agree on that pairing
 * themselves. The nested holders can be built independently and attached later, and none of their
 * setters validate ranges or units, so any int or float is stored as given.
 */
package com.elterio.enyamusic.common.event;

public class NovaResponseData {

    /**
     * Holder fields begin null; getters return the stored reference itself, so a change made
     * through a returned holder is visible from this object too.
     */
    private Chorus chorus;
    private CompressDry compressDry;
    private DeviceEq deviceEq;
    private DeviceVolume deviceVolume;
    private EchoData echoData;
    private Effector effector;
    private ElectricData electricData;
    private Reverberation reverberation;
    private TimbrePackage timbrePackage;
    /**
     * Defaults to 0 until setType is called and is never checked against the holders that are set.
     */
    private int type;


    /**
     * Each getter returns null for any group that was never set.
     */
    public Chorus getChorus() {
        return chorus;
    }

    public CompressDry getCompressDry() {
        return compressDry;
    }

    public DeviceEq getDeviceEq() {
        return deviceEq;
    }

    public DeviceVolume getDeviceVolume() {
        return deviceVolume;
    }

    public EchoData getEchoData() {
        return echoData;
    }

    public Effector getEffector() {
        return effector;
    }

    public ElectricData getElectricData() {
        return electricData;
    }

    public Reverberation getReverberation() {
        return reverberation;
    }

    public TimbrePackage getTimbrePackage() {
        return timbrePackage;
    }

    public int getType() {
        return type;
    }

    /**
     * Setters store the reference as passed, with no copy or null check, so passing null clears
     * that group.
     */
    public void setChorus(Chorus chorus) {
        this.chorus = chorus;
    }

    public void setCompressDry(CompressDry compressDry) {
        this.compressDry = compressDry;
    }

    public void setDeviceEq(DeviceEq deviceEq) {
        this.deviceEq = deviceEq;
    }

    public void setDeviceVolume(DeviceVolume deviceVolume) {
        this.deviceVolume = deviceVolume;
    }

    public void setEchoData(EchoData echoData) {
        this.echoData = echoData;
    }

    public void setEffector(Effector effector) {
        this.effector = effector;
    }

    public void setElectricData(ElectricData electricData) {
        this.electricData = electricData;
    }

    public void setReverberation(Reverberation reverberation) {
        this.reverberation = reverberation;
    }

    public void setTimbrePackage(TimbrePackage timbrePackage) {
        this.timbrePackage = timbrePackage;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Four integer settings, all required by its only constructor and afterwards changeable one by
     * one through setters.
     */
    public static class EchoData {

        private int delay;
        private int eaa;
        private int cutOffFreq;
        private int echoThrough;

        /**
         * Parameters go in the order delay, eaa, cutOffFreq, echoThrough, matching the field
         * order, so swapping two ints compiles silently.
         */
        public EchoData(int delay, int eaa, int cutOffFreq, int echoThrough) {
            this.delay = delay;
            this.eaa = eaa;
            this.cutOffFreq = cutOffFreq;
            this.echoThrough = echoThrough;
        }

        public int getCutOffFreq() {
            return cutOffFreq;
        }

        public int getDelay() {
            return delay;
        }

        public int getEaa() {
            return eaa;
        }

        public int getEchoThrough() {
            return echoThrough;
        }

        public void setCutOffFreq(int cutOffFreq) {
            this.cutOffFreq = cutOffFreq;
        }

        public void setDelay(int delay) {
            this.delay = delay;
        }

        public void setEaa(int eaa) {
            this.eaa = eaa;
        }

        public void setEchoThrough(int echoThrough) {
            this.echoThrough = echoThrough;
        }
    }

    /**
     * Five integer settings; the constructor argument order differs from the field declaration
     * order.
     */
    public static class Reverberation {

        private int deviceType;

        private int room;
        private int damping;
        private int wet;
        private int dry;

        /**
         * Arguments run deviceType, dry, wet, room, damping, while the fields are declared room,
         * damping, wet, dry; callers must follow this parameter list, because a mix-up still
         * compiles since all five are ints.
         */
        public Reverberation(int deviceType, int dry, int wet, int room, int damping) {
            this.deviceType = deviceType;
            this.dry = dry;
            this.wet = wet;
            this.room = room;
            this.damping = damping;
        }

        public int getDamping() {
            return damping;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public int getDry() {
            return dry;
        }

        public int getRoom() {
            return room;
        }

        public int getWet() {
            return wet;
        }

        public void setDamping(int damping) {
            this.damping = damping;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public void setDry(int dry) {
            this.dry = dry;
        }

        public void setRoom(int room) {
            this.room = room;
        }

        public void setWet(int wet) {
            this.wet = wet;
        }
    }

    /**
     * Wraps a single integer with no range check.
     */
    public static class ElectricData {
        private int electric;

        public ElectricData(int electric) {
            this.electric = electric;
        }

        public int getElectric() {
            return electric;
        }

        public void setElectric(int electric) {
            this.electric = electric;
        }
    }

    /**
     * Stores a raw integer status and derives an enabled flag from it.
     */
    public static class Effector {

        private int effectorStatus;

        public Effector(int effectorStatus) {
            this.effectorStatus = effectorStatus;
        }

        /**
         * Returns the raw value, including those that isEnable reports as disabled.
         */
        public int getEffectorStatus() {
            return effectorStatus;
        }

        /**
         * Only a status of exactly 1 counts as enabled; for example, 0, 2 and -1 all give false.
         */
        public boolean isEnable() {
            return effectorStatus == 1;
        }

        public void setEffectorStatus(int effectorStatus) {
            this.effectorStatus = effectorStatus;
        }
    }


    /**
     * Seven settings for one entry: deviceType, passageway, eqNumber, eqType and rate are ints,
     * while gain and QValue are floats, so only those two keep fractional values.
     */
    public static class DeviceEq {

        private int deviceType;

        private int passageway;

        private int eqNumber;

        private int eqType;

        private int rate;
        private float gain;

        private float QValue;

        /**
         * Argument order is deviceType, passageway, eqNumber, eqType, rate, gain, QValue; five
         * adjacent ints make transposed arguments easy to miss because they still compile.
         */
        public DeviceEq(int deviceType, int passageway, int eqNumber, int eqType, int rate, float gain, float QValue) {
            this.deviceType = deviceType;
            this.passageway = passageway;
            this.eqNumber = eqNumber;
            this.eqType = eqType;
            this.rate = rate;
            this.gain = gain;
            this.QValue = QValue;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public int getEqNumber() {
            return eqNumber;
        }

        public int getEqType() {
            return eqType;
        }

        public float getGain() {
            return gain;
        }

        public int getPassageway() {
            return passageway;
        }

        public float getQValue() {
            return QValue;
        }

        public int getRate() {
            return rate;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public void setEqNumber(int eqNumber) {
            this.eqNumber = eqNumber;
        }

        public void setEqType(int eqType) {
            this.eqType = eqType;
        }

        public void setGain(float gain) {
            this.gain = gain;
        }

        public void setPassageway(int passageway) {
            this.passageway = passageway;
        }

        public void setQValue(float QValue) {
            this.QValue = QValue;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }
    }

    /**
     * Holds one integer under the same name as the class, so the outer object reads it as
     * getCompressDry().getCompressDry(), after checking that the outer getter did not return null.
     */
    public static class CompressDry {

        private int compressDry;

        public CompressDry(int compressDry) {
            this.compressDry = compressDry;
        }

        public int getCompressDry() {
            return compressDry;
        }

        public void setCompressDry(int compressDry) {
            this.compressDry = compressDry;
        }
    }


    /**
     * Wraps a single integer; getChorus().getChorus() on the outer object reads it once the outer
     * holder has been set.
     */
    public static class Chorus {

        private int chorus;

        public Chorus(int chorus) {
            this.chorus = chorus;
        }

        public int getChorus() {
            return chorus;
        }

        public void setChorus(int chorus) {
            this.chorus = chorus;
        }
    }

    /**
     * Pairs a string with a boolean flag; isApp and setApp follow the JavaBean naming for a
     * boolean property called app.
     */
    public static class TimbrePackage {

        private String timbrePackage;
        private boolean isApp;

        public TimbrePackage(String timbrePackage, boolean isApp) {
            this.timbrePackage = timbrePackage;
            this.isApp = isApp;
        }

        public String getTimbrePackage() {
            return timbrePackage;
        }

        public boolean isApp() {
            return isApp;
        }

        /**
         * The parameter named app writes the isApp field, which isApp() then returns.
         */
        public void setApp(boolean app) {
            isApp = app;
        }

        public void setTimbrePackage(String timbrePackage) {
            this.timbrePackage = timbrePackage;
        }
    }

    /**
     * Volume is a float while deviceType and passageway are ints, passed to the constructor in
     * that order.
     */
    public static class DeviceVolume {

        private int deviceType;

        private int passageway;

        private float volume;

        public DeviceVolume(int deviceType, int passageway, float volume) {
            this.deviceType = deviceType;
            this.passageway = passageway;
            this.volume = volume;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public int getPassageway() {
            return passageway;
        }

        public float getVolume() {
            return volume;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public void setPassageway(int passageway) {
            this.passageway = passageway;
        }

        public void setVolume(float volume) {
            this.volume = volume;
        }
    }
}

package app.audio

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import app.util2.EventBus
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.event.NotePlaySoundEvent

/**
 * Holds one SoundPool and the sound IDs loaded into it, and plays each sound through its own
 * method. Get it through instance, call init(context) so the IDs are filled, then call the play
 * methods. stopSounds stops only the stream that was started last. The play methods whose names
 * end in Sound, apart from playOkSound and playChordCorrectSound, post a NotePlaySoundEvent before
 * playing. The metronome ticks and the please prompts post none.
 */
class TunerSoundPoolUtils private constructor() {
    /**
     * Each sound ID starts at 0, and every play method treats 0 as not loaded. A play call made
     * before init, or for a sound whose load returned 0 (SoundPool's failure value), does nothing.
     */
    private var oneE1ID = 0
    private var oneD1ID = 0
    private var oneD6ID = 0
    private var twoBID = 0
    private var twoAID = 0
    private var threeGID = 0
    private var fourDID = 0
    private var fiveAID = 0
    private var fiveGID = 0
    private var sixE2ID = 0
    private var ukuleleAID = 0
    private var ukuleleCID = 0
    private var ukuleleGID = 0
    private var ukuleleEID = 0
    private var ukuleleAbID = 0
    private var ukuleleCbID = 0
    private var ukuleleGbID = 0
    private var ukuleleEbID = 0
    private var ukuleleGLowID = 0
    private var okID = 0
    private var weakID = 0
    private var strongID = 0
    private var chordCorrectId = 0


    /**
     * The stream id play() returned for the last sound, which stopSounds stops. It is -1 before any
     * play and after stopSounds.
     */
    var currentID = -1
    /**
     * These six follow the same 0-means-not-loaded rule. In init they are loaded after the ukulele
     * sounds, so a failure earlier in init leaves them at 0.
     */
    private var oneEbID = 0
    private var twoBbID = 0
    private var threeGbID = 0
    private var fourDbID = 0
    private var fiveAbID = 0
    private var sixEbID = 0

    /**
     * IDs for the spoken prompts. Their play methods post no NotePlaySoundEvent.
     */
    private var please_oneID = 0
    private var please_twoID = 0
    private var please_threeID = 0
    private var please_fourID = 0
    private var please_fiveID = 0
    private var please_sixID = 0

    private var please_okID = 0

    /**
     * Unlike the other IDs, these two are public and writable. Outside code can read them, point
     * playPleaseLow or playPleaseHigh at another loaded sound, or set 0 so those calls do nothing.
     */
    var please_lowID = 0
    var please_highID = 0

    /**
     * Typed nullable, but the init block always assigns a pool and nothing in this class sets it
     * back to null.
     */
    private var soundReviewPool: SoundPool? = null

    /**
     * The pool allows a single stream, so at most one of these sounds plays at a time. Below
     * Lollipop the older constructor is used with the system stream type and quality 0. From
     * Lollipop on, the Builder is used with its default audio attributes.
     */
    init {
        soundReviewPool = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder().setMaxStreams(1).build()
        } else {
            SoundPool(1, AudioManager.STREAM_SYSTEM, 0)
        }
    }

    /**
     * Loads every sound and stores the returned IDs. SoundPool.load returns at once and decodes in
     * the background, so a nonzero ID does not prove the sound is ready. Playing it too early
     * makes play fail and return 0. Calling init again adds all sounds to the pool once more and
     * overwrites every ID.
     */
    fun init(context: Context) {
        soundReviewPool?.let {
            okID = it.load(context, R.raw.ok, 1)
            // The two ticks come from assets, not raw resources, and use closes each
            // AssetFileDescriptor once load has returned. If openFd throws, for example for a
            // missing asset, init stops there. Every ID assigned after that point keeps its old
            // value (0 on a first call), so those play methods do nothing.
            strongID = context.assets.openFd("second_strong2.mp3").use { fd -> it.load(fd, 1) }
            weakID = context.assets.openFd("qupu_tick_weak2.mp3").use { fd -> it.load(fd, 1) }
            chordCorrectId = it.load(context, R.raw.chord_correct, 1)
            oneE1ID = it.load(context, R.raw.one_e1, 1)
            twoBID = it.load(context, R.raw.two_b, 1)
            twoAID = it.load(context, R.raw.two_a, 1)
            threeGID = it.load(context, R.raw.three_g, 1)
            fourDID = it.load(context, R.raw.four_d, 1)
            fiveAID = it.load(context, R.raw.five_a, 1)
            sixE2ID = it.load(context, R.raw.six_e2, 1)
            oneD1ID = it.load(context, R.raw.one_d1, 1)
            oneD6ID = it.load(context, R.raw.one_d6, 1)
            fiveGID = it.load(context, R.raw.five_g, 1)
            ukuleleAID = it.load(context, R.raw.ukulele_a, 1)
            ukuleleCID = it.load(context, R.raw.ukulele_c, 1)
            ukuleleGID = it.load(context, R.raw.ukulele_g, 1)
            ukuleleEID = it.load(context, R.raw.ukulele_e, 1)
            ukuleleAbID = it.load(context, R.raw.ukulele_ab, 1)
            ukuleleCbID = it.load(context, R.raw.ukulele_cb, 1)
            ukuleleGbID = it.load(context, R.raw.ukulele_gb, 1)
            ukuleleEbID = it.load(context, R.raw.ukulele_eb, 1)
            ukuleleGLowID = it.load(context, R.raw.ukulele_glow, 1)

            oneEbID = it.load(context, R.raw.one_eb, 1)
            twoBbID = it.load(context, R.raw.two_bb, 1)
            threeGbID = it.load(context, R.raw.three_gb, 1)
            fourDbID = it.load(context, R.raw.four_db, 1)
            fiveAbID = it.load(context, R.raw.five_ab, 1)
            sixEbID = it.load(context, R.raw.six_eb, 1)

            please_okID = it.load(context, R.raw.please_ok, 1)
            please_lowID = it.load(context, R.raw.please_low, 1)
            please_highID = it.load(context, R.raw.please_high, 1)

            please_oneID = it.load(context, R.raw.please_one, 1)
            please_twoID = it.load(context, R.raw.please_two, 1)
            please_threeID = it.load(context, R.raw.please_three, 1)
            please_fourID = it.load(context, R.raw.please_four, 1)
            please_fiveID = it.load(context, R.raw.please_five, 1)
            please_sixID = it.load(context, R.raw.please_six, 1)

        }
    }

    /**
     * All play methods share this pattern. The 0 check skips unloaded sounds. play gets volume 1
     * on both channels, priority 1, loop 0 (play once) and rate 1 (normal speed). The returned
     * stream ID goes into currentID, and -1 is stored only when the pool is null. The event is
     * posted before play, so listeners hear of it even if play then fails and returns 0.
     */
    fun playOneE1Sound() {
        if (oneE1ID != 0) {
            EventBus.getDefault().post(NotePlaySoundEvent())
            currentID = soundReviewPool?.play(oneE1ID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    fun playOneEbSound() {
        if (oneEbID != 0) {
            EventBus.getDefault().post(NotePlaySoundEvent())
            currentID = soundReviewPool?.play(oneEbID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    fun playOneD1Sound() {
        if (oneD1ID != 0) {
            EventBus.getDefault().post(NotePlaySoundEvent())
            currentID = soundReviewPool?.play(oneD1ID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    fun playOneD6Sound() {
        if (oneD6ID != 0) {
            EventBus.getDefault().post(NotePlaySoundEvent())
            currentID = soundReviewPool?.play(oneD6ID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    fun playTwoBSound() {
        if (twoBID != 0) {
            EventBus.getDefault().post(NotePlaySoundEvent())
            currentID = soundReviewPool?.play(twoBID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    fun playTwoASound() {
        if (twoAID != 0) {
            EventBus.getDefault().post(NotePlaySoundEvent())
            currentID = soundReviewPool?.play(twoAID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    fun playThreeGSound() {
        if (threeGID != 0) {
            EventBus.getDefault().post(NotePlaySoundEvent())
            currentID = soundReviewPool?.play(threeGID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    fun playFourDSound() {
        if (fourDID != 0) {
            EventBus.getDefault().post(NotePlaySoundEvent())
            currentID = soundReviewPool?.play(fourDID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    /**
     * Same as the other note methods. The event is posted first, then the stream ID replaces
     * whatever currentID held.
     */
    fun playFiveASound() {
        if (fiveAID != 0) {
            EventBus.getDefault().post(NotePlaySoundEvent())

            currentID = soundReviewPool?.play(fiveAID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    fun playFiveGSound() {
        if (fiveGID != 0) {
            EventBus.getDefault().post(NotePlaySoundEvent())
            currentID = soundReviewPool?.play(fiveGID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    fun playSixE2Sound() {
        if (sixE2ID != 0) {
            EventBus.getDefault().post(NotePlaySoundEvent())
            currentID = soundReviewPool?.play(sixE2ID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    fun playUkuleleASound() {
        if (ukuleleAID != 0) {
            EventBus.getDefault().post(NotePlaySoundEvent())
            currentID = soundReviewPool?.play(ukuleleAID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    fun playUkuleleCSound() {
        if (ukuleleCID != 0) {
            EventBus.getDefault().post(NotePlaySoundEvent())
            currentID = soundReviewPool?.play(ukuleleCID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    fun playUkuleleGSound() {
        if (ukuleleGID != 0) {
            EventBus.getDefault().post(NotePlaySoundEvent())
            currentID = soundReviewPool?.play(ukuleleGID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    fun playUkuleleESound() {
        if (ukuleleEID != 0) {
            EventBus.getDefault().post(NotePlaySoundEvent())
            currentID = soundReviewPool?.play(ukuleleEID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    fun playUkuleleAbSound() {
        if (ukuleleAbID != 0) {
            EventBus.getDefault().post(NotePlaySoundEvent())
            currentID = soundReviewPool?.play(ukuleleAbID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    fun playUkuleleCbSound() {
        if (ukuleleCbID != 0) {
            EventBus.getDefault().post(NotePlaySoundEvent())
            currentID = soundReviewPool?.play(ukuleleCbID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    fun playUkuleleGbSound() {
        if (ukuleleGbID != 0) {
            EventBus.getDefault().post(NotePlaySoundEvent())
            currentID = soundReviewPool?.play(ukuleleGbID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    fun playUkuleleEbSound() {
        if (ukuleleEbID != 0) {
            EventBus.getDefault().post(NotePlaySoundEvent())
            currentID = soundReviewPool?.play(ukuleleEbID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    /**
     * Uses ukuleleGLowID, which init loads from its own raw resource, separate from ukuleleGID.
     */
    fun playUkuleleGlowSound() {
        if (ukuleleGLowID != 0) {
            EventBus.getDefault().post(NotePlaySoundEvent())
            currentID = soundReviewPool?.play(ukuleleGLowID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    /**
     * Tick sounds post no NotePlaySoundEvent. Each tick still overwrites currentID, so after a
     * tick stopSounds targets the tick, not a note started before it.
     */
    fun playWeak() {
        if (weakID != 0) {
            currentID = soundReviewPool?.play(weakID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    fun playStrong() {
        if (strongID != 0) {
            currentID = soundReviewPool?.play(strongID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    /**
     * The six Eb/Bb/Gb/Db/Ab methods below work like the note methods above, posting the event and
     * then playing.
     */
    fun playSixEbSound() {
        if (sixEbID != 0) {
            EventBus.getDefault().post(NotePlaySoundEvent())
            currentID = soundReviewPool?.play(sixEbID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    fun playThreeGbSound() {
        if (threeGbID != 0) {
            EventBus.getDefault().post(NotePlaySoundEvent())
            currentID = soundReviewPool?.play(threeGbID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    fun playTwoBbSound() {
        if (twoBbID != 0) {
            EventBus.getDefault().post(NotePlaySoundEvent())
            currentID = soundReviewPool?.play(twoBbID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    fun playFourDbSound() {
        if (fourDbID != 0) {
            EventBus.getDefault().post(NotePlaySoundEvent())
            currentID = soundReviewPool?.play(fourDbID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    fun playFiveAbSound() {
        if (fiveAbID != 0) {
            EventBus.getDefault().post(NotePlaySoundEvent())

            currentID = soundReviewPool?.play(fiveAbID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    /**
     * Posts no event, unlike the note methods, but still replaces currentID.
     */
    fun playOkSound() {
        if (okID != 0) {
            currentID = soundReviewPool?.play(okID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    /**
     * Same pattern as playOkSound. It posts no event, and with one stream it competes with any
     * note that is still sounding.
     */
    fun playChordCorrectSound() {
        if (chordCorrectId != 0) {
            currentID = soundReviewPool?.play(chordCorrectId, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    /**
     * The please prompt methods that follow post no event. They only play their sound and record
     * the stream in currentID.
     */
    fun playPleaseFive() {
        if (please_fiveID != 0) {
            currentID = soundReviewPool?.play(please_fiveID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    fun playPleaseFour() {
        if (please_fourID != 0) {
            currentID = soundReviewPool?.play(please_fourID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    /**
     * Uses the public please_highID, so it plays whatever ID outside code last stored there. It
     * does nothing if that value is 0.
     */
    fun playPleaseHigh() {
        if (please_highID != 0) {
            currentID = soundReviewPool?.play(please_highID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    fun playPleaseLow() {
        if (please_lowID != 0) {
            currentID = soundReviewPool?.play(please_lowID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    fun playPleaseOk() {
        if (please_okID != 0) {
            currentID = soundReviewPool?.play(please_okID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    fun playPleaseOne() {
        if (please_oneID != 0) {
            currentID = soundReviewPool?.play(please_oneID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    fun playPleaseSix() {
        if (please_sixID != 0) {
            currentID = soundReviewPool?.play(please_sixID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    fun playPleaseThree() {
        if (please_threeID != 0) {
            currentID = soundReviewPool?.play(please_threeID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    fun playPleaseTwo() {
        if (please_twoID != 0) {
            currentID = soundReviewPool?.play(please_twoID, 1f, 1f, 1, 0, 1f) ?: -1
        }
    }

    /**
     * Stops only the stream recorded in currentID, then resets it to -1, so a second call does
     * nothing. A currentID of 0, stored when play failed, is still passed to stop.
     */
    fun stopSounds() {
        if (currentID != -1) {
            soundReviewPool?.stop(currentID)
            currentID = -1
        }

    }


    /**
     * instance is the only way to get an object, because the constructor is private.
     */
    companion object {
        // Lazily created singleton
        var instance: TunerSoundPoolUtils? = null
            get() {
                // The first read creates the object, and its init block builds the pool. Later
                // reads return that same object, and the private setter keeps outside code from
                // replacing or clearing it. The check and the assignment are not synchronized.
                if (field == null) {
                    field = TunerSoundPoolUtils()
                }
                return field
            }
            private set
    }
}

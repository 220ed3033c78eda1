/*
 * Plays tuner voice prompts through the shared TunerSoundPoolUtils instance, using the scope
 * passed to init to schedule two-second pauses. A confirmation prompt advances a counter, and
 * after the pause a string prompt chosen by that counter plays. isCanRecord is cleared while
 * prompts play. Without init, no delayed step runs.
 */
package app.audio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object NewerTunerSoundTipUtil {

    /**
     * Counts confirmation prompts; clean sets it back to 0.
     */
    private var position: Int = 0
    private var scope: CoroutineScope? = null
    private var job: Job? = null
    var isCanRecord = true

    fun clean() {
        job?.cancel()
        position = 0
    }

    fun init(scope: CoroutineScope) {
        this.scope = scope
    }

    fun playPleaseOkSound() {
        isCanRecord = false
        job?.cancel()
        TunerSoundPoolUtils.instance?.let { mSoundPoolUtils ->
            with(mSoundPoolUtils) {
                stopSounds()
                playPleaseOk()
            }
        }
        // Incremented before the delayed call, so after the first confirmation position is 1 and
        // Five plays two seconds later.
        ++position
        //每次播放完都休息2秒
        job = scope?.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                delay(2000)
                playPleaseToneSound()
            }
        }
    }

    fun playPleaseTipsSound(type: Int) {
        if (type == 0) {
            return
        }
        TunerSoundPoolUtils.instance?.let { mSoundPoolUtils ->
            with(mSoundPoolUtils) {
                // currentID keeps a tip's ID until the delayed reset to -1, so repeated tips
                // within two seconds are dropped.
                if (currentID == please_highID || currentID == please_lowID) {
                    return
                }
                when (type) {
                    1 -> playPleaseHigh()
                    else -> playPleaseLow()
                }
                //每次播放完都休息2秒
                job = scope?.launch(Dispatchers.Default) {
                    withContext(Dispatchers.Main) {
                        delay(2000)
                        currentID = -1
                    }
                }
            }
        }
    }

    fun playPleaseToneSound() {
        job?.cancel()
        TunerSoundPoolUtils.instance?.let { mSoundPoolUtils ->
            when (position) {
                // Position 0 plays Six, down to 5 playing One; any other position returns without
                // playing or scheduling, leaving isCanRecord unchanged.
                0 -> mSoundPoolUtils.playPleaseSix()
                1 -> mSoundPoolUtils.playPleaseFive()
                2 -> mSoundPoolUtils.playPleaseFour()
                3 -> mSoundPoolUtils.playPleaseThree()
                4 -> mSoundPoolUtils.playPleaseTwo()
                5 -> mSoundPoolUtils.playPleaseOne()
                else -> return
            }
            //每次播放完都休息2秒
            job = scope?.launch(Dispatchers.Default) {
                isCanRecord = false
                withContext(Dispatchers.Main) {
                    delay(2000)
                    isCanRecord = true
                }
            }
        }
    }

}

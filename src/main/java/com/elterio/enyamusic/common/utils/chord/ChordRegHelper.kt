/*
 * Drives chord recognition from the UI side by starting ChordRegService and exchanging broadcasts
 * with it. Recording is switched on and off by broadcasts, and a non-exported receiver hears every
 * BroadcastMessage action but acts only on CHORD_DETECTION_PROCESSED. Each result replaces the
 * chromagram, chord, flatness and probability fields, turns the chromagram into note names, and
 * merges them without duplicates into an output list that is cleared every third result. The
 * listener gets that list when probability exceeds 90 and an emptied list otherwise. Call
 * startService and registerEversongActivityBroadcastReceiver before startSmartScroll; destroy
 * undoes all three.
 */
package com.elterio.enyamusic.common.utils.chord

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.content.ContextCompat
import app.launcher.chord.ChordUtils
import app.util2.Logger
import com.elterio.enyamusic.chord.enums.BroadcastExtra
import com.elterio.enyamusic.chord.enums.BroadcastMessage
import com.elterio.enyamusic.chord.enums.NotesEnum
import com.elterio.enyamusic.common.utils.chord.services.ChordRegService

class ChordRegHelper(val context: Context) {

    var keepRecordingAudio: Boolean = false
    /**
     * onReceive compares this with 90F: above it the merged notes are delivered, otherwise an
     * empty list is.
     */
    var chordDetectedProbability = 0f// 频率出现的比例 ( 小于 90% 不出谱子 )
    var spectralFlatnessValue = 0.0 //静默的阈值
    /**
     * Callbacks are silently skipped while this is null.
     */
    var mIChordRegHelper: IChordRegHelper? = null

    // 3个一变,实现数据的延迟刷新(Chromagram 的刷新时间)度
    var localChomaGraCount = 0

    private var eversongBroadcastReceiver: EversongActivityBroadcastReceiver? = null
    // Broadcasted
    var chordDetected = IntArray(2)
    var chromagram = DoubleArray(NotesEnum.N)
    var chromagramNoteList = arrayListOf<String>()
    var outPutChromagramNoteList = arrayListOf<String>()
    /**
     * With 2, the first two results after a reset only append; the third clears first. So results
     * 3, 6, 9 and so on each start a fresh output list.
     */
    val COUNT_NUM = 2 // 循环跳帧


    init {
        // Sets chordDetected to -1, -1 until the first result replaces the array.
        resetValue()
    }

    fun startService() {
        val intent = Intent(context.applicationContext, ChordRegService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // Any exception here falls back to a plain startService.
                context.applicationContext.startForegroundService(intent)
            } catch (e: Exception) {
                context.applicationContext.startService(intent)
            }
        } else {
            context.applicationContext.startService(intent)
        }
    }


    /**
     *  register broadcast receivers for messages from [ChordRegService] Service
     *  */
    fun registerEversongActivityBroadcastReceiver() {
        eversongBroadcastReceiver = EversongActivityBroadcastReceiver()
        try {
            // The filter names every BroadcastMessage, including actions the receiver ignores, and
            // any registration failure is swallowed.
            val intentFilter = IntentFilter()
            for (i in BroadcastMessage.values().indices) {
                intentFilter.addAction(BroadcastMessage.values()[i].toString())
            }
            ContextCompat.registerReceiver(context, eversongBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        } catch (ignored: Exception) {
        }
    }

    fun startSmartScroll() {
        keepRecordingAudio = true
        sendBroadcastToService(BroadcastMessage.START_RECORDING_AUDIO)
    }

    fun stopSmartScroll() {
        sendBroadcastToService(BroadcastMessage.STOP_RECORDING_AUDIO)
        keepRecordingAudio = false
    }

    fun destroy() {
        stopSmartScroll()
        // runCatching absorbs the IllegalArgumentException thrown when the receiver was never
        // registered.
        eversongBroadcastReceiver?.let { runCatching { context.unregisterReceiver(it) } }
        eversongBroadcastReceiver = null
        val intent = Intent(context.applicationContext, ChordRegService::class.java)
        context.applicationContext.stopService(intent)
    }

    private fun resetValue() {
        chordDetected[0] = -1
        chordDetected[1] = -1
    }

    inner class EversongActivityBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                val action = intent.action
                if (action != null) {
                    if (action == BroadcastMessage.CHORD_DETECTION_PROCESSED.toString()) {
                        val extras = intent.extras

                        // A missing extra throws here and is logged below. Fields assigned before
                        // the failure keep their new values.
                        chromagram = extras!!.getDoubleArray(BroadcastExtra.CHROMAGRAM.toString())!!
                        chordDetected = extras.getIntArray(BroadcastExtra.CHORD_DETECTED.toString())!!
                        spectralFlatnessValue = extras.getDouble(BroadcastExtra.SPECTRAL_FLATNESS.toString())
                        chordDetectedProbability = extras.getFloat(BroadcastExtra.CHORD_DETECTED_PROBABILITY.toString())
                        // Refreshes chromagramNoteList from the new chromagram before it is merged
                        // below.
                        ChordUtils.extractKeyNotes(chromagram, chromagramNoteList)
                        if (localChomaGraCount < COUNT_NUM) {
                            localChomaGraCount++
                            // 向 堆栈中 添加  元素，数据不刷新
                            addOutpoutNoteListRemoveSameNote()
                        } else {
                            localChomaGraCount = 0
                            // 将 outPutChromagramNoteList 可以优化 ，3个为一组 也可以 不优化 ，  多余添加的只有1，2个元素
                            outPutChromagramNoteList.clear()
                            addOutpoutNoteListRemoveSameNote()
                        }

                        //other classes can get these...
                        if (chordDetectedProbability > 90F) { //判断出现的频率
                            // Both branches pass the helper's own lists rather than copies, so the
                            // listener sees any later change to them.
                            mIChordRegHelper?.chromagramCallBack(outPutChromagramNoteList, spectralFlatnessValue);
                        } else {
                            chromagramNoteList.clear()
                            mIChordRegHelper?.chromagramCallBack(chromagramNoteList, spectralFlatnessValue);
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }
    }

    /**
     * Adds each current note not already in the output list and keeps its order. For example,
     * output [A,G] and current [G,C] give [A,G,C]. A repeated current note is added only once,
     * because the check runs against the growing output list.
     */
    private fun addOutpoutNoteListRemoveSameNote() { // 去除本次之前存在的音符，添加outPutChromagramNoteList 新音符
        for (curNote in chromagramNoteList) { //当前结果集[A,G]
            var isExist = false
            for (outpuNote in outPutChromagramNoteList) {
                if (outpuNote == curNote) {
                    isExist = true
                }
            }
            if (!isExist) {
                outPutChromagramNoteList.add(curNote)
            }
        }
    }

    private fun sendBroadcastToService(broadcastMessage: BroadcastMessage) {
        try {
            val intent = Intent()
            // The intent carries only an action and no extras; the service must filter on the same
            // BroadcastMessage name.
            intent.action = broadcastMessage.toString()
            context.sendBroadcast(intent)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * Implemented by the consumer and assigned to mIChordRegHelper to receive each processed
     * result.
     */
    interface IChordRegHelper {
        /**
         * @param chromagramNoteList          音符集合
         * @param spectralFlatnessValue       频谱平坦度
         * */
        fun chromagramCallBack(
            chromagramNoteList: ArrayList<String>, spectralFlatnessValue: Double
        )
    }
}

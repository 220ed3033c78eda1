/*
 * Tests metronome and tuner parts in isolation under Robolectric. setUp builds a fresh MetronomeVm
 * at 249 BPM in 4/4 with a quarter rhythm. It binds both the controller view and the light view to
 * it, then idles so their flow collectors render the first state. Tests act either through a
 * view's controls or vm.dispatch, and idle before reading the vm's flows, the bindings and values
 * saved through DataStoreUtils. The tuner tests check the static tables, the mode list, and a
 * chromatic panel after it is detached.
 */
package com.elterio.enyamusic.tools

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.viewModelScope
import app.metronome.vm.BeatTick
import app.metronome.vm.MetronomeVm
import app.metronome.vm.MetronomeVm.MetronomeAction
import app.metronome.vm.MutableEvent
import app.metronome.vm.TunerVm
import com.elterio.enyamusic.tools.metronome.MetronomeControllerView
import com.elterio.enyamusic.tools.metronome.MetronomeLightView
import com.elterio.enyamusic.tools.model.TunerBtnResMapper
import com.elterio.enyamusic.tools.model.TunerStandard
import com.elterio.enyamusic.tools.model.TunerTypeData
import com.elterio.enyamusic.tools.tuner.ACCTunerEqualBottomLayout
import com.elterio.enyamusic.tools.tuner.TunerModeListView
import com.elterio.enyamusic.tools.model.BeatCountData
import com.elterio.enyamusic.tools.model.MetronomeVoiceType
import com.elterio.enyamusic.tools.model.RhythmType
import com.evrilin.android.common.utils.DataStoreUtils
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Metronome: tempo, time signature and per-beat accents through the controls and the view model.
 * Tuner: the string panels' buttons per tuning, the modes offered.
 */
@RunWith(RobolectricTestRunner::class)
class TunerMetronomeTest {
    private lateinit var vm: MetronomeVm
    private lateinit var controller: MetronomeControllerView
    private lateinit var lights: MetronomeLightView

    /**
     * Runs every task queued on the paused main looper, which includes the views' flow collectors.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // Starts one below the top of the range, so two add clicks show clamping: 249 becomes 250,
        // and the second click leaves it there.
        vm = MetronomeVm(249, BeatCountData(4, 4), RhythmType.QUARTER, 50, MetronomeVoiceType.NORMAL)
        controller = MetronomeControllerView(context)
        lights = MetronomeLightView(context)
        controller.setViewModel(vm)
        lights.setViewModel(vm)
        idle()
    }

    @Test
    fun tempoStaysInItsRangeAndTheButtonsFollow() {
        val b = controller.peekViewBinding()
        assertEquals("249", b.tvBpm.text.toString())
        b.addMetroBtn.performClick()
        b.addMetroBtn.performClick()
        idle()
        assertEquals(250, vm.bpmFlow.value)
        assertFalse(b.addMetroBtn.isEnabled)
        assertTrue(b.minusMetroBtn.isEnabled)
        assertEquals("Prestissimo", b.tvBpmRange.text.toString())

        // Typing 20 and confirming with the done action is expected to clamp to the lower bound of
        // 30. The minus button disables, the tempo name becomes Grave, and 30 is saved under
        // METRONOME_BPM.
        b.bpmEt.setText("20")
        b.bpmEt.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
        assertEquals(30, vm.bpmFlow.value)
        assertFalse(b.minusMetroBtn.isEnabled)
        assertEquals("Grave", b.tvBpmRange.text.toString())
        assertEquals(30, DataStoreUtils.getData<Int>("METRONOME_BPM", 0))
    }

    @Test
    fun timeSignatureResetsTheRhythmAndTheLights() {
        // The rhythm is set to eighth-eighth first, so the 6/8 signature's reset to
        // QUARTER_ATTACHED is visible.
        vm.dispatch(MetronomeAction.SetBeatType(RhythmType.EIGHTH_EIGHTH))
        vm.dispatch(MetronomeAction.SetBeatCount(BeatCountData(6, 8)))
        idle()
        assertEquals(RhythmType.QUARTER_ATTACHED, vm.rhythmFlow.value)
        assertEquals(listOf(RhythmType.QUARTER_ATTACHED, RhythmType.EIGHTH_EIGHTH_EIGHTH), vm.patternFlow.value.map { it.type })
        assertEquals("6/8", controller.peekViewBinding().tvBeatCount.text.toString())
        // One light per beat: six for 6/8, and three after the switch to 3/4.
        assertEquals(6, lights.findViewById<ViewGroup>(R.id.fl_root).childCount)
        // The signature's denominator, 8, is expected under METRONOME_BEAT_DURATION.
        assertEquals(8, DataStoreUtils.getData<Int>("METRONOME_BEAT_DURATION", 0))

        // Going back to a /4 signature is expected to reset the rhythm to QUARTER.
        vm.dispatch(MetronomeAction.SetBeatCount(BeatCountData(3, 4)))
        idle()
        assertEquals(RhythmType.QUARTER, vm.rhythmFlow.value)
        assertEquals(3, lights.findViewById<ViewGroup>(R.id.fl_root).childCount)
    }

    @Test
    fun tappingALightSetsTheAccentOfThatBeatsTicks() {
        // Engine pattern: 4 beats of 2 ticks; the second tick of beat 2 is silent.
        vm.dispatch(MetronomeAction.SetBeatPattern(intArrayOf(1, 3, 3, 3, 3, 4, 3, 3)))
        idle()
        val ticks = ArrayList<BeatTick.BeatTickItem>()
        // Collects beatTickFlow in the vm's scope, unwrapping each event to its BeatTickItem. It
        // is launched and idled before any tap, so the emissions caused by the clicks are captured
        // in order.
        vm.viewModelScope.launch {
            vm.beatTickFlow.collect { ticks.add((it as MutableEvent.EventValue).value as BeatTick.BeatTickItem) }
        }
        idle()
        // Light 2 covers pattern entries 4 and 5, two ticks per beat.
        val light = lights.findViewById<ViewGroup>(R.id.fl_root).getChildAt(2)
        light.performClick() // weak -> silent
        idle()
        // Both ticks of the beat are expected to become 4, the silent value.
        assertEquals(listOf(BeatTick.BeatTickItem(4, 4), BeatTick.BeatTickItem(5, 4)), ticks)
        ticks.clear()
        light.performClick() // silent -> strong; the beat's silent tick stays silent
        idle()
        // Only tick 4 is expected to become 1, the strong value; tick 5 keeps its 4.
        assertEquals(listOf(BeatTick.BeatTickItem(4, 1), BeatTick.BeatTickItem(5, 4)), ticks)
    }

    @Test
    fun eachTuningHasAButtonImagePerStringAndBeginnerModeIsOfferedOnlyToNewcomers() {
        // Each tuning type's image list must be as long as its string map; the type name is the
        // failure message.
        TunerBtnResMapper.mapper.forEach { (type, images) -> assertEquals(type.name, type.value.size, images.size) }
        // Standard guitar, 6th string to 1st: E2 A2 D3 G3 B3 E4.
        assertEquals(listOf(40, 45, 50, 55, 59, 64), TunerStandard.GUITAR_STAND.value.keys.toList())

        val modes = TunerModeListView(RuntimeEnvironment.getApplication())
        // Without the newcomer flag two modes are offered; with it, a third one is.
        modes.setIsNewer(false)
        assertEquals(2, modes.getTypeCount())
        modes.setIsNewer(true)
        assertEquals(3, modes.getTypeCount())
    }

    @Test
    fun aChromaticPanelTakenOffTheScreenLeavesTheTunerAlone() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tunerVm = TunerVm(false)
        val panel = ACCTunerEqualBottomLayout(activity)
        activity.setContentView(panel)
        panel.setViewModel(tunerVm)
        // Choosing the equal-temperament chromatic type is expected to show the panel.
        tunerVm.tunerTypeFlow.value = TunerTypeData(TunerStandard.EQUAL_TEMP, "chromatic")
        idle()
        assertEquals(View.VISIBLE, panel.visibility)
        // the screen is rebuilt (a rotation): the old panel goes, the tuner's view model stays
        (panel.parent as ViewGroup).removeView(panel)
        // The tuning switches only after the panel has been detached. The panel is expected to
        // stay VISIBLE, meaning a detached panel no longer reacts to the view model.
        tunerVm.tunerTypeFlow.value = TunerTypeData(TunerStandard.GUITAR_STAND, "standard")
        idle()
        assertEquals(View.VISIBLE, panel.visibility)
    }
}

/*
 * Drives MetronomeService as the app does, through its binder, and records each beat by
 * subscribing this test to the default EventBus. startBeat starts a thread reached through
 * getBeatThread, and the test joins that thread. After that, beats arrive through the paused main
 * looper, so every count is taken after moving its clock by a set time. The checks cover the first
 * beat at once, 500 ms spacing at 120 bpm, the position wrapping at the bar, a change to 60 bpm,
 * and stopping.
 */
package com.elterio.enyamusic.tools.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.elterio.enyamusic.tools.event.MetronomeProgressEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The metronome as the app runs it: bound MetronomeService, init, startBeat; beats come as MetronomeProgressEvent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MetronomeServiceTest {
    /**
     * Beat positions in the order they were posted; the list is read only after the main looper
     * has run.
     */
    private final List<Integer> positions = new ArrayList<>();

    @Subscribe
    public void onBeat(MetronomeProgressEvent event) {
        positions.add(event.getPosition());
    }

    @After
    public void tearDown() {
        // Unregistering keeps this instance from getting events from later tests on the shared
        // default bus.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void beatsArriveAtTheTempoAndStopOnStop() throws Exception {
        EventBus.getDefault().register(this);
        MetronomeService service = Robolectric.buildService(MetronomeService.class).create().get();
        MetronomeService.MyBinder binder = (MetronomeService.MyBinder) service.onBind(new Intent());
        // 120 bpm, with 3 as the beats per bar that the wrap check below relies on; 4 and 0 are
        // passed as given.
        binder.init(120, 3, 4, 0);

        binder.startBeat(true);
        service.getBeatThread().join();
        binder.startBeat(true); // a second start while running is ignored
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(0), positions); // the first beat sounds at once

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(1, positions.size()); // 120 bpm: one beat every 500 ms
        // At 2000 ms in total, beats at 0, 500, 1000, 1500 and 2000 ms give positions 0, 1, 2, 0,
        // 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1501));
        assertEquals(List.of(0, 1, 2, 0, 1), positions); // positions wrap at the 3 beats of the bar

        binder.updateBeat(60);
        // At 2000 ms the beat due at 2500 was already set under the old tempo, so these 500 ms
        // bring beat six, and only after that are beats 1000 ms apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(6, positions.size()); // the beat already due, then 1000 ms apart
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(6, positions.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(7, positions.size());

        binder.startBeat(false);
        // After startBeat(false), five seconds pass with no beat added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(7, positions.size());
    }
}

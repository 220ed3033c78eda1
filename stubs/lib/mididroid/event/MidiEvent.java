// Stand-in for the MidiDroid library (mididroid.event), written from the app's callers.
package mididroid.event;

/** One event of a MIDI track; the app only keeps these in lists (app/drum/BaseMidiFile.kt). */
public abstract class MidiEvent {
}

// Robolectric's MediaPlayer knows only the media a test registers; as on a device, a WAV or MP3 file
// given by its path is known by its length (so the saved loops show their durations). No sound.
package stubs.shadows;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

@Implements(MediaPlayer.class)
public class ShadowFileMediaPlayer extends ShadowMediaPlayer {
    @Implementation
    @Override
    protected void setDataSource(String path) throws IOException {
        DataSource source = DataSource.toDataSource(path);
        short[] samples = getMediaInfo(source) == null ? Wav.read(path) : null;
        if (samples != null) addMediaInfo(source, new MediaInfo((int) (samples.length * 1000L / Wav.RATE), 0));
        super.setDataSource(path);
    }
}

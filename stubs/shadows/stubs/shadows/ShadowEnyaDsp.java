// Stand-in for the app's native DSP library (EnyaDsp): there is nothing to set up on the host.
package stubs.shadows;

import android.content.Context;

import com.elterio.enyamusic.EnyaDsp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(EnyaDsp.class)
public class ShadowEnyaDsp {
    @Implementation protected static void initEnyaDsp(Context context) {}
}

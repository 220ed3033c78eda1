// Stand-in for the app's native library enyacore (EnyaCoreApp's decoder): it decodes nothing, so
// the bytes stay as read.
package stubs.shadows;

import com.elterio.enyacore.EnyaCoreApp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(EnyaCoreApp.class)
public class ShadowEnyaCoreApp {
    @Implementation protected void getDecodeInfo(byte[] data, int key, int length) {}
}

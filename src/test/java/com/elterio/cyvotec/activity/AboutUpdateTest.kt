/*
 * Tests the about page's version check against a local stub server, started once per class with
 * the app's API host and RSA key properties pointed at it. Each test sets the version the server
 * advertises through a stub endpoint, builds the page, and polls the main looper until the status
 * text, update dialog, install intent or notification appears. The advertised version is server
 * state shared by both tests, so the order they run in affects what the page first shows.
 */
package com.elterio.cyvotec.activity

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.elterio.cyvotec.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import java.net.URL

/** The about page asks the server for the newest version; "check" offers the update, which installs. */
@RunWith(RobolectricTestRunner::class)
class AboutUpdateTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            // Tests append paths such as stub/app-version straight onto baseUrl, so it ends in a
            // slash; api.host gets it without one.
            System.setProperty("api.host", server.baseUrl().trimEnd('/'))
            System.setProperty("rsa.public.key", server.publicKeyBase64())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Polls for up to 20 s, idling the main looper between checks so callbacks posted from network
     * threads run; the sleep gives those threads wall-clock time. Timing out throws AssertionError
     * instead of hanging.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun upToDateThenANewerVersionIsOfferedOnCheck() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val status = about.findViewById<TextView>(R.id.check_app_version_status)
        waitFor { status.text.isNotEmpty() }
        assertEquals("已是最新版本", status.text.toString())
        assertEquals(View.GONE, about.findViewById<View>(R.id.new_app_version_img).visibility)

        // Makes the stub advertise 99.0.0 with notes "fixes", which the test later finds in the
        // dialog text.
        URL(server.baseUrl() + "stub/app-version?version=99.0.0&info=fixes&downloadUrl=http://127.0.0.1/a.apk").readBytes()
        Thread.sleep(410) // past the app's double-tap guard
        about.findViewById<View>(R.id.check_app_version).performClick()
        waitFor { status.text.startsWith("发现新版本") }
        assertEquals("发现新版本 V99.0.0", status.text.toString())
        assertEquals(View.VISIBLE, about.findViewById<View>(R.id.new_app_version_img).visibility)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains("fixes"))
    }

    @Test
    fun updateIsDownloadedCheckedAndHandedToTheInstaller() {
        URL(server.baseUrl() + "stub/app-version?version=99.1.0&info=fixes").readBytes() // the server's own package
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        waitFor { about.findViewById<TextView>(R.id.check_app_version_status).text.startsWith("发现新版本") }
        Thread.sleep(410)
        about.findViewById<View>(R.id.check_app_version).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.i_know_btn) != null } // not the request's loading dialog
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.i_know_btn).performClick()

        var install: Intent? = null
        // nextStartedActivity removes the intent it returns, so the lambda keeps it in install on
        // the pass where it appears.
        waitFor { shadowOf(about.application).nextStartedActivity?.also { install = it } != null }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertEquals(about.getString(R.string.provide_name), install!!.data!!.authority)
        // single() also requires exactly one posted notification.
        val shown = shadowOf(about.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(about.getString(R.string.notification_download_end), shown.extras.getString(Notification.EXTRA_TITLE))
        URL(server.baseUrl() + "stub/app-version?version=0.0.1").readBytes() // older than the app: up to date again
    }

    /**
     * Collects every TextView's text under v depth-first, letting the dialog be searched without
     * knowing its layout ids.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}

/*
 * Drives the my-courses screen under Robolectric against a stub server. Each test logs in through
 * MeStub, seeds courses and the user's records by posting JSON to stub routes, opens
 * MyCourseActivity on one ViewPager tab, and polls the window's view tree until the expected text
 * appears or disappears. The server is started once for the class, and its base URL is published
 * as the api.host system property before any activity is built. Each test logs in with a different
 * account and checks only what it seeded itself.
 */
package com.elterio.enyamusic.me.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.elterio.enyamusic.me.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** 我的课程: the collected, bought and watched courses of the logged-in user. */
@RunWith(RobolectricTestRunner::class)
class MyCourseTest {

    companion object {
        private lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer.start(0)
            // Strips every trailing '/' from the base URL before publishing it as api.host.
            System.setProperty("api.host", server.baseUrl().trimEnd('/'))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    /**
     * Lazy, so MeStub is built only on first use inside a test, after startServer has set server;
     * building it earlier would hit the uninitialized lateinit.
     */
    private val stub by lazy { MeStub(server) }

    /**
     * Depth-first search for a visible TextView whose text equals text exactly, returning the
     * first match in child order or null. A non-VISIBLE view cuts off its whole subtree, so text
     * under a hidden or gone parent counts as not shown.
     */
    private fun shown(root: View, text: String): TextView? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) shown(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Prints the view tree one line per view: class, visibility, size, any TextView text and any
     * RecyclerView item count, indented two spaces per level.
     */
    private fun dump(v: View, d: String = "") {
        println(d + v.javaClass.simpleName + " vis=" + v.visibility + " " + v.width + "x" + v.height + (if (v is TextView) " '" + v.text + "'" else "") + (if (v is androidx.recyclerview.widget.RecyclerView) " items=" + v.adapter?.itemCount else ""))
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$d  ")
    }

    /**
     * fragmentsByRoute is called before the activity is built. The tab goes in as the tabIndex
     * extra, setup runs the lifecycle, and the pager assertion fails right here if the activity
     * did not open on that page.
     */
    private fun open(tab: Int): MyCourseActivity {
        MeStub.fragmentsByRoute()
        val activity = Robolectric.buildActivity(MyCourseActivity::class.java, Intent().putExtra("tabIndex", tab)).setup().get()
        assertEquals(tab, activity.findViewById<ViewPager>(R.id.vp).currentItem)
        return activity
    }

    @Test
    fun collectedCourseIsListed() {
        stub.login("13800000021")
        // Seeds a course, then posts a favorite-status update for it through the app's own
        // endpoint, so the collected tab has one entry.
        stub.call("stub/courses", """{"id":"c1","title":"指弹入门","price":"99"}""")
        stub.call("api/content/user/favorite/updateStatus", """{"infoId":"c1","infoType":"4","updateStatus":"2"}""")
        val activity = open(0)
        // The list loads asynchronously from the stub, so the test waits for the title first; the
        // price is then expected in the same tree.
        MeStub.waitFor { shown(activity.window.decorView, "指弹入门") != null }
        assertNotNull(shown(activity.window.decorView, "99"))
    }

    @Test
    fun boughtCourseShowsWhatWasPaid() {
        stub.login("13800000022")
        stub.call("stub/courses", """{"id":"c2","title":"乐理基础","price":"59"}""")
        // The bought record carries its own pay-amount string, and that string is expected on
        // screen exactly as given.
        stub.call("stub/courses/bought", """{"courseId":"c2","payAmountStr":"实付¥49"}""")
        val activity = open(1)
        MeStub.waitFor { shown(activity.window.decorView, "乐理基础") != null }
        assertNotNull(shown(activity.window.decorView, "实付¥49"))
    }

    @Test
    fun watchedCoursesAreSelectedAndDeleted() {
        stub.login("13800000024")
        for ((id, title) in listOf("c4" to "和弦进阶", "c5" to "节奏训练")) {
            stub.call("stub/courses", """{"id":"$id","title":"$title","price":"0"}""")
            stub.call("stub/courses/watched", """{"courseId":"$id","date":"2026-12-15"}""")
        }
        val activity = open(2)
        // Waits for both the course and the manage text, so edit mode is entered only after the
        // list has loaded.
        MeStub.waitFor { shown(activity.window.decorView, "节奏训练") != null && shown(activity.window.decorView, "管理") != null }
        activity.findViewById<View>(R.id.bt_right).performClick()
        val delete = activity.findViewById<TextView>(R.id.deleteBtn)
        // With nothing selected yet, the delete button is expected to be disabled.
        assertEquals(false, delete.isEnabled)
        // Measures the list and lays it out by hand at 1080x1920, so view holders exist for
        // findViewHolderForAdapterPosition.
        val rv = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.classHistoryRv).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // the latest, under its day
        delete.performClick()
        MeStub.waitFor { shown(activity.window.decorView, "节奏训练") == null }
        assertNotNull(shown(activity.window.decorView, "和弦进阶"))
        // After the deletion, the bottom edit panel is expected to be gone, meaning edit mode
        // ended.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomEditPanel).visibility)
    }

    @Test
    fun deletingTheLastWatchedCourseEmptiesTheList() {
        stub.login("13800000025")
        stub.call("stub/courses", """{"id":"c6","title":"独奏技巧","price":"0"}""")
        stub.call("stub/courses/watched", """{"courseId":"c6","date":"2026-12-15"}""")
        val activity = open(2)
        MeStub.waitFor { shown(activity.window.decorView, "独奏技巧") != null && shown(activity.window.decorView, "管理") != null }
        activity.findViewById<View>(R.id.bt_right).performClick()
        val rv = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.classHistoryRv).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        // Position 1 is the only course; position 0 is its day header.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.findViewById<TextView>(R.id.deleteBtn).performClick()
        // Once its only course is deleted, the day label is expected to vanish too, so no empty
        // group is left behind.
        MeStub.waitFor { shown(activity.window.decorView, "独奏技巧") == null && shown(activity.window.decorView, "2026-12-15") == null }
    }

    @Test
    fun watchedCoursesAreGroupedByDay() {
        stub.login("13800000023")
        stub.call("stub/courses", """{"id":"c3","title":"扫弦节奏","price":"0"}""")
        stub.call("stub/courses/watched", """{"courseId":"c3","date":"2026-12-14"}""")
        val activity = open(2)
        MeStub.waitFor { shown(activity.window.decorView, "扫弦节奏") != null }
        // The day of the watched record is expected as its own label, separate from the course
        // title.
        assertNotNull(shown(activity.window.decorView, "2026-12-14"))
    }
}

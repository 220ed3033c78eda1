/*
 * Drives the collected-folder screens under Robolectric against a stub server set up once per
 * class. Each test logs in with its own phone number and seeds folders, scores and favourites
 * through MeStub calls. It then opens a fragment in a FragmentHost or a
 * CollectMusicDirDetailActivity and acts through tap(), menu() and the latest dialog. Results are
 * checked with MeStub.waitFor, both on the list's item count and on the stub's own data, so a
 * screen that only looks right is not enough. Every action goes through tap()'s 410 ms sleep, so
 * the app's double-tap guard never drops one.
 */
package com.elterio.enyamusic.me.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.elterio.enyamusic.common.model.trans.TransCollectMusicDirDetailData
import com.elterio.enyamusic.me.R
import com.elterio.enyamusic.me.fragment.CollectMusicDirFragment
import com.elterio.enyamusic.me.fragment.MyMusicCollectDirFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/** Collected scores: open a folder, remove an off-shelf score from the collection. */
@RunWith(RobolectricTestRunner::class)
class CollectMusicDirDetailTest {

    companion object {
        private lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Only api.host is set here, with its trailing slash trimmed.
            server = StubServer.start(0)
            System.setProperty("api.host", server.baseUrl().trimEnd('/'))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    /**
     * Lazy, so MeStub is built on first use inside a test, after startServer() has set server.
     */
    private val stub by lazy { MeStub(server) }

    /** Taps wait out the app's 400 ms double-tap guard. */
    private fun tap(v: View) {
        Thread.sleep(410)
        v.performClick()
        // Idling after the click runs whatever the click posted to the main looper before the test
        // checks anything.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun RecyclerView.row(i: Int): View {
        // Measures and lays out at 1080 × 4000 so the RecyclerView binds holders; a row that is
        // not laid out gives null, and the !! then throws.
        measure(0, 0); layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Reads the folder list straight from the stub, apart from what any screen shows.
     */
    private fun folders() = stub.call("api/content/favorites/list", "{}")["data"].asJsonArray.map { it.asJsonObject }

    private fun openFolder(name: String, id: String): CollectMusicDirDetailActivity {
        MeStub.fragmentsByRoute()
        // The last argument, 2, matches the musicalType 2 and the type "2" that the tests use when
        // they seed folders.
        return Robolectric.buildActivity(CollectMusicDirDetailActivity::class.java,
            Intent().putExtra("intentData", TransCollectMusicDirDetailData(name, id, 2))).setup().get()
    }

    /** The title's 管理 menu, then one of its rows. */
    private fun menu(page: CollectMusicDirDetailActivity, row: Int) {
        // The edit icon opens a popup, whose content is then read from the shadow application's
        // latest PopupWindow, so the row tap must come after this one.
        tap(page.findViewById(R.id.iv_edit))
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(row))
    }

    @Test
    fun foldersAreCreatedRenamedAndDeleted() {
        stub.login("13800000012")
        val host = Robolectric.buildActivity(FragmentHost::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content,
            CollectMusicDirFragment().apply { arguments = bundleOf("musicalType" to 2, "pageSource" to "") }).commitNow()
        val grid = host.findViewById<RecyclerView>(R.id.recyclerView)
        MeStub.waitFor { grid.adapter?.itemCount == 1 } // the 创建歌单 tile
        // Row 0 is the create tile; tapping it opens the create dialog, read next as the latest
        // dialog.
        tap(grid.row(0))
        val create = ShadowDialog.getLatestDialog()
        create.findViewById<EditText>(R.id.file_name_et).setText("练习曲")
        tap(create.findViewById(R.id.bt_right))
        MeStub.waitFor { grid.adapter?.itemCount == 2 }
        // single() also requires that exactly one folder exists at the stub after the create.
        val id = folders().single()["id"].asString

        val page = openFolder("练习曲", id)
        menu(page, R.id.ll_rename)
        val rename = ShadowDialog.getLatestDialog()
        rename.findViewById<EditText>(R.id.file_name_et).setText("指弹")
        tap(rename.findViewById(R.id.bt_right))
        // The rename is checked twice, at the stub first and then in the page's title.
        MeStub.waitFor { folders().single()["name"].asString == "指弹" }
        MeStub.waitFor { page.findViewById<com.elterio.enyamusic.common.widget.BaseTitleLayout>(R.id.baseTitleLayout).title == "指弹" }

        // Back on the host grid: edit mode, then row 1 (row 0 stays the create tile), delete and
        // confirm, after which the grid drops back to the tile alone.
        tap(host.findViewById(R.id.ll_edit))
        tap(grid.row(1))
        tap(host.findViewById(R.id.deleteBtn))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_right))
        MeStub.waitFor { grid.adapter?.itemCount == 1 }
        assertEquals(0, folders().size)
    }

    @Test
    fun myMusicFoldersAreSelectedInEditModeAndDeleted() {
        stub.login("13800000014")
        // The folder is seeded through the API, so the grid opens with two items and the folder at
        // row 1.
        stub.call("api/content/favorites/save", """{"type":"2","name":"练习"}""")
        val host = Robolectric.buildActivity(FragmentHost::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content,
            MyMusicCollectDirFragment().apply { arguments = bundleOf("musicalType" to 2) }).commitNow()
        val grid = host.findViewById<RecyclerView>(R.id.recyclerView)
        MeStub.waitFor { grid.adapter?.itemCount == 2 }
        tap(host.findViewById(R.id.fl_edit)) // 编辑: a tap on a folder now selects it rather than opening it
        tap(grid.row(1))
        // iv_select turning VISIBLE shows that the tap selected the folder instead of opening it.
        assertEquals(View.VISIBLE, grid.row(1).findViewById<View>(R.id.iv_select).visibility)
        tap(host.findViewById(R.id.deleteBtn))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_right))
        MeStub.waitFor { folders().isEmpty() }
    }

    @Test
    fun aFolderOfOneFullPageOpensItsEditMode() {
        stub.login("13800000015")
        val dir = stub.call("api/content/favorites/save", """{"type":"2","name":"练习"}""")["data"].asJsonObject["id"].asString
        // Twenty scores are seeded into one folder, the count that the test's name calls one full
        // page.
        for (i in 1..20) {
            stub.call("stub/scores", """{"id":"f$i","name":"曲$i"}""")
            stub.call("api/content/user/favorite/updateStatus", """{"infoId":"f$i","favoriteId":"$dir","infoType":"2","updateStatus":"2"}""")
        }
        val page = openFolder("练习", dir)
        val rv = page.findViewById<RecyclerView>(R.id.recyclerView)
        MeStub.waitFor { rv.adapter?.itemCount == 20 }
        menu(page, R.id.ll_edit) // the whole list is loaded once, then the mode shows
        MeStub.waitFor { page.findViewById<View>(R.id.bottomEditPanel).visibility == View.VISIBLE }
    }

    @Test
    fun scoresAreMovedToAnotherFolderAndReordered() {
        stub.login("13800000013")
        val from = stub.call("api/content/favorites/save", """{"type":"2","name":"练习"}""")["data"].asJsonObject["id"].asString
        val to = stub.call("api/content/favorites/save", """{"type":"2","name":"演出"}""")["data"].asJsonObject["id"].asString
        for (id in listOf("m1", "m2", "m3")) {
            stub.call("stub/scores", """{"id":"$id","name":"曲$id"}""")
            stub.call("api/content/user/favorite/updateStatus", """{"infoId":"$id","favoriteId":"$from","infoType":"2","updateStatus":"2"}""")
        }
        // Local helper that reads the folder's infoIds in the stub's stored order; it checks both
        // the move and the new order.
        fun inFolder(dir: String) = stub.call("api/tablature/contentFavorite/pageList?favoriteId=$dir", "{}")["data"].asJsonObject["records"]
            .asJsonArray.map { it.asJsonObject["infoId"].asString }
        val page = openFolder("练习", from)
        val rv = page.findViewById<RecyclerView>(R.id.recyclerView)
        MeStub.waitFor { rv.adapter?.itemCount == 3 }

        // 批量管理: select the first score, 移动到 the other folder
        menu(page, R.id.ll_edit)
        tap(rv.row(0).findViewById(R.id.itemSelectImg))
        tap(page.findViewById(R.id.moveBtn))
        val dirs = page.window.decorView.findViewById<RecyclerView>(R.id.rv_collect_dirs)
        MeStub.waitFor { dirs.adapter?.itemCount == 3 } // 创建收藏歌单 and both folders
        // Rows are searched by name, so the test does not depend on where the two folders sit in
        // the list.
        tap((0 until 3).map { dirs.row(it) }.first { it.findViewById<TextView>(R.id.tv_dir_name).text == "演出" })
        // Only m1 was selected, so the target holds just m1 and the source list shrinks from 3
        // rows to 2.
        MeStub.waitFor { inFolder(to) == listOf("m1") }
        MeStub.waitFor { rv.adapter?.itemCount == 2 }

        // 调整排序: drag the last score to the top, 保存排序
        menu(page, R.id.ll_index)
        // The sort mode is expected to attach its ItemTouchHelper as the first item decoration;
        // its callback is private and is read by reflection.
        val drag = rv.getItemDecorationAt(0) as ItemTouchHelper
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(drag) as ItemTouchHelper.Callback
        // Lays the list out first so both view holders exist for onMove.
        rv.row(0)
        // Moving position 1 to 0 turns [m2, m3] into [m3, m2], the order the stub must hold after
        // the save tap below.
        callback.onMove(rv, rv.findViewHolderForAdapterPosition(1)!!, rv.findViewHolderForAdapterPosition(0)!!)
        tap(page.findViewById(R.id.bottomMovePanel))
        MeStub.waitFor { inFolder(from) == listOf("m3", "m2") }
    }

    @Test
    fun offShelfScoreIsRemovedFromTheCollection() {
        stub.login("13800000011")
        val dirId = stub.call("api/content/favorites/save", """{"type":"2","name":"练习"}""")["data"].asJsonObject["id"].asString
        stub.call("stub/scores", """{"id":"s1","name":"晴天"}""")
        // status "0" makes s2 the off-shelf score; s1 is seeded without a status.
        stub.call("stub/scores", """{"id":"s2","name":"稻香","status":"0"}""")
        for (id in listOf("s1", "s2"))
            stub.call("api/content/user/favorite/updateStatus", """{"infoId":"$id","favoriteId":"$dirId","infoType":"2","updateStatus":"2"}""")
        MeStub.fragmentsByRoute()

        val intent = Intent().putExtra("intentData", TransCollectMusicDirDetailData("练习", dirId, 2))
        val activity = Robolectric.buildActivity(CollectMusicDirDetailActivity::class.java, intent).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.recyclerView)
        MeStub.waitFor { rv.adapter?.itemCount == 2 }
        MeStub.waitFor { !activity.isShowLoading() } // the folder list's answer ends the page's loading
        assertEquals("练习", activity.findViewById<com.elterio.enyamusic.common.widget.BaseTitleLayout>(R.id.baseTitleLayout).title)

        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        // Row 1 is expected to be s2, the off-shelf score; its tap opens the confirmation dialog
        // checked below.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.musicSongItemView).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("该曲谱已下架,是否取消收藏", dialog.findViewById<TextView>(R.id.content).text.toString())
        Thread.sleep(450) // taps closer than 400 ms are dropped as double taps
        dialog.findViewById<TextView>(R.id.bt_right).performClick()

        MeStub.waitFor { rv.adapter?.itemCount == 1 }
        // The stub records each removal as a list of ids, and the last one must be exactly s2.
        assertEquals(listOf("s2"), server.collect.deleted.last())
    }
}

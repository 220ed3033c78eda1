/*
 * Covers the liked, bought, played, collected-album and offline score lists under Robolectric.
 * Most tests log in at a stub server shared by the class and seed scores, albums and their bought,
 * watched or favourite state through MeStub calls. They then place a Koin-built fragment in a host
 * activity and wait on what it shows; shown() lets a wait look for a visible text anywhere in the
 * window. The offline shelf test uses no server: it feeds the fragment's dataList directly and
 * calls getData(). Every tap goes through click(), which waits out the 400 ms guard and then idles
 * the main looper.
 */
package com.elterio.enyamusic.me.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.me.history.MusicDetailOfflineListFragment
import app.me.history.MyHistoryMusicFragment
import app.me.history.MyLikeMusicFragment
import com.elterio.enyamusic.common.model.CollectType
import com.elterio.enyamusic.common.view.NewMusicSongItemView
import com.elterio.enyamusic.me.fragment.CollectItemFragment
import com.elterio.enyamusic.me.fragment.MyBuyMusicFragment
import com.elterio.enyamusic.common.model.MusicDetailData
import com.elterio.enyamusic.me.R
import com.elterio.enyamusic.me.model.MusicOfflineModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/** Liked scores (filter, unlike) and the offline shelf (list, select all, remove). */
@RunWith(RobolectricTestRunner::class)
class LikedAndOfflineShelfTest {

    companion object {
        private lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty("api.host", server.baseUrl().trimEnd('/'))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    /**
     * A minimal host activity that is itself a CoroutineScope backed by MainScope, used for the
     * liked-scores fragment.
     */
    class Host : FragmentActivity(), CoroutineScope by MainScope()

    /**
     * Lazy, so MeStub is built after startServer() has set server.
     */
    private val stub by lazy { MeStub(server) }

    /** The app drops a tap within 400 ms of the one before. */
    private fun click(v: View) {
        Thread.sleep(410)
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun RecyclerView.row(i: Int): View {
        // Lays rows out in a 1080 × 4000 box so their view holders exist; a row outside it gives
        // null and throws at !!.
        measure(0, 0); layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun likedScoresAreFilteredAndUnliked() {
        stub.login("13800000031")
        // musicType "1" and "2" let the filter below tell the two scores apart.
        stub.call("stub/scores", """{"id":"s1","name":"晴天","musicType":"1"}""")
        stub.call("stub/scores", """{"id":"s2","name":"稻香","musicType":"2"}""")
        for (id in listOf("s1", "s2")) stub.call("api/tablature/contentFavorite/save", """{"tablatureId":"$id"}""")

        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val page = GlobalContext.get().get<MyLikeMusicFragment>()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val rv = host.findViewById<RecyclerView>(R.id.musicHistoryRv)
        val count = host.findViewById<TextView>(R.id.music_count_tv)
        MeStub.waitFor { rv.adapter?.itemCount == 2 }
        // 共2首 counts both liked scores.
        assertEquals("共2首", count.text.toString())

        // filter: 指弹谱 only
        click(host.findViewById(R.id.musicFilterBtn))
        val filter = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // The 指弹谱 filter keeps only s2 (稻香, musicType "2"), so one row remains.
        click(filter.findViewById(R.id.zhitanItem))
        click(filter.findViewById(R.id.commitFilterBtn))
        MeStub.waitFor { rv.adapter?.itemCount == 1 }
        assertEquals("稻香", rv.row(0).findViewById<TextView>(R.id.songNameTv).text.toString())

        // Unliking the one shown row empties the filtered list, while s1 stays liked at the stub,
        // as the detailPage read checks.
        click(rv.row(0).findViewById(R.id.newMusicHeartBtn))
        MeStub.waitFor { rv.adapter?.itemCount == 0 }
        assertEquals("共0首", count.text.toString())
        val left = stub.call("api/tablature/favorites/detailPage", "{}")["data"].asJsonObject["records"].asJsonArray
        assertEquals(listOf("s1"), left.map { it.asJsonObject["id"].asString })
    }

    /**
     * Recursion goes down only through VISIBLE views, so text inside a hidden parent never counts;
     * a match needs a TextView whose whole text equals the given one.
     */
    private fun shown(root: View, text: String): Boolean = root.visibility == View.VISIBLE &&
        (root is TextView && root.text.toString() == text || root is ViewGroup && (0 until root.childCount).any { shown(root.getChildAt(it), text) })

    @Test
    fun boughtAndPlayedScoresAndAlbumsAreListed() {
        stub.login("13800000032")
        stub.call("stub/scores", """{"id":"s5","name":"青花瓷"}""")
        stub.call("stub/scores/bought", """{"id":"s5","payAmountStr":"¥6"}""")
        stub.call("stub/scores/watched", """{"id":"s5"}""")
        stub.call("api/tablature/contentFavorite/save", """{"tablatureId":"s5"}""")
        stub.call("stub/albums", """{"id":"a1","title":"流行精选"}""")
        stub.call("stub/albums", """{"id":"a2","title":"民谣合集"}""")
        stub.call("api/content/user/favorite/updateStatus", """{"infoId":"a1","infoType":"3","updateStatus":"2"}""")
        stub.call("stub/albums/bought", """{"id":"a2"}""")
        val host = Robolectric.buildActivity(FragmentHost::class.java).setup().get()
        // Replaces the content fragment and waits until every given text is visible, so each call
        // checks one list.
        fun page(f: Fragment, vararg texts: String) {
            host.supportFragmentManager.beginTransaction().replace(android.R.id.content, f).commitNow()
            MeStub.waitFor { texts.all { shown(host.window.decorView, it) } }
        }
        page(GlobalContext.get().get<MyBuyMusicFragment>(), "青花瓷", "共1首")
        val played = GlobalContext.get().get<MyHistoryMusicFragment>()
        page(played, "青花瓷", "共1首")
        // s5 was also liked through contentFavorite/save, so its row in the played list has the
        // heart on.
        assertTrue(host.findViewById<RecyclerView>(R.id.musicHistoryRv).row(0).findViewById<NewMusicSongItemView>(R.id.musicSongItemView).heartStatus)
        // Album lists use CollectItemFragment with the collect type's number and an empty second
        // parameter; a1 was favourited and a2 bought.
        page(GlobalContext.get().get<CollectItemFragment> { parametersOf(CollectType.ALBUM.typeInt, "") }, "流行精选")
        page(GlobalContext.get().get<CollectItemFragment> { parametersOf(CollectType.BUY_ALBUM.typeInt, "") }, "民谣合集")
    }

    @Test
    fun offShelfAlbumKeepsItsRowAndIsUncollected() {
        stub.login("13800000033")
        stub.call("stub/albums", """{"id":"a3","title":"旧谱集","status":"0"}""")
        // status "0" marks the album as off shelf; it is then favourited with infoType "3".
        stub.call("api/content/user/favorite/updateStatus", """{"infoId":"a3","infoType":"3","updateStatus":"2"}""")
        val host = Robolectric.buildActivity(FragmentHost::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content,
            GlobalContext.get().get<CollectItemFragment> { parametersOf(CollectType.ALBUM.typeInt, "") }).commitNow()
        MeStub.waitFor { shown(host.window.decorView, "已下架，点击取消收藏") }
        click(host.findViewById<RecyclerView>(R.id.recyclerView).row(0))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_right))
        // The check reads the stub's type-3 collect list until it is empty.
        MeStub.waitFor { stub.call("api/content/user/favorite/collectList/v2?type=3", "{}")["data"].asJsonObject["records"].asJsonArray.size() == 0 }
    }

    @Test
    fun offlineShelfListsAndRemovesScores() {
        // There is no login or seeding: the offline shelf starts empty, so no loading shows and
        // the empty view is visible.
        val page = Robolectric.buildActivity(MusicDetailOffLineListActivity::class.java).setup().get()
        assertFalse(page.isShowLoading())
        val shelf = page.supportFragmentManager.fragments.single() as MusicDetailOfflineListFragment
        val empty = page.findViewById<View>(R.id.newEmptyView)
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals("共0首", page.findViewById<TextView>(R.id.music_count_tv).text.toString())

        // A model goes straight into the fragment's dataList, and getData() then shows it.
        shelf.dataList.add(MusicOfflineModel().apply { musicDetailData = MusicDetailData().apply { id = "m1"; name = "晴天" } })
        shelf.getData()
        val rv = page.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals("晴天", rv.row(0).findViewById<TextView>(R.id.songNameTv).text.toString())
        assertEquals(View.GONE, empty.visibility)

        val bar = page.binding!!
        // The title's right button, select all, delete and the dialog's confirm, in that order,
        // remove every row.
        click(bar.titleLayout.btRight)
        click(bar.bottomSelectAllBtn)
        click(bar.deleteAudioBtn)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_right))
        // There is no waitFor here: once click() has idled the looper, the list is expected to be
        // empty already.
        assertEquals(0, rv.adapter!!.itemCount)
        assertEquals(View.VISIBLE, empty.visibility)
    }
}

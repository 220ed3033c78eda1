package com.elterio.enyamusic.me.activity

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elterio.enyamusic.common.model.trans.TransCollectMusicDirDetailData
import com.elterio.enyamusic.me.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
            server = StubServer.start(0)
            System.setProperty("api.host", server.baseUrl().trimEnd('/'))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    private val stub by lazy { MeStub(server) }

    @Test
    fun offShelfScoreIsRemovedFromTheCollection() {
        stub.login("13800000011")
        val dirId = stub.call("api/content/favorites/save", """{"type":"2","name":"练习"}""")["data"].asJsonObject["id"].asString
        stub.call("stub/scores", """{"id":"s1","name":"晴天"}""")
        stub.call("stub/scores", """{"id":"s2","name":"稻香","status":"0"}""")
        for (id in listOf("s1", "s2"))
            stub.call("api/content/user/favorite/updateStatus", """{"infoId":"$id","favoriteId":"$dirId","infoType":"2","updateStatus":"2"}""")
        MeStub.fragmentsByRoute()

        val intent = Intent().putExtra("intentData", TransCollectMusicDirDetailData("练习", dirId, 2))
        val activity = Robolectric.buildActivity(CollectMusicDirDetailActivity::class.java, intent).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.recyclerView)
        MeStub.waitFor { rv.adapter?.itemCount == 2 }
        assertEquals("练习", activity.findViewById<com.elterio.enyamusic.common.widget.BaseTitleLayout>(R.id.baseTitleLayout).title)

        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.musicSongItemView).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("该曲谱已下架,是否取消收藏", dialog.findViewById<TextView>(R.id.content).text.toString())
        Thread.sleep(450) // taps closer than 400 ms are dropped as double taps
        dialog.findViewById<TextView>(R.id.bt_right).performClick()

        MeStub.waitFor { rv.adapter?.itemCount == 1 }
        assertEquals(listOf(listOf("s2")), server.collect.deleted)
    }
}

package com.elterio.enyamusic.me.activity

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.api.config.ApiConfig
import app.util.UserSPUtil
import com.elterio.enyamusic.common.model.trans.TransCollectMusicDirDetailData
import com.elterio.enyamusic.me.R
import com.elterio.enyamusic.me.fragment.CollectMusicFragment
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
            server = StubServer.start(0)
            System.setProperty("api.host", server.baseUrl().trimEnd('/'))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    private val http = OkHttpClient()

    private fun call(path: String, json: String, token: String = ""): com.google.gson.JsonObject =
        JsonParser.parseString(http.newCall(Request.Builder().url(server.baseUrl() + path)
            .header("Authorization", token)
            .post(json.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()).asJsonObject

    /** Logs in at the stub server as a phone user and stores the session as the app does. */
    private fun login(phone: String): String {
        call("api/third/sendSms/v2", """{"phone":"$phone","regionCode":"86","type":"1"}""")
        val code = JsonParser.parseString(http.newCall(Request.Builder().url(server.baseUrl() + "stub/codes?to=$phone").build())
            .execute().body!!.string()).asJsonObject["data"].asJsonObject["code"].asString
        val data = call("api/user/login/byCode", """{"phone":"$phone","regionCode":"86","verifyCode":"$code"}""")["data"].asJsonObject
        UserSPUtil.getUser().token = data["token"].asString
        UserSPUtil.getUser().id = data["id"].asString
        ApiConfig.instance.token = data["token"].asString
        ApiConfig.instance.userId = data["id"].asString
        return data["token"].asString
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun offShelfScoreIsRemovedFromTheCollection() {
        val token = login("13800000011")
        val dirId = call("api/content/favorites/save", """{"type":"2","name":"练习"}""", token)["data"].asJsonObject["id"].asString
        call("stub/scores", """{"id":"s1","name":"晴天"}""")
        call("stub/scores", """{"id":"s2","name":"稻香","status":"0"}""")
        for (id in listOf("s1", "s2"))
            call("api/content/user/favorite/updateStatus", """{"infoId":"$id","favoriteId":"$dirId","infoType":"2","updateStatus":"2"}""", token)
        // As FragmentsModule builds it: the route's arguments on the fragment (route tables come with the merge).
        loadKoinModules(module {
            factory { p -> CollectMusicFragment().apply { arguments = bundleOf("dirId" to p.get<String>(0), "musicalType" to p.get<Int>(1), "pageSource" to p.get<String>(2)) } }
        })

        val intent = Intent().putExtra("intentData", TransCollectMusicDirDetailData("练习", dirId, 2))
        val activity = Robolectric.buildActivity(CollectMusicDirDetailActivity::class.java, intent).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rv.adapter?.itemCount == 2 }
        assertEquals("练习", activity.findViewById<com.elterio.enyamusic.common.widget.BaseTitleLayout>(R.id.baseTitleLayout).title)

        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.musicSongItemView).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("该曲谱已下架,是否取消收藏", dialog.findViewById<TextView>(R.id.content).text.toString())
        Thread.sleep(450) // taps closer than 400 ms are dropped as double taps
        dialog.findViewById<TextView>(R.id.bt_right).performClick()

        waitFor { rv.adapter?.itemCount == 1 }
        assertEquals(listOf(listOf("s2")), server.collect.deleted)
    }
}

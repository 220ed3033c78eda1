package com.elterio.enyamusic.me.activity

import android.os.Looper
import androidx.core.os.bundleOf
import app.api.config.ApiConfig
import app.ui.binding.ActivityBlankBinding
import app.me.history.MyHistoryCourseFragment
import app.util.UserSPUtil
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.me.fragment.CollectCourseFragment
import com.elterio.enyamusic.me.fragment.CollectItemFragment
import com.elterio.enyamusic.me.fragment.CollectMusicFragment
import com.elterio.enyamusic.me.fragment.MyBuyCourseFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** A plain app page to hold a fragment, for the fragments the app hosts in pages of other areas. */
class FragmentHost : BaseBindingActivity<ActivityBlankBinding>() {
    override fun initView() {}
}

/** The stub server as the me pages' tests use it: calls, a logged-in phone user, waiting for answers. */
class MeStub(val server: StubServer) {
    private val http = OkHttpClient()
    var token = ""

    fun call(path: String, json: String): JsonObject =
        JsonParser.parseString(http.newCall(Request.Builder().url(server.baseUrl() + path).header("Authorization", token)
            .post(json.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()).asJsonObject

    /** Logs in by SMS code and stores the session as the app does. */
    fun login(phone: String) {
        call("api/third/sendSms/v2", """{"phone":"$phone","regionCode":"86","type":"1"}""")
        val code = JsonParser.parseString(http.newCall(Request.Builder().url(server.baseUrl() + "stub/codes?to=$phone").build())
            .execute().body!!.string()).asJsonObject["data"].asJsonObject["code"].asString
        val data = call("api/user/login/byCode", """{"phone":"$phone","regionCode":"86","verifyCode":"$code"}""")["data"].asJsonObject
        token = data["token"].asString
        UserSPUtil.getUser().token = token
        UserSPUtil.getUser().id = data["id"].asString
        ApiConfig.instance.token = token
        ApiConfig.instance.userId = data["id"].asString
    }

    companion object {
        fun waitFor(done: () -> Boolean) {
            repeat(800) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                Thread.sleep(25)
            }
            throw AssertionError("timed out")
        }

        /** The fragments as FragmentsModule builds them through their routes: the route's arguments set
         *  (the route tables come into the build with the merge). */
        fun fragmentsByRoute() = loadKoinModules(module {
            factory { p -> CollectMusicFragment().apply { arguments = bundleOf("dirId" to p.get<String>(0), "musicalType" to p.get<Int>(1), "pageSource" to p.get<String>(2)) } }
            factory { p -> CollectItemFragment().apply { arguments = bundleOf("collectType" to p.get<Int>(0), "pageSource" to p.get<String>(1)) } }
            factory { p -> CollectCourseFragment().apply { arguments = bundleOf("musicalType" to p.get<Int>(0), "pageSource" to p.get<String>(1)) } }
            factory { p -> MyBuyCourseFragment().apply { arguments = bundleOf("musicalType" to p.get<Int>(0), "pageSource" to p.get<String>(1)) } }
            factory { MyHistoryCourseFragment() }
        })
    }
}

/*
 * Gives tests a running stub server and a logged-in phone on it. start() launches the server and
 * sets the api.host and rsa.public.key system properties from it. login() then walks the SMS-code
 * flow over plain HTTP through call() and writes the returned token and id into the stored user
 * and ApiConfig. waitFor() lets a test wait for work that finishes on other threads while the main
 * looper keeps running.
 */
package com.elterio.cyvotec.run

import android.os.Looper
import app.api.config.ApiConfig
import app.util.UserSPUtil
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.net.HttpURLConnection
import java.net.URL

/** Test support: logs a phone in at the stub server and keeps the session in the app as LoginUtil does. */
object StubLogin {
    fun start(): StubServer = StubServer.start(0).also {
        // api.host is stored without the trailing slash, while call() appends slash-less paths
        // such as "api/..." to baseUrl() as it is.
        System.setProperty("api.host", it.baseUrl().trimEnd('/'))
        System.setProperty("rsa.public.key", it.publicKeyBase64())
    }

    fun login(server: StubServer, phone: String): String {
        call(server, "POST", "api/third/sendSms/v2", """{"phone":"$phone","regionCode":"86","type":"1"}""")
        // The code is read back from the stub's own endpoint, so sendSms must have run first for
        // this phone.
        val code = call(server, "GET", "stub/codes?to=$phone", null).getAsJsonObject("data").get("code").asString
        val data = call(server, "POST", "api/user/login/byCode", """{"phone":"$phone","regionCode":"86","verifyCode":"$code"}""")
            .getAsJsonObject("data")
        val user = UserSPUtil.getUser()
        user.token = data.get("token").asString
        user.id = data.get("id").asString
        ApiConfig.getInstance().token = user.token
        ApiConfig.getInstance().userId = user.id
        // Token and id are set on the user before saveUser() persists it, and ApiConfig gets the
        // same values.
        UserSPUtil.saveUser()
        return user.id
    }

    fun call(server: StubServer, method: String, path: String, json: String?): JsonObject {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        if (json != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json;charset=UTF-8")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        // HttpURLConnection throws from inputStream on an error status, so a failing stub call
        // fails the test here; the body must be a JSON object.
        return JsonParser.parseString(c.inputStream.readBytes().toString(Charsets.UTF_8)).asJsonObject
    }

    /** Runs the main looper while requests and their callbacks go on other threads. */
    fun waitFor(done: () -> Boolean) {
        // Gives up after 20 s; done() is checked before each idle, so a condition that is already
        // true returns at once without running the looper.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}

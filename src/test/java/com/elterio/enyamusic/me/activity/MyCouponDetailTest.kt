package com.elterio.enyamusic.me.activity

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elterio.cyvotec.run.PathRecorder
import com.elterio.enyamusic.common.model.trans.TransIdData
import com.elterio.enyamusic.me.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** A coupon's detail: its terms and the courses it can be used on. */
@RunWith(RobolectricTestRunner::class)
class MyCouponDetailTest {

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

    private fun open(couponId: String): MyCouponDetailActivity =
        Robolectric.buildActivity(MyCouponDetailActivity::class.java, Intent().putExtra("intentData", TransIdData(couponId))).setup().get()

    @Test
    fun couponShowsTermsAndOpensAUsableCourse() {
        stub.login("13800000031")
        stub.call("stub/courses", """{"id":"c9","title":"吉他弹唱","price":"129"}""")
        stub.call("stub/coupons", """{"id":"k1","name":"新人券","priceExpression":"满100减20","courseIds":"c9"}""")
        val activity = open("k1")
        MeStub.waitFor { activity.findViewById<TextView>(R.id.tv_name).text.toString() == "新人券" }
        assertEquals("满100减20", activity.findViewById<TextView>(R.id.tv_amount).text.toString())
        assertEquals("指定课程可用", activity.findViewById<TextView>(R.id.tv_rule).text.toString())
        assertEquals("使用时间：永久有效", activity.findViewById<TextView>(R.id.tv_rule_tip).text.toString())

        val rv = activity.findViewById<RecyclerView>(R.id.rvRecommend)
        assertEquals(1, rv.adapter!!.itemCount)
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(PathRecorder.PATHS.contains("/app/course_detail"))
    }

    @Test
    fun couponWithoutCoursesSaysSo() {
        stub.login("13800000032")
        stub.call("stub/coupons", """{"id":"k2","name":"空券","priceExpression":"减5","courseIds":""}""")
        val activity = open("k2")
        MeStub.waitFor { activity.findViewById<TextView>(R.id.tv_name).text.toString() == "空券" }
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rvRecommend).adapter!!.itemCount)
        MeStub.waitFor { activity.findViewById<android.view.View>(R.id.enya_error_view).isShown }
    }
}

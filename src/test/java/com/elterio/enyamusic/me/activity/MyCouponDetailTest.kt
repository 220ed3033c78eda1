/*
 * Checks the coupon pages against a class-wide StubServer through MeStub, which logs a phone user
 * in and seeds courses and coupons over HTTP. Each test opens an activity, polls with
 * MeStub.waitFor until the async load shows, and then checks texts and row counts. Rows are laid
 * out by hand before their view holders are read. Navigation is checked through
 * PathRecorder.PATHS.
 */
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

    /**
     * The server is started once for the class and shared by all its tests, so coupons seeded by
     * one test remain for the others.
     */
    companion object {
        private lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer.start(0)
            // Points the api.host property at the stub, without the trailing slash.
            System.setProperty("api.host", server.baseUrl().trimEnd('/'))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    /**
     * Lazy, so MeStub is only built on first use, after startServer has set the server.
     */
    private val stub by lazy { MeStub(server) }

    /**
     * Opens the coupon's detail page with the coupon id passed in a TransIdData extra.
     */
    private fun open(couponId: String): MyCouponDetailActivity =
        Robolectric.buildActivity(MyCouponDetailActivity::class.java, Intent().putExtra("intentData", TransIdData(couponId))).setup().get()

    @Test
    fun couponShowsTermsAndOpensAUsableCourse() {
        stub.login("13800000031")
        stub.call("stub/courses", """{"id":"c9","title":"吉他弹唱","price":"129"}""")
        // The coupon names course c9 in courseIds, so that course is listed as usable.
        stub.call("stub/coupons", """{"id":"k1","name":"新人券","priceExpression":"满100减20","courseIds":"c9"}""")
        val activity = open("k1")
        MeStub.waitFor { activity.findViewById<TextView>(R.id.tv_name).text.toString() == "新人券" }
        assertEquals("满100减20", activity.findViewById<TextView>(R.id.tv_amount).text.toString())
        assertEquals("指定课程可用", activity.findViewById<TextView>(R.id.tv_rule).text.toString())
        // The coupon has no end time, which the page shows as permanently valid.
        assertEquals("使用时间：永久有效", activity.findViewById<TextView>(R.id.tv_rule_tip).text.toString())

        val rv = activity.findViewById<RecyclerView>(R.id.rvRecommend)
        assertEquals(1, rv.adapter!!.itemCount)
        // Measuring and laying out the list creates the view holders; without this the lookup
        // returns null.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(PathRecorder.PATHS.contains("/app/course_detail"))
    }

    /**
     * Counts data rows only, leaving out the adapter's load-more footer.
     */
    private fun rows(rv: RecyclerView) = (rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size

    @Test
    fun myCouponsListTheValidOnesAndTheInvalidListTheExpired() {
        stub.login("13800000033")
        stub.call("stub/coupons", """{"id":"k3","name":"满减券","priceExpression":"减10","courseIds":""}""")
        // k4's end time has already passed, so it belongs in the invalid list rather than in my
        // coupons.
        stub.call("stub/coupons", """{"id":"k4","name":"旧券","priceExpression":"减8","courseIds":"","endTime":"2020-01-31"}""")
        val mine = Robolectric.buildActivity(MyCouponActivity::class.java).setup().get()
        val rv = mine.findViewById<RecyclerView>(R.id.couponRv)
        MeStub.waitFor { rows(rv) == 1 }
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        assertEquals("满减券", rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_name).text.toString())
        PathRecorder.PATHS.clear()
        mine.findViewById<TextView>(R.id.tv_invalid).performClick()
        assertTrue(PathRecorder.PATHS.contains("/me/my_invalid_coupon"))

        // The invalid-coupon page is built directly, since the tap above only records the route.
        val invalid = Robolectric.buildActivity(InvalidCouponActivity::class.java).setup().get()
        val old = invalid.findViewById<RecyclerView>(R.id.couponRv)
        MeStub.waitFor { rows(old) == 1 }
        old.measure(0, 0); old.layout(0, 0, 1080, 1920)
        assertEquals("旧券", old.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun couponEntryOpensMyCouponsAndTheShopsCoupons() {
        stub.login("13800000034")
        val entry = Robolectric.buildActivity(MyCouponEnterActivity::class.java).setup().get()
        MeStub.waitFor { !entry.isShowLoading() } // the shop's links are in
        PathRecorder.PATHS.clear()
        Thread.sleep(410) // taps closer than 400 ms are dropped as double taps
        entry.findViewById<android.view.View>(R.id.youzanCouponEnterBtn).performClick()
        assertTrue(PathRecorder.PATHS.contains("/app/youzan_shop"))
        // Waits out the double-tap guard again before the second button.
        Thread.sleep(410)
        entry.findViewById<android.view.View>(R.id.enyaCouponEnterBtn).performClick()
        assertTrue(PathRecorder.PATHS.contains("/me/my_coupon_list"))
    }

    @Test
    fun couponWithoutCoursesSaysSo() {
        stub.login("13800000032")
        stub.call("stub/coupons", """{"id":"k2","name":"空券","priceExpression":"减5","courseIds":""}""")
        val activity = open("k2")
        MeStub.waitFor { activity.findViewById<TextView>(R.id.tv_name).text.toString() == "空券" }
        // An empty courseIds gives no recommended rows, and the page then shows its error view.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rvRecommend).adapter!!.itemCount)
        MeStub.waitFor { activity.findViewById<android.view.View>(R.id.enya_error_view).isShown }
    }
}

/*
 * Checks setOnSingleClickListener, SingleClickListener and EnyaDefaultErrorView on plain Views
 * under a bare Application. Sleeps space the taps around the 400 ms window, so each tap is either
 * kept or dropped on purpose.
 */
package com.elterio.enyamusic.common.view

import android.app.Application
import android.view.View
import android.widget.TextView
import com.elterio.enyamusic.common.R
import common.ui.utils.setOnSingleClickListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The double-tap guard (taps under 400 ms apart) and the states of the shared error/empty view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonViewRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun singleClickDropsSecondTapWithin400ms() {
        // The opening sleep puts the first tap more than 400 ms after any tap made before this
        // test.
        Thread.sleep(450)
        val button = View(context)
        var clicks = 0
        button.setOnSingleClickListener { clicks++ }
        button.performClick()
        Thread.sleep(2) // not the same millisecond, which the guard lets through
        button.performClick()
        assertEquals(1, clicks)
        // 450 ms is past the 400 ms window, so the third tap counts and clicks goes from 1 to 2.
        Thread.sleep(450)
        button.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun singleClickListenerHandsOnTheTargetView() {
        Thread.sleep(450)
        val target = View(context)
        var received: View? = null
        View(context).apply {
            // The wrapped listener gets target, not the view that was clicked, which the assertion
            // checks.
            setOnClickListener(SingleClickListener({ received = it }, target))
            performClick()
        }
        assertEquals(target, received)
    }

    @Test
    fun errorViewShowsEmptyErrorAndHides() {
        val errorView = EnyaDefaultErrorView(context)
        val text = errorView.findViewById<TextView>(R.id.tv_empty)
        val retry = errorView.findViewById<TextView>(R.id.tv_retry)

        errorView.showEmpty()
        assertEquals(View.VISIBLE, errorView.visibility)
        assertEquals(context.getString(R.string.no_data), text.text.toString())
        // With no retry action the retry button is INVISIBLE, so it keeps its space, not GONE.
        assertEquals(View.INVISIBLE, retry.visibility)

        errorView.showEmpty("nothing here")
        assertEquals("nothing here", text.text.toString())

        errorView.hide()
        // hide() removes the whole view with GONE, unlike the retry button's INVISIBLE.
        assertEquals(View.GONE, errorView.visibility)

        var retries = 0
        // The sleep keeps the retry tap below from being dropped as a double tap after earlier
        // taps.
        Thread.sleep(450)
        errorView.showError("failed") { retries++ }
        assertEquals(View.VISIBLE, errorView.visibility)
        assertEquals("failed", text.text.toString())
        assertEquals(View.VISIBLE, retry.visibility)
        retry.performClick()
        assertEquals(1, retries)
    }
}

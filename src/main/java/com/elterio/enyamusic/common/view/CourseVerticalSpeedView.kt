/*
 * Shows a popup built on BaseEnyaBottomPopupView that lists four playback speeds and reports the
 * chosen one through ICourseVerticalSpeedView. onCreate finds the views, sizes the content to the
 * full screen width and about half the screen height, builds the adapter and fills the list.
 * setSpeed records a speed, rebuilds the marked list and shows the popup. Tapping a row dismisses
 * the popup, hands the row's speed as a Float to the listener and makes that row the only selected
 * one. Finished show and dismiss events also reach the listener.
 */
package com.elterio.enyamusic.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elterio.enyamusic.common.R
import app.adapter.CourseSpeedAdapter
import com.elterio.enyamusic.common.model.CourseSpeedData
import app.util2.ViewUtils

class CourseVerticalSpeedView(context: Context) : BaseEnyaBottomPopupView(context) {

    private var rvSpeed: RecyclerView? = null
    private var llContent: LinearLayout? = null
    private var tvSpeedTitle: TextView? = null
    private var speedAdapter: CourseSpeedAdapter? = null
    /**
     * Defaults to 1.0, so the "1.0" row starts marked.
     */
    private var currentSpeed:Float = 1.0f
    private var iCourseVerticalSpeedView: ICourseVerticalSpeedView? = null

    /**
     * Exact float comparison means a speed outside 0.5, 1.0, 1.5 and 2.0 leaves no row marked;
     * nothing is set while speedAdapter is still null.
     */
    private fun initData() {
        val list = ArrayList<CourseSpeedData>()
        list.add(CourseSpeedData("0.5",currentSpeed ==0.5f))
        list.add(CourseSpeedData("1.0",currentSpeed == 1.0f))
        list.add(CourseSpeedData("1.5", currentSpeed == 1.5f))
        list.add(CourseSpeedData("2.0", currentSpeed== 2.0f))
        speedAdapter?.setList(list)
    }

    private fun initParams() {
        val contentParams = llContent?.layoutParams
        val titleParams = tvSpeedTitle?.layoutParams as ViewGroup.MarginLayoutParams
        contentParams?.apply {
            width = ViewUtils.getScreenWidthPx(context).toInt()
            // Half the screen height less 25 dp; on a 2000 px tall screen where 25 dp is 75 px
            // this is 1000 - 75 = 925 px.
            height = ViewUtils.getScreenHeightPx(context).toInt()/2 -ViewUtils.dpToPxInt(context,25f)
        }
        titleParams.apply {
            topMargin = ViewUtils.dpToPxInt(context, 25f)
            marginStart = ViewUtils.dpToPxInt(context, 23f)
        }
        rvSpeed?.setPadding(ViewUtils.dpToPxInt(context,23f),0,ViewUtils.dpToPxInt(context,23f),0)
        // Reassigning the params applies the new width, height and margins on the next layout.
        llContent?.layoutParams = contentParams
        tvSpeedTitle?.layoutParams = titleParams
    }

    private fun initViews() {
        rvSpeed = findViewById(R.id.rvSpeed)
        llContent = findViewById(R.id.llContent)
        tvSpeedTitle = findViewById(R.id.tvSpeedTitle)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter() {
        speedAdapter = CourseSpeedAdapter()
        speedAdapter?.setSelectIcon(R.drawable.icon_course_vertical_speed_select)
        // The popup is dismissed before the listener hears the speed; the string "0.5" is parsed
        // and delivered as 0.5f.
        speedAdapter?.setOnItemClickListener { adapter, view, i ->
            dismiss()
            speedAdapter?.run {
                iCourseVerticalSpeedView?.onSpeedSelect(this.data[i].speed.toFloat())
                this.data.forEach {
                    it.select = false
                }
                this.data[i].select = true
                // A full rebind clears the icon from the old row and draws it on the tapped one.
                this.notifyDataSetChanged()
            }
        }
        rvSpeed?.layoutManager = LinearLayoutManager(context)
        rvSpeed?.adapter = speedAdapter
    }


    /** Marks the given speed as selected and shows the popup. */
    fun setSpeed(speed: Float) {
        // If the popup has not been created yet, the list is built later by onCreate from this
        // stored value.
        this.currentSpeed = speed
        initData()
        show()
    }

    override fun onCreate() {
        super.onCreate()
        // Views are found before initParams and initAdapter use them, and the adapter exists
        // before initData fills it.
        initViews()
        initParams()
        initAdapter()
        initData()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_course_speed
    }

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        iCourseVerticalSpeedView?.onDismiss()
    }

    override fun doAfterShow() {
        super.doAfterShow()
        iCourseVerticalSpeedView?.onShow()
    }

    fun setICourseVerticalSpeedView(i: ICourseVerticalSpeedView) {
        iCourseVerticalSpeedView = i
    }


    interface ICourseVerticalSpeedView {
        fun onSpeedSelect(speed: Float)

        fun onDismiss()

        fun onShow()
    }

}

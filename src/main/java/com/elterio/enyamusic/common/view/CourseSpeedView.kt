/*
 * Shows a drawer popup that lists four playback speeds, marks the one equal to the current speed,
 * and reports the chosen speed through ICourseSpeedView. onCreate finds the views, sizes them,
 * builds the adapter and fills the list. setSpeed stores a speed, rebuilds the list and shows the
 * popup. Tapping a row dismisses the popup, passes that row's speed as a Float to the listener and
 * moves the selected flag to that row. Finished show and dismiss events are also forwarded to the
 * listener.
 */
package com.elterio.enyamusic.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elterio.enyamusic.common.R
import app.adapter.CourseSpeedAdapter
import com.elterio.enyamusic.common.model.CourseSpeedData
import com.lxj.xpopup.core.DrawerPopupView
import app.util2.ViewUtils

@SuppressLint("ViewConstructor")
class CourseSpeedView(context: Context) : DrawerPopupView(context) {

    private var rvSpeed: RecyclerView? = null
    private var llContent: LinearLayout? = null
    private var tvSpeedTitle: TextView? = null
    private var speedAdapter: CourseSpeedAdapter? = null
    /**
     * Starts at 1.0, so the "1.0" row is marked until setSpeed passes another value.
     */
    private var currentSpeed:Float = 1.0f
    private var iCourseSpeedView: ICourseSpeedView? = null

    /**
     * Rows are marked by exact float equality, so only 0.5, 1.0, 1.5 and 2.0 mark a row;
     * setSpeed(1.25f) leaves every row unmarked.
     */
    private fun initData() {
        val list = ArrayList<CourseSpeedData>()
        list.add(CourseSpeedData("0.5",currentSpeed==0.5f))
        list.add(CourseSpeedData("1.0",currentSpeed == 1.0f))
        list.add(CourseSpeedData("1.5", currentSpeed == 1.5f))
        list.add(CourseSpeedData("2.0", currentSpeed == 2.0f))
        speedAdapter?.setList(list)
    }

    private fun initParams() {
        val contentParams = llContent?.layoutParams
        val titleParams = tvSpeedTitle?.layoutParams as ViewGroup.MarginLayoutParams
        contentParams?.apply {
            width = ViewUtils.dpToPxInt(context, 232f)
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        titleParams.apply {
            topMargin = ViewUtils.dpToPxInt(context, 29f)
            marginStart = ViewUtils.dpToPxInt(context, 25f)
        }
        rvSpeed?.setPadding(ViewUtils.dpToPxInt(context,25f),0,ViewUtils.dpToPxInt(context,40f),0)
        // The edited params are assigned back so the views lay out again with the new sizes.
        llContent?.layoutParams = contentParams
        tvSpeedTitle?.layoutParams = titleParams
    }

    private fun initViews() {
        rvSpeed = findViewById(R.id.rvSpeed)
        llContent = findViewById(R.id.llContent)
        tvSpeedTitle = findViewById(R.id.tvSpeedTitle)
        llContent?.setBackgroundColor(Color.parseColor("#D9000000"))
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter() {
        speedAdapter = CourseSpeedAdapter()
        speedAdapter?.setSelectIcon(R.drawable.icon_course_horizontal_speed_select)
        // Order inside the handler is dismiss, report, then reselect; the row's string is parsed,
        // so tapping "1.5" sends 1.5f to onSpeedSelect.
        speedAdapter?.setOnItemClickListener { adapter, view, i ->
            dismiss()
            speedAdapter?.run {
                iCourseSpeedView?.onSpeedSelect(this.data[i].speed.toFloat())
                this.data.forEach {
                    it.select = false
                }
                this.data[i].select = true
                // Rebinds every row so the previously marked row loses its icon and the tapped row
                // gains it.
                this.notifyDataSetChanged()
            }
        }
        rvSpeed?.layoutManager = LinearLayoutManager(context)
        rvSpeed?.adapter = speedAdapter
    }


    /** Marks the given speed as selected and shows the popup. */
    fun setSpeed(speed: Float) {
        // Before onCreate the adapter is still null and initData sets nothing, but onCreate's own
        // initData later builds the list from this stored value.
        this.currentSpeed = speed
        initData()
        show()
    }


    override fun onCreate() {
        super.onCreate()
        // initViews must come first because initParams and initAdapter read the found views, and
        // initAdapter must precede initData or setList is skipped on a null adapter.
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
        iCourseSpeedView?.onDismiss()
    }

    override fun doAfterShow() {
        super.doAfterShow()
        iCourseSpeedView?.onShow()
    }

    fun setICourseSpeedView(i: ICourseSpeedView) {
        iCourseSpeedView = i
    }


    interface ICourseSpeedView {
        fun onSpeedSelect(speed: Float)

        fun onDismiss()

        fun onShow()
    }

}

/*
 * A tuner mode picker that lists modes in a RecyclerView and reports taps through a callback. The
 * adapter is built around the same mDropItemList instance, so setIsNewer fills that list in place
 * and then tells the adapter to redraw. setCurrentType only changes which row gets the selected
 * colour. The list is empty after construction, so no rows appear until setIsNewer is called.
 */
package com.elterio.enyamusic.tools.tuner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.elterio.enyamusic.tools.R
import app.ui.binding2.TunerModeListBinding as TunerModeListLayoutBinding
import com.elterio.enyamusic.tools.event.TunerMode
import com.evrilin.android.common.ui.adapter.recyclerview.CommonAdapter
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder
import com.evrilin.android.common.ui.view.FixLinearLayoutManager
import app.util2.AppUtils2
import app.util2.DebugConfig
import org.koin.core.component.KoinComponent

class TunerModeListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    private var selectCallback: ITunerModeSelectCallback? = null
    /**
     * The adapter holds this same instance, so contents must be changed in place for rows to
     * update.
     */
    private val mDropItemList: ArrayList<TunerMode>
    private val viewBinding: TunerModeListLayoutBinding
    /**
     * Read by the adapter at bind time to choose each row's colour.
     */
    private var currentMode = TunerMode.AUTO_MODE
    private val newerItemList: ArrayList<TunerMode>
    private val normalItemList: ArrayList<TunerMode>

    init {
        viewBinding = TunerModeListLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        newerItemList = arrayListOf(TunerMode.AUTO_MODE, TunerMode.MANUAL_MODE, TunerMode.NEWER_MODE)
        normalItemList = arrayListOf(TunerMode.AUTO_MODE, TunerMode.MANUAL_MODE)

        mDropItemList = arrayListOf()
        val mAdapter = TunerModeAdapter(context, this, R.layout.tuner_mode_list_item_layout, mDropItemList)
        viewBinding.tunerModeRv.layoutManager = FixLinearLayoutManager(context)
        viewBinding.tunerModeRv.adapter = mAdapter
        // The list is still empty here, so this draws no rows.
        viewBinding.tunerModeRv.adapter?.notifyDataSetChanged()
    }

    /**
     * Returns 0 before the first setIsNewer call, and afterwards 3 or 2 depending on the flag.
     */
    fun getTypeCount(): Int {
        return mDropItemList.size
    }

    fun setIsNewer(isNewer: Boolean) {
        // Clearing first keeps repeated calls from stacking entries; for example, calling
        // setIsNewer(true) twice still yields AUTO, MANUAL, NEWER.
        mDropItemList.clear()

        if (isNewer) {
            mDropItemList += newerItemList
        } else {
            mDropItemList += normalItemList
        }

        viewBinding.tunerModeRv.adapter?.notifyDataSetChanged()
    }

    /**
     * Stores the mode and redraws every row without calling the select callback.
     */
    fun setCurrentType(tunerMode: TunerMode) {
        this.currentMode = tunerMode
        viewBinding.tunerModeRv.adapter?.notifyDataSetChanged()
    }

    /**
     * Replaces any earlier callback; taps before one is set are dropped by the null-safe call.
     */
    fun setSelectCallback(iTunerModeSelectCallback: ITunerModeSelectCallback) {
        this.selectCallback = iTunerModeSelectCallback
    }


    interface ITunerModeSelectCallback {
        fun onSelect(tunerMode: TunerMode)
    }

    /**
     * A nested class given the outer view explicitly, so it reads currentMode and selectCallback
     * through that reference.
     */
    class TunerModeAdapter(
        context: Context,
        private val listView: TunerModeListView,
        layoutId: Int,
        data: ArrayList<TunerMode>
    ) : CommonAdapter<TunerMode>(context, layoutId, data) {
        override fun convert(holder: ViewHolder?, t: TunerMode, position: Int) {
            holder?.apply {
                // The comparison runs only when a row is bound, which is why setCurrentType must
                // notify the adapter.
                if (t == listView.currentMode) {
                    setTextColor2(R.id.tv_mode, listView.context.resources.getColor(R.color.tuner_mode_select_color))
                } else {
                    setTextColor2(R.id.tv_mode, listView.context.resources.getColor(R.color.tuner_mode_normal_color))
                }

                if (DebugConfig.isEnglish()) {
                    setText2(R.id.tv_mode, t.engNameStr)
                } else {
                    setText2(R.id.tv_mode, t.nameStr)
                }

                // A listener is attached on every bind, replacing the previous one, so it always
                // carries this row's current mode.
                val tvSound = convertView.findViewById<TextView>(R.id.tv_mode)

                // Ignores rapid repeated taps
                tvSound.setOnClickListener {
                    if (!AppUtils2.isDoubleClick()) {
                        // The callback is looked up at tap time, so one set after binding still
                        // receives taps.
                        listView.selectCallback?.onSelect(t)
                    }
                }
            }
        }

    }
}

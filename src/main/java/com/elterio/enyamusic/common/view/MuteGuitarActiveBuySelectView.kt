/*
 * Shows a list of shop rows in a RecyclerView and forwards a tapped row to the one registered
 * callback. setData replaces the adapter's list, and the click listener set in init looks the row
 * up by position at tap time, so it reports a row from whatever list is current.
 */
package com.elterio.enyamusic.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ActiveShopAdapter
import app.ui.binding.MuteGuitarActiveButSelectBinding
import com.elterio.enyamusic.common.model.MuteGuitarActiveShopData

/** Drop-down list of choices (buy channel or shop); a tap reports the chosen row. */
class MuteGuitarActiveBuySelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface IMuteGuitarSelectCallBack {
        fun onSelect(bean: MuteGuitarActiveShopData.DataBean?)
    }

    private val binding = MuteGuitarActiveButSelectBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = ActiveShopAdapter()
    private var callBack: IMuteGuitarSelectCallBack? = null

    init {
        binding.rvShop.layoutManager = LinearLayoutManager(context)
        binding.rvShop.adapter = adapter
        // The callback receives whatever getItemOrNull returns, which onSelect allows to be null;
        // taps made before setIMuteGuitarSelectCallBack is called are dropped.
        adapter.setOnItemClickListener { _, _, position -> callBack?.onSelect(adapter.getItemOrNull(position)) }
    }

    fun setIMuteGuitarSelectCallBack(callBack: IMuteGuitarSelectCallBack) {
        this.callBack = callBack
    }

    fun setData(data: List<MuteGuitarActiveShopData.DataBean>) {
        adapter.setList(data)
    }
}

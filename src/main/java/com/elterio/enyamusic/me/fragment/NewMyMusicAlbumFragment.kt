/*
 * Hosts two CollectItemFragment lists in one container, one for CollectType.ALBUM and one for
 * CollectType.BUY_ALBUM, and switches between them with two tabs. initView injects pageSource,
 * reuses or creates both children, adds any that are missing, and then shows one and hides the
 * other through refreshUi. The isFavor flag is the only switching state, and the tab styling and
 * child visibility are both derived from it.
 */
package com.elterio.enyamusic.me.fragment

import android.graphics.Typeface
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elterio.enyamusic.common.model.CollectType
import app.common.fragment.BaseBindingFragment
import com.elterio.enyamusic.me.R
import app.me.binding.MyMusicAlbumFragmentBinding as NewMyMusicAlbumFragmentLayoutBinding
import common.ui.utils.setOnSingleClickListener
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

@Route(path = "/me/my_music/new_album/fragment")
class NewMyMusicAlbumFragment: BaseBindingFragment<NewMyMusicAlbumFragmentLayoutBinding>() {
    private var favorAlbumFragment: Fragment? = null
    private var buyAlbumFragment: Fragment? = null
    /**
     * When true, the ALBUM list and the tvFavor tab are active; when false, the BUY_ALBUM list and
     * the tvZan tab are.
     */
    private var isFavor = true // 默认为true：收藏
    @JvmField
    @Autowired
    var pageSource =""
    override fun initView() {
       get<ARouter>().inject(this)
       binding?.let {
           it.tvFavor.setOnSingleClickListener {
               // A click on the tab that is already active does nothing, so toggleFavor runs only
               // on a real switch.
               if (!isFavor) toggleFavor()
           }
           it.tvZan.setOnSingleClickListener {
               if (isFavor) toggleFavor()
           }
           // Fragments found by tag are ones the manager restored after recreation; reusing them
           // avoids stacking duplicates, and Koin creates new ones only when none are found.
           favorAlbumFragment = childFragmentManager.findFragmentByTag("favor_album") ?: get<CollectItemFragment> {
               parametersOf(CollectType.ALBUM.typeInt, pageSource)
           }
           buyAlbumFragment = childFragmentManager.findFragmentByTag("buy_album") ?: get<CollectItemFragment> {
               parametersOf(CollectType.BUY_ALBUM.typeInt, pageSource)
           }
           childFragmentManager.beginTransaction().apply {
               // The isAdded checks keep a restored child from being added to the container a
               // second time.
               if (!favorAlbumFragment!!.isAdded) add(it.fragmentContainer.id, favorAlbumFragment!!, "favor_album")
               if (!buyAlbumFragment!!.isAdded) add(it.fragmentContainer.id, buyAlbumFragment!!, "buy_album")
           }.commit()
           // Running the adds now means the show and hide calls in refreshUi act on fragments that
           // are already attached.
           childFragmentManager.executePendingTransactions() // 立即执行Fragment事务
           refreshUi()
       }
    }

    private fun toggleFavor() {
        isFavor = !isFavor
        refreshUi()
    }

    /**
     * Both fragment fields must be set by initView first, or the !! calls throw.
     */
    private fun refreshUi() {
        updateTabStyle()
        childFragmentManager.beginTransaction().apply {
            if (isFavor){
                show(favorAlbumFragment!!)
                hide(buyAlbumFragment!!)
            } else {
                show(buyAlbumFragment!!)
                hide(favorAlbumFragment!!)
            }
        }.commit()
    }

    /**
     * The active tab gets the white rounded background, color_33CCCC and bold text, and the other
     * tab gets no background, color_9B9EAD and normal text.
     */
    private fun updateTabStyle() {
        binding?.let {
            if (isFavor) { // 收藏
                it.tvFavor.setBackgroundResource(R.drawable.background_white_radius_12)
                it.tvFavor.setTextColor( requireContext().resources.getColor(R.color.color_33CCCC))
                it.tvFavor.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                it.tvZan.background = null
                it.tvZan.setTextColor(requireContext().resources.getColor(R.color.color_9B9EAD))
                it.tvZan.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            } else {
                it.tvZan.setBackgroundResource(R.drawable.background_white_radius_12)
                it.tvZan.setTextColor(requireContext().resources.getColor(R.color.color_33CCCC))
                it.tvZan.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                it.tvFavor.background = null
                it.tvFavor.setTextColor(requireContext().resources.getColor(R.color.color_9B9EAD))
                it.tvFavor.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }

}

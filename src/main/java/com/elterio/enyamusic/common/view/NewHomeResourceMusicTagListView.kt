/*
 * Shows a tab strip over a ViewPager of music lists, one page per tag, plus a filter button that
 * opens a drop-down popup. getData asks the presenter for the tag list, and the presenter answers
 * through onQupuTagResult, which builds the pages and then the tabs. setFromPage should be called
 * before the result arrives, because the page type decides whether an extra leading page is added
 * and how each page is set up. The popup is created lazily by showFilterView(true). A filter
 * chosen there is pushed into every page.
 */
package com.elterio.enyamusic.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.viewpager.widget.ViewPager

import com.elterio.enyamusic.common.R
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import app.adapter.QupuTagTabAdapter
import app.ui.binding.ResourceQupuBinding as NewHomeResourceQupuViewLayoutBinding
import com.elterio.enyamusic.common.model.NewMusicFilterModel
import com.elterio.enyamusic.common.model.QupuTagModel
import app.collect.presenter.NewHomeMusicViewPresenter
import common.ui.utils.setOnSingleClickListener
import app.util2.ViewUtils

import kotlinx.coroutines.CoroutineScope

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.koin.core.component.KoinComponent

class NewHomeResourceMusicTagListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), NewHomeMusicViewPresenter.INewHomeQupuViewPresenter, KoinComponent {


    /**
     * Created in init with this view as its callback target, so tag results and loading calls come
     * back here.
     */
    private val mPresenter: NewHomeMusicViewPresenter
    private val viewBinding: NewHomeResourceQupuViewLayoutBinding
    /**
     * views and titles are parallel lists: the page at index i shows the tag at titles[i]. Both
     * are rebuilt on each successful result.
     */
    private val views = ArrayList<View>()
    private val titles = ArrayList<QupuTagModel>()

    /**
     * Stays null until initFilterWindow runs, so the filter button does nothing before then.
     */
    private var selectFilterPopWindow: PopupWindow? = null
    /**
     * Defaults to INDEX_LIST, which adds no leading page, until setFromPage changes it.
     */
    private var fromPageType: String = INDEX_LIST

    private var mNewMusicSelectFilterView: NewMusicSelectFilterView? = null

    init {

        // The hosting context must be a CoroutineScope, or construction fails with a ClassCastException.
        mPresenter = NewHomeMusicViewPresenter(context as CoroutineScope, this)
        viewBinding = NewHomeResourceQupuViewLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true)
        // The listener is notified before the toggle. The toggle itself is posted, so it runs on a
        // later main-thread message.
        viewBinding.musicFilterBtn.setOnSingleClickListener {
            selectFilterPopWindow?.let { popWindow ->
                mIOnClickFilterBtn?.onClickFilterBtn()
                post {
                    // A second click while the popup is showing closes it and turns the arrow back
                    // down.
                    if (popWindow.isShowing) {
                        viewBinding.musicFilterBtnSwitchImg.setImageResource(R.drawable.new_music_filter_arrow_down)
                        popWindow.dismiss()
                    } else {
                        viewBinding.musicFilterBtnSwitchImg.setImageResource(R.drawable.new_music_filter_arrow_up)
                        val parentLocation = IntArray(2)
                        viewBinding.musicFilterBtn.getLocationOnScreen(parentLocation)
                        val parentBottomY11 = parentLocation[1] + viewBinding.musicFilterBtn.height
                        val screenHeight = ViewUtils.getScreenHeightPx(context)
                        // Height runs from the button's bottom edge to the screen bottom, for example
                        // 2000 - 600 = 1400 px, replacing the WRAP_CONTENT height given at
                        // construction.
                        val h = screenHeight - parentBottomY11
                        selectFilterPopWindow?.height = h.toInt()
                        selectFilterPopWindow?.showAsDropDown(viewBinding.musicFilterBtn)
                    }
                }
            }
        }
    }

    var mIOnClickFilterBtn: IOnClickFilterBtn? = null

    /**
     * Loading calls are forwarded only when the context is a BaseBindingActivity. Any other host
     * ignores them.
     */
    override fun dismissLoading() {
        if (context is BaseBindingActivity<*>) {
            (context as BaseBindingActivity<*>).dismissLoading()
        }
    }

    override fun showLoading() {
        if (context is BaseBindingActivity<*>) {
            (context as BaseBindingActivity<*>).showLoading()
        }
    }

    /**
     * The filter window is created only once. Later calls just change the button's visibility and
     * ask the existing filter view to hide certain music types.
     */
    fun showFilterView(show: Boolean, fromSuper: Boolean = false, fromTaban: Boolean = false) {
        viewBinding.musicFilterBtn.visibility = if (show) VISIBLE else GONE
        if (show) {
            initFilterWindow()
            if (fromSuper) {
                mNewMusicSelectFilterView?.hideHexianMusicType()
                mNewMusicSelectFilterView?.hideJianpuMusicType()
            }
            if (fromTaban) {
                mNewMusicSelectFilterView?.hideYueduiMusicType()
            }
        }
    }


    fun getData() {
        mPresenter.getQupuTagList()
    }

    /**
     * Returns a fresh default model if the filter window has not been created yet.
     */
    fun getSelectInfoModel(): NewMusicFilterModel =
        mNewMusicSelectFilterView?.mNewMusicFilterModel
            ?: NewMusicFilterModel()


    /**
     * A failure, a null list or an empty list all lead to the error view, whose retry action calls
     * getData again.
     */
    override fun onQupuTagResult(isSuccess: Boolean, result: ArrayList<QupuTagModel>?) {
        viewBinding.enyaErrorView.hide()
        if (isSuccess && result != null && result.isNotEmpty()) {
            if (result.isEmpty()) {
                viewBinding.enyaErrorView.showEmpty()
            } else {
                initViewPager(result)
                initTab()
            }
        } else {
            viewBinding.enyaErrorView.showError {
                getData()
            }
        }
    }


    /**
     * Does nothing if the popup already exists, so repeated showFilterView(true) calls reuse the
     * same filter view and window.
     */
    fun initFilterWindow() {
        if (selectFilterPopWindow == null) {
            mNewMusicSelectFilterView = NewMusicSelectFilterView(getContext())
            mNewMusicSelectFilterView?.setOnClickShadowBg(object :
                NewMusicSelectFilterView.IOnDismissClick {
                override fun onDismissClick() {
                    selectFilterPopWindow?.dismiss()
                }
            })
            mNewMusicSelectFilterView?.mINewMusicSelectFilterView =
                object : NewMusicSelectFilterView.INewMusicSelectFilterView {

                    override fun onSelectCallBack(model: NewMusicFilterModel) {
                        // Every entry in views must be a NewHomeResourceMusicListView, or this
                        // cast throws. Each page receives the model, but only pages that have
                        // already loaded are reloaded through onResume.
                        for (item in views) {
                            val viewItem: NewHomeResourceMusicListView =
                                (item) as NewHomeResourceMusicListView
                            viewItem.setFilterInfo(model)
                            if (viewItem.isLoadDataed) {
                                viewItem.onResume()
                            }

                        }
                    }

                }

            // The last argument makes the window focusable, and isOutsideTouchable lets a touch
            // outside it dismiss it.
            selectFilterPopWindow = PopupWindow(
                mNewMusicSelectFilterView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true
            )
            selectFilterPopWindow?.isOutsideTouchable = true
            // Every way of dismissing the popup ends here: a shadow click, an outside touch or the
            // button toggle. So the arrow always resets to down.
            selectFilterPopWindow?.setOnDismissListener {
                viewBinding.musicFilterBtnSwitchImg.setImageResource(R.drawable.new_music_filter_arrow_down)
            }
        }

    }


    /**
     * The tab strip is made visible first, so SUPER_LIST can hide it again below. An unknown value
     * only makes the tab strip visible and changes nothing else.
     */
    fun setFromPage(fromPage: String) {
        fromPageType = fromPage
        val binding = viewBinding
        binding.mgTab.visibility = VISIBLE
        when (fromPageType) {
            INDEX_LIST ->
            {
                showFilterView(false)
                binding.mgTab.setBackgroundColor(resources.getColor(R.color.color_translate))
                binding.contentPanel.setBackgroundColor(resources.getColor(R.color.color_translate))
            }

            PEDAL_MUSIC_LIST ->
            {
                showFilterView(true, fromSuper = false, fromTaban = true)
                binding.mgTab.setBackgroundColor(resources.getColor(R.color.white))
                binding.contentPanel.setBackgroundColor(resources.getColor(R.color.color_EDF0FB))
            }
            SUPER_LIST -> {
                showFilterView(true, fromSuper = true)
                binding.mgTab.setBackgroundColor(resources.getColor(R.color.white))
                binding.mgTab.visibility = GONE
                binding.contentPanel.setBackgroundColor(resources.getColor(R.color.color_F4F5F7))

            }
        }

    }


    /**
     * Reads views and titles, so it must run after initViewPager has filled them for the same
     * result.
     */
    private fun initTab() {

        val binding = viewBinding
        val commonNavigator = CommonNavigator(context).apply {
            adapter = QupuTagTabAdapter(views, titles, binding.viewPager, object :
                QupuTagTabAdapter.IQupuTagTabAdapter {
                override fun onClickTagIndex(index: Int,tagId:String?) {
                    mNewHomeResourceMusicTagListView?.let {
                        // An interceptor that returns true consumes the click and the page does
                        // not change. Its second argument is the tag id.
                        if (!it.onClickTagIndexInterceptor(index,tagId)) {
                            binding.viewPager.currentItem = index
                        }
                    }
                        ?: kotlin.run {
                            binding.viewPager.currentItem = index
                        }
                }

            })
        }
        // Tabs keep their own widths instead of being stretched to share the strip equally.
        commonNavigator.isAdjustMode = false

        binding.mgTab.navigator = commonNavigator

        // Links the pager's scroll and selection events to the indicator so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(binding.mgTab, binding.viewPager)
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager(list: java.util.ArrayList<QupuTagModel>) {
        val binding = viewBinding
        titles.clear()
        views.clear()
        // On PEDAL_MUSIC_LIST and SUPER_LIST, a leading page with an empty id comes before the
        // fetched tags. For example, with three fetched tags, views holds four pages and tag i
        // sits at index i + 1. On INDEX_LIST, tag i sits at index i.
        if (fromPageType == PEDAL_MUSIC_LIST || fromPageType == SUPER_LIST) {
            context?.let {
                val qupuTagModel = QupuTagModel().apply {
                    name = "全部"
                    id =""
                }
                val itemView = NewHomeResourceMusicListView(it, "")

                itemView.setFromPage(fromPageType)
                titles.add(qupuTagModel)
                views.add(itemView)
            }
        }

        for (item in list) {
            context?.let {
                val itemView = NewHomeResourceMusicListView(it, item.id)

                itemView.setFromPage(fromPageType)
                titles.add(item)
                views.add(itemView)

            }
        }

        val adapter = CustomListViewPagerAdapter(views)
        binding.viewPager.adapter = adapter
        val pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Each newly selected page refreshes its list through autoRefresh.
            override fun onPageSelected(position: Int) {
                (views[position] as NewHomeResourceMusicListView).autoRefresh()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        }
        // A new listener is added on every call.
        binding.viewPager.addOnPageChangeListener(pageChangeListener)

        // Selecting the initial page does not go through onPageSelected, so page 0 is refreshed by
        // hand once the pager has been given its adapter.
        binding.viewPager.post {
            pageChangeListener.onPageSelected(0)
        }

    }

    /**
     * Set through mNewHomeResourceMusicTagListView to decide, per tab click, whether the pager
     * should move.
     */
    interface INewHomeResourceMusicTagListView{
        fun onClickTagIndexInterceptor(index: Int, name:String?):Boolean
    }
    var mNewHomeResourceMusicTagListView:INewHomeResourceMusicTagListView?=null

    /**
     * Called on each filter button click, but only once the popup exists, and before the popup
     * opens or closes.
     */
    interface IOnClickFilterBtn {
        fun onClickFilterBtn()
    }

    /**
     * The page types compared in setFromPage and initViewPager.
     */
    companion object {
        const val PEDAL_MUSIC_LIST = "PEDAL_MUSIC_LIST"
        const val SUPER_LIST = "SUPER_LIST"
        const val INDEX_LIST = "INDEX_LIST"
    }


}

/*
 * Hosts two child pages, one for guitar and one for ukulele, in the same container, and shows only
 * one of them at a time. initView fills the route arguments and reads the default instrument from
 * the settings. It then reuses children already registered under the "guitar" and "ukulele" tags,
 * or builds them through Koin according to collectType. It adds any that are not attached yet and
 * finally calls replace to show the right one. show flips the instrument and calls replace again,
 * and back presses are passed to whichever child is visible.
 */
package com.elterio.enyamusic.me.fragment

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.common.fragment.BaseBindingFragment
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.CollectType
import com.elterio.enyamusic.common.model.InstrumentType
import app.me.binding.FragmentCollectItemBinding
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

@Route(path = "/me/my_collect/item/fragment")
class CollectItemFragment : BaseBindingFragment<FragmentCollectItemBinding>() {

    @Autowired
    @JvmField
    var collectType: Int = 0

    @Autowired
    @JvmField
    var pageSource: String = ""

    private var guitarFragment: Fragment? = null
    private var ukuleleFragment: Fragment? = null
    /**
     * True means the ukulele child is visible. replace, show and onFragmentCustomBackPress all
     * read this flag.
     */
    private var isUklele = false

    /**
     * Both child fragments must be non-null here, so this may only run after initView has assigned
     * them.
     */
    private fun replace() {
        val ft = childFragmentManager.beginTransaction()
        if (isUklele) {
            ft.show(ukuleleFragment!!)
            ft.hide(guitarFragment!!)
        } else {
            ft.show(guitarFragment!!)
            ft.hide(ukuleleFragment!!)
        }
        ft.commit()
    }

    /**
     * 切换乐器的显示
     */
    fun show() {
        // Each call flips the current instrument, so two calls bring back the starting one.
        isUklele = !isUklele
        replace()
    }

    override fun initView() {
        // This must run before collectType and pageSource are read below, otherwise they still
        // hold 0 and "".
        get<ARouter>().inject(this)

        // 获取用户设置的默认的 吉他 或者 尤克里里
        isUklele = get<AppSettingModel>().isUkulele

        // 根据收藏类型创建吉他和尤克里里对应的页面，其他类型保持不变
        binding?.apply {
            // Looking up the tag first reuses a child the fragment manager already holds, for
            // example after the host is recreated, instead of creating a second one under the same
            // tag.
            guitarFragment = childFragmentManager.findFragmentByTag("guitar") ?: when (collectType) {
                CollectType.ALBUM.typeInt, CollectType.BUY_ALBUM.typeInt -> {
                    get<CollectAlbumFragment> {
                        // Album pages get collectType as their second parameter, while course
                        // pages get pageSource. For example, BUY_ALBUM passes the guitar type int
                        // followed by the BUY_ALBUM int.
                        parametersOf(InstrumentType.GUITAR.getTypeInt(), collectType)
                    }
                }

                CollectType.COURSE_FAVOR.typeInt -> {
                    get<CollectCourseFragment> {
                        parametersOf(InstrumentType.GUITAR.getTypeInt(), pageSource)
                    }
                }

                // Two different collect types open the same purchased-course page.
                CollectType.BUY_COURSE.typeInt, CollectType.COURSE_BUY.typeInt -> {
                    get<MyBuyCourseFragment> {
                        parametersOf(InstrumentType.GUITAR.getTypeInt(), pageSource)
                    }
                }

                else -> guitarFragment
            }

            ukuleleFragment = childFragmentManager.findFragmentByTag("ukulele") ?: when (collectType) {
                CollectType.ALBUM.typeInt, CollectType.BUY_ALBUM.typeInt -> {
                    get<CollectAlbumFragment> {
                        parametersOf(InstrumentType.UKULELE.getTypeInt(), collectType)
                    }
                }

                CollectType.COURSE_FAVOR.typeInt -> {
                    get<CollectCourseFragment> {
                        parametersOf(InstrumentType.UKULELE.getTypeInt(), pageSource)
                    }
                }

                CollectType.BUY_COURSE.typeInt, CollectType.COURSE_BUY.typeInt -> {
                    get<MyBuyCourseFragment> {
                        parametersOf(InstrumentType.UKULELE.getTypeInt(), pageSource)
                    }
                }

                else -> ukuleleFragment
            }

            childFragmentManager.beginTransaction().apply {
                // The isAdded check keeps a reused child from being added twice, which
                // FragmentManager rejects with an IllegalStateException.
                if (!guitarFragment!!.isAdded) add(fragmentContainer.id, guitarFragment!!, "guitar")
                if (!ukuleleFragment!!.isAdded) add(fragmentContainer.id, ukuleleFragment!!, "ukulele")
            }.commit()
            // This forces the add to finish now, so both children are attached before replace
            // issues its show and hide.
            childFragmentManager.executePendingTransactions()

            // 第一次进来，先切换一下，设置正确的数据
            replace()
        }
    }

    /**
     * Both children are cast to BaseBindingFragment, so a child of any other type would throw
     * ClassCastException here.
     */
    override fun onFragmentCustomBackPress(): Boolean {
        return if (isUklele) (ukuleleFragment as BaseBindingFragment<*>).onFragmentCustomBackPress()
        else (guitarFragment as BaseBindingFragment<*>).onFragmentCustomBackPress()
    }
}

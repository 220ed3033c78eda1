/*
 * Base fragment that builds its view binding by reflection from the subclass's type argument, then
 * calls initView and, if isNeedAutoLoadData is true, getData as soon as the view is created.
 * Otherwise the first onResume shows the host's loading dialog and calls getData. The isLoadDataed
 * flag, set on both paths, stops later resumes from loading again. Main-thread posting is
 * delegated to MainThreadPosterHelper with this fragment as the key, and anything still queued is
 * removed on detach.
 */
package app.common.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.thread.MainThreadPoster
import app.thread.MainThreadPosterHelper
import app.util2.KeyboardUtils
import app.util2.ToastUtils
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import org.koin.core.component.KoinComponent

abstract class BaseBindingFragment<T : ViewBinding> : Fragment(), MainThreadPoster, KoinComponent {
    var binding: T? = null
    var isLoadDataed = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // 通过泛型参数反射调用 Binding 的 inflate 方法
        val type = javaClass.genericSuperclass as ParameterizedType
        // The direct superclass must be parameterized with the binding class as its first
        // argument; a non-generic superclass or a different first argument makes these casts
        // throw.
        val clazz = type.actualTypeArguments[0] as Class<T>
        val method: Method =
            clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        // Calls the binding's static inflate(inflater, parent, attachToParent) with false, so the
        // fragment manager does the attaching; it uses the fragment's own layoutInflater rather
        // than the inflater parameter.
        binding = method.invoke(null, layoutInflater, container, false) as T

        return binding!!.root
    }


    /**
     * 是否在视图创建后自动加载数据
     */
    open fun isNeedAutoLoadData(): Boolean {
        return false
    }

    /**
     * 初始化布局
     */
    abstract fun initView()

    /**
     * 请求数据
     */
    open fun getData() {

    }

    override fun onDetach() {
        // Drops runnables still queued under this fragment's key before it leaves its activity.
        removeAllCallbacks()
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        if (isResumed) {
            onFragmentResume()
        }
    }

    /**
     * fragment onResume 时调用，首次加载数据
     */
    open fun onFragmentResume() {
        // Only the first resume loads; auto-loaded fragments already set the flag in initFragment,
        // so they skip the loading dialog here.
        if (!isLoadDataed) {
            showLoading()
            isLoadDataed = true
            getData() //加载数据
        }

    }

    open fun onRestart() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFragment()
    }

    /**
     * 初始化布局
     */
    private fun initFragment() {
        // initView runs before getData, so views exist before any data request starts.
        initView()
        if (isNeedAutoLoadData()) {
            getData() //加载数据
            isLoadDataed = true
        }
    }


    //显示弹框 通过类型判断
    fun showLoading() {
        // Does nothing when the host context is not a BaseBindingActivity.
        if (context is BaseBindingActivity<*>) {
            (context as BaseBindingActivity<*>).showDefaultLoading()
        }
    }

    /**
     * 隐藏弹窗
     */
    fun dismissLoading() {
        if (context is BaseBindingActivity<*>) {
            (context as BaseBindingActivity<*>).dismissLoading()
        }
    }

    /**
     * Every posting method passes this fragment as the owner key, which is what lets
     * removeAllCallbacks clear them together.
     */
    override fun post(runnable: Runnable): Boolean = MainThreadPosterHelper.postRunnable(this, runnable)

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean =
        MainThreadPosterHelper.postAtTime(this, runnable, uptimeMillis)

    override fun getHandler(): Handler = MainThreadPosterHelper.getHandler(this)

    override fun removeAllCallbacks() = MainThreadPosterHelper.removeAllCallbacks(this)

    override fun postDelayed(runnable: Runnable, delayMillis: Long): Boolean =
        MainThreadPosterHelper.postDelayed(this, runnable, delayMillis)

    override fun removeRunnable(runnable: Runnable) = MainThreadPosterHelper.removeRunnable(this, runnable)

    open fun showToast(content: String?) {
        ToastUtils.ToastHelper.showText(content)
    }

    open fun showToast(content: Int) {
        ToastUtils.ToastHelper.showRes(content)
    }


    /**
     * 展示键盘
     */
    open fun showSoftKeyboard(view: View?) {
        KeyboardUtils.showSoftInputView(view)
    }

    /**
     *  关闭键盘
     */
    open fun hideSoftKeyboard() {
        KeyboardUtils.hideSoftInput(activity)
    }

    /**
     * 处理fragemnt 对back键的处理
     */
    open fun onFragmentCustomBackPress(): Boolean {
        return false
    }
}

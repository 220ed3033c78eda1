/*
 * Base activity for screens built on a ViewBinding. onCreate inflates the binding type named as
 * the subclass's type argument, sets its root as the content view, creates the coroutine job,
 * keeps the screen on, then runs initActivity and starts the page timer. attachBaseContext may
 * wrap the context with a language setting before anything else runs. onResume and onPause mark
 * the time spent on the page and notify the settings hook. One loading dialog is created lazily
 * and reused, and main-thread posting goes through MainThreadPosterHelper keyed by this activity.
 * onDestroy clears posted callbacks and cancels the job.
 */
package com.elterio.enyamusic.common.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.elterio.enyamusic.common.R
import app.thread.MainThreadPoster
import app.thread.MainThreadPosterHelper
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.utils.LanguageUtils
import app.util.TryPlayerManager
import app.common.ui.dialog.AnimatedLoadingDialog
import com.evrilin.android.common.api.mvp.iview.IBaseView
import com.evrilin.android.common.ui.utils.StatusBarUtils
import app.util2.KeyboardUtils
import app.util2.ToastUtils
import app.util2.TopActivityHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent.get
import java.lang.reflect.ParameterizedType
import kotlin.coroutines.CoroutineContext

/**
 * Describe: 关联VB
 **/
abstract class BaseBindingActivity<T : ViewBinding> : AppCompatActivity(), MainThreadPoster,
    CoroutineScope, IBaseView, KoinComponent {

    /**
     * Holds the context as it was passed to attachBaseContext, before any language wrapping.
     */
    var primaryBaseActivity: Context? = null

    /**
     * Created on the first showLoading call and reused after that; onDestroy dismisses it if it is
     * still showing.
     */
    private var loadingDialog: AnimatedLoadingDialog? = null

    /**
     * Null until onCreate inflates it, so it should not be used before super.onCreate in
     * subclasses.
     */
    var binding: T? = null

    // 是否已经点击回退销毁当前页面
    var mHasClickFinish = false

    /**
     * True from onPause until the next onResume.
     */
    var mIsActivityPause = false

    //记录页面进入时间
    var mEnterPageTime: Long = 0
    /**
     * Milliseconds added up by addStayTime across every pause.
     */
    var mStayPageTime: Long = 0 //页面停留时间
    var mPageSource: String = ""

    fun isShowLoading(): Boolean {
        return loadingDialog?.isShowing ?: false
    }

    /**
     * Order matters: route fields are injected before initView, so views can read them, and
     * initData and getData run once the UI exists.
     */
    protected open fun initActivity() {
        setCurOrientation() //设置横竖屏
        StatusBarUtils.initStatusBar(this)
        initSoftKeyboard() //控制软键盘的显示
        initIntent() //路由传信息
        initView() //初始化UI
        initData()
        getData()
    }

    open fun showSoftKeyboard(view: View?) {
        KeyboardUtils.showSoftInputView(view)
    }

    /**
     * 控制软键盘的显示
     */
    protected open fun initSoftKeyboard() {
        //点击内容区域时收起软键盘
        getContentView().setOnClickListener {  hideSoftKeyboard()  }
    }

    /**
     * Activity界面，设置横竖屏
     */
    protected open fun setCurOrientation() {
        //设置手机方向为竖屏。
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    /**
     * 需要初始化的数据都放到这里面
     */
    protected open fun initData() {}

    /**
     *
     * 获取初始化之后需要获取的数据
     */
    protected open fun getData() {}

    /**
     * 设置View上面需要用到的参数
     */
    protected abstract fun initView()

    /**
     * After setContentView this container holds the binding root; initSoftKeyboard puts its click
     * listener here.
     */
    open fun getContentView():ViewGroup{
        return findViewById<ViewGroup>(android.R.id.content)
    }

    /**
     * 获取路由参数。
     * 这里将路由参数指成了对象
     */
    protected open fun initIntent() {
        // Takes ARouter from Koin and fills this activity's route-annotated fields from the intent
        // extras.
        get<ARouter>(ARouter::class.java).inject(this)
    }

    /**
     * 隐藏软键盘
     */
    open fun hideSoftKeyboard() {
        KeyboardUtils.hideSoftInput(this)
    }

    override fun attachBaseContext(newBase: Context?) {
        // Below API 26 the context is used as is; otherwise international builds get the
        // international context and all others are forced to "zh".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            super.attachBaseContext(newBase)
        } else if (get<AppSettingModel>(AppSettingModel::class.java).isInternationApp) {
           super.attachBaseContext(LanguageUtils.getInternationalContext(newBase))
        } else {
            super.attachBaseContext(LanguageUtils.getContext(newBase, "zh"))
        }
        primaryBaseActivity = newBase
    }

    /**
     * Reads job on each access, so using the scope before onCreate assigns job throws for an
     * uninitialized lateinit.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Works only when the direct superclass is BaseBindingActivity<SomeBinding>; a generic
        // middle class or a missing type argument makes the cast or the !! fail. The binding class
        // needs a static inflate(LayoutInflater).
        val type =
            javaClass.genericSuperclass as ParameterizedType?
        val vbClass = type!!.actualTypeArguments[0] as Class<*>
        val mInflate = vbClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        binding = mInflate.invoke(null, layoutInflater) as T
        setContentView(binding!!.getRoot())

        // Created before initActivity so coroutines started in initData or getData belong to this
        // job.
        job = Job()
        //保持手机屏幕常亮
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        initActivity()
        initEnterTime()
    }

    /**
     * Cancelled in both finish and onDestroy; a second cancel has no effect.
     */
    lateinit var job: Job

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Later getIntent calls return the new intent, but initIntent is not run again here.
        setIntent(intent)
    }

    /**
     * Only starts the timer when it is unset. addStayTime sets it to -1 when it stops, and
     * onCreate and the first onResume both call this, so the time from onCreate is kept.
     */
    open fun initEnterTime() {
        if (mEnterPageTime <= 0) {
            mEnterPageTime = System.currentTimeMillis()
        }
    }

    override fun finish() {
        // Set before super.finish so code that runs during finishing can tell the user chose to
        // leave.
        mHasClickFinish = true
        hideSoftKeyboard()
        job.cancel()
        super.finish()
    }

    override fun onDestroy() {
        removeAllCallbacks()
        job.cancel()
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
        super.onDestroy()
    }

    override fun onResume() {
        TopActivityHolder.getInstance().setActivity(this)
        mIsActivityPause = false
        hideSoftKeyboard()
        initEnterTime()
        super.onResume()
        // The optional hook is told about the resume only after super.onResume.
        get<AppSettingModel>(AppSettingModel::class.java).iDouyinActions?.onActivityResume(this)
    }

    override fun onPause() {
        mIsActivityPause = true
        hideSoftKeyboard()
        addStayTime()
        // Any trial playback is paused whenever the page leaves the foreground.
        TryPlayerManager.getInstance().pause()
        super.onPause()
        get<AppSettingModel>(AppSettingModel::class.java).iDouyinActions?.onActivityPause(this)
    }

    /**
     *  显示loading，并可以设置当前是否可以返回
     * @param message String
     * @param cancelAble Boolean true 可以返回，隐藏loading  false 不可以返回，loading一直展示
     */
    fun showLoading(message: String?, cancelAble: Boolean = true) {
        // Returns at once when finishing; a null or empty message falls back to
        // common_loading_txt.
        if (isFinishing) {
            return
        }
        val messageStr = if (TextUtils.isEmpty(message)) {
            resources.getString(R.string.common_loading_txt)
        } else message

        if (loadingDialog == null) {
            loadingDialog = AnimatedLoadingDialog(this)
        }
        // With cancelAble false, back does not close the dialog until dismissLoading is called.
        loadingDialog?.setCancelable(cancelAble)
        loadingDialog?.showWithMessage(messageStr)
    }

    fun showLoading(cancelAble: Boolean = true) {
        if (isFinishing) {
            return
        }
        if (loadingDialog == null) {
            loadingDialog = AnimatedLoadingDialog(this)
        }
        loadingDialog?.setCancelable(cancelAble)
        loadingDialog?.show()
    }

    override fun showLoading() {
        showLoading(true)
    }

    /**
     * Example: enter at 1000 and pause at 4000 adds 3000 and sets the start to -1; resume at 6000
     * and pause at 7000 brings the total to 4000.
     */
    open fun addStayTime() {
        if (mEnterPageTime <= 0) {
            mEnterPageTime = System.currentTimeMillis();
        }
        mStayPageTime += System.currentTimeMillis() - mEnterPageTime;
        mEnterPageTime = -1;
    }


    /**
     * 修改loading的文本
     * @param message
     */
    fun updateLoadingMsg(message: String?) {
        if (isFinishing) {
            return
        }
        loadingDialog?.updateLoadingMsg(message)
    }

    override fun dismissLoading() {
        if (isFinishing) {
            return
        }
        // Does nothing once finishing, so a dialog still showing is closed by onDestroy instead.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * Every post is keyed on this activity, so removeAllCallbacks in onDestroy clears all of them.
     */
    override fun post(runnable: Runnable): Boolean = MainThreadPosterHelper.postRunnable(this, runnable)

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean =
        MainThreadPosterHelper.postAtTime(this, runnable, uptimeMillis)

    override fun getHandler(): Handler = MainThreadPosterHelper.getHandler(this)

    override fun removeAllCallbacks() = MainThreadPosterHelper.removeAllCallbacks(this)

    override fun postDelayed(runnable: Runnable, delayMillis: Long): Boolean =
        MainThreadPosterHelper.postDelayed(this, runnable, delayMillis)

    override fun removeRunnable(runnable: Runnable) = MainThreadPosterHelper.removeRunnable(this, runnable)

    fun showToast(toast: String?) {
        ToastUtils.ToastHelper.showText(toast)
    }

    fun showToast(toast: Int) {
        ToastUtils.ToastHelper.showResource(toast);
    }

    /**
     * The body is empty and does not call super, so nothing is written to outState, including view
     * and fragment state.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
    }
}

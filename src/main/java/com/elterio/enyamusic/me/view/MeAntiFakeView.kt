package com.elterio.enyamusic.me.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.me.binding.AntiFakeActivityBinding2
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.me.activity.AntiFakeResultActivity
import com.elterio.enyamusic.me.model.AntiFakeData
import com.elterio.enyamusic.me.presenter.AntiFakePresenter

/** Anti-fake code query: the code typed cell by cell, 查询 checks it and opens the result page. */
class MeAntiFakeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AntiFakePresenter.IAntiFakePresenter {

    private val binding = AntiFakeActivityBinding2.inflate(LayoutInflater.from(context), this, true)

    // The host is the activity that holds this view (BaseBindingActivity is a CoroutineScope).
    private val activity get() = context as BaseBindingActivity<*>

    private val presenter by lazy { AntiFakePresenter(activity, this) }

    init {
        binding.tvQuery.setOnClickListener {
            showLoading()
            presenter.query(binding.inputView.text?.toString()?.trim() ?: "")
        }
    }

    override fun onQuerySuccess(result: AntiFakeData?) {
        result ?: return
        context.startActivity(Intent(context, AntiFakeResultActivity::class.java).putExtra(AntiFakeResultActivity.DATA, result))
    }

    override fun showLoading() = activity.showLoading()

    override fun dismissLoading() = activity.dismissLoading()
}

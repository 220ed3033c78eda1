/*
 * Sends requests about collection folders through a lazily created ICommonApi service and reports
 * each outcome to the ICollectDirPresenter passed in at construction. Each public method builds a
 * request body and hands it to the inherited requestObj with an IRequestObjApi callback object.
 * That callback turns success or error into a view call, passing null or false on failure. The
 * view and the API service are the only state shared across calls. move is the one request that
 * reports only by toast and never to the view.
 */
package app.collect.presenter

import app.common.api.ICommonApi
import com.elterio.enyamusic.common.model.MyCollectDirData
import com.evrilin.android.common.api.model.IRequestObjApi
import com.evrilin.android.common.api.mvp.iview.IBaseView
import common.api.mvp.presenter.BasePresenter
import app.api.retrofit.ApiManager
import app.util2.ToastUtils
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.get

class CollectDirPresenter(val coroutineScope: CoroutineScope, val mICollectPresenter: ICollectDirPresenter) : BasePresenter(coroutineScope) {


    /**
     * Resolved from the Koin container on first use, then reused by every request this presenter
     * makes.
     */
    private val iEnyaApi by lazy {
        get<ApiManager>().create(ICommonApi::class.java)
    }

    //获得指定类型收藏目录
    fun getMusicListDir(musicalType: Int) {
        requestObj(
            iEnyaApi.getDirList(musicalType),
            object : IRequestObjApi<ArrayList<MyCollectDirData>>() {
                override fun onSuccess(code: String, result: ArrayList<MyCollectDirData>?) {
                    mICollectPresenter.onDirList(result)
                }

                // hideLoading runs after the base onCompletion, but this method never calls
                // showLoading itself.
                override fun onCompletion() {
                    super.onCompletion()
                    mICollectPresenter.hideLoading()
                }

                // A failure still calls onDirList, with null, so the view gets null both here and
                // when a successful response carries no list.
                override fun onError(code: String, msg: String) {
                    ToastUtils.showToast("网络繁忙，请稍后重试")
                    mICollectPresenter.onDirList(null)
                }
            })
    }

    //创建目录
    fun createMusicListDir(musicalType: Int, name: String) {
        // The type goes out as its decimal string, for example 3 becomes "3". No onCompletion is
        // overridden, so loading is not hidden here.
        requestObj(iEnyaApi.createDir(hashMapOf(
            "type" to musicalType.toString(),
            "name" to name
        )), object : IRequestObjApi<MyCollectDirData>() {
            override fun onSuccess(code: String, result: MyCollectDirData?) {
                mICollectPresenter.onCreateDir(result)
            }

            override fun onError(code: String, msg: String) {
                mICollectPresenter.onCreateDir(null)
            }


        })
    }

    //转移收藏目录
    fun move(moveIds: List<String>, id: String) {
        // The body mixes a list under ids with a single string under id. For example, moving
        // ["a","b"] with id "x" sends ids=[a, b] and id=x.
        requestObj(iEnyaApi.moveDir(
            hashMapOf(
                "ids" to moveIds,
                "id" to id
            )
        ), object : IRequestObjApi<Any>() {
            override fun onSuccess(code: String, result: Any?) {
                ToastUtils.showToast("收藏成功")
            }

            // Only a non-empty server message is toasted, so an empty one gives no feedback at
            // all.
            override fun onError(code: String, msg: String) {
                msg.takeIf { it.isNotEmpty() }?.let { ToastUtils.showToast(it) }
            }

        })
    }

    //删除收藏目录
    fun delete(dirIds: List<String>) {
        requestObj(iEnyaApi.deleteDir(
            hashMapOf(
                "ids" to dirIds,
                "flag" to 2
            )
        ), object : IRequestObjApi<Any>() {
            // dirIds is echoed back unchanged in both outcomes, so the view knows which entries
            // the result refers to.
            override fun onSuccess(code: String, result: Any?) {
                mICollectPresenter.onDeleteResult(true, dirIds)
            }

            override fun onError(code: String, msg: String) {
                mICollectPresenter.onDeleteResult(false, dirIds)
            }
        })
    }

    //收藏（取消）谱曲
    fun collect(tablatureId: String, id: String) {
        // This body and the one in unCollect differ only in updateStatus ("2" here, "1" there) and
        // in favoriteId, which carries the id argument and is left out of unCollect.
        val map = hashMapOf(
            "infoId" to tablatureId,
            "favoriteId" to id,
            "infoType" to "2",
            "updateStatus" to "2"
        )
        requestObj(iEnyaApi.updateFavorite(map), object : IRequestObjApi<Any>() {
            override fun onSuccess(code: String, result: Any?) {
                mICollectPresenter.onCollectResult(true)
            }

            override fun onError(code: String, msg: String) {
                mICollectPresenter.onCollectResult(false)
            }
        })
    }

    //收藏（取消）谱曲
    fun unCollect(tablatureId: String) {
        val map = hashMapOf(
            "infoId" to tablatureId,
            "infoType" to "2",
            "updateStatus" to "1"
        )
        requestObj(iEnyaApi.updateFavorite(map), object : IRequestObjApi<Any>() {
            override fun onSuccess(code: String, result: Any?) {
                mICollectPresenter.onUnCollectResult(true)
            }

            override fun onError(code: String, msg: String) {
                mICollectPresenter.onUnCollectResult(false)
            }
        })
    }

    //新增 收藏目录 修改响应
    interface ICollectDirPresenter : IBaseView {
        /**
         * Receives null after a failed list request, and createDir's result arrives the same way
         * through onCreateDir.
         */
        fun onDirList(result: ArrayList<MyCollectDirData>?)
        fun onCreateDir(result: MyCollectDirData?)
        fun onCollectResult(isSuccess: Boolean)
        fun onDeleteResult(isSuc: Boolean, dirIds: List<String>)
        fun onUnCollectResult(isSuccess: Boolean)
    }
}

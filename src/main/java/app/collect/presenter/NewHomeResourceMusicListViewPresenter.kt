/*
 * Loads one page of music entries for a home resource list and hands the outcome to a view
 * callback. getMusicList packs the filter arguments into a query map, picks one of three list
 * endpoints from fromPageType, and passes the call to requestObj with a listener. That listener
 * shows loading on start if asked, reports success or failure through onMusicListInfo, and
 * dismisses loading on completion. The caller's timestamp is echoed back with each report so the
 * view can tell which request a response belongs to.
 */
package app.collect.presenter

import app.common.api.ICommonApi
import com.elterio.enyamusic.common.model.NewMusicModel
import com.evrilin.android.common.api.mvp.iview.IBaseView
import com.evrilin.android.common.api.model.ApiPageResult
import com.evrilin.android.common.api.model.IRequestObjApi
import common.api.mvp.presenter.BasePresenter
import app.api.retrofit.ApiManager
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.get

/**
 * 获取乐谱列表
 */
class NewHomeResourceMusicListViewPresenter(
    val coroutineScope: CoroutineScope,
    val mINewHomeResourceMusicListViewPresenter: INewHomeResourceMusicListViewPresenter
) :
    BasePresenter(coroutineScope) {

    /**
     * Created on first use from the ApiManager resolved through Koin, so no service object exists
     * until getMusicList runs.
     */
    private val iEnyaApi by lazy { get<ApiManager>().create(ICommonApi::class.java) }

    /**
     * Read at call time to choose the endpoint, so it must be set before getMusicList is called;
     * it defaults to the index list.
     */
    var fromPageType = "INDEX_LIST"


    /**
     * View contract: onMusicListInfo gets the request's timestamp back, a success flag, and the
     * page result, which is null on error.
     */
    interface INewHomeResourceMusicListViewPresenter : IBaseView {
        fun onMusicListInfo(
            systemTimeTag: Long,
            isSuccess: Boolean,
            result: ApiPageResult<NewMusicModel>?
        )
    }

    /**
     * 获取乐谱列表
     * @param systemTimeTag 请求列表的时间戳
     */
    fun getMusicList(
        systemTimeTag: Long,
        columnId: String?,
        musicType: String?,
        instruments: String?,
        chargeTypes: String?,
        difficultyLevel: String?,
        audioTrackFlag: String?,
        page: Int,
        isNeedLoading: Boolean = false
    ) {


        // Filter values may be null; page becomes text, e.g. page 3 gives "3", and pageSize is
        // fixed at 20 per request.
        val vipHashMap = hashMapOf(
            "columnId" to columnId,
            "musicType" to musicType,
            "instrument" to instruments,
            "chargeType" to chargeTypes,
            "difficultyLevel" to difficultyLevel,
            "audioTrackFlag" to audioTrackFlag,
            "page" to page.toString(),
            "pageSize" to 20.toString()
        )


        val apiResult = when (fromPageType) {
            "INDEX_LIST" -> {
                iEnyaApi.indexList(vipHashMap)
            }
            "SUPER_LIST" -> {
                iEnyaApi.superList(vipHashMap)
            }
            "PEDAL_MUSIC_LIST" -> {
                iEnyaApi.pedalMusicList(vipHashMap)
            }
            else -> null
        }

        requestObj(
            apiResult!!,
            object : IRequestObjApi<ApiPageResult<NewMusicModel>>() {
                override fun onSuccess(
                    code: String,
                    result: ApiPageResult<NewMusicModel>?
                ) {
                    mINewHomeResourceMusicListViewPresenter.onMusicListInfo(
                        systemTimeTag,
                        true,
                        result
                    )
                }

                // Runs after either outcome, so loading is dismissed even when isNeedLoading was
                // false and nothing was shown.
                override fun onCompletion() {
                    super.onCompletion()
                    mINewHomeResourceMusicListViewPresenter.dismissLoading()
                }

                override fun onError(code: String, msg: String) {
                    mINewHomeResourceMusicListViewPresenter.onMusicListInfo(
                        systemTimeTag,
                        false,
                        null
                    )
                }

                override fun onStart() {
                    super.onStart()

                    if (isNeedLoading) {
                        mINewHomeResourceMusicListViewPresenter.showDefaultLoading()
                    }
                }
            },
            0
        )
    }

}

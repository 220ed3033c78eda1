/*
 * Shows one of three wallet bill lists, chosen by the type string passed in through the router.
 * Each list view asks for pages through a callback that forwards to the shared presenter. The
 * presenter replies through the two interface methods at the bottom, which hand the page back to
 * the matching list view. The wallet lists share one result method and are told apart by a numeric
 * type; the points list has its own request and result pair.
 */
package com.elterio.enyamusic.me.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.model.trans.TransWalletTypeData
import app.me.binding.MyWalletListDetailActivityBinding as MyWalletListDetailActivityLayoutBinding
import com.elterio.enyamusic.me.model.IntegralRecordItemModel
import com.elterio.enyamusic.me.model.WalletAccountListModel
import com.elterio.enyamusic.me.presenter.MyWalletListDetailPresenter
import com.elterio.enyamusic.me.view.BaseWalletListView
import com.elterio.enyamusic.me.view.MyWalletRewardPointsListView
import com.evrilin.android.common.api.model.ApiPageResult

@Route(path = "/me/wallet_list")
class MyWalletListDetailActivity : BaseBindingActivity<MyWalletListDetailActivityLayoutBinding>(),
    MyWalletListDetailPresenter.IMyWalletListDetailPresenter {

    /**
     * The activity is passed twice, once as the host and once as the callback that receives
     * onGetWalletAccountList and onGetIntegralRecordList.
     */
    private val mPresenter = MyWalletListDetailPresenter(this, this)

    /**
     * Must be set before initView reads it; reading a lateinit property that was never assigned
     * throws UninitializedPropertyAccessException.
     */
    @Autowired
    lateinit var intentData: TransWalletTypeData

    /**
     * Holds "1", "2" or "3" to pick the list; any other value makes initView close the screen.
     */
    private var mType: String = ""

    override fun initView() {
        mType = intentData.type
        binding?.apply {

            baseTitleLayout.backClick = {
                finish()
            }

            if (mType == "1") {
                baseTitleLayout.title = "乐币账单"
                myWalletCoinListView.visibility = View.VISIBLE
                // The view chooses the page number, type and refresh flag; this callback only
                // relays them to the presenter.
                myWalletCoinListView.setIBaseWalletListView(object : BaseWalletListView.IBaseWalletListView {
                    override fun getListData(pageNo: Int, type: Int, isFresh: Boolean) {
                        mPresenter.getAccountListInfo(pageNo, type, isFresh)
                    }
                })
                // Type 2 is what onGetWalletAccountList uses to route results back to this coin
                // list.
                myWalletCoinListView.getDataInfo(2)

            } else if (mType == "2") {
                baseTitleLayout.title = "消费账单"
                myWalletConsumeListView.visibility = View.VISIBLE
                myWalletConsumeListView.setIBaseWalletListView(object : BaseWalletListView.IBaseWalletListView {
                    override fun getListData(pageNo: Int, type: Int, isFresh: Boolean) {
                        mPresenter.getAccountListInfo(pageNo, type, isFresh)
                    }
                })
                // Type 1 pairs with the first branch of onGetWalletAccountList, so results reach
                // this consume list.
                myWalletConsumeListView.getDataInfo(1)
            } else if (mType == "3") {
                baseTitleLayout.title = "积分账单"
                myWalletRewardPointsListView.visibility = View.VISIBLE
                // The points list uses its own callback with no type argument, and it requests
                // through a separate presenter method.
                myWalletRewardPointsListView.mIMyWalletRewardPointsListView = object : MyWalletRewardPointsListView.IMyWalletRewardPointsListView {
                    override fun getListData(pageNo: Int, isFresh: Boolean) {
                        mPresenter.getInteGralRecordInfo(pageNo, isFresh)
                    }
                }

                myWalletRewardPointsListView.getDataInfo()
            } else {
                // Nothing is shown for an unknown type, so the screen closes straight away.
                finish()
            }
        }

    }

    override fun onGetIntegralRecordList(
        isSuccess: Boolean,
        result: ApiPageResult<IntegralRecordItemModel>?,
        isFresh: Boolean
    ) {

        binding?.apply {

            // If result is present but its records are null, the view gets null rather than the
            // page object.
            if (result?.records != null) {
                myWalletRewardPointsListView.onGetPointRewardList(isSuccess, result, isFresh)
            } else {
                myWalletRewardPointsListView.onGetPointRewardList(isSuccess, null, isFresh)
            }
        }
    }

    override fun onGetWalletAccountList(
        isSuccess: Boolean,
        result: ApiPageResult<WalletAccountListModel>?,
        type: Int,
        isFresh: Boolean
    ) {

        binding?.apply {
            // Types other than 1 and 2 match no branch, so their results are dropped.
            when (type) {
                1 -> {
                    myWalletConsumeListView.onGetWalletAccountList(isSuccess, result, type, isFresh)

                }
                2 -> {
                    myWalletCoinListView.onGetWalletAccountList(isSuccess, result, type, isFresh)
                }

            }
        }

    }
}

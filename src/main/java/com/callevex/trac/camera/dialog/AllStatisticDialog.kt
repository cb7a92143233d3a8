/*
 * Shows team statistics in a dialog with two tabbed pages, each a nested fragment. The dialog
 * takes a TeamStatisticRequest from its arguments, turns it into JSON and hands it to both pages:
 * index 0 loads basic data and index 1 loads advanced data. Each page parses its own request and
 * fetches data a page at a time. The first response fills a floating header table, and every
 * response is appended to a content table whose horizontal scroll the header follows. More pages
 * load when the refresh layout asks for them, and the header's visibility is updated whenever the
 * scroll view moves.
 */
package com.callevex.trac.camera.dialog

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import api2.CameraApiService
import com.callevex.common.extension.setDebouncedClickListener
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.base.fragment.BaseFragment
import com.callevex.common.extension.isAboveView
import com.callevex.common.extension.isNotEmpty
import com.callevex.common.extension.requestData
import com.callevex.common.extension.setVisibleOrInvisibleIf
import com.callevex.common.utils.JsonUtils
import com.callevex.trac.camera.adapter.statistic.StatisticTableRenderer
import com.callevex.trac.camera.databinding.DialogAllStatisicBinding
import com.callevex.trac.camera.databinding.TeamStatisticDataMultipleItemBinding
import com.callevex.trac.camera.databinding.TeamStatisticViewpagerItemBinding
import com.callevex.trac.camera.http.request.TeamStatisticRequest
import com.callevex.trac.camera.http.response.MemberStatisticResponse
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import app.fragments.FragmentTitlePagerAdapter
import net.renladex.RetrofitManager

class AllStatisticDialog : BaseDialogFragment<DialogAllStatisicBinding>() {

    override fun hasBottomAnimation(): Boolean {
        return false
    }

    /**
     * Read lazily from the arguments set by newInstance; it is null when no arguments were set.
     */
    private val request by lazy { arguments?.get(TEAM_STATISTIC_REQUEST) as TeamStatisticRequest? }

    companion object {
        val TAG: String = AllStatisticDialog::class.java.simpleName

        private const val TEAM_STATISTIC_REQUEST = "team_statistic_request"

        fun newInstance(request: TeamStatisticRequest): AllStatisticDialog {
            return AllStatisticDialog().apply {
                arguments = bundleOf(
                    TEAM_STATISTIC_REQUEST to request,
                )
            }
        }
    }

    override fun initBind() {
        mViewBinding.ivBack.setDebouncedClickListener {
            dismiss()
        }
    }

    override fun initView() {
        setupViewPager()
    }

    private fun setupViewPager() {
        // Each page gets its own JSON copy, so each one parses a separate request object, and the
        // pageNum and pageSize one page sets never reach the other.
        val fragments = arrayListOf(
            TeamDialogStatisticFragment.newInstance(
                0,
                JsonUtils.toJson(request)
            ),
            TeamDialogStatisticFragment.newInstance(
                1,
                JsonUtils.toJson(request)
            )
        )

        mViewBinding.viewpager.adapter = FragmentTitlePagerAdapter(
            childFragmentManager,
            fragments
        )
        // Keeps both page fragments alive while switching tabs, so pages already loaded into a
        // table are not lost.
        mViewBinding.viewpager.offscreenPageLimit = 2

        // The delegate ties tab selection and pager swipes together.
        mViewBinding.tabLayout.setupViewPager(
            ViewPager1Delegate(mViewBinding.viewpager, mViewBinding.tabLayout)
        )
    }

    fun show(fragmentManager: FragmentManager) {
        showAsDialog(fragmentManager, TAG)
    }

    class TeamDialogStatisticFragment : BaseFragment<TeamStatisticViewpagerItemBinding>() {

        /**
         * Inflated from the same layout as teamContentBinding, but into flFloatHead; both are
         * lateinit and only usable after inflateBindings.
         */
        private lateinit var teamFloatHeadBinding: TeamStatisticDataMultipleItemBinding

        private lateinit var teamContentBinding: TeamStatisticDataMultipleItemBinding

        private val intKey by lazy { arguments?.get(INT_KEY) as Int? }

        private val stringKey by lazy { arguments?.get(STRING_KEY) as String? }

        /**
         * Stops the header table from being rendered more than once.
         */
        private var headerLoaded = false

        /**
         * The next page to request; it starts at 0 and goes up only after a successful response,
         * and 0 also marks the first load.
         */
        private var pageNum = 0

        private var pageSize = 10

        private lateinit var request: TeamStatisticRequest

        private val adapter = StatisticTableRenderer()

        companion object {
            private const val INT_KEY = "int_key"
            private const val STRING_KEY = "string_key"

            fun newInstance(intValue: Int, stringValue: String?): TeamDialogStatisticFragment {
                return TeamDialogStatisticFragment().apply {
                    arguments = bundleOf(INT_KEY to intValue, STRING_KEY to stringValue)
                }
            }
        }

        override fun initView() {
            mViewBinding.refreshLayout.setOnLoadMoreListener {
                requestAllStatisticData()
            }
            mViewBinding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
                updateFloatHeadPosition()
            })
        }

        override fun isStatusBarEnabled(): Boolean {
            return false
        }

        override fun initData() {
            // The !! throws if the argument is missing or does not parse. The response handler
            // reads both bindings, which inflateBindings assigns on the line just after the
            // request is started.
            request = JsonUtils.fromJson(stringKey, TeamStatisticRequest::class.java)!!
            request.pageSize = pageSize
            mViewBinding.refreshLayout.setRefreshFooter(ClassicsFooter(activity))
            requestAllStatisticData()
            inflateBindings()
        }

        private fun inflateBindings() {
            // attachToRoot is true, so the inflated views are added to the containers directly.
            teamFloatHeadBinding = TeamStatisticDataMultipleItemBinding.inflate(
                layoutInflater,
                mViewBinding.flFloatHead,
                true
            )
            teamContentBinding = TeamStatisticDataMultipleItemBinding.inflate(
                layoutInflater,
                mViewBinding.flData,
                true
            )
        }


        /**
         * Renders with isNeedData false, while the content table is rendered with true.
         */
        private fun bindHeader(response: MemberStatisticResponse?) {
            if (!headerLoaded) {
                adapter.renderTeamTable(
                    binding = teamFloatHeadBinding,
                    statisticsBean = response,
                    isFoundationData = intKey == 0,
                    isNeedData = false,
                )
                headerLoaded = true
            }
        }

        private fun requestAllStatisticData() {
            // The loading dialog is shown only for the first page; later pages show progress
            // through the footer.
            if (pageNum == 0)
                showLoading(true)

            // Sent as is. For example, after two successful loads pageNum is 2, so the third call
            // asks for page 2.
            request.pageNum = pageNum

            requestData(requestBody = {
                // type 0 loads the basic data, any other type the advanced data
                when (intKey) {
                    0 -> RetrofitManager.createService(CameraApiService::class.java)
                        .getTeamFormGameBasicData(request)

                    else -> RetrofitManager.createService(CameraApiService::class.java)
                        .getTeamFormGameAdvancedData(request)
                }
            }, success = { result ->
                if (result.success == true) {
                    // Only the page-0 response fills the header.
                    if (pageNum == 0) {
                        bindHeader(result.data)
                    }
                    // isAdd true appends each page to the content already shown instead of
                    // replacing it.
                    adapter.renderTeamTable(
                        teamContentBinding,result.data,
                        isFoundationData = intKey == 0,
                        isNeedData = true,
                        isAdd = true,
                        onHorizontalScrollCallBack = {
                            // keep the floating header scrolled along with the table
                            teamFloatHeadBinding.hsScroll.scrollX = it
                        }
                    )
                    // Not reached when success is not true or the call fails, so the next
                    // load-more asks for the same page again.
                    pageNum++
                    if (result.data?.items?.isNotEmpty() == true) {
                        // A page with items means more may follow, so load-more stays on.
                        mViewBinding.refreshLayout.finishLoadMore()
                    } else {
                        // Empty or null items end paging; the footer shows that there is no more
                        // data.
                        mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    // Marks the load as failed without changing pageNum.
                    mViewBinding.refreshLayout.finishLoadMore(false)
                }
                dismissLoadingDialog()
            }, fail = {
                mViewBinding.refreshLayout.finishLoadMore(false)
                dismissLoadingDialog()
            })
        }

        /**
         * Runs on every scroll change: the header is shown when flFloatHead is above the root view
         * and hidden otherwise, and hiding it this way keeps its layout space.
         */
        private fun updateFloatHeadPosition() {
            val aboveRoot = mViewBinding.flFloatHead.isAboveView(mViewBinding.root)
            mViewBinding.flFloatHead.setVisibleOrInvisibleIf(aboveRoot)
        }
    }
}

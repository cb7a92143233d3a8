/*
 * Shows either member or team statistics for one match, chosen by a flag in the fragment
 * arguments. Each onResume sends a request intent to MatchStatisticViewModel, and renderState
 * handles the GetVideoStatisticData state that comes back. The error code picks one of three
 * layouts: the blurred expiry image, a subscribe prompt, or the statistics list or empty hint.
 * Each branch also posts the matching subscription status to the member or team LiveData on the
 * activity-scoped MatchDetailViewModel, which other screens of the same activity share.
 */
package com.callevex.trac.camera.activity.match.detail.statistic.fragment

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.callevex.common.extension.getCompatColor
import com.callevex.common.extension.setGone
import com.callevex.common.extension.isNotNullOrEmpty
import com.callevex.common.extension.setVisible
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.match.detail.MatchDetailViewModel
import com.callevex.trac.camera.activity.match.detail.statistic.MatchStatisticViewModel
import com.callevex.trac.camera.adapter.statistic.StatisticMultipleAdapter
import com.callevex.trac.camera.bean.CloudVideoStatisticMultipleItem
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.bean.OrgSubscriptionStatus
import com.callevex.trac.camera.databinding.FragmentVideoMemberStatisticDataBinding
import com.callevex.trac.camera.http.request.VideoStatisticRequest
import com.callevex.trac.camera.manager.OrgSubscriptionHelper
import com.callevex.trac.camera.util.SpanUtils

class MatchMemberStatisticFragment : BaseViewModelFragment<FragmentVideoMemberStatisticDataBinding , MatchStatisticViewModel , MatchStatisticViewModel.MatchStatisticState>(){
    companion object{
        /**
         * Builds the fragment with its argument bundle. The bean is read back under
         * "match_detail_bean" and the flag under "bool_key"; those keys must stay in step with the
         * lazy properties below.
         */
        fun newInstance(
            index : Int ,
            gameInfoBean : MathDetailBean? ,
            isMember : Boolean ,
        ) : MatchMemberStatisticFragment{
            val fragment = MatchMemberStatisticFragment()
            fragment.arguments = bundleOf(
                "match_detail_bean" to gameInfoBean ,
                "int_key" to index ,
                "bool_key" to isMember ,
            )
            return fragment
        }
        /**
         * Runs when the clickable part of the subscribe prompt is tapped, and always asks for the
         * basic statistics subscription, whether the fragment shows member or team data.
         */
        fun onSubscribeClick(widget : View){
            OrgSubscriptionHelper.subscribe(OrgSubscription.STATISTICS_BASIC)
        }
    }
    private val matchViewModel : MatchDetailViewModel by activityViewModels()
    /**
     * Read lazily, so it is only valid once the arguments are attached; a missing or wrongly typed
     * entry gives null.
     */
    private val matchDetailBean : MathDetailBean? by lazy {
        arguments?.get("match_detail_bean") as? MathDetailBean
    }
    /**
     * A missing flag falls back to false, which makes the fragment request and report team data.
     */
    private val isMember : Boolean by lazy {
        arguments?.get("bool_key") as? Boolean ?: false
    }

    override fun renderState(state : MatchStatisticViewModel.MatchStatisticState){
        if (state is MatchStatisticViewModel.MatchStatisticState.GetVideoStatisticData){
            when (state.errorCode){
                "0009" -> {
                    //说明服务到期
                    if (isMember){
                        matchViewModel.memberStatisticServiceStatusLiveData.m(
                            OrgSubscriptionStatus.EXPIRED
                        )
                    }else{
                        matchViewModel.teamStatisticServiceStatusLiveData.m(
                            OrgSubscriptionStatus.EXPIRED
                        )
                    }
                    // The content list and the empty hint are both hidden so that only the blurred
                    // image for the member or team view stays on screen.
                    mViewBinding.clContent.setGone()
                    mViewBinding.tvEmpty.setGone()
                    mViewBinding.ivExpire.setVisible()
                    mViewBinding.ivExpire.setImageResource(if (isMember) R.drawable.blur_match_statistics_member else R.drawable.blur_match_statistics_team)
                }
                
                "0008" -> {
                    //说明还没有订阅服务
                    if (isMember){
                        matchViewModel.memberStatisticServiceStatusLiveData.m(
                            OrgSubscriptionStatus.NULL
                        )
                    }else{
                        matchViewModel.teamStatisticServiceStatusLiveData.m(OrgSubscriptionStatus.NULL)
                    }
                    showSubscribeGuide()
                }
                
                else -> {
                    if (isMember){
                        matchViewModel.memberStatisticServiceStatusLiveData.m(
                            OrgSubscriptionStatus.LIVE
                        )
                    }else{
                        matchViewModel.teamStatisticServiceStatusLiveData.m(
                            OrgSubscriptionStatus.LIVE
                        )
                    }
                    mViewBinding.ivExpire.setGone()
                    // A null matchDetailBean also passes this test, since null != 0. Data is shown
                    // only when the response has items and scoringState is not 0; for example, a
                    // non-empty response with scoringState 0 still falls to the empty hint.
                    if (state.response.isNotNullOrEmpty() && matchDetailBean?.scoringState != 0){
                        mViewBinding.clContent.setVisible()
                        mViewBinding.tvEmpty.setGone()
                        // A new adapter is built on every render, so any earlier list is replaced
                        // rather than added to.
                        val multipleMemberStatisticAdapter = StatisticMultipleAdapter()
                        state.response?.forEach {
                            //防止空指针
                            it.type?.let { type ->
                                multipleMemberStatisticAdapter.addData(CloudVideoStatisticMultipleItem(it, type))
                            }
                        }
                        mViewBinding.rvMemberStatisticData.adapter = multipleMemberStatisticAdapter
                    }else{
                        //没有可展示的数据，显示空提示
                        mViewBinding.tvEmpty.setText(
                            if (matchDetailBean?.scoringState == 2) R.string.match_detail_score_no_data else R.string.cloud_video_statistic_no_data
                        )
                        mViewBinding.clContent.setGone()
                        mViewBinding.tvEmpty.setVisible()
                    }
                }
            }
        }
    }
    
    /**
     * Both requests carry only the game id, which may be null when the bean is missing. Only the
     * intent type differs between member and team.
     */
    fun sendStatisticRequest(){
        if (isMember){
            mViewModel.sendIntentEvent(
                this , MatchStatisticViewModel.MatchStatisticIntent.GetVideoMemberStatisticData(
                    VideoStatisticRequest(gameId = matchDetailBean?.gameId)
                ))
        }else{
            mViewModel.sendIntentEvent(
                this , MatchStatisticViewModel.MatchStatisticIntent.GetVideoTeamStatisticData(
                    VideoStatisticRequest(gameId = matchDetailBean?.gameId)
                ))
        }
    }
    
    fun showSubscribeGuide(){
        mViewBinding.ivExpire.setGone()
        mViewBinding.clContent.setGone()
        mViewBinding.tvEmpty.setVisible()
        // The guide text and the clickable subscribe text are appended to tvEmpty. The click span
        // uses the blue colour without an underline and calls onSubscribeClick.
        val span = SpanUtils.with(mViewBinding.tvEmpty).append(
            getString(R.string.subscription_guide_basic_statistics_basic)
        ).append(
            getString(R.string.subscription_guide_subscribe)
        ).setClickSpan(
            requireContext().getCompatColor(R.color.common_color_388bff) , false
        ){
            onSubscribeClick(it)
        }
        span.create()
    }
    
    override val isLazyLoadEnabled : Boolean
        get() = false
    
    override fun initTextView(){
        // Without LinkMovementMethod the click span set in showSubscribeGuide would not receive
        // taps, and the transparent highlight hides the press highlight.
        mViewBinding.tvEmpty.movementMethod = LinkMovementMethod.getInstance()
        mViewBinding.tvEmpty.highlightColor = requireContext().getCompatColor(android.R.color.transparent)
    }
    
    override fun initRecyclerView(){
        mViewBinding.rvMemberStatisticData.setHasFixedSize(true)
        mViewBinding.rvMemberStatisticData.isNestedScrollingEnabled = false
    }
    
    /**
     * The request is sent again on every resume, so the statistics and subscription status refresh
     * after returning, for example from a subscription flow.
     */
    override fun onResume(){
        super.onResume()
        sendStatisticRequest()
    }
    
}

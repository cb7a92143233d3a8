/*
 * Shows a landscape member picker: members passed in under "list_key" are grouped by the first
 * pinyin letter of their names, and a side letter index jumps to each group. Members already
 * pre-selected on entry are locked, so only new picks count as checked. Save sends the
 * pre-selected team user ids with "game_id" to the view model, and once it reports SavedEvent the
 * new picks are returned under "list_key" and the screen closes.
 */
package com.callevex.trac.camera.activity.camera.startlive.choosemember

import android.app.Activity
import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.callevex.common.utils.clickWithTrigger
import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.PinYinMemberBean
import com.callevex.trac.camera.databinding.ActivityChooseMemberLandBinding
import com.callevex.trac.camera.http.request.PreSelectTeamUsersRequest
import com.callevex.trac.camera.util.PinYinUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/member/choose_member_land")
class ChooseMemberLandActivity :
    BaseViewModelActivity<ActivityChooseMemberLandBinding, ChooseMemberViewModel, ChooseMemberViewModel.ChooseMemberEvent>() {

    /**
     * Holds PinYinMemberBean groups, each with a letter and a memberList; every lookup below walks
     * adapter.data.
     */
    private val adapter = ChooseMemberAdapter(true)
    /**
     * The safe cast gives null when the extra is absent or not an ArrayList, and the lazy reads
     * the intent only once.
     */
    private val membersLazy = lazy {
        intent.extras?.get("list_key") as? ArrayList<MemberBean>
    }
    private val gameIdLazy = lazy {
        intent.extras?.get("game_id") as? Long
    }
    /**
     * Pending hide-letter coroutine, kept so a new letter pick can cancel it.
     */
    private var job: Job? = null
    override fun isTitleBarEnabled(): Boolean = true

    override fun initView() {
        mViewBinding.rvList.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvList.adapter = adapter
        // Each pick cancels the previous timer, so the overlay and side selection stay until two
        // seconds after the last pick.
        mViewBinding.sideView.onLetterSelectListener = { letter ->
            mViewBinding.tvLetter.setVisible()
            mViewBinding.tvLetter.text = letter
            job?.cancel()
            // 2秒后隐藏字母提示
            job = lifecycleScope.launch {
                delay(2000)
                mViewBinding.tvLetter.setGone()
                mViewBinding.sideView.clearSelection()
            }
            adapter.data.indexOfFirst { it.letter == letter }.let {
                // Puts the first group with that letter at the top; a letter with no group (index
                // -1) leaves the list where it is.
                if (it != -1) (mViewBinding.rvList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(it, 0)
            }
        }
    }

    override fun initData() {
        getTitleView()?.setTitleRes(R.string.choose_member_title)
        getTitleView()?.addRightView(TextView(this@ChooseMemberLandActivity).apply {
            text = this@ChooseMemberLandActivity.getString(R.string.common_save)
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this@ChooseMemberLandActivity.getDimension(R.dimen.sp13)
            )
            setTextColor(this@ChooseMemberLandActivity.getColorRes(R.color.common_color_ffffff))
            layoutParams = ConstraintLayout.LayoutParams(
                this@ChooseMemberLandActivity.getDimensionOffset(R.dimen.dp70),
                this@ChooseMemberLandActivity.getDimensionOffset(R.dimen.dp40)
            )
            gravity = Gravity.CENTER
            background = DrawableCreator.Builder()
                .setGradientColor(
                    getColorRes(R.color.common_color_3f465f),
                    getColorRes(R.color.common_1c1f2a)
                )
                .setGradientAngle(90)
                .setCornersRadius(getDimension(R.dimen.dp4)).build()
            clickWithTrigger {
                val data = getCheckedMembers()
                // Empty means nothing was picked beyond the members locked on entry, so the screen
                // closes with no request and no result.
                if (data.isEmpty()) {
                    finish()
                } else {
                    sendPreSelect(hashMapOf<Long?, List<Long?>>().apply {
                        // The map has one key, the first checked member's teamId, mapped to the
                        // teamUserId of every member with isPreSelected 1, both locked ones and
                        // new picks.
                        this[data.first().teamId] = getPreSelectedMembers().map { it.teamUserId }
                    })
                }
            }
        })
        getMemberListExtra()?.run {
            forEach {
                // Members arriving with isPreSelected 1 get canSelect false; getCheckedMembers
                // relies on this to leave them out.
                it.canSelect = it.isPreSelected != 1
            }
            groupByPinyin(this)
        }
    }

    /**
     * 获取上次预选+本次添加的集合
     */
    private fun getPreSelectedMembers(): ArrayList<MemberBean> {
        return ArrayList<MemberBean>().apply {
            adapter.data.forEach {
                addAll(it.memberList.filter { member -> member.isPreSelected == 1 })
            }
        }
    }

    /**
     * 获取本次选择的成员列表 不包含上次预选
     */
    private fun getCheckedMembers(): ArrayList<MemberBean> =
        ArrayList<MemberBean>().apply {
            adapter.data.forEach {
                val list = it.memberList.filter { member ->
                    member.isPreSelected == 1 && member.canSelect
                }
                addAll(list)
            }
        }

    /**
     * 游戏id
     */
    private fun getGameId(): Long? = gameIdLazy.value

    /**
     * 已选中人员
     */
    private fun getMemberListExtra(): ArrayList<MemberBean>? = membersLazy.value

    override fun onViewModelState(state: ChooseMemberViewModel.ChooseMemberEvent) {
        when (state) {
            ChooseMemberViewModel.ChooseMemberEvent.SavedEvent -> {
                // Returns only the new picks, not the members locked on entry.
                setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("list_key", getCheckedMembers()))
                finish()
            }
            else -> {}
        }
    }

    /**
     * 按照姓名的首字母进行归类
     */
    private fun groupByPinyin(sourceList: List<MemberBean>) {
        sourceList.groupBy {
            // E.g. pinyin starting "zhang" goes under "Z"; a first character outside A–Z after
            // uppercasing, such as a digit, goes under "#".
            PinYinUtil.toPinYin(it.userName).substring(0, 1).uppercase()
                .let { letter -> if ("[A-Z]".toRegex().matches(letter)) letter else "#" }
        }.map {
            PinYinMemberBean(memberList = it.value.toMutableList(), letter = it.key)
        }.sortedBy {
            // "^" sorts after "Z" in character order, so the "#" group ends up last while letters
            // stay A to Z.
            if (it.letter == "#") "^" else it.letter
        }.let { adapter.setList(it.toMutableList()) }
    }

    /**
     * 预选
     */
    private fun sendPreSelect(map: Map<Long?, List<Long?>>) {
        // getGameId is null when the extra is missing; the view model's reply arrives through
        // onViewModelState as SavedEvent.
        viewModel.sendIntentEvent(
            this,
            ChooseMemberViewModel.ChooseMemberIntent.SavePreSelectTeamUsers(PreSelectTeamUsersRequest(getGameId(), map))
        )
    }
}

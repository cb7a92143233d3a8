/*
 * Form fragment for entering an organisation name and a team name, prefilled from the "org_name"
 * and "team_name" arguments. The save button stays enabled only while the team field is non-empty.
 * The history row swaps in a cached HistoryOtherTeamFragment, and a team picked there is written
 * back into both inputs. Save stores the pair in the Room table, matched by team name, then passes
 * it to saveCallback; cancel just calls cancelCallback and leaves closing to the host.
 */
package com.callevex.trac.camera.activity.camera.cameravideodetail.fragment

import android.text.TextUtils
import com.callevex.common.extension.createFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.fragment.BaseFragment
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.FragmentSetOtherTeaminfoBinding
import com.callevex.trac.camera.room.MyDataBase
import com.callevex.trac.camera.room.table.OrgTeamInfoTable
import com.callevex.common.extension.setDebouncedClickListener

@Route(path = "/cameravideo/choose_other_team_frgment")
class ChooseOtherTeamFragment : BaseFragment<FragmentSetOtherTeaminfoBinding>() {
    /**
     * Read once on first access. The safe cast yields null when the argument is missing or not a
     * String, and setContent then receives null.
     */
    private val orgName by lazy { arguments?.get("org_name") as? String }
    private val teamName by lazy { arguments?.get("team_name") as? String }
    // 保存回调
    var saveCallback: ((String?, String?) -> Unit)? = null
    // 取消回调
    var cancelCallback: (() -> Unit)? = null
    // 缓存的历史列表Fragment
    private var historyFragment: HistoryOtherTeamFragment? = null

    fun isLazyLoadEnabled() = false
    override fun initData() {
        mViewBinding.titleView.apply {
            // 设置取消按钮图标
            setLeftImage(R.drawable.ic_cancel)
            // 设置标题
            setTitleRes(R.string.live_other_team_title)
        }
        // 设置机构名和队伍名
        mViewBinding.inputOtherOrganize.setContent(orgName)
        mViewBinding.inputOtherTeam.setContent(teamName)
        // 初始化保存按钮状态：队伍名为空则禁用
        mViewBinding.btnSave.isEnabled = !TextUtils.isEmpty(teamName)
    }

    /**
     * 初始化事件绑定
     */
    override fun initView() {
        // 取消按钮点击事件
        mViewBinding.titleView.setLeftOnClickListener {
            cancelCallback?.invoke()
        }
        // 队伍名输入框文本变化监听
        mViewBinding.inputOtherTeam.textChangeCallBack = {
           mViewBinding.btnSave.isEnabled = !TextUtils.isEmpty(it)
        }
        // 历史列表按钮点击事件
        mViewBinding.llHistory.setDebouncedClickListener {
            // The history fragment is built only once, so its selection callback is attached once.
            // Later clicks put the same instance back into fl_container, and the back-stack entry
            // returns to this form.
            if (historyFragment == null) {
                // 创建历史列表Fragment
                historyFragment = (createFragment(
                    "/cameravideo/history_other_team_fragment",
                    "org_name", orgName ?: ""
                ) as HistoryOtherTeamFragment)
                // These lambda parameters shadow the fragment's lazy orgName and teamName. Picking
                // a team changes only the two inputs, not the original argument values.
                historyFragment?.onTeamSelected = { orgName, teamName ->
                    // 接收并显示选中的机构名和队伍名
                    mViewBinding.inputOtherOrganize.setContent(orgName)
                    mViewBinding.inputOtherTeam.setContent(teamName)
                }
            }
            // 将历史列表Fragment放入容器并加入回退栈
            parentFragmentManager.beginTransaction()
                .replace(R.id.fl_container, historyFragment!!)
                .addToBackStack(null)
                .commit()
        }
        // 保存按钮点击事件
        mViewBinding.btnSave.setDebouncedClickListener {
            // 获取输入的机构名和队伍名
            val org = mViewBinding.inputOtherOrganize.getContent()
            val team = mViewBinding.inputOtherTeam.getContent()
            // 将机构名和队伍名绑定后存入数据库
            val db = MyDataBase.getDatabase(requireContext())
            // Finds every stored row whose team name equals the typed one. A null database or DAO
            // leaves list null, which then takes the insert branch and does nothing.
            val list = db?.orgTeamInfoDao()?.queryByTeamName(team)
            if (list.isNullOrEmpty()) {
                db?.orgTeamInfoDao()?.insert(OrgTeamInfoTable().apply {
                    // Inside apply these names resolve to the new row's properties, not to the
                    // fragment's fields.
                    orgName = org
                    teamName = team
                } )
            } else {
                // Example: two rows for team "A" with orgs "X" and "Y", saving org "X" updates
                // only the "Y" row. No new row is added when the team already exists.
                list.forEach { orgTeamInfoTable ->
                    if (orgTeamInfoTable.orgName != org) {
                        orgTeamInfoTable.orgName = org
                        db?.orgTeamInfoDao()?.update(orgTeamInfoTable)
                    }
                }
            }
            // 触发保存回调
            saveCallback?.invoke(org, team)
        }
    }
}

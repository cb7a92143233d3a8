/*
 * Shows every stored org/team row from the local Room database in a list and marks the rows whose
 * org matches the "org_name" argument. Tapping a row hands its org and team names to
 * onTeamSelected, closes this page through the back stack and stores the chosen org as the new
 * argument. The title bar's back button only pops the back stack.
 */
package com.callevex.trac.camera.activity.camera.cameravideodetail.fragment

import androidx.core.os.bundleOf
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.base.fragment.BaseFragment
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.FragmentHistoryTeamInfoBinding
import com.callevex.trac.camera.databinding.HistoryTeamItemBinding
import com.callevex.trac.camera.room.MyDataBase
import com.callevex.trac.camera.room.table.OrgTeamInfoTable
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible

@Route(path = "/cameravideo/history_other_team_fragment")
class HistoryOtherTeamFragment : BaseFragment<FragmentHistoryTeamInfoBinding>() {

    companion object {
        private val TAG = HistoryOtherTeamFragment::class.java.simpleName
    }

    /**
     * Set by the host before any tap, and receives the tapped row's orgName and teamName; when it
     * is null, a tap only closes the page.
     */
    var onTeamSelected:((String?,String?)->Unit)? = null

    /**
     * Filled in initData and read in convert to decide which rows show the check mark.
     */
    private var orgName:String? = null

    override fun initView() {
        mViewBinding.titleView.setLeftOnClickListener{
            parentFragmentManager.popBackStack()
        }
    }

    override fun initData() {
        orgName = arguments?.getString("org_name")
        mViewBinding.titleView.setTitleRes(R.string.live_other_team_history_title)
        // The DAO returns the rows directly, so the list is complete before the adapter is built.
        val list = MyDataBase.getDatabase(requireContext()).orgTeamInfoDao().getAll() as ArrayList<OrgTeamInfoTable>
        val adapter = HistoryTeamAdapter(list)
        mViewBinding.rvTeamHistory.adapter = adapter
    }

    fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun isStatusBarEnabled() = false

    inner class HistoryTeamAdapter(datas:ArrayList<OrgTeamInfoTable>):BaseQuickAdapter<OrgTeamInfoTable, BaseViewHolder>(R.layout.history_team_item,datas) {

        override fun convert(holder: BaseViewHolder, item: OrgTeamInfoTable) {
            holder.getViewBinding(HistoryTeamItemBinding::bind).apply {
                tvTeamName.text = item.teamName
                // Only the org is compared, so every team of the selected org shows the mark; a
                // null orgName matches rows with a null orgName.
                if (orgName == item.orgName){
                    ivChoose.setVisible()
                }else{
                    // Needed because recycled item views keep their old visibility.
                    ivChoose.setGone()
                }
                holder.itemView.setDebouncedClickListener {
                    // This local shadows the fragment's orgName field.
                    val orgName = item.orgName
                    val teamName = item.teamName
                    onTeamSelected?.invoke(orgName,teamName)
                    parentFragmentManager.popBackStack()
                    // Replacing the arguments means a later initData on this instance reads the
                    // org that was just chosen.
                    arguments = bundleOf(
                        "org_name" to orgName
                    )
                }
            }
        }

    }

}

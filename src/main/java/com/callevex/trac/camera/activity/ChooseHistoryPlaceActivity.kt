/*
 * Lets the user pick a place and returns it to the caller. The place passed in under "string_key"
 * fills the input, and the saved history, one comma-joined preference string, fills the list.
 * Tapping a row copies it into the input, and deleting a row rewrites the stored string from the
 * rows that remain. The title bar's right button sends the input's content back under the same
 * "string_key" extra.
 */
package com.callevex.trac.camera.activity

import android.content.Intent
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.base.activity.BaseActivity
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.ActivityChooseHistoryPlaceBinding
import com.callevex.trac.camera.databinding.ChoosePlaceItemBinding
import app.settings.UserPrefKeys
import com.chad.library.adapter.base.BaseQuickAdapter

@Route(path = "/choose/choose_history_place_activity")
class ChooseHistoryPlaceActivity : BaseActivity<ActivityChooseHistoryPlaceBinding>() {
    /**
     * Read lazily from the launching intent; it is null when the extra is missing or is not a
     * String.
     */
    private val placeArg: String? by lazy {
        intent.extras?.get("string_key") as? String
    }
    override fun isTitleBarEnabled() = true

    override fun initView() {

    }

    override fun initData() {
        initTitleBar()
        // 回显已输入的位置
        mViewBinding.inputMatchPlace.setContent(getInitialPlace())
        loadHistory()
    }
    /**
     * Sets RESULT_OK even when the place is null, so the caller gets a result either way.
     */
    private fun finishWithPlace(place: String?) {
        val intent = Intent()
        intent.putExtra("string_key", place)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun getInitialPlace(): String? = placeArg
    private fun loadHistory() {
        mViewBinding.rvHistoryPlace.adapter = historyAdapter
        val historyStr = SpUtils.getString(UserPrefKeys.getHistoryPlaceKey())
        // A value such as "A,B" gives rows A and B; a missing or empty value leaves the list
        // empty.
        if (!historyStr.isNullOrEmpty()){
            historyAdapter.setList(historyStr.split(",").toMutableList())
        }
        // Runs even when nothing was loaded, so the empty view shows when there is no history.
        refreshEmptyView()
    }

    /**
     * Created when the activity is constructed, so it already exists when loadHistory attaches it.
     */
    private val historyAdapter = HistoryPlaceAdapter()

    private fun initTitleBar() {
        getTitleView()?.apply {
            setTitleRes(R.string.choose_history_place_activity_title)
            setRightTitleRes(R.string.common_finish)
            setRightOnClickListener {
                finishWithPlace(mViewBinding.inputMatchPlace.getContent())
            }
        }
    }

    private fun refreshEmptyView(){
        // Exactly one of the two views is shown, based on whether any rows remain.
        val hasData = historyAdapter.data.isNotEmpty()
        mViewBinding.tvEmpty.setVisibleIf(!hasData)
        mViewBinding.rvHistoryPlace.setVisibleIf(hasData)
    }

    /**
     * Inner so that rows can reach mViewBinding and refreshEmptyView of the activity.
     */
    inner class HistoryPlaceAdapter() : BaseQuickAdapter<String,BaseViewHolder>(R.layout.choose_place_item){
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.getViewBinding(ChoosePlaceItemBinding::bind).apply {
                tvPlaceName.text = item
                ivDelete.setDebouncedClickListener {
                    remove(item)
                    //全部重新赋值
                    val historyStr = data.joinToString(separator = ",") { it }
                    SpUtils.put(UserPrefKeys.getHistoryPlaceKey(), historyStr)
                    refreshEmptyView()
                }
                root.setDebouncedClickListener {
                    // Only fills the input; the place is returned when the right title button is
                    // tapped.
                    mViewBinding.inputMatchPlace.setContent(item)
                }
            }
        }
    }
}

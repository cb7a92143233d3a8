/*
 * Lists the remarks of a cloud video and passes reply and delete actions from the list adapter to
 * callbacks the host sets. The remark list arrives through the arguments and is loaded in
 * initView, and setRemarkList can replace it later. The delete callback must be set before
 * initBind runs, because it is copied at that point.
 */
package com.callevex.trac.camera.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.trac.camera.adapter.CloudVideoRemarkListAdapter
import com.callevex.trac.camera.bean.CloudVideoRemarkBean
import com.callevex.trac.camera.databinding.DialogCloudVideoRemarkReplayBinding

class CloudVideoRemarkReplayDialog : BaseDialogFragment<DialogCloudVideoRemarkReplayBinding>() {

    companion object {
        private val TAG = CloudVideoRemarkReplayDialog::class.java.simpleName

        fun newInstance(list: ArrayList<CloudVideoRemarkBean>) =
            CloudVideoRemarkReplayDialog().apply {
                arguments = bundleOf("remark_list" to list)
            }
    }

    private var onReplySelected: ((firstComment: CloudVideoRemarkBean, replay: CloudVideoRemarkBean?) -> Unit)? =
        null

    private var onRemarkDeleted: ((remarkBean: CloudVideoRemarkBean) -> Unit)? = null

    private val remarkListAdapter: CloudVideoRemarkListAdapter by lazy {
        CloudVideoRemarkListAdapter(true)
    }

    private val remarkList: ArrayList<CloudVideoRemarkBean>? by lazy {
        // Unchecked cast: only the outer ArrayList type is checked, so element types are not
        // verified; null when the key is absent.
        arguments?.get("remark_list") as? ArrayList<CloudVideoRemarkBean>
    }

    override fun initBind() {
        mViewBinding.ivClose.setDebouncedClickListener {
            dismiss()
        }
        // Wrapped in a lambda, so a reply callback set at any time is read when the click happens.
        remarkListAdapter.onReplyListener = { firstComment, replay ->
            onReplySelected?.invoke(firstComment, replay)
        }
        // Copies the current value, so a later setOnRemarkDeleted does not reach the adapter.
        remarkListAdapter.onDeleteListener = onRemarkDeleted
    }

    override fun initView() {
        mViewBinding.rvRemark.adapter = remarkListAdapter
        remarkListAdapter.setList(remarkList)
    }

    fun setRemarkList(remarkList:ArrayList<CloudVideoRemarkBean>) {
        this.remarkListAdapter.setList(remarkList)
    }

    fun show(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager, TAG)
    }

    fun setOnRemarkDeleted(listener: ((remarkBean: CloudVideoRemarkBean) -> Unit)?) {
        this.onRemarkDeleted = listener
    }

    fun setOnReplySelected(listener: ((firstComment: CloudVideoRemarkBean, replay: CloudVideoRemarkBean?) -> Unit)?) {
        this.onReplySelected = listener
    }

    fun getOnReplySelected() = this.onReplySelected

    /**
     * Null when the adapter holds no remarks.
     */
    fun getFirstVideoCommentId() = this.remarkListAdapter.data.firstOrNull()?.videoCommentId
}

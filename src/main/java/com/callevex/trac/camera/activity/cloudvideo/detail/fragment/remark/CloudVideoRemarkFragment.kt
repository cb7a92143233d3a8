/*
 * Shows the comment thread of one cloud video and lets the user add, reply to and delete comments.
 * Every change goes through the view model as an intent: loadRemarks asks for the flat list,
 * onViewModelStateChanged turns it into top-level comments that each hold their replies, and a
 * save or delete result triggers another loadRemarks. New text is typed in a bottom sheet built by
 * showRemarkDialog, and its reply target decides the ids that are sent. showRemarkReplayDialog
 * opens one thread in a dialog, kept in replayDialog so that a reload can refresh it while it is
 * shown.
 */
package com.callevex.trac.camera.activity.cloudvideo.detail.fragment.remark

import android.content.res.Configuration
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import app.cloudvideo.base.BaseBindingFragment
import app.util.BundleBuilder
import com.callevex.common.extension.setDebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.extension.showTypedToastRes
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.KeyboardUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.cloudvideo.detail.CloudVideoDetailViewModel
import com.callevex.trac.camera.adapter.CloudVideoRemarkListAdapter
import com.callevex.trac.camera.bean.CloudVideoInfoBean
import com.callevex.trac.camera.bean.CloudVideoRemarkBean
import com.callevex.trac.camera.databinding.FragmentCloudVideoRemarkBinding
import com.callevex.trac.camera.databinding.RemarkDialogLayoutBinding
import com.callevex.trac.camera.dialog.CloudVideoRemarkReplayDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.DeleteVideoCommentRequest
import com.callevex.trac.camera.http.request.SaveVideoRemarkRequest
import com.callevex.trac.camera.manager.UserPowersManager

class CloudVideoRemarkFragment : BaseBindingFragment<FragmentCloudVideoRemarkBinding, CloudVideoRemarkViewModel, CloudVideoRemarkViewModel.State>() {

    companion object {
        fun newInstance(videoInfoBean: CloudVideoInfoBean, index: Int): CloudVideoRemarkFragment {
            // initData reads the video bean back under the same "video_info_bean" key, so the two
            // keys must stay in step.
            val bundle = BundleBuilder.build("int_key" to index, "video_info_bean" to videoInfoBean)
            return CloudVideoRemarkFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * A change of video in the shared detail view model reloads the list; videoId then resolves to
     * the new video.
     */
    override fun onVideoInfoChanged(cloudVideoInfoBean: CloudVideoInfoBean) {
        loadRemarks()
    }

    private val detailViewModel: CloudVideoDetailViewModel by activityViewModels()

    /**
     * Prefers the video currently held by the activity's detail view model and falls back to the
     * bean from the arguments; if both are null the !! throws, so initData must run before the
     * first read.
     */
    val videoId: Long
        get() {
            return (detailViewModel
                .videoLiveData.value ?: videoInfo!!).videoId
        }

    private val remarkListAdapter: CloudVideoRemarkListAdapter by lazy {
        CloudVideoRemarkListAdapter(false, true)
    }

    private var videoInfo: CloudVideoInfoBean? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var replayDialog: CloudVideoRemarkReplayDialog? = null
    private var remarkList: ArrayList<CloudVideoRemarkBean> =
        ArrayList<CloudVideoRemarkBean>()

    private fun initRecyclerView() {
        mViewBinding.expandListView.setAdapter(remarkListAdapter)
    }

    /**
     * The list intent delivers one flat list; only this branch builds the tree, and the save and
     * delete results just reload it.
     */
    override fun onViewModelStateChanged(state: CloudVideoRemarkViewModel.State) {
        when (state) {
            is CloudVideoRemarkViewModel.State.GetCloudVideoRemarkList -> {
                if (state.remarkList?.isEmpty() == true) {
                    mViewBinding.expandListView.setGone()
                    mViewBinding.tvNoRemark.setVisible()
                } else {
                    // Top-level comments have no primary comment id
                    remarkList = ArrayList()
                    state.remarkList?.forEach {
                        if (it.primaryCommentId == null) {
                            remarkList.add(it)
                        }
                    }

                    // Example: A (id 1, no primary), B (id 2, primary 1, parent 1), C (id 3,
                    // primary 1, parent 2) gives remarkList [A] with A.secondaryComments [B, C],
                    // newest gmtCreate first, while B is marked as replying to A's user and C to
                    // B's user.
                    remarkList.forEach {
                        val secondaryRemarList = ArrayList<CloudVideoRemarkBean>()
                        state.remarkList?.forEach { second ->
                            if (second.primaryCommentId == it.videoCommentId) {
                                secondaryRemarList.add(second)
                            }
                        }

                        // replayUserName is looked up in the whole flat list, so a reply to
                        // another reply names that reply's author.
                        secondaryRemarList.forEach { secondary ->
                            state.remarkList?.forEach { parent ->
                                if (secondary.parentCommentId == parent.videoCommentId) {
                                    secondary.replayUserName = parent.userName
                                }
                            }
                        }

                        it.secondaryComments = secondaryRemarList
                        it.secondaryComments?.sortByDescending { comment -> comment.gmtCreate }
                    }
                    mViewBinding.expandListView.setVisible()
                    mViewBinding.tvNoRemark.setGone()
                    // The old rows are cleared and the adapter notified before the rebuilt
                    // top-level list is added, so nothing from the previous load remains.
                    remarkListAdapter.data.clear()
                    remarkListAdapter.notifyDataSetChanged()
                    remarkListAdapter.addData(remarkList)


                    // An open thread dialog is refreshed with the rebuilt top-level comment whose
                    // id matches its first comment; if that comment is gone the dialog gets an
                    // empty list.
                    replayDialog?.let {
                        if (it.isDialogShowing()) {
                            val list = ArrayList<CloudVideoRemarkBean>()
                            remarkList.forEach { remark ->
                                if (remark.videoCommentId == replayDialog?.getFirstVideoCommentId()) {
                                    list += remark
                                }
                            }


                            replayDialog?.setRemarkList(list)
                        }
                    }
                }
            }
            is CloudVideoRemarkViewModel.State.SaveVideoRemark -> loadRemarks()
            is CloudVideoRemarkViewModel.State.RemarkDeleted -> loadRemarks()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The bar is toggled only for users allowed to add comments, so a bar hidden by the
        // permission check in initData stays hidden.
        if (UserPowersManager.canAddComment()) {
            // Landscape hides the input bar and portrait shows it again.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mViewBinding.llBottom.setGone()
            } else {
                mViewBinding.llBottom.setVisible()
            }
        }
    }

    /**
     * Called on start, on video change and after each save or delete; the answer comes back
     * through onViewModelStateChanged.
     */
    private fun loadRemarks() {
        viewModel.sendIntentEvent(
            this,
            CloudVideoRemarkViewModel.CloudVideoRemarkIntent.GetCloudVideoRemarkList(videoId)
        )
    }

    /**
     * Cancelling only closes the dialog; confirming sends the delete intent, and its RemarkDeleted
     * result reloads the list.
     */
    private fun showDeleteCommentDialog(remarkBean: CloudVideoRemarkBean) {
        val dialog = NormalDisplayDialog.Builder().apply {
            setTitle(getString(R.string.cloud_video_remark_sure_delete_remark))
            setLeftContent(getString(R.string.cloud_video_do_not_delete))
            setRightContent(getString(R.string.common_delete))
            setCloseIcon(true)
            setGravity(Gravity.CENTER_HORIZONTAL)
        }.builder()

        dialog.setLeftCallback {
            dialog.dismissDialog()
        }
        dialog.setRightCallback {
            dialog.dismissDialog()
            val deleteVideoCommentRequest = DeleteVideoCommentRequest(remarkBean.videoCommentId)
            viewModel.sendIntentEvent(
                this,
                CloudVideoRemarkViewModel.CloudVideoRemarkIntent.DeleteVideoComment(deleteVideoCommentRequest)
            )
        }
        dialog.show(parentFragmentManager)
    }

    private fun showRemarkDialog(
        firstComment: CloudVideoRemarkBean? = null,
        secondComment: CloudVideoRemarkBean? = null
    ) {
        // A new sheet and binding are made on every call, so no text carries over from an earlier
        // sheet.
        bottomSheetDialog = BottomSheetDialog(requireContext())


        val commentBinding = RemarkDialogLayoutBinding.inflate(layoutInflater)

        val root = commentBinding.root

        bottomSheetDialog?.setContentView(root)

        val parent = root.parent as View
        val behavior = BottomSheetBehavior.from(parent)

        // Measuring with zero specs gives the layout its natural height, which becomes the peek
        // height so the whole input area shows when the sheet opens.
        root.measure(0, 0)

        behavior.setPeekHeight(root.measuredHeight)

        // Clearing the sheet container's background leaves only the inflated layout's own
        // background visible.
        parent.setBackgroundResource(android.R.color.transparent)

        // The "@" target shows the reply's author when a second comment is given, otherwise the
        // top-level author, and is hidden for a new top-level comment.
        if (secondComment != null) {
            commentBinding.tvReplayUserName.text = "@" + secondComment.userName
            commentBinding.tvReplayUserName.setVisible()
        } else {
            if (firstComment != null) {
                commentBinding.tvReplayUserName.text = "@" + firstComment.userName
                commentBinding.tvReplayUserName.setVisible()
            } else {
                commentBinding.tvReplayUserName.setGone()
            }
        }

        // Text is trimmed first, so whitespace-only input gets the error toast and the sheet stays
        // open.
        val remarkCallBack: () -> Unit = {
            val remarkText = commentBinding.etRemarkContent.text.toString().trim()
            if (!TextUtils.isEmpty(remarkText)) {
                bottomSheetDialog?.dismiss()
                var primaryCommentId: Long? = null
                var parentCommentId: Long? = null
                // Ids sent: a new comment sends both as null; replying to top-level comment 1
                // sends primary 1 and parent 1; replying to reply 2 under comment 1 sends primary
                // 1 and parent 2.
                if (firstComment != null || secondComment != null) {
                    if (secondComment != null) {
                        primaryCommentId = firstComment?.videoCommentId
                        parentCommentId = secondComment.videoCommentId
                    } else {
                        primaryCommentId = firstComment?.videoCommentId
                        parentCommentId = firstComment?.videoCommentId
                    }
                }

                val saveVideoRemarkRequest =
                    SaveVideoRemarkRequest(videoId, parentCommentId, primaryCommentId, remarkText)
                viewModel.sendIntentEvent(
                    this,
                    CloudVideoRemarkViewModel.CloudVideoRemarkIntent.SaveVideoRemark(saveVideoRemarkRequest)
                )
            } else {
                showTypedToastRes(
                    R.string.remark_content_no_empty,
                    CustomToastUtil.Type.ERROR
                )
            }
        }

        commentBinding.tvRemark.setOnClickListener {
            remarkCallBack()
        }

        commentBinding.etRemarkContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button is enabled on untrimmed length, so spaces alone enable it and
                // remarkCallBack rejects them.
                commentBinding.tvRemark.isEnabled = (s?.length ?: 0) > 0
            }

        })

        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's window use the soft keyboard;
        // ADJUST_RESIZE lets the sheet be resized when the keyboard shows.
        bottomSheetDialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        bottomSheetDialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        commentBinding.etRemarkContent.setFocusable(true)
        commentBinding.etRemarkContent.setFocusableInTouchMode(true)
        commentBinding.etRemarkContent.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The keyboard is requested 200 ms after the field gains focus rather than at
                // once.
                commentBinding.etRemarkContent.postDelayed({
                    KeyboardUtils.showSoftInput(requireActivity())
                }, 200)
            }

        }
        commentBinding.etRemarkContent.requestFocus()
        bottomSheetDialog?.show()
    }

    private fun showRemarkReplayDialog(firstComment: CloudVideoRemarkBean) {
        // The reference is kept so that onViewModelStateChanged can push a refreshed thread into
        // this dialog.
        replayDialog = CloudVideoRemarkReplayDialog.newInstance(arrayListOf(firstComment))
        replayDialog?.show(parentFragmentManager)
        replayDialog?.setOnReplySelected { firstComment, secondComment ->

            // Only comments that are not deleted can be replied to
            val hasDelete = if (secondComment == null) {
                // hasDelete is true when the chosen target, the reply if given or else the
                // top-level comment, is not deleted; only then does the input sheet open.
                !firstComment.remarkDeleteState()
            } else {
                !secondComment.remarkDeleteState()
            }

            if (hasDelete) {
                showRemarkDialog(firstComment, secondComment)
            }
        }
        replayDialog?.setOnRemarkDeleted {
            showDeleteCommentDialog(it)
        }
    }

    override fun initView() {
        // The fragment itself is the scroll listener; onDestroyView removes it again before the
        // view is torn down.
        mViewBinding.scrollView.viewTreeObserver.addOnScrollChangedListener(this)
        mViewBinding.llBottom.setDebouncedClickListener {
            showRemarkDialog()

        }

        // The reply action ignores the second argument and opens the thread dialog for the
        // top-level comment, where a specific target is chosen.
        remarkListAdapter.onReplyListener = { firstComment, _ ->
            showRemarkReplayDialog(firstComment)
        }

        remarkListAdapter.onDeleteListener = {
            showDeleteCommentDialog(it)
        }

        remarkListAdapter.onAllRemarkClickListener = {
            showRemarkReplayDialog(it)
        }
    }

    override fun initData() {
        // The bean must be read before loadRemarks, because videoId falls back to it when the
        // detail view model holds no video yet.
        videoInfo = arguments?.getSerializable("video_info_bean") as? CloudVideoInfoBean
        initRecyclerView()
        // Users without the add-comment permission never see the input bar; onConfigurationChanged
        // keeps it hidden for them.
        mViewBinding.llBottom.setVisibleIf(UserPowersManager.canAddComment())
        loadRemarks()
    }

    override fun onDestroyView() {
        mViewBinding.scrollView.viewTreeObserver.removeOnScrollChangedListener(this)
        super.onDestroyView()

    }

    fun isFullScreen(): Boolean {
        return false
    }

    override fun onScrollChanged() {
        // The scroll position is forwarded only when a scrollCallback has been set.
        scrollCallback?.invoke(mViewBinding.scrollView.scrollY)
    }

}

/*
 * Shows color swatches in rvColor and reports a tapped color through colorListener. initView
 * builds the adapter from the colors list at that moment, so any replacement of colors must happen
 * before the view is created. Tapping a swatch passes its color int to the listener but leaves the
 * dialog open, while tapping the root view dismisses it without a color.
 */
package com.callevex.trac.camera.dialog

import android.graphics.Color
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.getViewBinding
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.DialogChooseTeamColorBinding
import com.callevex.trac.camera.databinding.ItemChooseColorBinding

class ChooseTeamColorDialog : BaseDialogFragment<DialogChooseTeamColorBinding>() {
    override fun initView() {
        val adapter = ChooseTeamColorAdapter(colors)
        mViewBinding.rvColor.adapter = adapter
    }

    override fun initBind() {
        mViewBinding.root.setDebouncedClickListener {
            dismiss()
        }
    }

    fun show(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager, TAG)
    }


    companion object {
        val TAG = ChooseTeamColorDialog::class.java.simpleName
    }

    /**
     * Read at click time, so it may be assigned after show; while it is null, swatch taps do
     * nothing.
     */
    var colorListener: ((Int) -> Unit)? = null

    /**
     * Fifteen colors parsed when the dialog instance is created; list order is the display order.
     */
    var colors: ArrayList<Int> = arrayListOf(
        Color.parseColor("#EF5C48"),
        Color.parseColor("#F18D13"),
        Color.parseColor("#FEC57B"),
        Color.parseColor("#F5CD47"),
        Color.parseColor("#4BCE97"),
        Color.parseColor("#60C6D2"),
        Color.parseColor("#85B8FF"),
        Color.parseColor("#388BFF"),
        Color.parseColor("#8270DB"),
        Color.parseColor("#E774BB"),
        Color.parseColor("#000000"),
        Color.parseColor("#3F465F"),
        Color.parseColor("#7B84A7"),
        Color.parseColor("#CACEDC"),
        Color.parseColor("#FFFFFF")
    )


    /**
     * Inner class so each swatch click can reach the dialog's colorListener.
     */
    inner class ChooseTeamColorAdapter(val dataList: ArrayList<Int>) :
        BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_choose_color, dataList) {


        override fun convert(holder: BaseViewHolder, item: Int) {
            holder.getViewBinding(ItemChooseColorBinding::bind).run {
                // A new oval drawable filled with the item color is built on each bind, giving a
                // round swatch.
                val drawable = DrawableCreator.Builder()
                    .setShape(DrawableCreator.Shape.Oval)
                    .setSolidColor(item)
                    .build()
                root.background = drawable

                root.setDebouncedClickListener {
                    colorListener?.invoke(item)
                }
            }
        }

    }
}

/*
 * Shows a titled picker row whose chosen events appear as removable chips in a wrapping flex
 * layout. Styled attributes supply the title, the placeholder content text and the chip colour,
 * and the device orientation picks between an outlined look and a white background. setChooseData
 * rebuilds the chips from a list it keeps by reference. Tapping a chip removes that bean from the
 * same list, drops the chip and reports the bean through removeCallBack.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import com.callevex.common.extension.setDebouncedClickListener
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.inflater
import com.callevex.common.extension.isLandscape
import com.callevex.common.extension.setVisibleIf
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.VideoFilterEventBean
import com.callevex.trac.camera.databinding.ChooseTextViewBinding
import com.callevex.trac.camera.databinding.VideoChooseEventViewBinding

class VideoChooseEventView : LinearLayout {


    /**
     * Kotlin runs the property initializers before this body, so binding is already inflated here
     * and the colour read below replaces the field's default.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChooseEventStyle)
        // Styleable index 2 is the placeholder content, 1 the title and 0 the chip colour.
        val content = typedArray.getString(2)
        val title = typedArray.getString(1)
        color = typedArray.getColor(
            0,
            context.getColorRes(R.color.color_010A12)
        )
        binding.tvTitle.text = title
        binding.tvSportName.text = content
        // Landscape gives a transparent fill outlined with the dp1 stroke and dp4 corners, plus
        // white text and arrow tint; otherwise the whole view is only painted white.
        if (context.isLandscape()) {
            val backgroundDrawable = DrawableCreator.Builder()
                .setCornersRadius(context.getDimension(R.dimen.dp4))
                .setStrokeWidth(context.getDimension(R.dimen.dp1))
                .setSolidColor(context.getColorRes(android.R.color.transparent))
                .setStrokeColor(context.getColorRes(R.color.common_color_cacedc))
                .build()
            binding.clChooseRoot.background = backgroundDrawable
            binding.tvTitle.setTextColor(context.getColorRes(R.color.common_color_ffffff))
            binding.tvSportName.setTextColor(context.getColorRes(R.color.common_color_ffffff))
            binding.ivDown.imageTintList =
                ColorStateList.valueOf(context.getColorRes(R.color.common_color_ffffff))

        } else {
            setBackgroundColor(context.getColorRes(R.color.common_color_ffffff))
        }
        typedArray.recycle()
    }

    constructor(context: Context) : this(context, null)

    private val binding =
        VideoChooseEventViewBinding.inflate(context.inflater, this)

    //已经选择的事件
    var chooseDataList: ArrayList<VideoFilterEventBean>? = null

    /**
     * Fill colour of every chip built in setChooseData; only the constructor changes it.
     */
    private var color: Int = context.getColorRes(R.color.color_010A12)
    /**
     * Called after a chip tap has already removed the bean from the list and the chip from the
     * layout.
     */
    var removeCallBack: ((VideoFilterEventBean) -> Unit)? = null


    fun setTitleAndContent(title: String, content: String) {
        binding.tvTitle.text = title
        binding.tvSportName.text = content
    }


    /**
     * Clears and rebuilds all chips on each call; a null or empty list leaves none. The list is
     * kept, not copied, so chip taps also shrink the caller's list.
     */
    fun setChooseData(dataList: ArrayList<VideoFilterEventBean>?) {
        chooseDataList = dataList
        // The content text's visibility follows whether the list is null or empty, so it stands in
        // for the chips when there are none.
        binding.tvSportName.setVisibleIf(dataList.isNullOrEmpty())
        binding.flexLayout.removeAllViews()
        binding.flexLayout.flexWrap = FlexWrap.WRAP
        binding.flexLayout.flexDirection = FlexDirection.ROW
        dataList?.forEach { chooseBean ->
            val chooseTextViewBinding =
                ChooseTextViewBinding.inflate(
                    binding.flexLayout.context.inflater,
                    binding.flexLayout,
                    true
                )
            chooseTextViewBinding.tvTitle.text = chooseBean.name
            val backgroundDrawable = DrawableCreator.Builder()
                .setCornersRadius(binding.flexLayout.context.getDimension(R.dimen.dp4))
                .setSolidColor(color)
                .build()
            chooseTextViewBinding.root.background = backgroundDrawable
            chooseTextViewBinding.root.setDebouncedClickListener {
                // remove drops the first element equal to the bean, so the callback already sees
                // the shortened list.
                dataList.remove(chooseBean)
                binding.flexLayout.removeView(chooseTextViewBinding.root)
                removeCallBack?.invoke(chooseBean)
                binding.tvSportName.setVisibleIf(dataList.isNullOrEmpty())
            }
        }
    }


}

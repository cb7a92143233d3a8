/*
 * Lays out football formation member markers over a pitch background. setData clears old markers
 * and adds one per arranged member; on the first call the position table is empty, so that work is
 * posted until the view is measured. computePositions scales a 343 by 535 reference grid to the
 * measured size to give each position name a pixel corner. addMember turns that corner into the
 * margins of a fixed-size marker.
 */
package com.callevex.trac.camera.activity.match.detail.formation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.inflater
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.FormationPositionBean
import com.callevex.trac.camera.databinding.ItemFootballFormationMemberPreviewBinding
import com.callevex.trac.camera.databinding.ViewFootballFormationPreviewBinding
import com.callevex.trac.camera.http.response.FootballFormationResponse

class FootballFormationPreviewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Inflated with this view as parent, so the layout's views become children before any marker;
     * setData relies on the first child staying in place.
     */
    private val binding = ViewFootballFormationPreviewBinding.inflate(context.inflater, this)

    val imageView: AppCompatImageView
        get() = binding.ivBg

    /**
     * Marker size in pixels, also used to centre the middle column.
     */
    private val memberWidth = context.getDimensionOffset(R.dimen.dp47)
    private val memberHeight = context.getDimensionOffset(R.dimen.dp51)

    // 位置映射：PositionShort -> (x, y) in pixels
    private val positionCoords = mutableMapOf<String, IntArray>()

    /**
     * A null resp or a null arrangement just clears the markers.
     */
    fun setData(resp: FootballFormationResponse?) {
        // Keeps the first child and removes every marker added by a previous call, so repeated
        // calls do not stack markers; with one child this removes nothing.
        removeViews(1, childCount - 1)
        // With an empty table the view may not be measured yet, so the table and the first markers
        // are built in a posted task after layout; later calls reuse the table as is.
        if (positionCoords.isEmpty()) {
            post {
                computePositions()
                resp?.gameFormationArrangement?.forEach { it ->
                    addMember(it)
                }
            }
        } else {
            resp?.gameFormationArrangement?.forEach { it ->
                addMember(it)
            }
        }
    }


    /**
     * 根据控件的测量尺寸初始化位置映射。
     */
    private fun computePositions() {
        // Each x is measuredWidth times a column in a 343-wide reference grid, divided by 343, and
        // each y is measuredHeight times a row in a 535-tall grid, divided by 535; multiplying
        // before dividing keeps integer truncation under a pixel. For example, a 686 by 1070 view
        // puts LS at 154, 28.
        positionCoords["LS"] =
            intArrayOf(measuredWidth * 77 / 343, measuredHeight * 14 / 535) // 左前锋
        // Centre-column positions skip the grid and use (measuredWidth - memberWidth) / 2 so the
        // marker is centred horizontally; a 686-wide view with 94-pixel markers gives 296.
        positionCoords["ST"] = intArrayOf(
            (measuredWidth - memberWidth) / 2, measuredHeight * 14 / 535
        ) // 突前锋
        positionCoords["RS"] =
            intArrayOf(measuredWidth * 219 / 343, measuredHeight * 14 / 535) // 右前锋
        positionCoords["LW"] = intArrayOf(measuredWidth * 6 / 343, measuredHeight * 65 / 535) // 左边锋
        positionCoords["LF"] =
            intArrayOf(measuredWidth * 77 / 343, measuredHeight * 65 / 535) // 左前锋
        positionCoords["CF"] = intArrayOf(
            (measuredWidth - memberWidth) / 2, measuredHeight * 65 / 535
        ) // 中锋
        positionCoords["RF"] =
            intArrayOf(measuredWidth * 219 / 343, measuredHeight * 65 / 535) // 右前锋
        positionCoords["RW"] =
            intArrayOf(measuredWidth * 290 / 343, measuredHeight * 65 / 535) // 右边锋
        positionCoords["LCAM"] =
            intArrayOf(measuredWidth * 77 / 343, measuredHeight * 116 / 535) // 左前腰
        positionCoords["CAM"] = intArrayOf(
            (measuredWidth - memberWidth) / 2, measuredHeight * 116 / 535
        ) // 前腰
        positionCoords["RCAM"] =
            intArrayOf(measuredWidth * 219 / 343, measuredHeight * 116 / 535) // 右前腰
        positionCoords["LWM"] =
            intArrayOf(measuredWidth * 42 / 343, measuredHeight * 167 / 535) // 左边前卫
        positionCoords["LCM"] =
            intArrayOf(measuredWidth * 113 / 343, measuredHeight * 167 / 535) // 左中前卫
        positionCoords["RCM"] =
            intArrayOf(measuredWidth * 184 / 343, measuredHeight * 167 / 535) // 右中前卫
        positionCoords["RWM"] =
            intArrayOf(measuredWidth * 255 / 343, measuredHeight * 167 / 535) // 右边前卫
        positionCoords["LM"] =
            intArrayOf(measuredWidth * 77 / 343, measuredHeight * 218 / 535) // 左前卫
        positionCoords["CM"] = intArrayOf(
            (measuredWidth - memberWidth) / 2, measuredHeight * 218 / 535
        ) // 中前卫
        positionCoords["RM"] =
            intArrayOf(measuredWidth * 219 / 343, measuredHeight * 218 / 535) // 右前卫
        positionCoords["LCDM"] =
            intArrayOf(measuredWidth * 77 / 343, measuredHeight * 269 / 535) // 后腰
        positionCoords["CDM"] = intArrayOf(
            (measuredWidth - memberWidth) / 2, measuredHeight * 269 / 535
        ) // 防守型中场
        positionCoords["RCDM"] =
            intArrayOf(measuredWidth * 219 / 343, measuredHeight * 269 / 535) // 右后腰
        positionCoords["LWB"] =
            intArrayOf(measuredWidth * 42 / 343, measuredHeight * 320 / 535) // 左后卫
        positionCoords["LCB"] =
            intArrayOf(measuredWidth * 113 / 343, measuredHeight * 320 / 535) // 左中后卫
        positionCoords["RCB"] =
            intArrayOf(measuredWidth * 184 / 343, measuredHeight * 320 / 535) // 右中后卫
        positionCoords["RWB"] =
            intArrayOf(measuredWidth * 255 / 343, measuredHeight * 320 / 535) // 右后卫
        positionCoords["LB"] =
            intArrayOf(measuredWidth * 77 / 343, measuredHeight * 371 / 535) // 左后卫
        positionCoords["CB"] = intArrayOf(
            (measuredWidth - memberWidth) / 2, measuredHeight * 371 / 535
        ) //中后卫
        positionCoords["RB"] =
            intArrayOf(measuredWidth * 219 / 343, measuredHeight * 371 / 535) // 右后卫
        positionCoords["CWP"] =
            intArrayOf((measuredWidth - memberWidth) / 2, measuredHeight * 422 / 535) // 清道夫
        positionCoords["GK"] =
            intArrayOf((measuredWidth - memberWidth) / 2, (measuredHeight * 473 / 535)) // 门将
    }


    /**
     * 在成员对应的位置填充成员标记
     *
     * @param bean 成员的位置信息
     */
    private fun addMember(bean: FormationPositionBean) {
        // A missing or zero teamUserId means the slot has no member, so no marker is drawn.
        if (bean.teamUserId==null||bean.teamUserId==0L) {
            return
        }
        // A positionName missing from the table adds no marker.
        val coords = positionCoords[bean.positionName]
        if (coords != null) {
            // 创建成员标记
            val memberBinding = ItemFootballFormationMemberPreviewBinding.inflate(context.inflater)

            // 设置TextView的文本为成员的姓名
            memberBinding.tvName.setText(bean.userName)
            memberBinding.tvNumber.setText(bean.squadNumber.toString())

            // Margins put the marker's top-left corner at the computed coordinates, with the fixed
            // marker size.
            var params = FrameLayout.LayoutParams(memberWidth, memberHeight)
            params.leftMargin = coords[0]
            params.topMargin = coords[1]

            // 将成员标记添加到布局容器中
            addView(memberBinding.getRoot(), params)
        }
    }


}

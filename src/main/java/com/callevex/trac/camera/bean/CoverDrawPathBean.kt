package com.callevex.trac.camera.bean

import android.graphics.Path
import android.graphics.PointF

import com.callevex.trac.camera.view.CoverDrawBoard

/**
 *
 * @Description 绘制封面
 *
 */
class CoverDrawPathBean (
  val style: CoverDrawBoard.PaintColorStyle,
  val path: Path,
  val pointList: MutableList<PointF>,
  val boardWidth: Int,
  val boardHeight: Int
  )

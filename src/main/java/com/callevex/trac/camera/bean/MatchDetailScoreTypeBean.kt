/*
 * Holds display text, a mark and a mutable scoring model type.
 */
package com.callevex.trac.camera.bean

class MatchDetailScoreTypeBean(
    val title: String,
    val subTitle: String,
    val mark: String,
    var scoringModelType: Int
)

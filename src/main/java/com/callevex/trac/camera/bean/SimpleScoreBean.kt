/*
 * Pairs two required integers, scoreStr and score, set at construction.
 */
package com.callevex.trac.camera.bean

class SimpleScoreBean(
    val scoreStr: Int,
    val score: Int
)

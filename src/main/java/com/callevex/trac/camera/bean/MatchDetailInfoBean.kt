/*
 * Holds an optional title and content, both defaulting to null.
 */
package com.callevex.trac.camera.bean

class MatchDetailInfoBean(val title: String? = null, val content: String? = null)

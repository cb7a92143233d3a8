/*
 * Holds a nullable display name paired with a nullable integer type code.
 */
package com.callevex.trac.camera.bean

class MatchScoreRecordTypeBean {
    var name: String? = null
    var type: Int? = null
}

/*
 * Nests lists three deep: VoiceBean holds WSBean items, and each WSBean holds CWBean items
 * carrying string w.
 */
package com.callevex.trac.camera.bean

class VoiceBean {
    var ws:ArrayList<WSBean>? = null
    inner class WSBean{
        var cw:ArrayList<CWBean>? = null
    }
    inner class CWBean{
        var w:String? = null
    }
}

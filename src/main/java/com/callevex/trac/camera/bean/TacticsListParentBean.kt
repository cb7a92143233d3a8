/*
 * Groups tactics under a title into attack and define lists, both starting empty.
 */
package com.callevex.trac.camera.bean

import java.util.ArrayList

class TacticsListParentBean() {
    var title: String? = null
    var isRecommend: Int? = null
    var attackList = ArrayList<TacticInfoBean>()
    var defineList = ArrayList<TacticInfoBean>()
}

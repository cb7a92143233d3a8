/*
 * Response holding a mutable, nullable ArrayList of GameTimeBean entries under gameDtoList.
 */
package com.callevex.trac.camera.http.response

import com.callevex.trac.camera.bean.GameTimeBean

class GetGameTimeResponse {
    var gameDtoList: ArrayList<GameTimeBean>? = null
}

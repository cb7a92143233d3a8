/*
 * Read-only response pairing a nullable list of CloudVideoInfoBean videos with a nullable list of
 * HighLightVideoOptionBean options.
 */
package com.callevex.trac.camera.http.response

import com.callevex.trac.camera.bean.CloudVideoInfoBean
import com.callevex.trac.camera.bean.HighLightVideoOptionBean

class GameVideoResponse  {
    val videoList: ArrayList<CloudVideoInfoBean>? = null
    val videoOptionDtoList: ArrayList<HighLightVideoOptionBean>? = null
}

package app.event

import com.callevex.trac.camera.bean.MemberStatisticBean

/**
 *视频球员统计数据回调事件
 */
data class VideoMemberStatisticDataEven(val dataList: ArrayList<MemberStatisticBean>)

package com.callevex.trac.camera.bean

//查找所有视频Bean
data class GetUserVideoInfoBean(
        val pageNum: Int,
        val pageSize: Int,
        val startTime: Long?=null,
        val endTime: Long?=null,
        val optionLevel: Int?=null,
        val optionValue: Int?=null,
        val result: Int?=null,

        val teamUserId: Long?=null,
        val gameMode:Int?=null
)

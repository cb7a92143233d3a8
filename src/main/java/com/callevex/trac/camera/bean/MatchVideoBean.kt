/*
 * Holds one match video record as a flat set of mutable, nullable properties: match details, both
 * sides' organisation and team, the recorder, storage, and two separate videos, a regular one and
 * a panoramic one, each with its own URL, duration and size.
 */
package com.callevex.trac.camera.bean

/**
 * Every parameter defaults to null, so an instance can be built with no arguments and filled field
 * by field, and readers must handle null for each value. Because it is a plain class rather than a
 * data class, it gets no generated equals, hashCode or copy, so two instances with equal fields
 * still compare unequal.
 */
class MatchVideoBean (var collectionState: Int? = null,//收藏状态
                      var gmtCreate: Long? = null,//创建时间
                      var matchDate: Long? = null,//比赛时间
                      var matchPlace: String? = null,//比赛地点
                      var otherOrgName: String? = null,//对方机构名称
                      var otherTeamName: String? = null,//对方队伍名称
                      var ourOrgId: Int? = null,//我方机构Id
                      var ourOrgName: String? = null,//我方机构名称
                      var ourTeamId: Int? = null,//我方队伍Id
                      var ourTeamName: String? = null,//我方队伍名称
                      var ourTeamType: Int? = null,//我方场次种类
                      var panoramicVideoDuration: Int? = null,//全景视频时长
                      var panoramicVideoSize: Int? = null,//全景视频大小
                      var panoramicVideoUrl: String? = null,//全景视频地址
                      var recordDate: Long? = null,//录制时间
                      var recordUserId: Int? = null,//录制用户Id
                      var recordUserName: String? = null,//录制用户名称
                      var storageChangeTime: Long? = null,//存储修改日期
                      var storageType: Int? = null,//存储位置
                      var videoDescribe: String? = null,//视频描述
                      var videoDuration: Long? = null,//视频时长
                      var videoId: Int? = null,//视频Id
                      var videoSize: Int? = null,//视频大小
                      var videoTitle: String? = null,//视频标题
                      var videoType: Int? = null,//视频类型
                      var videoUrl: String? = null//视频播放地址
)

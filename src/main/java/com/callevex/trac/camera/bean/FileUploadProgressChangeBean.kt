package com.callevex.trac.camera.bean

//文件上传进度change
data class FileUploadProgressChangeBean(
        var id:Long,
        var percent:Int?=null,
        var uploadPriority:Int?=null,

        var panoramaUploadState:Int?=null,
        var mirrorUploadState:Int?=null
)

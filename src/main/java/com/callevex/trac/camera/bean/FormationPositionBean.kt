package com.callevex.trac.camera.bean

//阵型的点位bean
class FormationPositionBean(
        //位置代码
        var positionCode: Int ?= null,
        //位置名字
        var positionName: String ?= null,
        //队员ID
        var teamUserId: Long ?= null,
        //队员号码
        var squadNumber: Int ?= null,
        //队员名
        var userName: String ?= null)

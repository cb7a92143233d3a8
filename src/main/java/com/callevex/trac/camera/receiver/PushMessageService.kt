/*
 * Extends JCommonService with no overrides, so all behaviour is inherited.
 */
package com.callevex.trac.camera.receiver

import cn.jpush.android.service.JCommonService

class PushMessageService : JCommonService()

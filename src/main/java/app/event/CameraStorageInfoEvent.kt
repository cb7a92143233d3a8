/*
 * Event carrying a camera storage info bean, typed as a CameraEvent.
 */
package app.event

import com.callevex.trac.camera.bean.camera.CameraStorageInfoBean

data class CameraStorageInfoEvent(var cameraStorageInfoBean: CameraStorageInfoBean): CameraEvent()

/*
 * Groups power and storage thresholds for the record-prepare, recording-low and recording high-low
 * cases, plus the power value for an OTA upgrade.
 */
package com.callevex.trac.camera.bean.camera

data class CameraPowerStorageTarget (
    val recordPreparePower: Int,
    val recordPrepareStorage: Long,
    val recordingLowPower: Int,
    val recordingLowStorage: Long,
    val recordingHighLowPower: Int,
    val recordingHighLowStorage: Long,
    val otaUpgradePower: Long
)

/*
 * Carries a nullable Wi-Fi enable flag as a CameraEvent subtype, so null is distinct from false.
 */
package app.event

data class CameraWifiNetworkStatus(var wifiEnable: Boolean?) : CameraEvent()

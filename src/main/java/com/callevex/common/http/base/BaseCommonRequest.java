/*
 * Serializable base for request bodies that fills in device, app, channel, environment and locale
 * fields when it is constructed. Field initializers supply osType, OS version and app version. The
 * constructor then reads model, brand and device id from DeviceInfo, and channel, push
 * registration id and debug flag from AppConfig. Every field except language has a getter and a
 * setter, so callers can override values after construction.
 */
package com.callevex.common.http.base;

import com.callevex.common.utils.AppInfoUtil;
import com.callevex.common.utils.DeviceInfo;
import com.callevex.common.utils.LanguageUtil;

import app.config.AppConfig;

import java.io.Serializable;

public class BaseCommonRequest implements Serializable {
  /** 环境名称 */
  protected String envName;

  /** 设备类型 */
  protected String osType = "2";
  /** 设备型号 */
  protected String deviceModel;
  /** 设备品牌 */
  protected String brandName;
  /** 设备平台版本 */
  protected String osVersion = DeviceInfo.getOsVersion();
  /** app版本 */
  protected String appVersion = AppInfoUtil.INSTANCE.getVersionName();
  /** 下载渠道 */
  protected String downloadChannel;
  /** 设备ID */
  protected String deviceId;
  /** 推送的token */
  protected String pushToken;

  /** 语言 */
  protected int language;

  /**
   * Values are captured once per instance, so later changes in DeviceInfo, AppConfig or the locale
   * do not reach a request that already exists.
   */
  public BaseCommonRequest() {
    DeviceInfo instance = DeviceInfo.INSTANCE;
    deviceModel = instance.getModel();
    brandName = instance.getBrand();
    // The same AppConfig instance supplies the channel, the push token and the environment choice
    // below.
    AppConfig config = AppConfig.INSTANCE;
    downloadChannel = config.getChannel();
    deviceId = instance.getDeviceId();
    pushToken = config.getRegistrationId();
    // A debug environment sends "default"; any other sends "prod".
    envName = config.isDebugEnv() ? "default" : "prod";
    // Sends 0 for a Chinese locale and 1 for any other; this field has no getter or setter, so
    // only subclasses in the package can change it.
    language = LanguageUtil.INSTANCE.isChineseLocale() ? 0 : 1;
  }

  public String getAppVersion() {
    return appVersion;
  }

  public void setAppVersion(String appVersion) {
    this.appVersion = appVersion;
  }

  public String getBrandName() {
    return brandName;
  }

  public void setBrandName(String brandName) {
    this.brandName = brandName;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public String getDeviceModel() {
    return deviceModel;
  }

  public void setDeviceModel(String deviceModel) {
    this.deviceModel = deviceModel;
  }

  public String getDownloadChannel() {
    return downloadChannel;
  }

  public void setDownloadChannel(String downloadChannel) {
    this.downloadChannel = downloadChannel;
  }

  public String getEnvName() {
    return envName;
  }

  public void setEnvName(String envName) {
    this.envName = envName;
  }

  public String getOsType() {
    return osType;
  }

  public void setOsType(String osType) {
    this.osType = osType;
  }

  public String getOsVersion() {
    return osVersion;
  }

  public void setOsVersion(String osVersion) {
    this.osVersion = osVersion;
  }

  public String getPushToken() {
    return pushToken;
  }

  public void setPushToken(String pushToken) {
    this.pushToken = pushToken;
  }
}

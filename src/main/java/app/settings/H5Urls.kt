/*
 * Builds links to web pages under the H5 root URL, which is read from the app config on each call.
 * Ids placed in query strings are AES-encrypted with the native key, and several links add the
 * language code. Most builders return an empty string until a root URL exists. The agreement links
 * fall back to the backend base URL, and the specification PDF always uses that base URL.
 */
package app.settings

import android.text.TextUtils
import com.callevex.common.utils.AesCrypto
import com.callevex.common.utils.LanguageUtil
import com.callevex.trac.camera.jni.DataKeyEngine
import com.callevex.trac.camera.manager.AppConfigManager
import net.renladex.RetrofitManager

object H5Urls {

  fun getRootUrl(): String? {
    return AppConfigManager.appConfigBean?.h5RootUrl
  }

  /** The native key; where its library cannot load (off-device) the links go on without it, as NetWorkStartup does. */
  private fun httpsAesKey(): String = try {
    DataKeyEngine.getHttpsAesKey()
  } catch (e: LinkageError) {
    ""
  }

  fun getGameStatsUrl(gameId: Long?): String {
    // The root is read again when the link is built, and a null gameId is encrypted as the text
    // "null".
    if (!TextUtils.isEmpty(getRootUrl())) {
      return "${getRootUrl()}gameStats.html?gameId=${
        AesCrypto.encrypt(
          httpsAesKey(),
          gameId.toString()
        )
      }"
    }
    return ""
  }

  fun getPrivacyAgreementUrl(): String {
    var url: String = ""
    // Without a configured root (before the app config is fetched) this falls back to the backend's
    // base URL, the api_base_url setting, so unlike the other page links this one is never empty.
    if (!TextUtils.isEmpty(getRootUrl())) {
      url = "${getRootUrl()}agreement/privacyAgreement.html"
    } else {
      // The fallback adds the app-h5 segment, which the configured root does not get.
      url = "${RetrofitManager.baseUrl}app-h5/agreement/privacyAgreement.html"
    }
    if (!LanguageUtil.isChineseLocale()) {
      url = url.replace("privacyAgreement", "privacyAgreement_en")
    }
    return url
  }

  fun getAppSubscribeUrl(): String {
    var url: String = ""
    // This link has no query parameters and stays empty without a root.
    if (!TextUtils.isEmpty(getRootUrl())) {
      url = "${getRootUrl()}appSubscribe.html"
    }
    return url
  }

  fun getTacticsUrl(tacticId: Int?): String {
    var url: String = ""
    if (!TextUtils.isEmpty(getRootUrl())) {
      // tacticId 7 gives tactics.html?tacticId=<ciphertext of "7">&language=<code>, and a null id
      // is encrypted as "null".
      url = "${getRootUrl()}tactics.html?tacticId=${
        AesCrypto.encrypt(
          httpsAesKey(),
          tacticId.toString()
        )
      }&language=${LanguageUtil.getLanguageCode()}"
    }
    return url
  }

  fun getUserAgreementUrl(): String {
    var url: String = ""
    if (!TextUtils.isEmpty(getRootUrl())) {
      url = "${getRootUrl()}agreement/userAgreement.html"
    } else {
      url = "${RetrofitManager.baseUrl}app-h5/agreement/userAgreement.html"
    }
    if (!LanguageUtil.isChineseLocale()) {
      // Same locale swap as the privacy link, turning userAgreement.html into
      // userAgreement_en.html.
      url = url.replace("userAgreement", "userAgreement_en")
    }
    return url
  }

  fun getSpecificationUrl(): String {
    // This link ignores the H5 root and uses only the backend base URL.
    return if(LanguageUtil.isChineseLocale()) {
      "${RetrofitManager.baseUrl}app_specification.pdf"
    } else {
      "${RetrofitManager.baseUrl}app_specification_en.pdf"
    }
  }

  fun getAnalyzeVideoUrl(videoId: Long?): String {
    var url: String = ""
    if (!TextUtils.isEmpty(getRootUrl())) {
      url = "${getRootUrl()}analyzeVideo.html?videoId=${
        AesCrypto.encrypt(
          httpsAesKey(),
          videoId.toString()
        )
      }&language=${LanguageUtil.getLanguageCode()}"
    }
    return url
  }

  fun getCloudVideoUrl(videoId: Long?): String {
    var url: String = ""
    if (!TextUtils.isEmpty(getRootUrl())) {
      // This builder differs from getAnalyzeVideoUrl only in the page name.
      url = "${getRootUrl()}cloudVideo.html?videoId=${
        AesCrypto.encrypt(
          httpsAesKey(),
          videoId.toString()
        )
      }&language=${LanguageUtil.getLanguageCode()}"
    }
    return url
  }

}

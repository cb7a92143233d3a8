/*
 * Wraps the WeChat OpenSDK for auth login, opening the app, sharing web pages and sharing images.
 * getWechatManager hands out one shared instance, whose init stores the application context in the
 * companion and creates the IWXAPI with it. A web page share attaches a thumbnail, either loaded
 * from an icon URL or decoded from the launcher icon, limited to 32 KB by compressBitmap. An image
 * share runs on a new ImageShareThread. The thread checks the content and the WeChat install,
 * turns the content into a WXImageObject and thumbnail based on datatype, and passes them to
 * sendImageMessage to build and send the request.
 */
package com.callevex.trac.camera.manager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.callevex.common.utils.TimeUtil
import com.callevex.common.utils.ToastUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.util.BitmapCodec
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.config.AppConfig
import app.imageutil.ImageUtils
import java.io.ByteArrayOutputStream

/**
 * 微信相关封装类
 */
class WechatManager {
    val api: IWXAPI

    init {
        // appcontext is set before createWXAPI uses it. Because it is lateinit, reading it before
        // the first construction throws.
        appcontext = AppConfig.getApplication()
        api = WXAPIFactory.createWXAPI(appcontext, "YOUR_WECHAT_APP_ID", true)
    }

    companion object {
        private var instance: WechatManager? = null
        private lateinit var appcontext: Context

        /**
         * Creates the instance on the first call and returns the same one after that.
         */
        fun getWechatManager(): WechatManager? {
            if (instance == null) {
                instance = WechatManager()
            }
            return instance
        }

        /**
         * Tries PNG first, then JPEG at falling quality until the size fits. Size is counted in
         * whole KB by integer division, so 33791 bytes counts as 32 and passes a 32 KB limit. JPEG
         * quality goes 100, 95, and so on down to 10. When quality reaches 5, the loop stops and
         * returns the last output even if it is still too large.
         */
        fun compressBitmap(bitmap: Bitmap, maxkb: Int): ByteArray? {
            val output = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
            var quality = 100
            while (output.toByteArray().size / 1024 > maxkb) {
                if (quality == 5) {
                    break
                }
                output.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
                quality -= 5
            }
            return output.toByteArray()
        }
    }

    fun buildTransaction(type: String?): String {
        val ts = TimeUtil.currentTimeMillis()
        // Gives "webpage" followed by the millisecond time digits. A null type gives the digits
        // alone.
        return type?.plus(ts) ?: ts.toString()
    }

    fun openWechat(context: Context) {
        // The launch intent is null when the package is not installed or has no launcher activity,
        // and then nothing is started.
        val intent = context.packageManager.getLaunchIntentForPackage("com.tencent.mm")
        if (intent != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Returns true, which blocks the share, when there is no content or WeChat is not installed.
     */
    private fun isShareBlocked(content: Any?): Boolean {
        if (content == null) {
            return true
        }
        if (!isWechatInstalled()) {
            // This runs on ImageShareThread, which has no Looper. The toast is posted to the main
            // thread so it can be shown.
            Handler(Looper.getMainLooper()).post {
                ToastUtils.showShortToast(R.string.please_install_wechat)
            }
            return true
        }
        return false
    }

    fun isWechatInstalled(): Boolean = api.isWXAppInstalled

    fun sendAuthRequest() {
        val req = SendAuth.Req()
        // The scope asks for user info access. The state value comes back with the auth response
        // so the reply can be matched to this request.
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_small_small_sport"
        api.sendReq(req)
    }

    fun shareWebpage(
        context: Context,
        title: String?,
        description: String?,
        url: String?,
        isTimeline: Boolean,
        icon: String?
    ) {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url

        val message = WXMediaMessage(webpage)
        message.title = title
        message.description = description

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = message
        // isTimeline picks the timeline scene; otherwise the message goes to a chat session.
        req.scene =
            if (isTimeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession

        if (!TextUtils.isEmpty(icon)) {
            // With an icon, the request is sent from the load callbacks. On success the loaded
            // bitmap becomes the thumbnail, and the trailing lambda sends the request without one.
            ImageUtils.loadBitmap(context,
                icon!!,
                null,
                null,
                { bitmap ->
                    val thumbBmp = bitmap
                    message.thumbData = compressBitmap(thumbBmp, 32)
                    api.sendReq(req)
                }) {
                api.sendReq(req)
            }
        } else {
            val thumbBmp =
                BitmapFactory.decodeResource(context.resources, R.mipmap.app_ic_launcher)
            message.thumbData = compressBitmap(thumbBmp, 32)
            api.sendReq(req)
        }
    }

    private fun sendImageMessage(
        imgObj: WXImageObject?,
        thumbBmp: Bitmap?,
        isTimeline: Boolean
    ) {
        val msg = WXMediaMessage()
        // A null image object sends nothing. The thumbnail is optional and, when given, limited to
        // 32 KB.
        if (imgObj != null) {
            msg.mediaObject = imgObj
            thumbBmp?.let { msg.thumbData = compressBitmap(it, 32) }

            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction("imgshareappdata")
            req.message = msg
            req.scene =
                if (isTimeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
            api.sendReq(req)
        }
    }

    /**
     * 在子线程中分享图片，datatype："0" 图片路径，"1" 图片二进制数据，"2" bitmap
     */
    fun shareImageAsync(
        content: Any, datatype: String, isTimeline: Boolean,
        imageMaxSize: Int = 500
    ) {
        // Each call starts a new thread. imageMaxSize is the KB limit for the shared image data,
        // 500 by default.
        ImageShareThread(content, datatype, isTimeline, imageMaxSize).start()
    }

    inner class ImageShareThread(
        private val content: Any,
        private val datatype: String,
        private val isTimeline: Boolean,
        private val imageMaxSize: Int
    ) : Thread() {
        override fun run() {
            super.run()
            if (isShareBlocked(content)) {
                return
            }
            val opts = BitmapFactory.Options()
            // Decodes the file at a quarter of its width and height before scaling to 150x150, so
            // a 4000x3000 photo decodes to 1000x750.
            opts.inSampleSize = 4
            var imgObj: WXImageObject? = null
            var thumbBmp: Bitmap? = null
            // datatype decides how content is cast. A content type that does not match throws on
            // this background thread. An unknown datatype leaves imgObj null, so nothing is sent;
            // bytes that decode to no image also send nothing.
            when (datatype) {
                "0" /* 图片路径 */ -> {
                    imgObj = WXImageObject()
                    // For paths, WeChat receives the file path and only the thumbnail is built
                    // here, so imageMaxSize is not applied.
                    imgObj.setImagePath(content as String)
                    thumbBmp = BitmapFactory.decodeFile(content, opts)
                    thumbBmp = thumbBmp?.let {
                        Bitmap.createScaledBitmap(it, 150, 150, true)
                    }
                }

                "1" /* 图片二进制数据 */ -> {
                    imgObj = WXImageObject()
                    // If the bytes decode to nothing, run returns early and no message is sent.
                    val data: Bitmap = BitmapCodec.decodeBitmap(content as ByteArray) ?: return
                    // The full bitmap serves as the thumbnail, and sendImageMessage compresses it
                    // to 32 KB, separately from the imageMaxSize limit on the image data.
                    thumbBmp = data
                    imgObj.imageData = compressBitmap(data, imageMaxSize)
                }

                "2" /* bitmap */ -> {
                    imgObj = WXImageObject()
                    val data: Bitmap = content as Bitmap
                    thumbBmp = data
                    imgObj.imageData = compressBitmap(data, imageMaxSize)
                }
            }
            sendImageMessage(imgObj, thumbBmp, isTimeline)
        }
    }
}

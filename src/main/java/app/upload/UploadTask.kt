package app.upload

import android.content.Context
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import oss.OssConfig

/**
 * Uploads one local file to object storage under an object key and reports the file's remote URL.
 * After [cancel] the listener hears nothing more.
 */
class UploadTask private constructor(
    context: Context,
    private val objectKey: String?,
    private val filePath: String?
) {

    private val client = OSSClient(context.applicationContext, OssConfig.endPoint())

    private var listener: PushStateListener? = null

    @Volatile
    private var cancelled = false

    fun setPushStateListener(listener: PushStateListener) {
        this.listener = listener
    }

    fun start() {
        val request = PutObjectRequest(OssConfig.bucketName(), objectKey, filePath)
        client.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                if (!cancelled) {
                    listener?.onSuccess(request, result, client.presignPublicObjectURL(request.bucketName, request.objectKey))
                }
            }

            override fun onFailure(request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
                if (!cancelled) {
                    listener?.onFailure(request, clientException, serviceException)
                }
            }
        })
    }

    fun cancel() {
        cancelled = true
    }

    interface PushStateListener {
        fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?, remoteUrl: String?)

        fun onFailure(request: PutObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?)
    }

    class Builder(private val context: Context) {
        private var objectKey: String? = null
        private var filePath: String? = null

        fun setObjectKey(objectKey: String): Builder = apply { this.objectKey = objectKey }

        fun setFilePath(filePath: String): Builder = apply { this.filePath = filePath }

        fun build(): UploadTask = UploadTask(context, objectKey, filePath)
    }
}

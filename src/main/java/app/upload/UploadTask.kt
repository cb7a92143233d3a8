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
 * Every caller sets the listener after [start], so an outcome that comes first is kept and given
 * to the listener when it is set. After [cancel] the listener hears nothing more.
 */
class UploadTask private constructor(
    context: Context,
    private val objectKey: String?,
    private val filePath: String?
) {

    private val client = OSSClient(context.applicationContext, OssConfig.endPoint())

    private var listener: PushStateListener? = null

    /** The upload's outcome, kept until a listener hears it. */
    private var outcome: ((PushStateListener) -> Unit)? = null

    @Volatile
    private var cancelled = false

    fun setPushStateListener(listener: PushStateListener) {
        synchronized(this) {
            this.listener = listener
            outcome
        }?.takeIf { !cancelled }?.invoke(listener)
    }

    private fun report(result: (PushStateListener) -> Unit) {
        synchronized(this) {
            outcome = result
            listener
        }?.takeIf { !cancelled }?.let(result)
    }

    fun start() {
        val request = PutObjectRequest(OssConfig.bucketName(), objectKey, filePath)
        client.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                val remoteUrl = client.presignPublicObjectURL(request.bucketName, request.objectKey)
                report { it.onSuccess(request, result, remoteUrl) }
            }

            override fun onFailure(request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
                report { it.onFailure(request, clientException, serviceException) }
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

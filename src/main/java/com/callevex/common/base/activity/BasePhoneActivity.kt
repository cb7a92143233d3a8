/*
 * Base activity that adds photo taking and cropping on top of BaseViewModelActivity. It lazily
 * builds one TakePhoto bound to this activity, which is both its result listener and its
 * permission handler. It forwards onCreate, onSaveInstanceState and onActivityResult to that
 * TakePhoto before calling super. When a permission check returns WAIT, invoke keeps the
 * InvokeParam, and onRequestPermissionsResult later hands it back to PermissionManager with the
 * grant outcome. Success and failure are only logged here, so subclasses override them to use the
 * image.
 */
package com.callevex.common.base.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.takephoto.app.TakePhoto
import com.callevex.common.takephoto.app.TakePhotoAdapter
import com.callevex.common.takephoto.model.CropOptions
import com.callevex.common.takephoto.permission.PermissionListener
import com.callevex.common.takephoto.permission.PermissionManager
import com.callevex.common.takephoto.permission.PermissionManager.TPermissionType
import com.callevex.common.takephoto.permission.TakePhotoFactory
import androidx.viewbinding.ViewBinding
import com.callevex.common.takephoto.model.InvokeParam
import com.callevex.common.takephoto.model.ContextWrap
import com.callevex.common.takephoto.model.TakeResult
import com.callevex.common.utils.FileNameGenerator
import java.io.File

/**
 * 带拍照功能的基类activity
 */
abstract class BasePhoneActivity<VB : ViewBinding, VM : BaseViewModel<*, *>, State> :
    BaseViewModelActivity<VB, VM, State>(),
    TakePhoto.TakeResultListener,
    PermissionListener {
    val tag: String = BasePhoneActivity::class.java.name //日志的TAG
    private var takePhoto: TakePhoto? = null
    private var pendingInvokeParam: InvokeParam? = null

    /**
     * Creates the TakePhoto on first call and caches it in takePhoto, so every lifecycle forward
     * and subclass call reaches the same instance. The adapter gets this activity as both context
     * and result listener.
     */
    open fun getTakePhoto(): TakePhoto? {
        if (takePhoto == null) {
            takePhoto = TakePhotoFactory.of(this).bind(TakePhotoAdapter(this, this)) as TakePhoto
        }
        return takePhoto
    }
    /**
     * 裁剪的参数
     */
    fun createCropOptions(): CropOptions? {
        return CropOptions.CropOptionsBuilder()
            .setAspectX(800)
            .setAspectY(800)
            .setOutputX(360)
            .setOutputY(225)
            .setWithOwnCrop(true).create()
    }

    /**
     * 图片保存路径
     */
    fun createPictureUri(): Uri? {
        // Builds a path of the form cacheDir/picture/generated name.jpg. Only the folder is made
        // here; the file itself is not created.
        val file = File(cacheDir.absolutePath + File.separator + "picture/" + FileNameGenerator.generate() + ".jpg")
        val parentFile = file.parentFile
        // Creates the picture folder the first time, so later writes to the returned Uri have a
        // directory to land in.
        if (!parentFile.exists()) {
            parentFile.mkdirs()
        }
        return Uri.fromFile(file)
    }

    override fun takeFail(result: TakeResult?, msg: String) {
        Log.i(tag, "takeFail:" + msg)
    }

    override fun takeSuccess(result: TakeResult) {
        Log.i(tag, "takeSuccess：" + result.getImage().compressPath)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        getTakePhoto()?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is the earliest call of getTakePhoto in the lifecycle, so the instance exists
        // before super.onCreate and before any result or state callback.
        getTakePhoto()?.onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        getTakePhoto()?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Converts the raw grant arrays into a TPermissionType. That type and the param stored by
        // invoke are then passed on, so the deferred operation can proceed or be dropped.
        val type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.handlePermissionsResult(this, type, pendingInvokeParam, this)
    }

    override fun invoke(invokeParam: InvokeParam): TPermissionType? {
        val type = PermissionManager.checkPermission(
            ContextWrap.of(this),
            invokeParam.getMethod()
        )
        // Only a WAIT answer stores the param, and nothing here clears it. A later permission
        // result therefore receives the most recent waited request.
        if (TPermissionType.WAIT === type) {
            this.pendingInvokeParam = invokeParam
        }
        return type
    }

    override fun initData() {
    }

    override fun takeCancel() {
    }

    override fun initView() {
    }
}

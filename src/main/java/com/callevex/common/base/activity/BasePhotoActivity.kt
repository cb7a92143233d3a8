/*
 * Adds photo taking to view-model screens through a TakePhotoImpl wrapped in a
 * PermissionProxyHandler proxy, with the activity acting as both result listener and
 * PermissionResolver. Saved state, activity results and permission results are forwarded to the
 * proxy or to PermissionManager. When resolvePermission gets WAIT, the InvokeParam is kept so
 * onRequestPermissionsResult can hand it to PermissionManager. The default result handlers only
 * log.
 */
package com.callevex.common.base.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.takephoto.app.TakePhotoListener
import com.callevex.common.takephoto.app.TakePhotoImpl
import com.callevex.common.takephoto.model.ContextWrap
import com.callevex.common.takephoto.model.InvokeParam
import com.callevex.common.takephoto.model.TakeResult
import com.callevex.common.takephoto.permission.PermissionManager
import com.callevex.common.takephoto.permission.PermissionProxyHandler
import com.callevex.common.takephoto.permission.PermissionResolver
import com.callevex.common.utils.TimeUtil
import java.io.File
import androidx.viewbinding.ViewBinding

abstract class BasePhotoActivity<VB : ViewBinding, M : BaseViewModel<*, *>, State> :
    BaseViewModelActivity<VB, M, State>(), TakePhotoListener.TakeResultListener, PermissionResolver {

    /**
     * Created on first use with this activity as its PermissionResolver, so resolvePermission is
     * reached through the proxy.
     */
    protected var takePhoto: TakePhotoListener? = null
        get() {
            // Built on first read, which happens in onCreate before super.onCreate.
            if (field == null) {
                field = PermissionProxyHandler
                    .create(this)
                    .createProxy(
                        TakePhotoImpl(this, this)
                    ) as TakePhotoListener
            }
            return field
        }
        private set
    /**
     * Written only by resolvePermission on WAIT and passed to PermissionManager when the
     * permission result arrives.
     */
    private var pendingInvokeParam: InvokeParam? = null
    /**
     * Builds cacheDir/picture/<time string>.jpg, creating the picture folder if missing, and
     * returns a file Uri; the file itself is not created.
     */
    protected fun createImageUri(): Uri? {
        val imageFilePath: String =
            this.getCacheDir().getAbsolutePath() + File.separator + "picture/" + TimeUtil.currentTimeString() + ".jpg"
        val imageFile = File(imageFilePath)
        if (!imageFile.getParentFile().exists()) {
            imageFile.getParentFile().mkdirs()
        }

        return Uri.fromFile(imageFile)

    }

    private val className = BasePhotoActivity::class.java.name

    /**
     * Open for subclasses to supply other crop settings; the return type allows null.
     */
    protected open fun createCropOptions(): com.callevex.common.takephoto.model.CropOptions? {
        val cropOptions: com.callevex.common.takephoto.model.CropOptions =
            com.callevex.common.takephoto.model.CropOptions.Builder()
                .setAspectX(800)
                .setAspectY(800)
                .setOutputX(360)
                .setOutputY(225)
                .setWithOwnCrop(true)
                .build()
        return cropOptions
    }


    override fun onTakeSuccess(result: TakeResult) {
        // Logs the original path of the taken image only.
        Log.i(className, "takeSuccess：" + result.getImage().originalPath)
    }

    override fun onTakeFail(result: TakeResult?, msg: String) {
        Log.i(className, "takeFail:" + msg)
    }

    override fun onTakeCancel() {

    }

    override fun initView() {


    }

    override fun initData() {

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The proxy sees the result before the normal super handling.
        takePhoto?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // State is restored into the proxy before super.onCreate, which can run initData and
        // initView.
        takePhoto?.onRestoreState(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // PermissionManager turns the raw arrays into a result and handles it together with the
        // InvokeParam kept from the last WAIT.
        val permissionResult = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.handlePermissionsResult(this, permissionResult, pendingInvokeParam, this)
    }

    /**
     * Reached through the proxy; checks permissions for the invoked method and returns the type
     * unchanged.
     */
    override fun resolvePermission(invokeParam: InvokeParam): PermissionManager.TPermissionType? {
        // 检测权限类型
        val type: PermissionManager.TPermissionType =
            PermissionManager.checkPermission(
                ContextWrap.of(this),
                invokeParam.getMethod()
            )

        if (PermissionManager.TPermissionType.WAIT == type) {
            pendingInvokeParam = invokeParam
        }
        return type

    }


    override fun onSaveInstanceState(outState: Bundle) {
        takePhoto?.onSaveState(outState)
        super.onSaveInstanceState(outState)
    }
}

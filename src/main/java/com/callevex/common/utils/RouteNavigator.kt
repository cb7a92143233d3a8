/*
 * Wraps ARouter navigation so callers pass a route path and loose arguments instead of building a
 * Postcard by hand. Each public method goes through buildPostcard, which reads the arguments as
 * alternating key/value pairs (or one array holding those pairs) and adds each pair with the typed
 * with* method that matches the value. The methods differ only in how they finish: returning a
 * Fragment, returning the Postcard, or navigating plainly, with a callback or for a result.
 */
package com.callevex.common.utils

import android.app.Activity
import android.content.Context
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable

object RouteNavigator {

    /**
     * 创建Fragment
     * @param path String 路由路径
     * @param param Array<out kotlin.Any> 键值交替传入的参数，也可以传入一个包含键值的数组
     * @return Fragment
     */
    fun getFragment(path: String, vararg param: Any?): Fragment {
        val postcard = buildPostcard(path, param)
        // navigation() returns whatever the route resolves to; the cast assumes the path points at
        // a Fragment.
        return postcard.navigation() as Fragment
    }

    fun build(path: String, vararg param: Any): Postcard {
        return buildPostcard(path, param)
    }

    private fun buildPostcard(path: String, param: Array<out Any?>): Postcard {
        val postcard = ARouter.getInstance().build(path)
        // Pairs are read only when there are two or more arguments or one argument that is an
        // array; a single non-array argument is ignored.
        if (param.size > 1 || param.size == 1 && param[0] is Array<*>) {
            var param = param
            if (param.size == 1) {
                //说明是用数组传入的
                param = param[0] as Array<Any>
            }
            var key: String? = null
            var value: Any? = null
            // Even indices are keys and odd ones values. A pair is applied only when both are
            // non-null: for ("a", null, "b", 1) the "a" pair is dropped and "b" takes its place as
            // the key.
            for (i in param.indices) {
                val arg = param[i]
                if (i % 2 == 0) {
                    key = arg as String
                } else {
                    value = arg
                }
                if (key != null && value != null) {
                    // Branch order matters: String is Serializable, so it must be tested first to
                    // reach withString.
                    when {
                        value is String -> {
                            postcard.withString(key, value)
                        }

                        value is Serializable -> {
                            postcard.withSerializable(key, value)
                        }

                        value is Boolean -> {
                            postcard.withBoolean(key, value)
                        }

                        value is Parcelable -> {
                            postcard.withParcelable(key, value)
                        }

                        value is Int -> {
                            postcard.withInt(key, value)
                        }

                        value is Float -> {
                            postcard.withFloat(key, value)
                        }

                        value is Double -> {
                            postcard.withDouble(key, value)
                        }

                        value is MutableList<*> -> {
                            postcard.withParcelableArrayList(key, value as ArrayList<out Parcelable?>?)
                        }
                    }
                    // Clearing both makes the next key start a fresh pair.
                    value = null
                    key = null
                }
            }
        }
        return postcard
    }


    /**
     * @param path String 目标路由路径
     * @param context Context 跳转使用的上下文
     * @param callback 路由跳转结果回调
     * @param param 携带的参数，同getFragment携带参数一样
     */
    fun navigateWithCallback(path: String, context: Context?, callback: NavCallback?, vararg param: Any?) {
        // The callback gets ARouter's found, lost, arrival and interrupt events for this jump.
        buildPostcard(path, param).navigation(context, callback)
    }

    //==========================Activity跳转部分==============================================================

    fun navigate(path: String, vararg param: Any?) {
        buildPostcard(path, param).navigation()
    }

    /**
     * 以下都是对activity的navigate方法进行延伸
     * RequestCode用于在返回结果的时候回调requestCode区分是哪个跳转回来的
     */

    fun navigateForResult(context: Activity, path: String, requestCode: Int, vararg param: Any?) {
        // requestCode comes back in the given activity's onActivityResult so it can tell which
        // jump returned.
        buildPostcard(path, param).navigation(context, requestCode)
    }
}

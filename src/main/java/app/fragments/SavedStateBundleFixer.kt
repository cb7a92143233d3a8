package app.fragments

import android.content.Context
import android.os.Build
import android.os.Bundle

/**
 * 在 Android 9 (SDK 28) 和 Android 10 (SDK 29) 上为 Bundle 及其保存的 SavedState Bundle 设置 ClassLoader
 */
object SavedStateBundleFixer {

  /**
   * 判断当前设备是否使用受影响的 SDK 版本 (SDK 28 和 SDK 29)
   */
  fun isAffectedSdk(context: Context): Boolean {
    val sdkInt = Build.VERSION.SDK_INT
    // P is SDK 28 and Q is SDK 29. Every other version is left untouched.
    return sdkInt == Build.VERSION_CODES.Q || sdkInt == Build.VERSION_CODES.P
  }

  /**
   * 为 Bundle 及其中 SavedState 的各个内部 Bundle 设置 ClassLoader
   *
   * @param context 其类的 ClassLoader 会被设置到 Bundle 上
   * @param bundle 要修复 ClassLoader 的 Bundle
   */
  fun fixBundleClassLoaders(context: Context, bundle: Bundle?) {
    // 只有在受影响的 SDK 版本 (SDK 28, 29) 上进行修复
    if (bundle == null || !isAffectedSdk(context)) return
    bundle.classLoader = context.javaClass.classLoader
    // 获取 savedStateBundle
    val savedStateBundle = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
    if (savedStateBundle != null) {
      for (key in savedStateBundle.keySet()) {
        val innerBundle = savedStateBundle[key] as? Bundle ?: continue
        // 修复内部 Bundle的 ClassLoader
        val classLoader = context.javaClass.classLoader
        innerBundle.classLoader = classLoader
      }
    }
  }
}

package com.callevex.trac.camera.startup

import com.alibaba.android.arouter.core.LogisticsCenter

/**
 * Hands ARouter the route classes by name, as arouter's auto-register plugin does from
 * LogisticsCenter.loadRouterMap: without the plugin ARouter looks for them in the app's dex files,
 * which a JVM run has none of. Runs before ARouter.init, whose start looks up the interceptor
 * service by route. A class not in the build is skipped.
 */
object RouteRegister {

    private val routeClasses = listOf(
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
        "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi",
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app",
        "com.alibaba.android.arouter.routes.ARouter\$\$Interceptors\$\$app",
    )

    fun registerAll() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        routeClasses.filter { runCatching { Class.forName(it) }.isSuccess }
            .forEach { register.invoke(null, it) }
    }
}

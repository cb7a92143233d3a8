/*
 * Registers ARouter route tables through RouteRegister.registerAll, then initialises ARouter. It
 * checks that navigating to the interceptor service path from the "arouter" group yields an
 * InterceptorServiceImpl.
 */
package com.callevex.trac.camera.startup

import android.app.Application
import com.alibaba.android.arouter.core.InterceptorServiceImpl
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RouteRegisterTest {

    @Test
    fun registeredRoutesAreFoundWithoutDexFiles() {
        RouteRegister.registerAll()
        ARouter.init(RuntimeEnvironment.getApplication() as Application)

        // The "arouter" group is found through the root registered by name.
        val service = ARouter.getInstance().build("/arouter/service/interceptor").navigation()
        // navigation() returns an untyped result, so the type check is the whole assertion.
        assertTrue(service is InterceptorServiceImpl)
    }
}

package app.config

import android.app.Application
import android.content.Context
import com.callevex.common.bean.TokenBean
import com.callevex.common.utils.SpUtils

/**
 * Process-wide settings set once by the Application: the application itself, whether this is a
 * debug build, and the download channel.
 */
object AppConfig {

    private lateinit var application: Application
    private var debug: Boolean = false
    private var channel: String = ""
    private var registrationId: String? = null
    private var hasNewVersion: Boolean? = null

    /** The signed-in user's token; null before sign-in. */
    var tokenBean: TokenBean? = null

    fun initialize(application: Application, debug: Boolean, channel: String) {
        this.application = application
        this.debug = debug
        this.channel = channel
    }

    fun getApplication(): Application = application

    fun getContext(): Context = application.applicationContext

    fun isDebug(): Boolean = debug

    /** A debug build talks to the test servers unless the production switch is on. */
    fun isDebugEnv(): Boolean = debug && SpUtils.get("is_prod_key", false) != true

    fun getChannel(): String = channel

    fun getRegistrationId(): String? = registrationId

    fun setRegistrationId(registrationId: String?) {
        this.registrationId = registrationId
    }

    fun hasNewVersion(): Boolean? = hasNewVersion

    fun setHasNewVersion(hasNewVersion: Boolean?) {
        this.hasNewVersion = hasNewVersion
    }
}

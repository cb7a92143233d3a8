package app.config

import model.AppConfig

/**
 * Read-only access point to the AppConfig; there is no setter.
 */
interface ConfigProvider {
    val config: AppConfig
}

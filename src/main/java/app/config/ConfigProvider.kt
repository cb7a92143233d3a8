/*
 * Exposes a single AppConfig instance to whatever implements this provider.
 */
package app.config

import app.config.AppConfig

interface ConfigProvider {
    val config: AppConfig
}

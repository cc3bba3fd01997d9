package authsdk

import config.AppConfig

/** Settings of the one-click phone-number login SDK. */
object AuthSdkConfig {

    /** The SDK secret the Application set in AppConfig. */
    fun getSecretToken(): String = AppConfig.secretToken
}

package config

/** The server's default avatars, used when a new user picks none. */
object DefaultAvatars {
    val defaultMaleAvatar: String
        get() = app.system.AppConfig.h5BaseUrl + "/static/avatar/default_male.png"

    val defaultFemaleAvatar: String
        get() = app.system.AppConfig.h5BaseUrl + "/static/avatar/default_female.png"
}

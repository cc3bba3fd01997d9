package bootstrap

import android.app.Application
import appcontext.AppContextHolder

/** The first step of the app's start, run from Application.attachBaseContext. */
object AppBootstrap {

    /** Hands the application to AppContextHolder, so every later start step has a context. */
    @JvmStatic
    fun attach(app: Application) {
        AppContextHolder.init(app)
    }
}

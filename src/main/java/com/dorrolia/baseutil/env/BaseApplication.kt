package com.dorrolia.baseutil.env

import android.app.Application

/** The root of the app's Application classes (see CommonApplication). */
open class BaseApplication : Application()

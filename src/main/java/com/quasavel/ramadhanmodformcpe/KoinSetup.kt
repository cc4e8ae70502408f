/*
 * Configures a Koin application when invoked as a function: it binds App as the Android context,
 * enables INFO-level Android logging and then loads the supplied list of modules into Koin.
 */
package com.quasavel.ramadhanmodformcpe

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.context.loadKoinModules
import org.koin.core.logger.Level
import org.koin.core.module.Module

class KoinSetup(private val app: App, private val modules : List<Module>) : (KoinApplication) -> Unit {
    override fun invoke(koinApplication: KoinApplication) {
        with(koinApplication) {
            androidContext(app)
            androidLogger(Level.INFO)
        }
        loadKoinModules(modules)
    }
}

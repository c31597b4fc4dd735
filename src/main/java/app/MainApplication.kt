/*
 * Initialises utilcode when the process starts and before any activity, so SPUtils and
 * Utils.getApp can be used anywhere afterwards.
 */
package app

import android.app.Application
import com.blankj.utilcode.util.Utils

/** Initialises what the app needs: utilcode's Utils gives the top activity and the app context. */
class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
    }
}

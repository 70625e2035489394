package app.util.intents

import android.content.Context
import android.os.Bundle

object IntentLauncher {

    /**
     * Starts the launch activity of the given package with the extras and flags. A package that is
     * not installed has no launch intent, and nothing is started.
     */
    fun launchModule(context: Context, args: Bundle, packageName: String, flags: Int) {
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return
        intent.putExtras(args)
        intent.addFlags(flags)
        context.startActivity(intent)
    }
}

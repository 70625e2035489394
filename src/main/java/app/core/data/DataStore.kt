package app.core.data

/**
 * The licence state. The check's source is not part of this app, so it refuses: the app is never
 * licensed, and WhatsMonitorApplication opens LockdownActivity at each start.
 */
class DataStore {

    fun isLicensed(): Boolean {
        return false
    }
}

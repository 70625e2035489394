package app.analytics

import android.content.Context
import core.data.component.AppComponent

/**
 * Analytics module for the components that take one. The context is only kept, not used here, so
 * it may be built before a service's context is attached.
 */
class TrackerFactory(val context: Context) : AppComponent

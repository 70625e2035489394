package core.data.component

/**
 * The app-wide component handed to the messaging service's component builder.
 */
interface AppComponent

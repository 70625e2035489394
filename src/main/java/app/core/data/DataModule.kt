package app.core.data

/**
 * Provides the licence store to the application component.
 */
class DataModule {

    fun provideDataStore(): DataStore {
        return DataStore()
    }
}

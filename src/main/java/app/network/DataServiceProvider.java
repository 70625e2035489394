package app.network;

/**
 * Factory of the generated components: the ServerRepository of an AppModule.
 */
public final class DataServiceProvider {

    private DataServiceProvider() {
    }

    public static ServerRepository provideDataService(AppModule module) {
        return module.provideServerRepository();
    }
}

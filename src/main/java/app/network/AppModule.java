package app.network;

/**
 * Provides the callback-style server client to the components.
 */
public class AppModule {

    public ServerRepository provideServerRepository() {
        return new ServerRepository();
    }
}

// Stand-in for the app's backend, written for these tests: the main screen: dashboard, SAT updates, notifications.
package stubserver;

final class Home {
    private Home() {
    }

    static void routes() {
    }
}

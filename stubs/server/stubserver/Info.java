// Stand-in for the app's backend, written for these tests: profile picture, FAQ, policies, about, leaderboard, activities, progress.
package stubserver;

final class Info {
    private Info() {
    }

    static void routes() {
    }
}

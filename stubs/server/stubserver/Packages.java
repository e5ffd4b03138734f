// Stand-in for the app's backend, written for these tests: packages, offers, bKash payments (unpaid stand-in), payment history, purchase info.
package stubserver;

final class Packages {
    private Packages() {
    }

    static void routes() {
    }
}

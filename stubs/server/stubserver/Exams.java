// Stand-in for the app's backend, written for these tests: past-year exams, model tests, education and job corners, search.
package stubserver;

final class Exams {
    private Exams() {
    }

    static void routes() {
    }
}

// Stand-in for the app's backend, written for these tests: subject-wise, daily, SAT and SAT-challenge quizzes and their results.
package stubserver;

final class Quizzes {
    private Quizzes() {
    }

    static void routes() {
    }
}

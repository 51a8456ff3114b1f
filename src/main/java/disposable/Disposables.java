package disposable;

/**
 * Utility class to help create disposables by wrapping
 * other types.
 */
public final class Disposables {

    /**
     * Returns the shared empty Disposable instance.
     *
     * @return the shared empty Disposable
     */
    public static Disposable empty() {
        // Every call returns the same shared instance.
        return uf.d_2.INSTANCE;
    }

    /**
     * Returns a new Disposable that runs an empty Runnable when disposed.
     *
     * @return a new Disposable that does nothing when disposed
     */
    public static Disposable noop() {
        // Unlike empty(), each call creates a new RunnableDisposable with its own disposed state.
        return Disposables.fromRunnable(vf.a_2.b);
    }

    /**
     * Wraps a Runnable instance into a Disposable instance.
     *
     * @param run the runnable instance to run
     * @return the Disposable instance that runs the given Runnable when
     * disposed
     */
    public static Disposable fromRunnable(final Runnable run) {
        vf.b_2.e(run, "run is null");
        return new RunnableDisposable(run);
    }

    /**
     * Wraps a tf.a_2 instance into a Disposable instance.
     * The action is run atomically exactly once.
     *
     * @param run the action instance to run
     * @return the Disposable instance that runs the given tf.a_2 when
     * disposed
     */
    public static Disposable fromAction(final tf.a_2 run) {
        vf.b_2.e(run, "run is null");
        // The action runs at most once because ReferenceDisposable clears its reference atomically
        // before calling onDispose.
        return new ActionDisposable(run);
    }
}

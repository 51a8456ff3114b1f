package disposable;

/**
 * A {@link Disposable} container that manages a {@link tf.a_2} callback.
 */
public final class ActionDisposable extends ReferenceDisposable<tf.a_2> {

    public ActionDisposable(tf.a_2 action) {
        super(action);
    }

    /**
     * Any Throwable from the action goes through ig.f_2.d, and its result is thrown instead.
     */
    @Override public void onDispose(tf.a_2 action) {
        try {
            action.run();
        } catch (Throwable e) {
            throw ig.f_2.d(e);
        }
    }
}

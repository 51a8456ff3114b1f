package disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A Disposable container that allows replacing a Disposable atomically and
 * with respect of disposing the container itself.
 */
public final class SequentialDisposable implements Disposable {

    /**
     * The container.
     */
    public final AtomicReference<Disposable> current;

    /**
     * Construct an empty {@link SequentialDisposable}.
     */
    public SequentialDisposable() {
        // Starts holding no Disposable.
        this.current = new AtomicReference<>();
    }

    /**
     * Atomically replaces the current Disposable in the container with a new Disposable.
     *
     * @param next the new Disposable to set
     * @return the result of the replacement
     */
    public boolean replace(Disposable next) {
        return uf.c_2.i(current, next);
    }

    @Override public boolean isDisposed() {
        // The disposed state is judged from the Disposable currently held; there is no separate
        // flag.
        return uf.c_2.b(current.get());
    }

    @Override public void dispose() {
        uf.c_2.a(current);
    }
}

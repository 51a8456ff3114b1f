package disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An {@code AtomicReference} container that manages a single object instance and
 * calls {@link #onDispose} once disposed.
 *
 * @param <T> the contained value type
 */
public abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {

    /**
     * Construct a {@code ReferenceDisposable} by wrapping the given non-null object.
     *
     * @param value the object to wrap, not null
     */
    public ReferenceDisposable(T value) {
        super(vf.b_2.e(value, "value is null"));
    }

    @Override public final boolean isDisposed() {
        // A null reference is the disposed state, so the wrapped value must be non-null from
        // construction on.
        return get() == null;
    }

    @Override public final void dispose() {
        T value = get();
        if (value != null) {
            // With getAndSet, only one of several racing callers sees the non-null value, so
            // onDispose runs once. The plain get before it skips the write when already disposed.
            value = getAndSet(null);
            if (value != null) {
                onDispose(value);
            }
        }
    }

    /**
     * Called with the wrapped object exactly once when this Disposable is disposed.
     *
     * @param value the non-null object that was wrapped
     */
    public abstract void onDispose(T value);
}

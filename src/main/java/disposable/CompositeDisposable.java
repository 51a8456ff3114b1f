package disposable;

import ig.i_2;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link Disposable} container that allows optionally adding and removing multiple Disposables and disposes all
 * of them if the container is disposed.
 *
 * <p>The container, once its call dispose, is considered final and no more Disposables can be added to it.
 * Attempts to add Disposables to a disposed container get disposed immediately.
 *
 * <p>All methods are thread-safe.
 */
public final class CompositeDisposable implements Disposable, uf.b_2 {

    /**
     * The set of Disposables to dispose when this container is disposed.
     */
    public i_2<Disposable> disposables;

    /**
     * Indicates this container has been disposed.
     */
    public volatile boolean disposed;

    /**
     * Adds a Disposable to this container or disposes it if the container has been disposed.
     *
     * @param disposable the Disposable to add, not null
     * @return true if successful, false if this container has been disposed
     */
    @Override
    public boolean add(final Disposable disposable) {
        vf.b_2.e(disposable, "disposable is null");
        // The unlocked check skips the lock once disposed. It is repeated inside the lock because
        // dispose may run between the two checks.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    i_2<Disposable> set = disposables;
                    // The set is created on the first add, so a container that never receives
                    // anything allocates none.
                    if (set == null) {
                        set = new i_2<>();
                        disposables = set;
                    }

                    set.a(disposable);
                    return true;
                }
            }
        }

        // Reached only when the container is already disposed: the caller's Disposable is disposed
        // at once instead of being held.
        disposable.dispose();
        return false;
    }

    /**
     * Removes and disposes the given Disposable if it was added to this container before.
     *
     * @param disposable the Disposable to remove and dispose, not null
     * @return true if the disposable was found and removed, false if not found or this container has been disposed
     */
    @Override
    public boolean remove(final Disposable disposable) {
        // Disposes only when delete actually removed it, so a Disposable that was never added here
        // is left untouched.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Removes the given Disposable from this container without disposing it.
     *
     * @param disposable the Disposable to delete, not null
     * @return true if the Disposable was found and removed from this container, false otherwise (not found or the container
     * has been disposed)
     */
    @Override
    public boolean delete(final Disposable disposable) {
        vf.b_2.e(disposable, "disposables is null");

        if (disposed) {
            return false;
        }

        synchronized (this) {
            if (disposed) {
                return false;
            }

            final i_2<Disposable> set = disposables;

            if (set != null && set.e(disposable)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if this container has been disposed.
     *
     * @return true if this container has been disposed
     */
    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Disposes this container and all Disposables in it.
     */
    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        i_2<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The flag is set and the set detached in one locked step. A concurrent add therefore
            // either lands in the detached set or sees disposed and disposes its own argument.
            disposed = true;
            set = disposables;
            disposables = null;
        }

        // Elements are disposed outside the lock, so their callbacks never run while this monitor
        // is held.
        disposeAll(set);
    }

    /**
     * Disposes all of the elements of the container.
     */
    public void disposeAll(i_2<Disposable> disposables) {
        // Null when nothing was ever added before dispose.
        if (disposables == null) {
            return;
        }
        List<Throwable> errors = null;
        // Every element is disposed even if earlier ones throw. Errors are collected and thrown
        // only after the loop.
        for (Object o : disposables.b()) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    sf.b_2.b(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            // A single error goes through ig.f_2.d and is thrown; two or more are thrown together
            // inside sf.a_2.
            if (errors.size() == 1) {
                throw ig.f_2.d(errors.get(0));
            }
            throw new sf.a_2(errors);
        }
    }
}

package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' Task (served only as an AAR): a finished result or failure. c adds a
 * completion listener, o tells success, k gives the result.
 */
public class Task<T> {

    private final T result;

    private final Exception exception;

    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Task<T> c(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public boolean o() {
        return exception == null;
    }

    public T k() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public interface OnCompleteListener<T> {
        void onComplete(Task<T> task);
    }
}

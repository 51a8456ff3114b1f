/*
 * Always already complete: listeners run inline, unlike Play services' main-thread dispatch.
 */
package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' Task (served only as an AAR): a finished result or failure. addOnCompleteListener
 * calls a listener with it, isSuccessful tells success, getResult gives the result.
 */
public class Task<T> {

    private final T result;

    private final Exception exception;

    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public interface OnCompleteListener<T> {
        void onComplete(Task<T> task);
    }
}

package com.branotro.data;

import static org.junit.Assert.assertNotNull;

import com.branotro.app.AppDriver;

import rx.Single;
import rx.SingleSubscriber;

/**
 * A subscriber that waits for its result while running the main looper: use cases deliver on
 * AndroidSchedulers.mainThread(), Graph and Firebase callbacks are posted there, and Robolectric's
 * paused looper runs them only when the test idles it.
 */
final class Await<T> extends SingleSubscriber<T> {

    private volatile boolean done;
    private volatile T value;
    private volatile Throwable error;

    @Override
    public void onSuccess(T value) {
        this.value = value;
        done = true;
    }

    @Override
    public void onError(Throwable error) {
        this.error = error;
        done = true;
    }

    /** The value; fails the test on an error. */
    T value() {
        AppDriver.waitUntil(() -> done);
        if (error != null) throw new AssertionError("expected a value", error);
        return value;
    }

    /** The error; fails the test on a value. */
    Throwable error() {
        AppDriver.waitUntil(() -> done);
        assertNotNull("expected an error, got " + value, error);
        return error;
    }

    static <T> T value(Single<T> single) {
        Await<T> await = new Await<>();
        single.subscribe(await);
        return await.value();
    }

    static Throwable error(Single<?> single) {
        Await<Object> await = new Await<>();
        single.subscribe(await);
        return await.error();
    }
}

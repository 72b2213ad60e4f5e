/*
 * Base for the data repositories, giving subclasses in this package ready-made failed Singles for
 * the offline and logged-out cases.
 */
package com.branotro.data.repository;

import com.branotro.data.exception.NoInternetException;
import com.branotro.data.exception.NoUserLoggedInException;

import rx.Single;

public abstract class DataRepository {
    /**
     * Generic, so it fits any Single<T> return type; each call creates a new exception.
     */
    final <T> Single<T> getNoInternetError() {
        return Single.error(new NoInternetException());
    }

    final <T> Single<T> getNoUserLoggedInError() {
        return Single.error(new NoUserLoggedInException());
    }

}

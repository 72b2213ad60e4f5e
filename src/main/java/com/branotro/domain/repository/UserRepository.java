/*
 * Session and profile contract for the current user: register, recover or check the session,
 * update tokens and last access, store or read category interest ids, and check a named hint.
 */
package com.branotro.domain.repository;

import com.branotro.domain.dto.User;

import java.util.Set;

import rx.Single;

public interface UserRepository {

    Single<User> register();

    Single<Boolean> recoverSession();

    Single<User> getCurrentUser();

    Single<Void> checkToken();

    Single<Void> updateLastAccess();

    Single<Void> updateDeviceToken(String token);

    Single<Void> persistToken(String token);

    Single<Void> saveInterests(Set<Integer> categoriesIds);

    Single<Set<Integer>> getInterests();

    Single<Boolean> checkSawHint(String hintName);

}

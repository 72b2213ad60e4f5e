/*
 * Signs in with a Facebook social credential and signs out, each completing as a Single of Void.
 */
package com.branotro.domain.repository;

import com.branotro.domain.dto.SocialCredential;

import rx.Single;

public interface AuthRepository {

    Single<Void> signInWithFacebook(SocialCredential facebookCredential);

    Single<Void> signOut();

}

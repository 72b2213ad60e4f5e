/*
 * Stores one Reward, completing as a Single of Void with no value returned.
 */
package com.branotro.domain.repository;

import com.branotro.domain.dto.Reward;

import rx.Single;

public interface RewardRepository {

    Single<Void> add(Reward reward);

}

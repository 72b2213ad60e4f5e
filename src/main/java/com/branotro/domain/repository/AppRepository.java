/*
 * App-level data source that looks up app info and subscribes to a named topic, each as a Single.
 */
package com.branotro.domain.repository;

import com.branotro.domain.dto.AppInfo;

import rx.Single;

public interface AppRepository {

    Single<AppInfo> getAppInfo();

    Single<Void> subscribeToTopic(String topic);
}

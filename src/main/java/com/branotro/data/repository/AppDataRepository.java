/*
 * Supplies app-level information and topic subscriptions to the domain layer. getAppInfo calls the
 * remote app service only when the network manager reports connectivity, and otherwise returns a
 * failed Single carrying NoInternetException. Topic subscription is handed straight to the
 * Firebase store with no connectivity check.
 */
package com.branotro.data.repository;

import com.branotro.data.manager.NetworkManager;
import com.branotro.data.store.remote.api.ServiceGenerator;
import com.branotro.data.store.remote.api.service.AppService;
import com.branotro.data.store.remote.firebase.FirebaseAppStore;
import com.branotro.domain.dto.AppInfo;
import com.branotro.domain.repository.AppRepository;

import javax.inject.Inject;

import rx.Single;

public class AppDataRepository extends DataRepository implements AppRepository {

    private final NetworkManager networkManager;
    private final ServiceGenerator serviceGenerator;
    private final FirebaseAppStore firebaseAppStore;

    @Inject
    public AppDataRepository(NetworkManager networkManager,
                             ServiceGenerator serviceGenerator,
                             FirebaseAppStore firebaseAppStore) {

        this.networkManager = networkManager;
        this.serviceGenerator = serviceGenerator;
        this.firebaseAppStore = firebaseAppStore;
    }

    @Override
    public Single<AppInfo> getAppInfo() {
        if (networkManager.isNetworkAvailable()) {
            // Authorization here takes no user, unlike the category and FAQ repositories. The
            // reply's LatestVersion and UnderMaintenance fields become AppInfo; if a field is
            // missing, Gson's get returns null and the map step fails with a NullPointerException
            // that errors the Single.
            return serviceGenerator.getService(AppService.class, ServiceGenerator.getAuthorization())
                    .getAppInfo()
                    .map(jsonObject ->
                            new AppInfo(jsonObject.get("LatestVersion").getAsInt(),
                                    jsonObject.get("UnderMaintenance").getAsBoolean()));
        } else {
            return getNoInternetError();
        }
    }

    @Override
    public Single<Void> subscribeToTopic(String topic) {
        return firebaseAppStore.subscribeToTopic(topic);
    }
}

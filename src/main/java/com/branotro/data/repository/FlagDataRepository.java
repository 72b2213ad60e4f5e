/*
 * Sends flag requests to the remote FlagService: it loads the reasons for a language and reports a
 * page with a chosen reason. Each method checks the network when it is called. If the network is
 * unavailable, it returns the inherited no-internet error Single. Otherwise it builds the service
 * with authorization from the current session user.
 */
package com.branotro.data.repository;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.branotro.data.manager.NetworkManager;
import com.branotro.data.store.remote.api.ServiceGenerator;
import com.branotro.data.store.remote.api.service.FlagService;
import com.branotro.domain.dto.FlagReason;
import com.branotro.domain.repository.FlagRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Single;

public class FlagDataRepository extends DataRepository implements FlagRepository
{
    private final NetworkManager networkManager;
    // Services
    private final ServiceGenerator serviceGenerator;
    // Repositories
    private final SessionDataRepository sessionDataRepository;

    @Inject
    public FlagDataRepository(NetworkManager networkManager, ServiceGenerator serviceGenerator, SessionDataRepository sessionDataRepository)
    {
        this.networkManager = networkManager;
        this.serviceGenerator = serviceGenerator;
        this.sessionDataRepository = sessionDataRepository;
    }

    @Override
    public Single<List<FlagReason>> getReasons(int languageId)
    {
        // The network state and the session user are read when getReasons() is called, not when
        // the returned Single is subscribed.
        return networkManager.isNetworkAvailable()
                ? serviceGenerator.getService(FlagService.class, ServiceGenerator.getAuthorization(sessionDataRepository.getUser()))
                .getReasons(languageId)
                .map((JsonArray jsonArray) -> {
                    List<FlagReason> reasons = new ArrayList<>();
                    for (JsonElement element : jsonArray)
                    {
                        JsonObject jsonItem = element.getAsJsonObject();

                        FlagReason reason = new FlagReason(jsonItem.get("ReasonId").getAsInt(), jsonItem.get("Name").getAsString());

                        reasons.add(reason);
                    }
                    return reasons;
                })
                : getNoInternetError();
    }

    @Override
    public Single<Void> flagPage(long pageId, int reasonId)
    {
        if (networkManager.isNetworkAvailable())
        {
            // The body keys are lowercase, as in {pageId, userId, reasonId}. The userId is taken
            // from the session user, and the session user is read a second time for the
            // authorization.
            JsonObject json = new JsonObject();
            json.addProperty("pageId", pageId);
            json.addProperty("userId", sessionDataRepository.getUser().getUserId());
            json.addProperty("reasonId", reasonId);

            return serviceGenerator.getService(FlagService.class, ServiceGenerator.getAuthorization(sessionDataRepository.getUser()))
                    .flagPage(json);
        }
        return getNoInternetError();
    }
}

/*
 * Loads the list of available languages from the remote LanguageService and turns each JSON entry
 * into a Language. If the network is unavailable when it is called, it returns the inherited
 * no-internet error Single instead. Otherwise it builds the service with authorization from the
 * current session user.
 */
package com.branotro.data.repository;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.branotro.data.manager.NetworkManager;
import com.branotro.data.store.remote.api.ServiceGenerator;
import com.branotro.data.store.remote.api.service.LanguageService;
import com.branotro.domain.dto.Language;
import com.branotro.domain.repository.LanguageRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Single;

public class LanguageDataRepository extends DataRepository implements LanguageRepository
{
    private final NetworkManager networkManager;
    // Services
    private final ServiceGenerator serviceGenerator;
    // Repositories
    private final SessionDataRepository sessionDataRepository;

    @Inject
    public LanguageDataRepository(NetworkManager networkManager, ServiceGenerator serviceGenerator, SessionDataRepository sessionDataRepository)
    {
        this.networkManager = networkManager;
        this.serviceGenerator = serviceGenerator;
        this.sessionDataRepository = sessionDataRepository;
    }

    @Override
    public Single<List<Language>> getAll()
    {
        // The network state and the session user are read when getAll() is called, not when the
        // Single is subscribed.
        return networkManager.isNetworkAvailable()
                ? serviceGenerator.getService(LanguageService.class, ServiceGenerator.getAuthorization(sessionDataRepository.getUser()))
                .getAll()
                .map((JsonArray jsonArray) -> {
                    List<Language> languages = new ArrayList<>();
                    for (JsonElement element : jsonArray)
                    {
                        JsonObject jsonItem = element.getAsJsonObject();

                        languages.add(new Language(jsonItem.get("LanguageId").getAsInt(), jsonItem.get("Prefix").getAsString()));
                    }
                    return languages;
                })
                : getNoInternetError();
    }
}

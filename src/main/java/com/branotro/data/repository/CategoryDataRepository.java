/*
 * Fetches the category list for a language from the remote category service. The request is
 * authorized with the user held by the session repository. The JSON array reply is turned into
 * Category objects in reply order. With no connectivity, the call returns a failed Single with
 * NoInternetException instead of contacting the service.
 */
package com.branotro.data.repository;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.branotro.data.manager.NetworkManager;
import com.branotro.data.store.remote.api.ServiceGenerator;
import com.branotro.data.store.remote.api.service.CategoryService;
import com.branotro.domain.dto.Category;
import com.branotro.domain.repository.CategoryRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Single;

public class CategoryDataRepository extends DataRepository implements CategoryRepository {

    private final NetworkManager networkManager;
    private final ServiceGenerator serviceGenerator;
    private final SessionDataRepository sessionDataRepository;

    @Inject
    public CategoryDataRepository(NetworkManager networkManager,
                                  ServiceGenerator serviceGenerator,
                                  SessionDataRepository sessionDataRepository) {

        this.networkManager = networkManager;
        this.serviceGenerator = serviceGenerator;
        this.sessionDataRepository = sessionDataRepository;
    }

    @Override
    public Single<List<Category>> getAll(int languageId) {
        if (networkManager.isNetworkAvailable()) {
            // The session user is read when getAll is called, before anyone subscribes to the
            // returned Single.
            return serviceGenerator.getService(CategoryService.class,
                        ServiceGenerator.getAuthorization(sessionDataRepository.getUser()))
                    .getAll(languageId)
                    .map(jsonArray -> {
                        List<Category> categories = new ArrayList<>();

                        // An empty array gives an empty list. Every element must be an object with
                        // CategoryId and Name, or the map step throws and the Single errors. For
                        // example, [{"CategoryId":3,"Name":"Art"}] becomes one Category with id 3
                        // and name Art.
                        for (JsonElement element : jsonArray) {
                            JsonObject jsonItem = element.getAsJsonObject();
                            categories.add(new Category(jsonItem.get("CategoryId").getAsInt(),
                                    jsonItem.get("Name").getAsString()));
                        }
                        return categories;
                    });
        } else {
            return getNoInternetError();
        }
    }
}

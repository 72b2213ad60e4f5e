/*
 * Loads FAQ entries for a language from the remote FAQ service, using the session user's
 * authorization. Each JSON object in the reply becomes a Faq whose id, question and answer are set
 * through its setters, kept in reply order. Without connectivity, no request is made and a
 * NoInternetException error Single is returned.
 */
package com.branotro.data.repository;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.branotro.data.manager.NetworkManager;
import com.branotro.data.store.remote.api.ServiceGenerator;
import com.branotro.data.store.remote.api.service.FaqService;
import com.branotro.domain.dto.Faq;
import com.branotro.domain.repository.FaqRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Single;

public class FaqDataRepository extends DataRepository implements FaqRepository {

    private final NetworkManager networkManager;
    private final ServiceGenerator serviceGenerator;
    private final SessionDataRepository sessionDataRepository;

    @Inject
    public FaqDataRepository(NetworkManager networkManager,
                             ServiceGenerator serviceGenerator,
                             SessionDataRepository sessionDataRepository) {
        this.networkManager = networkManager;
        this.serviceGenerator = serviceGenerator;
        this.sessionDataRepository = sessionDataRepository;
    }

    @Override
    public Single<List<Faq>> getAll(int languageId) {
        if (networkManager.isNetworkAvailable()) {
            // The session user is read at call time, before subscription, to build the
            // authorization header source.
            return serviceGenerator.getService(FaqService.class,
                        ServiceGenerator.getAuthorization(sessionDataRepository.getUser()))
                    .getAll(languageId)
                    .map(jsonArray -> {
                        List<Faq> faqs = new ArrayList<>();

                        // Every element needs FaqId, Question and Answer. If one is missing, get
                        // returns null, the getter throws, and the whole Single errors rather than
                        // skipping that entry. For example,
                        // {"FaqId":7,"Question":"Q","Answer":"A"} becomes one Faq with id 7.
                        for (JsonElement element : jsonArray) {
                            JsonObject jsonItem = element.getAsJsonObject();
                            Faq faq = new Faq();
                            faq.setFaqId(jsonItem.get("FaqId").getAsInt());
                            faq.setQuestion(jsonItem.get("Question").getAsString());
                            faq.setAnswer(jsonItem.get("Answer").getAsString());
                            faqs.add(faq);
                        }

                        return faqs;
                    });
        } else {
            return getNoInternetError();
        }
    }
}

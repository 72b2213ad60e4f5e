/*
 * Reports a reward to the remote reward service and broadcasts the page counters that the server
 * returns. add checks connectivity first. It then sends the reward's type, page id and coin amount
 * as a JSON body, authorized with the session's current user. The reply is turned into a
 * FacebookPage and posted on the default EventBus as a PageNumbersChangedEvent, while the returned
 * Single itself carries no value.
 */
package com.branotro.data.repository;

import com.google.gson.JsonObject;
import com.branotro.data.manager.NetworkManager;
import com.branotro.data.store.remote.api.ServiceGenerator;
import com.branotro.data.store.remote.api.service.RewardService;
import com.branotro.domain.common.eventbus.PageNumbersChangedEvent;
import com.branotro.domain.dto.FacebookPage;
import com.branotro.domain.dto.Reward;
import com.branotro.domain.repository.RewardRepository;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Single;

public class RewardDataRepository extends DataRepository implements RewardRepository {

    private final NetworkManager networkManager;
    private final ServiceGenerator serviceGenerator;
    private final SessionDataRepository sessionDataRepository;

    @Inject
    public RewardDataRepository(
            NetworkManager networkManager,
            ServiceGenerator serviceGenerator,
            SessionDataRepository sessionDataRepository
    ) {
        this.networkManager = networkManager;
        this.serviceGenerator = serviceGenerator;
        this.sessionDataRepository = sessionDataRepository;
    }

    @Override
    public Single<Void> add(Reward reward) {
        // The connectivity check, the user lookup and the service creation all run when add is
        // called, not later when the returned Single is subscribed.
        if (networkManager.isNetworkAvailable()) {
            JsonObject body = new JsonObject();
            body.addProperty("rewardId", reward.getType());
            body.addProperty("pageId", reward.getPageId());
            body.addProperty("coins", reward.getCoinsByType());

            return serviceGenerator.getService(
                    RewardService.class,
                    ServiceGenerator.getAuthorization(sessionDataRepository.getUser())
            )
                    .add(body)
                    .map(json -> {
                        FacebookPage fbPage = new FacebookPage();
                        // The reply keys are capitalised, unlike the request keys. If a key is
                        // missing, get returns null and the following call throws inside map, so
                        // the Single fails and no event is posted.
                        fbPage.setId(json.get("PageId").getAsLong());
                        fbPage.setCoins(json.get("Coins").getAsInt());
                        fbPage.setNumLikes(json.get("NumLikes").getAsInt());
                        fbPage.setNumViews(json.get("NumViews").getAsInt());
                        EventBus.getDefault().post(new PageNumbersChangedEvent(fbPage));
                        return null;
                    });
        } else {
            return getNoInternetError();
        }
    }
}

/*
 * Serves page data from a remote HTTP service, and uses a page store for the current user's own
 * pages and for checking whether a page is published. Every public method first asks
 * NetworkManager whether a network is available and returns the inherited no-internet error Single
 * if not. Most methods then build a JSON body and call a PageService obtained through getService.
 * They map the JSON reply into FacebookPage objects with parseFromJson or a smaller inline
 * mapping. The session user from SessionDataRepository supplies both the service authorization and
 * any userId sent to the server.
 */
package com.branotro.data.repository;

import com.facebook.AccessToken;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.branotro.data.manager.NetworkManager;
import com.branotro.data.store.remote.api.ServiceGenerator;
import com.branotro.data.store.remote.api.service.PageService;
import com.branotro.data.store.remote.facebook.FacebookPageStore;
import com.branotro.domain.common.eventbus.PageNumbersChangedEvent;
import com.branotro.domain.dto.Category;
import com.branotro.domain.dto.FacebookPage;
import com.branotro.domain.dto.User;
import com.branotro.domain.repository.PageRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Single;

public class PageDataRepository extends DataRepository implements PageRepository {

	private final NetworkManager networkManager;
	private final ServiceGenerator serviceGenerator;
	private final FacebookPageStore facebookPageStore;
	private final SessionDataRepository sessionDataRepository;

	@Inject
	public PageDataRepository(NetworkManager networkManager,
							  ServiceGenerator serviceGenerator,
							  FacebookPageStore facebookPageStore,
							  SessionDataRepository sessionDataRepository) {
		this.networkManager = networkManager;
		this.serviceGenerator = serviceGenerator;
		this.facebookPageStore = facebookPageStore;
		this.sessionDataRepository = sessionDataRepository;
	}

	@Override
	public Single<List<FacebookPage>> getFacebookPages() {
		// The network check runs when this method is called, not when the returned Single is
		// subscribed, so a Single kept and subscribed later is not checked again.
		return networkManager.isNetworkAvailable()
				? facebookPageStore.getPagesFromCurrentUser()
				: getNoInternetError();
	}

	@Override
	public Single<List<FacebookPage>> getByUser(long userId, int languageId) {
		if (!networkManager.isNetworkAvailable()) {
			return getNoInternetError();
		}
		// A user id of 0 means the currently logged in user
		if (userId == 0) {
			User user = sessionDataRepository.getUser();
			// With no session user the call fails with the inherited not-logged-in error and the
			// server is never contacted.
			if (user == null) {
				return getNoUserLoggedInError();
			}
			userId = sessionDataRepository.getUser().getUserId();
		}
		// Each array element must be a JSON object; parseFromJson turns each one into a page,
		// keeping the server's order, and an empty array yields an empty list.
		return getService()
				.getByUser(userId, languageId)
				.map(jsonArray -> {
					List<FacebookPage> pages = new ArrayList<>();
					for (JsonElement element : jsonArray) {
						pages.add(parseFromJson(element.getAsJsonObject()));
					}
					return pages;
				});
	}

	@Override
	public Single<FacebookPage> create(
			FacebookPage newPage, int languageId, Category category) {
		if (!networkManager.isNetworkAvailable()) {
			return getNoInternetError();
		}
		long userId = sessionDataRepository.getUser().getUserId();
		// The request body carries the session user as owner, the chosen language and category,
		// and the external id and name taken from newPage.
		JsonObject json = new JsonObject();
		json.addProperty("userId", userId);
		json.addProperty("languageId", languageId);
		json.addProperty("categoryId", category.getCategoryId());
		json.addProperty("externalId", newPage.getExternalId());
		json.addProperty("name", newPage.getName());
		return getService().create(json)
				.map(jsonObject -> {
					// The reply supplies the server-assigned PageId and Coins; the newPage
					// instance passed in is itself filled in and emitted.
					newPage.setId(jsonObject.get("PageId").getAsLong());
					newPage.setUserId(userId);
					newPage.setLanguageId(languageId);
					newPage.setCategory(category);
					newPage.setCoins(jsonObject.get("Coins").getAsInt());
					newPage.setStatus(2);
					return newPage;
				});
	}

	@Override
	public Single<FacebookPage> update(
			FacebookPage page, int languageId, Category category) {
		if (!networkManager.isNetworkAvailable()) {
			return getNoInternetError();
		}
		JsonObject json = new JsonObject();
		json.addProperty("languageId", languageId);
		json.addProperty("categoryId", category.getCategoryId());
		// The reply body is ignored, and the local page is changed only after the server call
		// succeeds, so a failed request leaves page untouched.
		return getService().update(page.getId(), json)
				.map(aVoid -> {
					page.setLanguageId(languageId);
					page.setCategory(category);
					return page;
				});
	}

	@Override
	public Single<Void> updateUser(
			FacebookPage page, int languageId, Category category) {
		if (!networkManager.isNetworkAvailable()) {
			return getNoInternetError();
		}
		JsonObject json = new JsonObject();
		json.addProperty("externalId", page.getExternalId());
		json.addProperty("languageId", languageId);
		json.addProperty("categoryId", category.getCategoryId());
		// This request identifies the page by its external id rather than its server id, and the
		// service's Single is returned unchanged.
		return getService().updateUser(json);
	}

	@Override
	public Single<Void> updateNames(List<FacebookPage> pages) {
		if (!networkManager.isNetworkAvailable()) {
			return getNoInternetError();
		}
		// All pages go in one array request with one object per page holding only external id and
		// name; an empty list sends an empty array.
		JsonArray json = new JsonArray();
		for (FacebookPage page : pages) {
			JsonObject jsonPage = new JsonObject();
			jsonPage.addProperty("externalId", page.getExternalId());
			jsonPage.addProperty("name", page.getName());
			json.add(jsonPage);
		}
		return getService().updateNames(json);
	}

	@Override
	public Single<FacebookPage> getPageToLike(int languageId) {
		// The next page for the session user to like is fetched, then facebookPageStore reports
		// whether it is published and that flag is stored on the same object before it is emitted;
		// an error in either step fails the Single.
		return networkManager.isNetworkAvailable()
				? getService()
				.getPageToLike(sessionDataRepository.getUser().getUserId(), languageId)
				.map(jsonObject -> parseFromJson(jsonObject))
				.flatMap(page -> facebookPageStore.isPagePublished(page.getExternalId())
						.map(isPublished -> {
							page.setPublished(isPublished);
							return page;
						}))
				: getNoInternetError();
	}

	@Override
	public Single<Void> like(long pageLikedId, long pageLikeId) {
		if (!networkManager.isNetworkAvailable()) {
			return getNoInternetError();
		}
		JsonObject json = new JsonObject();
		json.addProperty("userId", sessionDataRepository.getUser().getUserId());
		json.addProperty("pageLikeId", pageLikeId);
		// The liked page's id goes in the request path, while the liking page's id and the session
		// user go in the body.
		return getService()
				.like(pageLikedId, json)
				.map(jsonObject -> {
					// The reply's counters are packed into a bare page holding only id, coins,
					// likes and views, and posted on the default EventBus as a
					// PageNumbersChangedEvent; the Single itself emits null.
					FacebookPage updatedPage = new FacebookPage();
					updatedPage.setId(jsonObject.get("PageId").getAsLong());
					updatedPage.setCoins(jsonObject.get("Coins").getAsInt());
					updatedPage.setNumLikes(jsonObject.get("NumLikes").getAsInt());
					updatedPage.setNumViews(jsonObject.get("NumViews").getAsInt());
					EventBus.getDefault().post(new PageNumbersChangedEvent(updatedPage));
					return null;
				});
	}

	@Override
	public Single<Void> skip(long pageSkippedId) {
		if (!networkManager.isNetworkAvailable()) {
			return getNoInternetError();
		}
		JsonObject json = new JsonObject();
		json.addProperty("userId", sessionDataRepository.getUser().getUserId());
		return getService().skip(pageSkippedId, json);
	}

	@Override
	public Single<FacebookPage> getById(long pageId, int languageId) {
		return networkManager.isNetworkAvailable()
				? getService().getById(pageId, languageId)
				.map(jsonObject -> parseFromJson(jsonObject))
				: getNoInternetError();
	}

	@Override
	public Single<FacebookPage> getNumbers(long pageId) {
		return networkManager.isNetworkAvailable()
				? getService().getNumbers(pageId)
				.map(jsonObject -> {
					// Only the id and the three counters are set; every other field keeps the
					// FacebookPage default.
					FacebookPage page = new FacebookPage();
					page.setId(jsonObject.get("PageId").getAsLong());
					page.setCoins(jsonObject.get("Coins").getAsInt());
					page.setNumLikes(jsonObject.get("NumLikes").getAsInt());
					page.setNumViews(jsonObject.get("NumViews").getAsInt());
					return page;
				})
				: getNoInternetError();
	}

	@Override
	public Single<List<FacebookPage>> getRankingByLikes(int languageId, int categoryId, int page) {
		return networkManager.isNetworkAvailable()
				? getService().getRankingByLikes(languageId, categoryId, page)
				.map(jsonArray -> {
					List<FacebookPage> pages = new ArrayList<>();
					for (JsonElement element : jsonArray) {
						pages.add(parseFromJson(element.getAsJsonObject()));
					}
					return pages;
				})
				: getNoInternetError();
	}

	@Override
	public Single<List<FacebookPage>> getRankingByLikesGiven(int languageId, int lastHoursQty, int page) {
		// lastHoursQty and page are forwarded to the likers ranking endpoint as given, and each
		// array element becomes a page through parseFromJson.
		return networkManager.isNetworkAvailable()
				? getService().getRankingByLikers(languageId, lastHoursQty, page)
				.map(jsonArray -> {
					List<FacebookPage> pages = new ArrayList<>();
					for (JsonElement element : jsonArray) {
						pages.add(parseFromJson(element.getAsJsonObject()));
					}
					return pages;
				})
				: getNoInternetError();
	}


	/**
	 * Called on every request, so the authorization reflects whoever is the session user at that
	 * moment.
	 */
	private PageService getService() {
		return serviceGenerator.getService(
				PageService.class, ServiceGenerator.getAuthorization(sessionDataRepository.getUser()));
	}

	/**
	 * Every field except IsLiked and LikesGiven is required: for a missing key Gson's get returns
	 * null and the following getAs call throws, which fails the enclosing Single.
	 */
	final FacebookPage parseFromJson(JsonObject json) {
		FacebookPage page = new FacebookPage();
		page.setId(json.get("PageId").getAsLong());
		page.setLanguageId(json.get("LanguageId").getAsInt());
		page.setExternalId(json.get("ExternalId").getAsLong());
		page.setName(json.get("Name").getAsString());
		// The image URL combines the external id with the current SDK access token, so
		// getCurrentAccessToken must return a token whenever a page is parsed.
		page.setImageUrl("https://graph.facebook.com/" + page.getExternalId() +
				"/picture?type=large&access_token=" + AccessToken.getCurrentAccessToken().getToken());
		page.setCoins(json.get("Coins").getAsInt());
		page.setNumLikes(json.get("NumLikes").getAsInt());
		page.setNumViews(json.get("NumViews").getAsInt());
		// Server flags are stored inverted, so Active false marks the page inactive and Editable
		// false marks it not editable.
		page.setInactive(!json.get("Active").getAsBoolean());
		page.setNotEditable(!json.get("Editable").getAsBoolean());
		JsonObject jsonCategory = json.get("Category").getAsJsonObject();
		page.setCategory(new Category(
				jsonCategory.get("CategoryId").getAsInt(), jsonCategory.get("Name").getAsString()));
		// Optional fields are set only when present; otherwise liked and likes given keep their
		// FacebookPage defaults.
		if (json.has("IsLiked")) {
			page.setLiked(json.get("IsLiked").getAsBoolean());
		}
		if (json.has("LikesGiven")) {
			page.setLikesGiven(json.get("LikesGiven").getAsInt());
		}
		return page;
	}
}

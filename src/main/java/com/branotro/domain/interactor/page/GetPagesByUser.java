/*
 * Merges a user's stored pages with the current FB page list. Both lists are requested from
 * PageRepository and zipped into one result. Stored pages missing from FB are marked, the
 * published flag and changed names are copied over, renamed pages are sent to updateNames,
 * unstored FB pages are appended, and everything is sorted by name.
 */
package com.branotro.domain.interactor.page;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Ordering;
import com.branotro.domain.common.LanguageHelper;
import com.branotro.domain.dto.FacebookPage;
import com.branotro.domain.interactor.BaseUseCase;
import com.branotro.domain.repository.PageRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Func2;

public class GetPagesByUser extends BaseUseCase {

	private PageRepository pageRepository;

	@Inject
	public GetPagesByUser(SubscribeOn subscribeOn, ObserveOn observeOn, PageRepository pageRepository) {
		super(subscribeOn, observeOn);
		this.pageRepository = pageRepository;
	}

	public void execute(long userId, String languagePrefix, SingleSubscriber<List<FacebookPage>> subscriber) {
		// zip emits only after both Singles succeed; an error from either reaches the subscriber
		// instead. Both lists are changed in place by the function below.
		Single<List<FacebookPage>> getPages = Single.zip(pageRepository.getFacebookPages(),
				pageRepository.getByUser(userId, LanguageHelper.getIdByPrefix(languagePrefix)),
				new Func2<List<FacebookPage>, List<FacebookPage>, List<FacebookPage>>() {
					@Override
					public List<FacebookPage> call(List<FacebookPage> facebookPages, List<FacebookPage> userPages) {
						// stored user pages that are no longer among the FB pages get status 3
						if (!facebookPages.containsAll(userPages)) {
							// This loop only runs when containsAll, which relies on
							// FacebookPage.equals, finds some user page absent.
							for (final FacebookPage userPage : userPages) {
								int pos = Iterables.indexOf(facebookPages, new Predicate<FacebookPage>() {
									@Override
									public boolean apply(FacebookPage input) {
										// Matching here is by externalId, not by equals.
										return input.getExternalId() == userPage.getExternalId();
									}
								});

								// For example, stored ids {1,3} against FB ids {1,2} put status 3
								// on page 3 only.
								if (pos == -1) {
									userPage.setStatus(3);
								}
							}
						}

						// copy the published flag from the FB pages to the matching stored user pages
						if (!userPages.isEmpty()) {
							for (final FacebookPage page : facebookPages) {
								// Passing null as the default makes find return null instead of
								// throwing when nothing matches.
								FacebookPage userPage = Iterables.find(userPages, new Predicate<FacebookPage>() {
									@Override
									public boolean apply(FacebookPage input) {
										return input.getExternalId() == page.getExternalId();
									}
								}, null);

								if (userPage != null) {
									userPage.setPublished(page.isPublished());
								}
							}
						}

						// checks and updates the page names, based on the name in the Fb page
						List<FacebookPage> pagesToUpdate = null;
						for (final FacebookPage page : facebookPages) {
							int pos = Iterables.indexOf(userPages, new Predicate<FacebookPage>() {
								@Override
								public boolean apply(FacebookPage input) {
									// Matches only pages with the same externalId whose stored
									// name differs, so unchanged names are skipped.
									return input.getExternalId() == page.getExternalId() && !input.getName().equals(page.getName());
								}
							});

							if (pos >= 0) {
								if (pagesToUpdate == null) {
									pagesToUpdate = new ArrayList<>();
								}

								userPages.get(pos).setName(page.getName());
								// The FB page, which carries the new name, is queued rather than
								// the stored one.
								pagesToUpdate.add(page);
							}
						}

						if (pagesToUpdate != null && !pagesToUpdate.isEmpty()) {
							// The update is subscribed without a subscriber, so its result and
							// errors are not reported to the caller.
							pageRepository.updateNames(pagesToUpdate).subscribe();
						}

						// append the FB pages that are not stored as user pages
						Iterables.removeAll(facebookPages, userPages);
						// removeAll uses equals, so FB pages equal to a stored page are dropped
						// and the rest are appended to userPages.
						userPages.addAll(facebookPages);

						Collections.sort(userPages, new Ordering<FacebookPage>() {
							@Override
							public int compare(FacebookPage left, FacebookPage right) {
								// String.compareTo orders names case-sensitively, so uppercase
								// names sort before lowercase ones.
								return left.getName().compareTo(right.getName());
							}
						});

						return userPages;
					}
				});

		// The merge function runs wherever the zipped Singles emit. The subscriber receives the
		// sorted list on the observeOn scheduler.
		subscription = getPages.observeOn(observeOn.getScheduler())
				.subscribeOn(subscribeOn.getScheduler())
				.subscribe(subscriber);
	}
}

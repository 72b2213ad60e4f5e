/*
 * Data source for Facebook pages that covers reads, liking and skipping, creating and updating,
 * and two rankings, each returned as an RxJava Single. Many of the reads and all writes that take
 * page data are tied to a language id.
 */
package com.branotro.domain.repository;

import com.branotro.domain.dto.Category;
import com.branotro.domain.dto.FacebookPage;

import java.util.List;

import rx.Single;

public interface PageRepository {

    Single<List<FacebookPage>> getFacebookPages();

    Single<FacebookPage> getNumbers(long id);

    Single<FacebookPage> getPageToLike(int languageId);

    Single<Void> like(long pageLikedId, long pageLikeId);

    Single<Void> skip(long pageId);

    Single<List<FacebookPage>> getByUser(long userId, int languageId);

    Single<FacebookPage> getById(long id, int languageId);

    /**
     * create, update and updateUser take the same page, language id and category; only create and
     * update return a FacebookPage.
     */
    Single<FacebookPage> create(FacebookPage page, int languageId, Category category);

    Single<FacebookPage> update(FacebookPage page, int languageId, Category category);

    Single<Void> updateUser(FacebookPage page, int languageId, Category category);

    Single<Void> updateNames(List<FacebookPage> pages);

    /**
     * Both ranking queries take a page number for paging; the first narrows by lastHoursQty and
     * the second by a category id.
     */
    Single<List<FacebookPage>> getRankingByLikesGiven(int languageId, int lastHoursQty, int page);

    Single<List<FacebookPage>> getRankingByLikes(int languageId, int categoryId, int page);

}

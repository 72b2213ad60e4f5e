/*
 * Lists flag reasons for a language id and flags a page id with one reason id.
 */
package com.branotro.domain.repository;

import com.branotro.domain.dto.FlagReason;

import java.util.List;

import rx.Single;

public interface  FlagRepository {

    Single<List<FlagReason>> getReasons(int languageId);

    Single<Void> flagPage(long pageId, int reasonId);

}

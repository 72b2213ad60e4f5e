/*
 * Supplies the Scheduler that use cases pass to subscribeOn, where the repository work runs.
 */
package com.branotro.domain.scheduler;

import rx.Scheduler;

public interface SubscribeOn {

    Scheduler getScheduler();

}

/*
 * Supplies the Scheduler that use cases pass to observeOn for delivering results.
 */
package com.branotro.domain.scheduler;

import rx.Scheduler;

public interface ObserveOn {

    Scheduler getScheduler();

}

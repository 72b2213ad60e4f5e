/*
 * Carries no data; only the type of the event has meaning to whoever receives it.
 */
package com.branotro.domain.common.eventbus;

public class PageLostCoinsEvent
{
    public PageLostCoinsEvent()
    {
    }
}

/*
 * Pairs an hour count for a ranking window with a display name that is set later. toString returns
 * that name, which stays null until setName is called.
 */
package com.branotro.domain.dto;

public class RankingPeriodFilter
{
    private String name;
    private int lastHoursQuantity;

    public int getLastHoursQuantity()
    {
        return lastHoursQuantity;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public RankingPeriodFilter(int lastHoursQuantity)
    {
        this.lastHoursQuantity = lastHoursQuantity;
    }

    @Override
    public String toString()
    {
        return name;
    }
}

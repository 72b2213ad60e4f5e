/*
 * Pairs a reward type with a page id and turns the type into a coin amount taken from Constants.
 */
package com.branotro.domain.dto;

import com.branotro.domain.common.Constants;

public class Reward
{
    public static final int TYPE_PAGE_CONFIGURED = 1;
    public static final int TYPE_PAGE_LIKED = 2;
    public static final int TYPE_REWARDED_VIDEO = 3;

    private int type;
    private long pageId;

    public Reward(int type, long pageId)
    {
        this.type = type;
        this.pageId = pageId;
    }

    public int getType()
    {
        return type;
    }

    public long getPageId()
    {
        return pageId;
    }

    /**
     * Unknown types fall to the default and earn 0 coins. For example, TYPE_REWARDED_VIDEO gives 3
     * and TYPE_PAGE_CONFIGURED gives 2.
     */
    public int getCoinsByType()
    {
        int coins;
        switch (type) {
            case TYPE_PAGE_CONFIGURED:
                coins = Constants.PAGE_CONFIGURED_COINS;
                break;
            case TYPE_PAGE_LIKED:
                coins = Constants.PAGE_LIKED_COINS;
                break;
            case TYPE_REWARDED_VIDEO:
                coins = Constants.REWARDED_VIDEO_COINS;
                break;
            default:
                coins = 0;
        }
        return coins;
    }
}

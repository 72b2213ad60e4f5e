/*
 * Event carrying one FacebookPage, set in the constructor and only read back through a getter.
 */
package com.branotro.domain.common.eventbus;

import com.branotro.domain.dto.FacebookPage;

public class PageNumbersChangedEvent
{
    private FacebookPage page;

    public PageNumbersChangedEvent(FacebookPage page)
    {
        this.page = page;
    }

    public FacebookPage getPage()
    {
        return page;
    }
}

/*
 * Mutable record of one page, holding the server's bookkeeping (ids, coins, like and view counts,
 * status and flags) alongside its display data. equals and hashCode read no field other than
 * externalId. Copies of a page whose counts, flags or name differ still match in lists and hash
 * sets. toString yields only the name, for display.
 */
package com.branotro.domain.dto;

/**
 * A Facebook page managed by a user, as Facebook and the server know it. Two pages are equal when their externalId (Facebook's page id) is.
 */
public class FacebookPage
{
    /**
     * The server's own id, separate from externalId and ignored by equals and hashCode.
     */
    private long id;
    private long userId;
    /**
     * This is the only field read by equals and hashCode. Changing it while the page sits in a
     * HashSet or HashMap leaves the page under its old hash.
     */
    private long externalId;
    private int languageId;
    private String name;
    private String imageUrl;
    /**
     * Stays null until set; nothing here fills it in.
     */
    private Category category;
    private int coins;
    private int numLikes;
    private int numViews;
    private int status;
    private boolean published;
    private boolean inactive;
    private boolean notEditable;
    private boolean liked;
    private int likesGiven;

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public long getUserId()
    {
        return userId;
    }

    public void setUserId(long userId)
    {
        this.userId = userId;
    }

    public long getExternalId()
    {
        return externalId;
    }

    public void setExternalId(long externalId)
    {
        this.externalId = externalId;
    }

    public int getLanguageId()
    {
        return languageId;
    }

    public void setLanguageId(int languageId)
    {
        this.languageId = languageId;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public Category getCategory()
    {
        return category;
    }

    public void setCategory(Category category)
    {
        this.category = category;
    }

    public int getCoins()
    {
        return coins;
    }

    public void setCoins(int coins)
    {
        this.coins = coins;
    }

    public int getNumLikes()
    {
        return numLikes;
    }

    public void setNumLikes(int numLikes)
    {
        this.numLikes = numLikes;
    }

    public int getNumViews()
    {
        return numViews;
    }

    public void setNumViews(int numViews)
    {
        this.numViews = numViews;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public boolean isPublished()
    {
        return published;
    }

    public void setPublished(boolean published)
    {
        this.published = published;
    }

    public boolean isInactive()
    {
        return inactive;
    }

    public void setInactive(boolean inactive)
    {
        this.inactive = inactive;
    }

    public boolean isNotEditable()
    {
        return notEditable;
    }

    public void setNotEditable(boolean notEditable)
    {
        this.notEditable = notEditable;
    }

    public boolean isLiked()
    {
        return liked;
    }

    public void setLiked(boolean liked)
    {
        this.liked = liked;
    }

    public int getLikesGiven()
    {
        return likesGiven;
    }

    public void setLikesGiven(int likesGiven)
    {
        this.likesGiven = likesGiven;
    }
    @Override
    public boolean equals(Object o)
    {
        // The instanceof check also makes equals(null) false. It accepts a subclass instance with
        // the same externalId as equal too.
        return o instanceof FacebookPage && ((FacebookPage) o).externalId == externalId;
    }

    @Override
    public int hashCode()
    {
        // Folds the 64-bit id into an int by XOR-ing its high and low halves, as Long.hashCode
        // does. For example, externalId 4294967297 (2^32 + 1) has high and low halves of 1, so the
        // hash is 0.
        return (int) (externalId ^ (externalId >>> 32));
    }

    @Override
    public String toString()
    {
        // Returns just the name, which may be null.
        return name;
    }
}

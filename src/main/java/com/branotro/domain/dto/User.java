/*
 * Mutable bean for one user. InMemorySession holds it for the session, and ServiceGenerator builds
 * the "user <userId>" authorization from it. It defines no equals or hashCode, so two User objects
 * compare by reference.
 */
package com.branotro.domain.dto;

import java.util.Set;

/**
 * The signed-in user: the server's userId, the Firebase uid, the profile and the chosen category interests.
 */
public class User
{
    /**
     * Defaults to 0 until set. ServiceGenerator.getAuthorization(User) concatenates it as is, so
     * an unset id gives "user 0".
     */
    private long userId;
    private String uid;
    private String name;
    private String email;
    private String photoUrl;
    private boolean inactive;
    /**
     * Category ids, matching Category.getCategoryId(). The field stays null until set.
     */
    private Set<Integer> interests;

    public long getUserId()
    {
        return userId;
    }

    public void setUserId(long userId)
    {
        this.userId = userId;
    }

    public String getUid()
    {
        return uid;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getPhotoUrl()
    {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl)
    {
        this.photoUrl = photoUrl;
    }

    public boolean isInactive()
    {
        return inactive;
    }

    public void setInactive(boolean inactive)
    {
        this.inactive = inactive;
    }

    public Set<Integer> getInterests()
    {
        // Returns the stored set itself, not a copy, so a caller that changes it changes this
        // user's interests.
        return interests;
    }

    public void setInterests(Set<Integer> interests)
    {
        this.interests = interests;
    }
}

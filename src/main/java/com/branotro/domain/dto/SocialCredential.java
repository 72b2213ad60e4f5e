/*
 * Generic wrapper around one authentication credential of any type, set at construction and only
 * read afterward.
 */
package com.branotro.domain.dto;

public class SocialCredential<T>
{
    private T authCredential;

    public T getAuthCredential()
    {
        return authCredential;
    }

    public SocialCredential(T authCredential)
    {
        this.authCredential = authCredential;
    }
}

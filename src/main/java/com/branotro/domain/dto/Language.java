/*
 * Describes a language by id, prefix, display name and image id. Its two constructors fill
 * different fields and leave the rest at null or zero, and toString returns the name so that lists
 * can show it.
 */
package com.branotro.domain.dto;

public class Language
{
    private int languageId;
    private String prefix; //two-letter lower-case prefix for the language: pt, en, es ...
    private String name;
    private int imageId;

    public int getLanguageId()
    {
        return languageId;
    }

    public String getPrefix()
    {
        return prefix;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getImageId()
    {
        return imageId;
    }

    public Language(int languageId, String prefix)
    {
        this.languageId = languageId;
        this.prefix = prefix;
    }

    public Language(String prefix, String name, int imageId)
    {
        this.prefix = prefix;
        this.name = name;
        this.imageId = imageId;
    }

    /**
     * Returns null for objects built with the id-and-prefix constructor until setName is called.
     */
    @Override
    public String toString()
    {
        return name;
    }
}

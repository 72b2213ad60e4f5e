/*
 * Plain holder of a category's id and name, with bean accessors.
 */
package com.branotro.domain.dto;

/**
 * A page category; the name is shown by the spinners through toString.
 */
public class Category
{
    private int categoryId;
    private String name;

    public int getCategoryId()
    {
        return categoryId;
    }

    public void setCategoryId(int categoryId)
    {
        this.categoryId = categoryId;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
    /**
     * This is the only constructor, so every Category is created with both an id and a name.
     */
    public Category(int categoryId, String name)
    {
        this.categoryId = categoryId;
        this.name = name;
    }

    @Override
    public String toString()
    {
        // Returns the stored name unchanged, which can be null.
        return name;
    }
}

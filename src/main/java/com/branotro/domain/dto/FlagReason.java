package com.branotro.domain.dto;

/**
 * A reason to flag a page; the name is shown by the spinner through toString.
 */
public class FlagReason
{
    private int reasonId;
    private String name;

    public int getReasonId()
    {
        return reasonId;
    }

    public void setReasonId(int reasonId)
    {
        this.reasonId = reasonId;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
    public FlagReason(int reasonId, String name)
    {
        this.reasonId = reasonId;
        this.name = name;
    }

    @Override
    public String toString()
    {
        return name;
    }
}

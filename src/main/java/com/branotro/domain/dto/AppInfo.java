/*
 * Holds two app-wide values, the latest version as an int and an under-maintenance flag. Both must
 * be given to the constructor, since there is no default one, and either can be changed later
 * through setters.
 */
package com.branotro.domain.dto;

public class AppInfo
{
    private int latestVersion;
    private boolean underMaintenance;

    public int getLatestVersion()
    {
        return latestVersion;
    }

    public void setLatestVersion(int latestVersion)
    {
        this.latestVersion = latestVersion;
    }

    public boolean isUnderMaintenance()
    {
        return underMaintenance;
    }

    public void setUnderMaintenance(boolean underMaintenance)
    {
        this.underMaintenance = underMaintenance;
    }

    public AppInfo(int latestVersion, boolean underMaintenance)
    {
        this.latestVersion = latestVersion;
        this.underMaintenance = underMaintenance;
    }
}

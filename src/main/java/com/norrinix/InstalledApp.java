package com.norrinix;

/**
 * A package named by an ad position's package config, with its silent install and open flags ("1" is on).
 */
public class InstalledApp {
    public String packageName;
    public String silentI;
    public String silentO;
}

package com.norrinix.loader.policy;

/**
 * How one ad request is served; each ad type has its own.
 */
public abstract class AdRequestPolicy {
}

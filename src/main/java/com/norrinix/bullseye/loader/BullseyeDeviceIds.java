package com.norrinix.bullseye.loader;

/**
 * The device ids the host hands to Bullseye for its ad requests.
 */
public class BullseyeDeviceIds {
}

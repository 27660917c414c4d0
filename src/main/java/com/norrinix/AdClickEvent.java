package com.norrinix;

/**
 * An ad was clicked.
 */
public class AdClickEvent extends AdEvent {
}

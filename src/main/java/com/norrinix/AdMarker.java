/*
 * Empty interface that declares no members and adds no behaviour.
 */
package com.norrinix;

public interface AdMarker {
}

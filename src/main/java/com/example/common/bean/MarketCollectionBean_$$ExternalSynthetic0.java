/*
 * An empty public class that declares no fields, constructors or methods.
 */
package com.example.common.bean;

public class MarketCollectionBean_$$ExternalSynthetic0 {
}

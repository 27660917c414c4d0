/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.lornelio.xiaohuoshop;

public class DataBindingTriggerClass {
}

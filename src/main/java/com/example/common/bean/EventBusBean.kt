/*
 * Open class with no members, which other classes can extend.
 */
package com.example.common.bean

open class EventBusBean

/*
 * Mutable list of CopayListItem; remove_2 passes straight to removeAt and returns the item it
 * removed.
 */
package com.example.common.bean

class CopayList : ArrayList<CopayListItem>(){
    fun remove_2(index: Int): CopayListItem {
        return removeAt(index)
    }
}

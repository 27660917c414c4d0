/*
 * Typed ArrayList of CityBeanItem whose overrides only forward to ArrayList.
 */
package com.lornelio.xiaohuoshop.bean

class CityBean : ArrayList<CityBeanItem>() {
    override fun contains(item: CityBeanItem): Boolean {
        return super.contains(item)
    }

    override fun indexOf(item: CityBeanItem): Int {
        return super.indexOf(item)
    }

    override fun lastIndexOf(item: CityBeanItem): Int {
        return super.lastIndexOf(item)
    }

    /**
     * Removes the first equal element, returning false when none matches.
     */
    override fun remove(item: CityBeanItem): Boolean {
        return super.remove(item)
    }
}

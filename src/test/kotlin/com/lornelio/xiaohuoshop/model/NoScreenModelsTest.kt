/*
 * Runs view models with no screen at all: paging activities, adding a series to the user's list
 * and removing it, and filtering the market lists. Each request completes asynchronously, so every
 * test waits for a LiveData value or a callback result to become non-null before asserting.
 */
package com.lornelio.xiaohuoshop.model

import com.lornelio.xiaohuoshop.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class NoScreenModelsTest : AppTest() {
    @Before
    fun toasts() = ready()

    @Test
    fun activitiesArePaged() {
        val model = ActivitySelectModel()
        model.getActivitySelectList(1)
        waitUntil { model.activitySelectList.value != null }
        assertTrue(model.activitySelectList.value!!.isNotEmpty())
    }

    @Test
    fun aSeriesAddedToMyListCanBeRemoved() {
        logIn()
        val model = ClassifyModel()
        model.getOtherSeriesCollectionList()
        waitUntil { model.otherSeriesList.value != null }
        val series = model.otherSeriesList.value!!.first().series_id
        model.addSeries(series)
        waitUntil { model.msgStr.value != null }
        assertEquals("收藏成功", model.msgStr.value)
        // The message is cleared so the next wait sees the removal's message and not the one left
        // over from adding.
        model.msgStr.value = null
        model.delSeries(series)
        waitUntil { model.msgStr.value != null }
        assertEquals("已取消收藏", model.msgStr.value)
    }

    @Test
    fun theMarketListsFilterBySeriesAndKeyword() {
        val model = MarketModel()
        var found: List<com.example.common.bean.MarketCollectionBean>? = null
        // The first call has no series or keyword filter; the second filters by the first item's
        // product name and must return a non-empty list no longer than the first.
        model.getMarketCollectionList(1, "", null) { found = it }
        waitUntil { found != null }
        val all = found!!
        // Reset so the wait below waits for the second response.
        found = null
        model.getMarketCollectionList(1, "", all.first().product.name) { found = it }
        waitUntil { found != null }
        assertTrue(found!!.isNotEmpty() && found!!.size <= all.size)
        model.getMarketBoxList(1)
        waitUntil { model.marketBoxList.value != null }
        assertEquals(true, model.marketBoxList.value!!.isNotEmpty())
    }
}

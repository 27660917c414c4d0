/*
 * Builds in-memory lists of sample items and main-screen entries and publishes them through
 * LiveData fields that observers watch; each call replaces the whole list.
 */
package com.lornelio.xiaohuoshop.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.lornelio.xiaohuoshop.bean.MainShowBean
import com.lornelio.xiaohuoshop.bean.TestBean
import com.example.common.base.BaseViewModel

class TestModel : BaseViewModel<Any?>() {
    private val TAG:String = "TestModel"
    val dataList:MutableLiveData<List<TestBean>>  = MutableLiveData()
    val mainShowList:MutableLiveData<List<MainShowBean>>  = MutableLiveData()

    fun getData(page: Int) {
        val list: MutableList<TestBean> = ArrayList()
        // The loop below runs while i <= pageSize, so page 5 yields 9 items (0 to 8) and every
        // other page yields 11 (0 to 10).
        val pageSize = if (page == 5) 8 else 10
        Log.e(TAG, "page = $page, pageSize = $pageSize")
        var i = 0
        while (i <= pageSize) {
            list.add(TestBean("李四" + i, i))
            i++
        }
        // Assigning value is a main-thread call, so getData must run on the main thread.
        dataList.value=list
    }

    fun getMainShowListData() {
        val list: MutableList<MainShowBean> = ArrayList();
        list.add(getMainShowBean("/app/bind","绑定ACTIVITY"))
        list.add(getMainShowBean("/app/bind_lists","绑定LISTACTIVITY"))
        mainShowList.value=list
    }

    fun getMainShowBean(url:String,title:String): MainShowBean {

        return MainShowBean(url,title)
    }
}

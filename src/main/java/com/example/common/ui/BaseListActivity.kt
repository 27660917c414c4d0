/*
 * Paged list activity built on BaseActivity and a SmartRefreshLayout. initView wires
 * pull-to-refresh, which sets page to 1 and isRefresh to true, and load-more, which increments
 * page and sets isRefresh to false. Both then call the subclass's getData. When a page of results
 * arrives, the subclass passes it to setRefreshLoad or setRefreshViewBgAndEmpty. These compare the
 * page size with DEFAULT_PAGE_SIZE to decide whether load-more stays enabled and whether the
 * footer shows no more data. adapter must be available by the time BaseActivity.onCreate reaches
 * initView, because initView binds it to the RecyclerView there.
 */
package com.example.common.ui

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.example.common.base.BaseViewModel
import com.example.common.base.KtBaseBindAdapter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

abstract class BaseListActivity<IB, T : ViewDataBinding, VM : BaseViewModel<*>> : BaseActivity<T, VM>() {

    /**
     * Page numbers start at 1. getData is expected to read page together with isRefresh.
     */
    var page = 1
    /**
     * It is true for the initial load and for pull-to-refresh, and false for load-more. Both
     * result helpers branch on it.
     */
    var isRefresh = true
    open lateinit var adapter: KtBaseBindAdapter<IB>

    abstract fun getRecyclerView(): RecyclerView

    abstract fun getData()


    abstract fun getSwipeRefreshLayout(): SmartRefreshLayout?

    override fun initView() {
        // When getSwipeRefreshLayout returns null, no refresh or load-more is wired, and the list
        // loads only the initial page.
        getSwipeRefreshLayout()?.apply {
            setRefreshHeader(MaterialHeader(this@BaseListActivity))
            setRefreshFooter(ClassicsFooter(this@BaseListActivity))
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    isRefresh = true
                    page = 1
                    getData()
                    // finishRefresh runs as soon as getData returns, not when its data arrives.
                    finishRefresh()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    isRefresh = false
                    // The page number advances before the request. For example, the first
                    // load-more after the initial page asks for page 2.
                    page++
                    getData()
                    finishRefresh()
                }
            })
        }
        // The first load uses the defaults, page 1 and isRefresh true, and it starts before the
        // adapter is bound.
        getData()
        adapter.bindToRecyclerView(getRecyclerView())
        adapter.setEmptyView(
            LayoutInflater.from(this)
                .inflate(com.example.common.R.layout.layout_empty, null)
        )

    }

    /**
     * 结束刷新状态
     */
    protected fun finishRefresh() {
        // Both calls carry a 300 ms delay, so the refresh header or load-more footer closes
        // whichever one is active.
        getSwipeRefreshLayout()?.finishRefresh(300)
        getSwipeRefreshLayout()?.finishLoadMore(300)
    }

    /**
     * 上拉下拉刷新数据处理
     * @param data 数据源
     * @param viewDialog 加载中view
     * @param empty 空数据view
     */
    fun setRefreshViewBgAndEmpty(data: List<*>, viewDialog: View?, empty: View?) {
        // Both views are hidden first. Only an empty first page makes the empty view visible
        // again.
        viewDialog?.visibility = View.GONE
        empty?.visibility = View.GONE
        data.apply {
            when {
                // On an empty result, a refresh turns off load-more and shows the empty view,
                // while a load-more marks the end of the data.
                isEmpty() -> {
                    if (isRefresh) {
                        getSwipeRefreshLayout()?.setEnableLoadMore(false)
                        finishRefresh()
                        empty?.visibility = View.VISIBLE
                    } else {
                        getSwipeRefreshLayout()?.finishLoadMoreWithNoMoreData()
                    }
                }
                else -> {
                    getSwipeRefreshLayout()?.setEnableLoadMore(true)
                    if (isRefresh) {
                        // A short first page, for example 7 items with a page size of 10, means
                        // there is no second page, so the footer is put straight into the
                        // no-more-data state. A full page of 10 resets that state and keeps
                        // load-more open.
                        if (size < DEFAULT_PAGE_SIZE) {
                            getSwipeRefreshLayout()?.finishRefresh()
                            getSwipeRefreshLayout()?.setNoMoreData(true)
                            getSwipeRefreshLayout()?.finishLoadMoreWithNoMoreData()
                        } else {
                            getSwipeRefreshLayout()?.setNoMoreData(false)
                            finishRefresh()
                        }
                    } else {
                        // The same rule applies to load-more. If a last page holds exactly 10
                        // items, one more load-more follows, and its empty result ends the list
                        // through the isEmpty branch.
                        if (size < DEFAULT_PAGE_SIZE) {
                            getSwipeRefreshLayout()?.finishLoadMoreWithNoMoreData()
                        } else {
                            finishRefresh()
                        }
                    }
                }
            }
        }
    }

    /**
     * Makes the same decisions as setRefreshViewBgAndEmpty but touches no loading or empty view.
     * Only the load-more branch writes to the log.
     */
    fun setRefreshLoad(data: List<*>) {
        data.apply {
            when {
                isEmpty() -> {
                    if (isRefresh) {
                        getSwipeRefreshLayout()?.setEnableLoadMore(false)
                        finishRefresh()
                    } else {
                        getSwipeRefreshLayout()?.finishLoadMoreWithNoMoreData()
                    }
                }
                else -> {
                    getSwipeRefreshLayout()?.setEnableLoadMore(true)
                    if (isRefresh) {
                        if (size < DEFAULT_PAGE_SIZE) {
                            getSwipeRefreshLayout()?.finishRefresh()
                            getSwipeRefreshLayout()?.setNoMoreData(true)
                            getSwipeRefreshLayout()?.finishLoadMoreWithNoMoreData()
                        } else {
                            getSwipeRefreshLayout()?.setNoMoreData(false)
                            finishRefresh()
                        }
                    } else {
                        if (size < DEFAULT_PAGE_SIZE) {
                            com.king.zxing.util.LogUtils.e("list 结束刷新")
                            getSwipeRefreshLayout()?.finishLoadMoreWithNoMoreData()
                        } else {
                            com.king.zxing.util.LogUtils.e("list 结束开始刷新 size = $size")
                            finishRefresh()
                        }
                    }
                }
            }
        }
    }

    override fun loadFailed() {}

    companion object {
        /**
         * 页面大小
         */
        const val DEFAULT_PAGE_SIZE = 10
    }
}

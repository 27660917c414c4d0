/*
 * Gives fragments a paged list on a SmartRefreshLayout. initView makes pull-down reset page to 1
 * and pull-up add one to it, calls the subclass's getData for each, and binds the adapter to the
 * recycler view. The subclass supplies the views and getData, then passes each loaded page to
 * setRefreshLoad. setRefreshLoad uses isRefresh and the page size to choose the empty view, the
 * no-more-data footer or the normal state. page and isRefresh are set by the listeners before
 * getData runs, so getData reads them as the request to make.
 */
package com.example.common.ui

import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.example.common.base.BaseViewModel
import com.example.common.base.KtBaseBindAdapter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 列表的基类
 */
abstract class BaseListFragment<IB, T : ViewDataBinding, VM : BaseViewModel<*>> : BaseFragment<T, VM>() {
    companion object {
        /**
         * A page with fewer items than this counts as the last one; for example, 7 items mark the
         * list as having no more data.
         */
        const val DEFAULT_PAGE_SIZE = 10
    }

    //适配器
    open lateinit var adapter: KtBaseBindAdapter<IB>
    /**
     * One-based page index. Refresh resets it to 1 and each pull-up adds one before getData runs.
     */
    var page = 1
    /**
     * True when the load replaces the list and false when it appends a page; setRefreshLoad uses
     * it to tell the two cases apart.
     */
    var isRefresh = true

    override fun initView() {
        getSwipeRefreshLayout()?.apply {
            // The footer is installed even when pull-down refresh is turned off, so pull-up paging
            // works either way.
            setRefreshFooter(ClassicsFooter(requireContext()))
            if (isOpenRefresh()) {
                setRefreshHeader(MaterialHeader(requireContext()))
                setOnRefreshListener {
                    isRefresh = true
                    page = 1
                    getData()
                    // This runs as soon as getData returns, not when the data arrives.
                    finishRefresh()
                }
            } else {
                setEnableRefresh(false)
            }
            setOnLoadMoreListener {
                isRefresh = false
                page++
                getData()
                // This also marks no more data; a full page later passed to setRefreshLoad clears
                // that mark.
                finishLoadMore()
            }
        }
        // The first load uses the initial values, page 1 and isRefresh true.
        getData()
        // The subclass must assign adapter before this line, or the lateinit access throws.
        adapter.bindToRecyclerView(getRecyclerView())
    }

    /**
     * 是否开启下拉刷新
     */
    open fun isOpenRefresh(): Boolean {
        return true
    }

    /**
     * 刷新控件
     */
    abstract fun getSwipeRefreshLayout(): SmartRefreshLayout?

    /**
     * 空布局
     */
    abstract fun getEmptyView(): RelativeLayout?

    abstract fun getRecyclerView(): RecyclerView

    /**
     * 获取加载布局
     */
    abstract fun getViewBg(): RelativeLayout?

    /**
     * 获取数据
     */
    abstract fun getData()

    /**
     * 刷新完成
     */
    protected fun finishRefresh() {
        // Both the header and the footer are closed after 100 ms, since either gesture may be
        // running.
        getSwipeRefreshLayout()?.finishRefresh(100)
        getSwipeRefreshLayout()?.finishLoadMore(100)
        getViewBg()?.visibility = View.GONE
    }

    /**
     * 加载更多完成
     */
    protected fun finishLoadMore() {
        getSwipeRefreshLayout()?.finishRefresh(100)
        getSwipeRefreshLayout()?.finishLoadMore(100)
        getViewBg()?.visibility = View.GONE
        getSwipeRefreshLayout()?.finishLoadMoreWithNoMoreData()
    }

    protected fun finishLoadEmpty() {
        getSwipeRefreshLayout()?.finishRefresh(100)
        getSwipeRefreshLayout()?.finishLoadMore(100)
        getViewBg()?.visibility = View.GONE
        getEmptyView()?.visibility = View.VISIBLE
        // Load-more stays disabled until setRefreshLoad gets a non-empty page and turns it back
        // on.
        getSwipeRefreshLayout()?.setEnableLoadMore(false)
    }

    fun setRefreshLoad(data: List<*>) {
        getViewBg()?.visibility = View.GONE
        getEmptyView()?.visibility = View.GONE
        // Empty data on a refresh means the list is empty; on a pull-up it means the previous page
        // was the last.
        if (data.isEmpty()) {
            if (isRefresh) {
                // 空布局
                getSwipeRefreshLayout()?.setEnableLoadMore(false)
                finishRefresh()
                getEmptyView()?.visibility = View.VISIBLE
            } else {
                getSwipeRefreshLayout()?.finishLoadMoreWithNoMoreData()
            }
            return
        }
        getSwipeRefreshLayout()?.setEnableLoadMore(true)
        if (isRefresh) {
            // For example, a refresh that returns 4 items closes the header and shows the
            // no-more-data footer at once.
            if (data.size < DEFAULT_PAGE_SIZE) {
                getSwipeRefreshLayout()?.finishRefresh()
                getSwipeRefreshLayout()?.setNoMoreData(true)
                getSwipeRefreshLayout()?.finishLoadMoreWithNoMoreData()
            } else {
                getSwipeRefreshLayout()?.setNoMoreData(false)
                finishRefresh()
            }
        } else {
            if (data.size < DEFAULT_PAGE_SIZE) {
                getSwipeRefreshLayout()?.finishLoadMoreWithNoMoreData()
            } else {
                // A full page clears the no-more-data state the pull-up set.
                getSwipeRefreshLayout()?.setNoMoreData(false)
                finishRefresh()
            }
        }
    }
}

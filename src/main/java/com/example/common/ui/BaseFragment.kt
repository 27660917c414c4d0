/*
 * Base fragment for screens built on data binding and a BaseViewModel. onCreateView inflates the
 * root from setRootViewId, takes the view model from initViewModel, sets this fragment as
 * lifecycle owner, then calls initView and initData. When isLazyLoaded is true, which is the
 * default, the root view is kept in a field and this setup runs only on the first call. Later
 * calls return the same view with the same binding. When it is false, every call inflates and
 * initializes again, and initImmer is not called. observeViewModel runs on every call, while
 * EventBus registration happens only once before onDestroy.
 */
package com.example.common.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.example.common.base.BaseViewModel
import com.example.common.bean.EventBusBean
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment<T : ViewDataBinding, VM : BaseViewModel<*>> : Fragment() {
    open lateinit var viewModel: VM
        protected set

    protected lateinit var binding: T
    private var mContext: Context? = null
    private var view: View? = null

    protected abstract fun setRootViewId(): Int
    protected abstract fun initViewModel(): VM

    protected abstract fun initData()
    abstract fun initView()

    /**
     * A color of 0 keeps the default status bar color and only switches to dark font. Any other
     * value goes to statusBarColor, whereas transparentBar passes its color to statusBarColorInt.
     */
    open fun initImmer(color: Int = 0) {
        if (color == 0) {
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()
        } else {
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(color)
                .init()
        }
    }

    /**
     * Hands the given view to ImmersionBar as the title bar, together with dark font and the
     * color.
     */
    fun transparentBar(view: View, statusColor: Int) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColorInt(statusColor)
            .titleBar(view)
            .init()
    }

    /**
     * Overriding this to return false makes each onCreateView build a new binding and view model.
     */
    open val isLazyLoaded: Boolean
        get() = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (isLazyLoaded) {
            // Only the first call inflates. Later calls, for example when the fragment comes back
            // from the back stack, reuse the cached view, binding and viewModel without calling
            // initView or initData again.
            if (view === null) {
                binding = DataBindingUtil.inflate(inflater, setRootViewId(), container, false)
                view = binding.root
                initImmer()
                viewModel = initViewModel()
                binding.lifecycleOwner = this
                initView()
                initData()

            }
        } else {
            binding = DataBindingUtil.inflate(inflater, setRootViewId(), container, false)
            view = binding.root
            viewModel = initViewModel()
            binding.lifecycleOwner = this
            initView()
            initData()
        }
        // This runs outside the lazy check, so an override runs on every view creation, including
        // reuse of the cached view.
        observeViewModel()
        // Registered once (onCreateView runs again when the cached view comes back); unregistered
        // in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        return view
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(eventBus: EventBusBean) {}
    open fun loadFailed() {}

    /**
     * Unregistering in onDestroy rather than onDestroyView keeps the fragment subscribed while
     * only its view is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    open fun observeViewModel() {
    }

}

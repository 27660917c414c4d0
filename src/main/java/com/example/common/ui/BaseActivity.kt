/*
 * Base activity for screens built on data binding and a BaseViewModel. onCreate styles the status
 * bar before super.onCreate and adds the activity to ActivityHandler. It then inflates the layout
 * from getLayoutId, takes the view model from getVM, wires loading observation, calls initView and
 * finally registers with EventBus. onDestroy cancels the coroutine scope, unregisters from
 * EventBus and removes the activity from ActivityHandler. Subclasses supply the layout, the view
 * model and the view setup, and may override onEvent to receive EventBusBean posts on the main
 * thread.
 */
package com.example.common.ui

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.example.common.LogUtil
import com.example.common.base.BaseViewModel
import com.example.common.bean.EventBusBean
import com.example.common.ext.observe
import com.example.common.util.ActivityHandler
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The scope is delegated to MainScope, so coroutines launched from a subclass run on the main
 * dispatcher until onDestroy.
 */
abstract class BaseActivity<T : ViewDataBinding, VM : BaseViewModel<*>> : AppCompatActivity(), CoroutineScope by MainScope() {
    /**
     * The dialog is created lazily, on the first LOADING or LOADFINISH value.
     */
    val mLoadingDialog by lazy { DialogLoading(this) }
    private var mContext: Context? = null
    open lateinit var viewModel: VM
        protected set

    protected lateinit var binding: T
    override fun onCreate(savedInstanceState: Bundle?) {
        initImmer()
        super.onCreate(savedInstanceState)
        ActivityHandler.addActivity(this)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // viewModel has to be assigned before observeViewModel, which reads it and hands it this
        // activity as context. initView runs after both, so subclasses can use binding and
        // viewModel there.
        viewModel = getVM()
        binding.lifecycleOwner = this
        observeViewModel()
        initView()
        // Registration comes last, so events reach the activity only once its views are set up.
        EventBus.getDefault().register(this)
    }

    open fun initImmer() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    fun setStatusBarColor(color: Int) {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(color).init()
    }

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun getVM(): VM

    /**
     * This empty default gives every subclass a subscriber method, which EventBus needs before
     * register accepts the object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(eventBus: EventBusBean) {}
    open fun loadFailed() {}

    open fun observeViewModel() {
        viewModel.context = this
        // LOADING shows the dialog and LOADFINISH dismisses it; any other value leaves it as is.
        observe(viewModel.loading) {
            LogUtil.e("loading = " + it)
            when (it) {
                DialogLoading.LOADING -> mLoadingDialog.show()
                DialogLoading.LOADFINISH -> mLoadingDialog.dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Coroutines started in this activity's scope end with it.
        cancel()
        EventBus.getDefault().unregister(this)
        ActivityHandler.removeActivityNotFinish(this)
    }
}

/*
 * Hosts the app's three bottom tabs and checks for a newer build at start. initView fills
 * index-aligned lists of tab labels, idle icons, selected icons and fragments, then gives the
 * fragments to a pager that cannot be swiped; onClick and selectPosition use that shared index to
 * switch pages and restyle the tabs. observeViewModel watches the version data requested in
 * initView. When the server's major number is higher, it asks for permissions before downFile
 * fetches the package behind a progress dialog. onKeyDown reads currentIndex and mExitTime to
 * decide what back does.
 */
package com.lornelio.xiaohuoshop

import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.lornelio.xiaohuoshop.adapter.MainAdapter
import com.lornelio.xiaohuoshop.databinding.ActivityMainBinding
import com.lornelio.xiaohuoshop.fragment.HomeFragment
import com.lornelio.xiaohuoshop.fragment.MineFragment
import com.lornelio.xiaohuoshop.fragment.WebFragment
import com.lornelio.xiaohuoshop.model.MainModel
import com.example.common.Constants
import com.example.common.LogUtil
import com.example.common.base.DownAppDialog
import com.example.common.bean.KSEventBusBean
import com.example.common.ext.observe
import com.example.common.ext.Prefs
import com.example.common.ui.BaseActivity
import com.example.common.util.DeviceUtil
import com.example.common.util.ToastUtil
import com.example.common.util.updateapp.AppUpdateUtils
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import kotlin.system.exitProcess
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * SplashActivity navigates to this path when a token is stored.
 */
@Route(path = "/app/home")
class MainActivity : BaseActivity<ActivityMainBinding, MainModel>(), View.OnClickListener {

    /**
     * Position 0 is home, 1 shop and 2 mine, matching tabIcons, tabSelectedIcons and fragmentList;
     * selectPosition reads all three lists by the same index.
     */
    private lateinit var tabTexts: MutableList<AppCompatTextView>
    private lateinit var fragmentList: MutableList<Fragment>
    /**
     * Time of the last back press that showed the exit hint; because it starts at 0, the first
     * press always shows the hint.
     */
    private var mExitTime: Long = 0
    /**
     * Set only in onClick, not in selectPosition; onKeyDown reads it to give the shop tab its own
     * back handling.
     */
    private var currentIndex = 0
    private lateinit var tabIcons: MutableList<Int>
    private lateinit var tabSelectedIcons: MutableList<Int>
    private lateinit var downDialog: DownAppDialog

    override fun getVM(): MainModel {
        return MainModel()
    }

    override fun observeViewModel() {
        observe(this, viewModel.versionData) {
            if (it != null) {
                // Only the part before the first dot is compared, so "3.1.2" gives 3. A missing or
                // non-numeric value gives 0, which never exceeds a non-negative installed code, so
                // no update starts.
                val versionCode = it["app_version"]?.substringBefore('.')?.toLongOrNull() ?: 0L
                if (DeviceUtil.getAppVersionCode() < versionCode) {
                    XXPermissions.with(this)
                        .permission(
                            "android.permission.MANAGE_EXTERNAL_STORAGE",
                            "android.permission.REQUEST_INSTALL_PACKAGES"
                        )
                        .request { _, all ->
                            if (all) {
                                // The timestamp prefix makes each attempt write to a new file
                                // name.
                                val apkName = System.currentTimeMillis().toString() + "_" + getString(R.string.app_name)
                                val path = AppUpdateUtils.getUserApkDownSavePath(this, apkName)
                                LogUtil.e("path $path")
                                val url = it["app_download_url"] ?: ""
                                downFile(url, apkName, path)
                            } else {
                                ToastUtils.show("请同意授权")
                                // Refusing either permission ends the whole process instead of
                                // running the older build.
                                exitProcess(0)
                            }
                        }
                }
            }
        }
    }

    override fun initView() {
        tabTexts = ArrayList()
        tabIcons = ArrayList()
        tabSelectedIcons = ArrayList()
        fragmentList = ArrayList()
        viewModel.getVersion()
        viewModel.getAdvertising()
        tabTexts.add(binding.tvHome)
        tabTexts.add(binding.tvShop)
        tabTexts.add(binding.tvMine)
        downDialog = DownAppDialog(this)
        tabIcons.add(R.mipmap.icon_home_d)
        tabIcons.add(R.mipmap.icon_shop_d)
        tabIcons.add(R.mipmap.icon_mine_d)
        tabSelectedIcons.add(R.mipmap.icon_home_s)
        tabSelectedIcons.add(R.mipmap.icon_shop_s)
        tabSelectedIcons.add(R.mipmap.icon_mine_s)
        binding.rlHome.setOnClickListener(this)
        binding.rlShop.setOnClickListener(this)
        binding.rlMine.setOnClickListener(this)
        fragmentList.add(HomeFragment())
        // The token and status bar height are read once and built into the page URL when the
        // fragment is created.
        val token = Prefs.getString("TOKEN")
        val statusHeight = DeviceUtil.getStatusHeight(this)
        fragmentList.add(WebFragment.newInstance("${Constants.BASE_H5}?token=$token&statusHeight=$statusHeight"))
        fragmentList.add(MineFragment())
        // With swiping off, pages change only through the tab handlers, so the tab styling and
        // currentIndex stay in step with the pager.
        binding.viewPager.setUserInputEnabled(false)
        binding.viewPager.adapter = MainAdapter(this, fragmentList)
        // A limit of 3 covers all three pages, so every page stays attached while another tab is
        // shown.
        binding.viewPager.offscreenPageLimit = 3
        getMemory()
    }

    /**
     * Logs heap figures in whole MiB using integer division, so 268435456 bytes becomes 256.
     */
    fun getMemory() {
        val runtime = Runtime.getRuntime()//应用可用内存
        val maxMemory = runtime.maxMemory()
        val currentMemory = runtime.totalMemory()//当前占有的内存
        val freeMemory = runtime.freeMemory()//当前剩余可用内存
        LogUtil.e("maxMemory = ${maxMemory / 1024 / 1024}, currentMemory = ${currentMemory / 1024 / 1024}, freeMemory = ${freeMemory / 1024 / 1024}")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun onClick(v: View) {
        when(v) {
            binding.rlHome -> {
                selectPosition(0)
                currentIndex = 0
                EventBus.getDefault().post(KSEventBusBean.DisMissWindow())
            }
            binding.rlShop -> {
                selectPosition(1)
                currentIndex = 1
                EventBus.getDefault().post(KSEventBusBean.DisMissWindow())
            }
            binding.rlMine -> {
                selectPosition(2)
                currentIndex = 2
                EventBus.getDefault().post(KSEventBusBean.DisMissWindow())
            }
        }
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On the shop tab, back posts MainControlFind to subscribers and never exits.
            if (currentIndex == 1) {
                EventBus.getDefault().post(KSEventBusBean.MainControlFind())
            } else {
                // Two presses within 2000 ms finish the activity. A second press 1500 ms after the
                // hint exits; one at 2500 ms resets the timer and shows the hint again.
                if (System.currentTimeMillis() - mExitTime <= 2000) {
                    finish()
                } else {
                    mExitTime = System.currentTimeMillis()
                    ToastUtil.showToast("再按一次退出程序")
                }
            }
            // Back is always consumed here, so the superclass never receives it.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Expects a position in 0..2. An out-of-range value styles every tab as idle and leaves the
     * pager where it was.
     */
    fun selectPosition(position: Int) {
        for (i in 0 until tabTexts.size) {
            if (position == i) {
                tabTexts[i].setTextColor(Color.parseColor("#333333"))
                tabTexts[i].setCompoundDrawablesWithIntrinsicBounds(0, tabSelectedIcons[i], 0, 0)
                binding.viewPager.setCurrentItem(position, false)
            } else {
                tabTexts[i].setTextColor(Color.parseColor("#999999"))
                tabTexts[i].setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[i], 0, 0)
            }
        }
    }

    private fun downFile(url: String, apkName: String, path: String) {
        // The dialog is shown before the task starts and is updated from the progress callbacks
        // with the bytes received so far and the total.
        downDialog.show()
        FileDownloader.getImpl().create(url)
            .setPath(path)
            .setListener(object : FileDownloadListener() {
                override fun warn(task: BaseDownloadTask?) {}
                override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    downDialog.setData(soFarBytes, totalBytes)
                }
                override fun completed(task: BaseDownloadTask) {
                    // Installs from the same path the task wrote to.
                    AppUpdateUtils.installNormal(this@MainActivity, path,"com.lornelio.xiaohuoshop")
                }

                override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    // Closes the progress dialog and tells the user the download failed.
                    downDialog.dismiss()
                    ToastUtils.show("下载失败")
                }
            }).start()
    }
}

/*
 * Tests the address list and the address form as the seeded user, working against the server's
 * data. addresses() opens a fresh list and returns its rows once loaded, so each test reads what
 * the server holds after its own changes. all() collects views of one type through the whole view
 * tree; the region picker test uses it to find the dialog's three lists and its confirm button.
 */
package com.lornelio.xiaohuoshop.account

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.example.common.bean.AddressItemBean
import com.example.common.bean.KSEventBusBean
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.activity.user.AddressListActivity
import com.lornelio.xiaohuoshop.activity.user.SetAddressActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class AddressTest : AccountTest() {
    /**
     * Waits for at least one row, so it never returns an empty list.
     */
    private fun addresses(): List<AddressItemBean> {
        val list = start(AddressListActivity::class.java)
        waitUntil { list.adapter.data.isNotEmpty() }
        return list.adapter.data
    }

    /**
     * Depth-first: a matching view comes before its descendants, and children in index order, so
     * sibling lists are found in layout order.
     */
    private fun <T : View> ViewGroup.all(type: Class<T>): List<T> = (0 until childCount).flatMap {
        val child = getChildAt(it)
        (if (type.isInstance(child)) listOf(type.cast(child)) else emptyList()) + ((child as? ViewGroup)?.all(type) ?: emptyList())
    }

    @Test
    fun pickingAnAddressHandsItToTheCheckout() {
        val picked = mutableListOf<AddressItemBean>()
        // A subscriber on the default EventBus catches the Address event the list posts when a row
        // is picked.
        val checkout = object {
            @Subscribe
            fun on(event: KSEventBusBean.Address) {
                picked += event.bean
            }
        }
        EventBus.getDefault().register(checkout)
        // With isEdit false a row tap picks the address instead of opening it for editing.
        val screen = start(AddressListActivity::class.java, "isEdit" to false)
        waitUntil { screen.adapter.data.size == 1 }
        rows(screen.findViewById(R.id.rl_view))[0].performClick()
        // Unregistered right after the click so the subscriber does not reach into other tests;
        // single() below also fails on zero or two events.
        EventBus.getDefault().unregister(checkout)
        assertEquals("张三", picked.single().name)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun selectedAddressesAreDeleted() {
        val screen = start(AddressListActivity::class.java)
        waitUntil { screen.adapter.data.size == 1 }
        screen.findViewById<View>(R.id.tv_delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Delete with nothing selected shows no loading and removes nothing.
        assertNull(screen.viewModel.loading.value)
        val row = rows(screen.findViewById(R.id.rl_view))[0]
        assertEquals("北京市北京市东城区示例路1号", row.findViewById<TextView>(R.id.tv_address).text.toString())
        row.findViewById<View>(R.id.view_select).performClick()
        screen.findViewById<View>(R.id.tv_delete).performClick()
        waitUntil { screen.adapter.data.isEmpty() }
        // Once the last address is deleted, rl_root is shown.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.rl_root).visibility)
    }

    @Test
    fun anAddressIsAddedWithTheRegionPickerAndMadeTheDefault() {
        // a tap before the regions have come does nothing
        Robolectric.buildActivity(SetAddressActivity::class.java).create().get().findViewById<View>(R.id.tv_select_area).performClick()
        // Reading pvOptions throws until the regions have loaded, so a successful read marks the
        // form ready.
        val screen = start(SetAddressActivity::class.java)
        waitUntil { runCatching { screen.pvOptions }.isSuccess }
        val save = screen.findViewById<View>(R.id.tv_save)
        save.performClick()
        // The checks run in order: the receiver name first, and only with name, phone and street
        // filled does the region check speak.
        assertEquals("请输入收货人", toast())
        screen.findViewById<EditText>(R.id.et_name).setText("李四")
        screen.findViewById<EditText>(R.id.et_phone).setText("13900000000")
        screen.findViewById<EditText>(R.id.et_address).setText("科技园2号")
        save.performClick()
        assertEquals("请选择所在地区", toast())

        screen.findViewById<View>(R.id.tv_select_area).performClick()
        val picker = ShadowDialog.getLatestDialog()
        val root = picker.window!!.decorView as ViewGroup
        // The destructuring needs at least three ListViews and takes them in tree order as
        // province, city and district.
        val (provinces, cities, districts) = root.all(ListView::class.java)
        // Position 1 picks the second entry of each list, giving "广东省 深圳市 南山区" below.
        provinces.performItemClick(null, 1, 1)
        cities.performItemClick(null, 1, 1)
        districts.performItemClick(null, 1, 1)
        root.all(TextView::class.java).first { it.text == "确定" }.performClick()
        // The form joins the region names with spaces, while the saved region_full_name joins them
        // with hyphens.
        assertEquals("广东省 深圳市 南山区", screen.findViewById<TextView>(R.id.tv_select_area).text.toString())
        screen.findViewById<View>(R.id.btnSwitch).performClick()
        save.performClick()
        waitUntil { screen.isFinishing }

        // The new address comes first in the list, with is_default 1 from the switch.
        val first = addresses()[0]
        assertEquals("李四", first.name)
        assertEquals("广东省-深圳市-南山区", first.region_full_name)
        assertEquals(1, first.is_default)
    }

    @Test
    fun editingLoadsTheAddressAndTheServerRefusesABadPhone() {
        val screen = start(SetAddressActivity::class.java, "addressId" to "1")
        val name = screen.findViewById<EditText>(R.id.et_name)
        waitUntil { name.text.toString() == "张三" }
        // An edited address fills the region field and turns the default switch on from the loaded
        // data.
        assertEquals("北京市 北京市 东城区", screen.findViewById<TextView>(R.id.tv_select_area).text.toString())
        assertTrue(screen.findViewById<android.widget.Switch>(R.id.btnSwitch).isChecked)
        name.setText("张三丰")
        val phone = screen.findViewById<EditText>(R.id.et_phone)
        phone.setText("12345")
        screen.findViewById<View>(R.id.tv_save).performClick()
        // "12345" passes the form's own checks and is refused afterwards with this toast.
        waitUntil { toast() == "请输入正确的手机号" }
        phone.setText("13800000000")
        screen.findViewById<View>(R.id.tv_save).performClick()
        waitUntil { screen.isFinishing }
        // A valid phone saves and the list shows the new name in the first row.
        assertEquals("张三丰", addresses()[0].name)
    }
}

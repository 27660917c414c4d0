/*
 * Looks up data-binding factories by layout id. A static block registers each data-bound layout
 * once, filling three lookups keyed by the same id and tag. getDataBinder checks the root view's
 * tag against the expected one before it builds the binding, and getLayoutId turns a tag back into
 * an id. convertBrIdToString reads BR's variable names, collected by reflection. Asking for a
 * binding over several root views always returns null.
 */
package com.lornelio.xiaohuoshop;

import android.util.SparseArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Maps each data-bound layout (the app's and com.example.common's) to its binding class: the layout's root carries
 * the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * One constructor reference per layout; each BindingImpl's (DataBindingComponent, View)
     * constructor fits it.
     */
    private interface Factory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    /**
     * Expected root tag per layout id; for example, activity_login maps to
     * "layout/activity_login_0".
     */
    private static final SparseArray<String> TAGS = new SparseArray<>();
    /**
     * Binding factory per layout id; a missing entry means the layout is not data-bound.
     */
    private static final SparseArray<Factory> FACTORIES = new SparseArray<>();
    /**
     * The reverse of TAGS, from tag string to layout id, used by getLayoutId.
     */
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();
    /**
     * BR field value to field name, filled once by reflection in the static block.
     */
    private static final SparseArray<String> BR_NAMES = new SparseArray<>();

    /**
     * Writes the same layout into all three lookups so they stay in step, and a repeated layout id
     * overwrites the earlier entry. The _0 suffix matches the tag data binding puts on the root of
     * a layout's first variant.
     */
    private static void add(int layoutId, String name, Factory factory) {
        TAGS.put(layoutId, "layout/" + name + "_0");
        FACTORIES.put(layoutId, factory);
        LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
    }

    static {
        // Each line pairs a layout id with its resource name, from which the tag is derived, and
        // with its binding constructor. If the name does not match the resource exactly, the tag
        // check in getDataBinder fails for every view of that layout.
        add(R.layout.activity_add_address, "activity_add_address", com.lornelio.xiaohuoshop.databinding.ActivityAddAddressBindingImpl::new);
        add(R.layout.activity_address_list, "activity_address_list", com.lornelio.xiaohuoshop.databinding.ActivityAddressListBindingImpl::new);
        add(R.layout.activity_auth, "activity_auth", com.lornelio.xiaohuoshop.databinding.ActivityAuthBindingImpl::new);
        add(R.layout.activity_auth_result, "activity_auth_result", com.lornelio.xiaohuoshop.databinding.ActivityAuthResultBindingImpl::new);
        add(R.layout.activity_base_list, "activity_base_list", com.lornelio.xiaohuoshop.databinding.ActivityBaseListBindingImpl::new);
        add(R.layout.activity_bind_adapter, "activity_bind_adapter", com.lornelio.xiaohuoshop.databinding.ActivityBindAdapterBindingImpl::new);
        add(R.layout.activity_forget_password_get_code, "activity_forget_password_get_code", com.lornelio.xiaohuoshop.databinding.ActivityForgetPasswordGetCodeBindingImpl::new);
        add(R.layout.activity_forget_password_input_code, "activity_forget_password_input_code", com.lornelio.xiaohuoshop.databinding.ActivityForgetPasswordInputCodeBindingImpl::new);
        add(R.layout.activity_login, "activity_login", com.lornelio.xiaohuoshop.databinding.ActivityLoginBindingImpl::new);
        add(R.layout.activity_main, "activity_main", com.lornelio.xiaohuoshop.databinding.ActivityMainBindingImpl::new);
        add(R.layout.activity_mine_set, "activity_mine_set", com.lornelio.xiaohuoshop.databinding.ActivityMineSetBindingImpl::new);
        add(R.layout.activity_my_auth, "activity_my_auth", com.lornelio.xiaohuoshop.databinding.ActivityMyAuthBindingImpl::new);
        add(R.layout.activity_my_invite, "activity_my_invite", com.lornelio.xiaohuoshop.databinding.ActivityMyInviteBindingImpl::new);
        add(R.layout.activity_my_wallet, "activity_my_wallet", com.lornelio.xiaohuoshop.databinding.ActivityMyWalletBindingImpl::new);
        add(R.layout.activity_operate_firset_password, "activity_operate_firset_password", com.lornelio.xiaohuoshop.databinding.ActivityOperateFirsetPasswordBindingImpl::new);
        add(R.layout.activity_operate_many_pwd, "activity_operate_many_pwd", com.lornelio.xiaohuoshop.databinding.ActivityOperateManyPwdBindingImpl::new);
        add(R.layout.activity_operate_password, "activity_operate_password", com.lornelio.xiaohuoshop.databinding.ActivityOperatePasswordBindingImpl::new);
        add(R.layout.activity_order, "activity_order", com.lornelio.xiaohuoshop.databinding.ActivityOrderBindingImpl::new);
        add(R.layout.activity_order_detail, "activity_order_detail", com.lornelio.xiaohuoshop.databinding.ActivityOrderDetailBindingImpl::new);
        add(R.layout.activity_pay_result, "activity_pay_result", com.lornelio.xiaohuoshop.databinding.ActivityPayResultBindingImpl::new);
        add(R.layout.activity_register, "activity_register", com.lornelio.xiaohuoshop.databinding.ActivityRegisterBindingImpl::new);
        add(R.layout.activity_reset_password, "activity_reset_password", com.lornelio.xiaohuoshop.databinding.ActivityResetPasswordBindingImpl::new);
        add(R.layout.activity_reward_video, "activity_reward_video", com.lornelio.xiaohuoshop.databinding.ActivityRewardVideoBindingImpl::new);
        add(R.layout.activity_splash, "activity_splash", com.lornelio.xiaohuoshop.databinding.ActivitySplashBindingImpl::new);
        add(R.layout.activity_suggest, "activity_suggest", com.lornelio.xiaohuoshop.databinding.ActivitySuggestBindingImpl::new);
        add(R.layout.activity_system_set, "activity_system_set", com.lornelio.xiaohuoshop.databinding.ActivitySystemSetBindingImpl::new);
        add(R.layout.activity_test_bind, "activity_test_bind", com.lornelio.xiaohuoshop.databinding.ActivityTestBindBindingImpl::new);
        add(R.layout.activity_test_bind_list, "activity_test_bind_list", com.lornelio.xiaohuoshop.databinding.ActivityTestBindListBindingImpl::new);
        add(R.layout.activity_user_set_info, "activity_user_set_info", com.lornelio.xiaohuoshop.databinding.ActivityUserSetInfoBindingImpl::new);
        add(R.layout.activity_video, "activity_video", com.lornelio.xiaohuoshop.databinding.ActivityVideoBindingImpl::new);
        add(R.layout.activity_web, "activity_web", com.lornelio.xiaohuoshop.databinding.ActivityWebBindingImpl::new);
        add(R.layout.activity_web_rich, "activity_web_rich", com.lornelio.xiaohuoshop.databinding.ActivityWebRichBindingImpl::new);
        add(R.layout.fragment_base_list, "fragment_base_list", com.lornelio.xiaohuoshop.databinding.FragmentBaseListBindingImpl::new);
        add(R.layout.fragment_home, "fragment_home", com.lornelio.xiaohuoshop.databinding.FragmentHomeBindingImpl::new);
        add(R.layout.fragment_mine, "fragment_mine", com.lornelio.xiaohuoshop.databinding.FragmentMineBindingImpl::new);
        add(R.layout.fragment_no_margin_base_list, "fragment_no_margin_base_list", com.lornelio.xiaohuoshop.databinding.FragmentNoMarginBaseListBindingImpl::new);
        add(R.layout.fragment_web, "fragment_web", com.lornelio.xiaohuoshop.databinding.FragmentWebBindingImpl::new);
        add(R.layout.item_address, "item_address", com.lornelio.xiaohuoshop.databinding.ItemAddressBindingImpl::new);
        add(R.layout.item_bind_model, "item_bind_model", com.lornelio.xiaohuoshop.databinding.ItemBindModelBindingImpl::new);
        add(R.layout.item_discount, "item_discount", com.lornelio.xiaohuoshop.databinding.ItemDiscountBindingImpl::new);
        add(R.layout.item_message, "item_message", com.lornelio.xiaohuoshop.databinding.ItemMessageBindingImpl::new);
        add(R.layout.item_my_invite, "item_my_invite", com.lornelio.xiaohuoshop.databinding.ItemMyInviteBindingImpl::new);
        add(R.layout.item_order, "item_order", com.lornelio.xiaohuoshop.databinding.ItemOrderBindingImpl::new);
        add(R.layout.item_report_photo, "item_report_photo", com.lornelio.xiaohuoshop.databinding.ItemReportPhotoBindingImpl::new);
        add(R.layout.item_test, "item_test", com.lornelio.xiaohuoshop.databinding.ItemTestBindingImpl::new);
        add(R.layout.item_video, "item_video", com.lornelio.xiaohuoshop.databinding.ItemVideoBindingImpl::new);
        // The common module's layouts are registered here too, so their bindings resolve through
        // this mapper.
        add(R.layout.layout_base_loading, "layout_base_loading", com.example.common.databinding.LayoutBaseLoadingBindingImpl::new);
        add(R.layout.layout_empty, "layout_empty", com.example.common.databinding.LayoutEmptyBindingImpl::new);
        // BR's public fields are static int ids, so getInt(null) reads each value without an
        // instance.
        for (Field field : BR.class.getFields()) {
            try {
                BR_NAMES.put(field.getInt(null), field.getName());
            } catch (IllegalAccessException e) {
                // A public field cannot fail access here; an AssertionError would abort class
                // initialisation.
                throw new AssertionError(e);
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id gives null, which lets the merged mapper ask its next mapper.
        Factory factory = FACTORIES.get(layoutId);
        if (factory == null) {
            return null;
        }
        Object tag = view.getTag();
        // A root without a tag cannot be matched to any layout, so this fails loudly instead of
        // returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // equals is called on the expected string, so any tag object is accepted. For example,
        // item_order's id with tag "layout/item_order_0" builds ItemOrderBindingImpl, while the
        // tag "layout/item_test_0" throws below.
        if (TAGS.get(layoutId).equals(tag)) {
            return factory.create(component, view);
        }
        // A tag naming another layout means the view and the requested id disagree.
        throw new IllegalArgumentException("The tag for " + TAGS.get(layoutId) + " is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Always null, so no binding is built from several root views through this mapper.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag returns 0; for example, "layout/fragment_home_0" returns
        // R.layout.fragment_home.
        Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Null for an id that is not a BR field.
        return BR_NAMES.get(localId);
    }
}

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
    private interface Factory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    private static final SparseArray<String> TAGS = new SparseArray<>();
    private static final SparseArray<Factory> FACTORIES = new SparseArray<>();
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();
    private static final SparseArray<String> BR_NAMES = new SparseArray<>();

    private static void add(int layoutId, String name, Factory factory) {
        TAGS.put(layoutId, "layout/" + name + "_0");
        FACTORIES.put(layoutId, factory);
        LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
    }

    static {
        add(R.layout.activity_login, "activity_login", com.lornelio.xiaohuoshop.databinding.ActivityLoginBindingImpl::new);
        add(R.layout.activity_splash, "activity_splash", com.lornelio.xiaohuoshop.databinding.ActivitySplashBindingImpl::new);
        add(R.layout.activity_video, "activity_video", com.lornelio.xiaohuoshop.databinding.ActivityVideoBindingImpl::new);
        add(R.layout.activity_web_rich, "activity_web_rich", com.lornelio.xiaohuoshop.databinding.ActivityWebRichBindingImpl::new);
        add(R.layout.fragment_no_margin_base_list, "fragment_no_margin_base_list", com.lornelio.xiaohuoshop.databinding.FragmentNoMarginBaseListBindingImpl::new);
        add(R.layout.item_video, "item_video", com.lornelio.xiaohuoshop.databinding.ItemVideoBindingImpl::new);
        add(R.layout.layout_base_loading, "layout_base_loading", com.example.common.databinding.LayoutBaseLoadingBindingImpl::new);
        add(R.layout.layout_empty, "layout_empty", com.example.common.databinding.LayoutEmptyBindingImpl::new);
        for (Field field : BR.class.getFields()) {
            try {
                BR_NAMES.put(field.getInt(null), field.getName());
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Factory factory = FACTORIES.get(layoutId);
        if (factory == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (TAGS.get(layoutId).equals(tag)) {
            return factory.create(component, view);
        }
        throw new IllegalArgumentException("The tag for " + TAGS.get(layoutId) + " is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BR_NAMES.get(localId);
    }
}

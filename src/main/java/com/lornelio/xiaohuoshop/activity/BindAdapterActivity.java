/*
 * Shows a vertical RecyclerView of 5000 BindModel rows through a shared binding adapter, and opens
 * DialogActivity when the refresh button is tapped. onCreate inflates the layout with data
 * binding, builds and fills the adapter, then attaches it with a LinearLayoutManager.
 */
package com.lornelio.xiaohuoshop.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lornelio.xiaohuoshop.BR;
import com.lornelio.xiaohuoshop.R;
import com.lornelio.xiaohuoshop.databinding.ActivityBindAdapterBinding;
import com.lornelio.xiaohuoshop.model.BindModel;
import com.example.common.base.BaseBindAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BindAdapterActivity extends AppCompatActivity {

    private static final String TAG = "BindAdapterActivity";
    private ActivityBindAdapterBinding binding;

    private BaseBindAdapter<BindModel> bindAdapter;
    private List<String> dataList;

    private String[] nameArr = new String[]{"张三", "李四", "王五", "武大郎"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_adapter);
        dataList = getDataList();
        bindAdapter = new BaseBindAdapter<>(R.layout.item_bind_model, BR.bindModel);
        bindAdapter.setNewData(getModelList("张三"));

        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(bindAdapter);
        // Tapping the button only starts DialogActivity; the list itself is not reloaded.
        binding.btnRefresh.setOnClickListener(view -> {
            Random random = new Random();
            Intent intent = new Intent();
            intent.setClass(BindAdapterActivity.this, DialogActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Returns 5000 copies of the string "1".
     */
    private List<String> getDataList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 5000; i++) {
            list.add("1");
        }
        return list;
    }

    /**
     * Builds the row models: for name "张三", index 0 gives ("张三0", 10) and index 4999 gives
     * ("张三4999", 5009), so the second argument is always the index plus 10.
     */
    private List<BindModel> getModelList(String name) {
        List<BindModel> list = new ArrayList<>();
        for (int i = 0; i < 5000; i++) {
            list.add(new BindModel(name+i, i + 10));
        }
        return list;
    }
}

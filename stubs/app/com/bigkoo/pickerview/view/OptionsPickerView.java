// Stand-in for Android-PickerView's options picker (com.contrarywind:Android-PickerView, not served by the registries):
// a bottom dialog with cancel and submit over up to three linked columns (a choice on one level picks the items of
// the next); submit hands the chosen indices to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private final int[] chosen = new int[3];
    private final List<Column> columns = new ArrayList<>();
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private Dialog dialog;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        chosen[0] = chosen[1] = chosen[2] = 0;
        if (dialog != null) refresh();
    }

    public void show() {
        if (dialog == null) dialog = create();
        refresh();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** The items of a level under the current choice above it (empty when there are none). */
    private List<T> items(int level) {
        List<?> list = level == 0 ? items1 : level == 1 ? at(items2, chosen[0]) : at(at(items3, chosen[0]), chosen[1]);
        @SuppressWarnings("unchecked") List<T> items = list == null ? Collections.<T>emptyList() : (List<T>) list;
        return items;
    }

    private static <E> E at(List<E> list, int i) {
        return list != null && i < list.size() ? list.get(i) : null;
    }

    private void choose(int level, int position) {
        chosen[level] = position;
        for (int below = level + 1; below < 3; below++) {
            int size = items(below).size();
            chosen[below] = options.restoreItem ? 0 : Math.max(0, Math.min(chosen[below], size - 1));
        }
        refresh();
    }

    private void refresh() {
        for (int level = 0; level < 3; level++) {
            Column column = columns.get(level);
            column.list.setVisibility(level == 0 || (level == 1 ? items2 : items3) != null ? View.VISIBLE : View.GONE);
            column.notifyDataSetChanged();
            if (!column.isEmpty()) column.list.setItemChecked(chosen[level], true);
        }
    }

    /**
     * In this stub the picker is a Dialog with three tappable ListViews under a cancel, title and
     * submit bar; the library's picker draws scrolling wheels instead.
     */
    private Dialog create() {
        Dialog d = new Dialog(options.context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float dp = options.context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(options.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(options.cancelText, options.cancelColor, dp);
        TextView title = new TextView(options.context);
        title.setTextSize(options.titleSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = button(options.submitText, options.submitColor, dp);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(options.context);
        for (int level = 0; level < 3; level++) {
            columns.add(new Column(level));
            wheels.addView(columns.get(level).list, new LinearLayout.LayoutParams(0, (int) (220 * dp), 1));
        }
        root.addView(wheels);

        cancel.setOnClickListener(v -> d.dismiss());
        submit.setOnClickListener(v -> {
            d.dismiss();
            options.listener.onOptionsSelect(chosen[0], chosen[1], chosen[2], v);
        });
        d.setContentView(root);
        Window window = d.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return d;
    }

    private TextView button(String text, int color, float dp) {
        TextView b = new TextView(options.context);
        b.setText(text);
        b.setTextColor(color);
        b.setTextSize(16);
        b.setPadding((int) (16 * dp), (int) (12 * dp), (int) (16 * dp), (int) (12 * dp));
        return b;
    }

    /** One level: its items as rows, the chosen one in the submit colour. */
    private final class Column extends BaseAdapter {
        final int level;
        final ListView list;

        Column(int level) {
            this.level = level;
            list = new ListView(options.context);
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setDivider(null);
            list.setAdapter(this);
            list.setOnItemClickListener((parent, view, position, id) -> choose(level, position));
        }

        @Override
        public int getCount() {
            return items(level).size();
        }

        @Override
        public Object getItem(int position) {
            return items(level).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(options.context);
            float dp = options.context.getResources().getDisplayMetrics().density;
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, (int) (8 * dp), 0, (int) (8 * dp));
            row.setTextSize(options.contentTextSize);
            row.setText(String.valueOf(getItem(position)));
            // Here the chosen row takes the submit colour and every other row a fixed grey; the
            // library colours its centre and outer items with colours of their own, set
            // separately.
            row.setTextColor(position == chosen[level] ? options.submitColor : 0xFF999999);
            return row;
        }
    }
}

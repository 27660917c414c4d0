// Stand-in for Android-PickerView's option callback (com.contrarywind:Android-PickerView, not served by the registries).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The chosen index on each level; v is the submit button. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

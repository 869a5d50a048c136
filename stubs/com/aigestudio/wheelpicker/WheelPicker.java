// Stands in for com.aigestudio.wheelpicker.WheelPicker (the WheelPicker view library), which no
// registry here serves: a plain scrolling list of texts in which a tap selects an item, with only
// the members this app calls.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends ListView {

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
    }

    /** Shows each item's toString(). */
    public void setData(List<?> data) {
        setAdapter(new ArrayAdapter<Object>(getContext(),
                android.R.layout.simple_list_item_single_choice, new ArrayList<Object>(data)));
    }

    public void setSelectedItemPosition(int position) {
        setItemChecked(position, true);
        setSelection(position);
    }

    /** The selected item's position, or -1 when none is. */
    public int getCurrentItemPosition() {
        return getCheckedItemPosition();
    }
}

// Stand-in for the Android-PickerView wheel library's ArrayWheelAdapter (not served by any registry here).
package com.contrarywind.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public Object getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : "";
    }

    public int indexOf(Object o) {
        return items.indexOf(o);
    }
}

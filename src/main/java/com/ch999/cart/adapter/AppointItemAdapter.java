/*
 * Feeds appointment time items to a wheel picker by their labels: getItem shows the label at a
 * position, and indexOf maps a label back to its first matching position.
 */
package com.ch999.cart.adapter;

import com.ch999.cart.model.StockStateTimeData;

import java.util.ArrayList;

import com.contrarywind.adapter.ArrayWheelAdapter;

public class AppointItemAdapter extends ArrayWheelAdapter<StockStateTimeData.AppointToShopTimeBean.ItemBeanX> {

    private final ArrayList<StockStateTimeData.AppointToShopTimeBean.ItemBeanX> items;

    public AppointItemAdapter(ArrayList<StockStateTimeData.AppointToShopTimeBean.ItemBeanX> items, int length) {
        super(items);
        this.items = items;
    }

    @Override
    public int indexOf(Object o) {
        // Casts to String, so any other argument type throws here; when no label matches, the
        // result is -1.
        String text=(String) o;
        for (int i = 0, len = items.size(); i < len; i++) {
            if (items.get(i).getLabel().equals(text)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object getItem(int index) {
        // Out-of-range positions, including -1, yield an empty string rather than an exception.
        return (index >= 0 && index < items.size()) ? (items.get(index).getLabel()) : "";
    }
}

/*
 * Shows each appointment-to-shop time entry on a wheel picker by its label, with getItem turning a
 * position into that label and indexOf turning a label back into the first position holding it.
 */
package com.ch999.cart.adapter;

import com.ch999.cart.model.StockStateTimeData;

import java.util.ArrayList;

import com.contrarywind.adapter.ArrayWheelAdapter;

public class AppointToShopTimeAdapter extends ArrayWheelAdapter<StockStateTimeData.AppointToShopTimeBean> {

    private final ArrayList<StockStateTimeData.AppointToShopTimeBean> items;

    public AppointToShopTimeAdapter(ArrayList<StockStateTimeData.AppointToShopTimeBean> items, int length) {
        super(items);
        this.items = items;
    }

    @Override
    public int indexOf(Object o) {
        // The argument must be a String or the cast throws; a label found at no position gives -1.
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
        // An index outside the list returns an empty string instead of throwing.
        return (index >= 0 && index < items.size()) ? (items.get(index).getLabel()) : "";
    }
}

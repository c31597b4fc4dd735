/*
 * Binds search results to rows of item_product_search. The list type and display mode are only
 * stored for callers to read back and play no part in binding.
 */
package com.ch999.product.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ch999.product.R;
import com.ch999.product.data.ProducListSearchEntity.ProductBean.PorductListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/** Product search results, one row per product; list type and display mode are set by the caller. */
public class SearchListAdapter extends BaseQuickAdapter<PorductListEntity, BaseViewHolder> {
    private String listType;
    private int displayMode;

    public SearchListAdapter(Context context, String searchType, CallBack callBack) {
        super(R.layout.item_product_search);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PorductListEntity item) {
        // Rows show only the name; a null name gives empty text.
        holder.setText(R.id.tv_product_name, item.getName());
    }

    public void setDataList(List<PorductListEntity> dataList) {
        // Replaces the whole data set through BaseQuickAdapter.setList, which also refreshes the
        // list.
        setList(dataList);
    }

    public String getListType() {
        return listType;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public interface CallBack {
    }
}

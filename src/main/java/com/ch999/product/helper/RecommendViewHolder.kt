/*
 * Restyles a recommend row for the list display mode by setting the background, top padding and
 * top margins of whichever of three known child views the row contains. Also declares a screening
 * callback whose methods do nothing by default.
 */
package com.ch999.product.helper

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.ch999.product.R
import com.ch999.product.data.ProducListSearchEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RecommendViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val rootView: View = itemView

    /**
     * Mode 4 gives a transparent background and a top offset. Any other mode gives opaque white
     * and no offset.
     */
    fun applyLevelStyle(displayMode: Int) {
        val topOffset: Int
        if (displayMode == 4) {
            this.getViewOrNull<View>(R.id.level_root_fl)?.setBackgroundColor(Color.TRANSPARENT)
            topOffset = SizeUtils.dp2px(8.0f)
        } else {
            this.getViewOrNull<View>(R.id.level_root_fl)?.setBackgroundColor(Color.WHITE)
            topOffset = 0
        }
        // getViewOrNull yields null for ids missing from the row, so absent views are skipped;
        // padding is reset to 0 outside mode 4, which clears an earlier offset.
        this.getViewOrNull<View>(R.id.level_root_fl)?.setPadding(0, topOffset, 0, 0)
        val rcParams = this.getViewOrNull<View>(R.id.product_list_root_cl)?.getLayoutParams()
        // Margins change only when the params are RecyclerView.LayoutParams; setting them back
        // makes the view lay out again.
        if (rcParams is RecyclerView.LayoutParams) {
            rcParams.setMargins(0, topOffset, 0, 0)
            this.getViewOrNull<View>(R.id.product_list_root_cl)?.setLayoutParams(rcParams)
        }
        val rc2Params =
            this.getViewOrNull<View>(R.id.feature_list_root_cl)?.getLayoutParams()
        if (rc2Params is RecyclerView.LayoutParams) {
            rc2Params.setMargins(0, topOffset, 0, 0)
            this.getViewOrNull<View>(R.id.feature_list_root_cl)?.setLayoutParams(rc2Params)
        }
    }

    /**
     * Both methods have empty bodies, so an implementer overrides only the events it needs.
     */
    interface ScreeningCallback {
        fun onSearchType(searchType: String) {
        }

        fun onScreeningValue(bean: ProducListSearchEntity.ScreeningBean.ValueBean) {
        }
    }
}

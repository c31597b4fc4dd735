/*
 * Splices two kinds of extra rows into the inherited search product list: recommend views supplied
 * from outside and placed at fixed adapter positions, and advertisements merged into the data
 * itself. Recommend slots are not part of the data, so item count, view type, holder creation and
 * getItem all translate between adapter and data positions through recommendIndex.
 * insertAdvertises reads the flags from setRecommendFlags and the list copy kept by setDataList,
 * so both must be set before it runs. The row past the footer is collapsed to zero size and
 * switches load-more off.
 */
package com.ch999.product.helper

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import com.ch999.product.adapter.SearchListAdapter
import com.ch999.product.data.LeaderBoard
import com.ch999.product.data.ProducListSearchEntity.ProductBean.PorductListEntity
import com.ch999.product.data.SearchAdvertiseBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RecommendSearchAdapter(context: Context, searchType: String, callBack: SearchListAdapter.CallBack) :
    SearchListAdapter(
        context, searchType, callBack
    ), LoadMoreModule {


    private var isGuessLike = false

    private var leaderBoard: LeaderBoard? = null

    private var advList: List<SearchAdvertiseBean>? = null

    private var hasMoreData = false

    //当前正在使用的推荐位UI集合,可通过addRecommendView()方法动态添加需要多个推荐位
    private val recommendArray = SparseArray<View>()

    //推荐位类型基准值,通过recommendStyle + i实现推荐位与普通列表类型区分,支持添加多个推荐位
    private val recommendStyle = 10012

    /**
     * Adapter positions of the recommend slots, in insertion order; each one is also the offset of
     * a view type key in recommendArray.
     */
    private val recommendIndex = LinkedHashSet<Int>()

    private var leaderBoardIndex = -1

    /**
     * Unchanged copy of the last list given to setDataList; insertAdvertises always rebuilds from
     * it, so repeated calls don't stack advertisements.
     */
    private val originalDataList = ArrayList<PorductListEntity>()

    /**
     * Subtracts the recommend slots that lie before the position. With slots {3, 6}, position 7
     * gives 5; a slot's own position is not reduced, so 3 stays 3.
     */
    private fun toDataPosition(position: Int): Int {
        var removeCount = 0
        for (index in recommendIndex) {
            if (position > index) {
                removeCount += 1
            }
        }
        return position - removeCount
    }



    private fun recommendViewType(index: Int): Int {
        return recommendStyle + index
    }

    override fun convert(holder: BaseViewHolder, item: PorductListEntity) {
        // Recommend rows carry no product data; the item looked up for them is ignored and only
        // their style follows the display mode.
        if (holder is RecommendViewHolder) {
            holder.applyLevelStyle(getDisplayMode())
        } else {
            super.convert(holder, item)
        }
    }

    override fun setDataList(dataList: List<PorductListEntity>) {
        originalDataList.clear()
        originalDataList.addAll(dataList)
        // Advertisements already held are merged again; when there are none, or merging is refused
        // or fails, the plain list is shown.
        if (advList.isNullOrEmpty() || !insertAdvertises(advList)) {
            super.setDataList(dataList)
        }
    }

    override fun getDefItemCount(): Int {
        val superCount = super.getDefItemCount()
        // Only slots inside the data range count: with 10 products and slots {3, 12}, the count is
        // 11.
        val fixList = recommendIndex.filter { i -> i < superCount }
        return superCount + fixList.size
    }

    override fun getDefItemViewType(position: Int): Int {
        val viewType = recommendViewType(position)
        // A position is a recommend row only when a view was registered under 10012 plus that
        // position.
        return if (recommendArray[viewType] != null) {
            viewType
        } else {
            super.getDefItemViewType(position)
        }
    }

    /**
     * Follows the base adapter's order of empty view, header, list and footer, so list rows go
     * through getDefItemViewType and anything past the footer gets the load-more type.
     */
    override fun getItemViewType(position: Int): Int {
        var position = position
        return if (hasEmptyView()) {
            val header0 = headerWithEmptyEnable && hasHeaderLayout()
            when (position) {
                0 -> {
                    if (header0) HEADER_VIEW else EMPTY_VIEW
                }

                1 -> {
                    if (header0) EMPTY_VIEW else FOOTER_VIEW
                }

                2 -> FOOTER_VIEW
                else -> EMPTY_VIEW
            }
        } else {

            // check 0 position if header is enable
            val header0 = hasHeaderLayout()
            val isHeaderPosition = header0 && position == 0
            if (isHeaderPosition) {
                return HEADER_VIEW
            }

            // subtract the header offset
            if (header0) {
                position--
            }

            // current position is the list
            val numBeforeFooter = getDefItemCount()
            if (position < numBeforeFooter) {
                return getDefItemViewType(position)
            }

            // check footer view if current position is footer
            val isLoading = position - numBeforeFooter < if (hasFooterLayout()) 1 else 0
            if (isLoading) {
                FOOTER_VIEW
            } else RECOMMEND_FOOTER_VIEW
        }
    }

    fun addRecommendView(view: View, index: Int) {
        // Adds the number of views already added, so each index counts data rows only: adding at 3
        // and then at 5 gives slots 3 and 6.
        val i = index + recommendArray.size()
        recommendIndex.add(i)
        recommendArray.put(recommendViewType(i), view)
        notifyDataSetChanged()
    }

    fun clearRecommendViews() {
        recommendArray.clear()
        recommendIndex.clear()
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (recommendArray[viewType] != null) {
            RecommendViewHolder(recommendArray[viewType])
        } else {
            super.onCreateDefViewHolder(parent, viewType)
        }
    }

    override fun getItem(position: Int): PorductListEntity {
        val dataPosition = toDataPosition(position)
        return super.getItem(dataPosition)
    }

    fun setRecommendFlags(hasMoreData: Boolean, isGuessLike: Boolean) {
        this.hasMoreData = hasMoreData
        this.isGuessLike = isGuessLike
    }

    /**
     * Returns false when the list type is not "1", guess-like mode is on, there is no data, or an
     * exception is thrown.
     */
    fun insertAdvertises(advertises: List<SearchAdvertiseBean>?): Boolean {
        if("1"!=getListType()){
            return false
        }
        // Stored before the guess-like and empty checks so that setDataList can use them later.
        advList = advertises
        if (isGuessLike || originalDataList.isEmpty()) {
            return false
        }

        try {
            val newList = mutableListOf<PorductListEntity>()
            newList.addAll(originalDataList)
            // 预处理SKU广告，过滤已展示的
            advertises?.filter { it.isAdvPro && it.isEmptyImg }?.map { sku ->
                newList.removeAll { it.ppid == sku.ppid }
            }
            advertises?.forEach { ad ->
                // 位置计算
                val position = if (hasMoreData) {
                    // Locations are 1-based. With more pages pending, a location past the current
                    // list is skipped (20 products, location 25); on the last page it is clamped
                    // to index 20. Each insert shifts later positions.
                    if ((ad.location - 1) > newList.size) return@forEach
                    ad.location - 1
                } else {
                    (ad.location -1).coerceAtMost(newList.size)
                }

                // Image ads of type 1 or 2 are wrapped in an empty product entity, product ads
                // insert their own sku, and all others are dropped.
                val entity = when {
                    ad.type in 1..2 && !ad.isEmptyImg ->
                        PorductListEntity().apply { searchAdvertiseBean = ad }

                    ad.isAdvPro -> ad.sku

                    else -> null
                }

                entity?.let { newList.add(position, it) }
            }
            setList(newList)

            return true
        }catch (e:Exception){
            e.printStackTrace()
            return false
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        // The load-more row is shrunk to 0 by 0, and load-more is disabled in a runnable posted to
        // the row's view.
        if (viewType == RECOMMEND_FOOTER_VIEW) {
            holder.itemView.layoutParams.height = 0
            holder.itemView.layoutParams.width = 0
            holder.itemView.post { loadMoreModule.isEnableLoadMore = false }

        }
        return holder
    }

    companion object {
        /**
         * Reuses the base load-more type, so rows past the footer are built by the base load-more
         * path and then collapsed.
         */
        private const val RECOMMEND_FOOTER_VIEW = BaseQuickAdapter.LOAD_MORE_VIEW
    }
}

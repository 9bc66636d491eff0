/*
 * Wraps another RecyclerView adapter and mixes ad rows into its list. AdLoader decides the layout:
 * isAdPosition marks ad slots, getOriginalPosition maps other positions back to the inner adapter,
 * and getItemCount/getPhAdsPosition convert counts and positions in the other direction. The inner
 * adapter creates and binds its own rows. Ad rows get a container that receives a view fetched
 * from the loader on an IO coroutine and attached on the main thread. An observer on the inner
 * adapter turns its change events into events on this adapter, and purchase results trigger a full
 * rebind. destroy() must be called when the adapter is dropped.
 */
package com.telriro.premiumhelper.ui.phadsadapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.math.ceil

/**
 * The inner adapter is cast once so the wrapper can pass its own holders through. A holder of type
 * ITEM_TYPE_ADS is created here and is never handed to the inner adapter.
 */
@SuppressLint("CheckResult", "NotifyDataSetChanged")
class PhAdsAdapter(
    private val adLoader: AdLoader,
    adapter: RecyclerView.Adapter<*>,
    val recyclerView: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AdListener {

    /**
     * Possible types of ad views supported by the adapter
     */
    @Suppress("UNUSED")
    enum class AdType {
        NATIVE, BANNER
    }

    /**
     * One observer instance is kept so that destroy() and setHasStableIds() unregister the same
     * object that init registered.
     */
    private val dataObserver = AdapterDataObserver()
    private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder> =
        adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    /**
     * Set in init only when one ad per screen is requested. The first bind of an inner row clears
     * it and measures the real interval, so that measurement runs once.
     */
    private var repeatIntervalUpdate = false
    /**
     * Height of the first inner row measured in grid mode. Zero means it has not been measured
     * yet. Once set, ad cells are given this height so they line up with the grid rows.
     */
    private var gridItemLayoutHeight = 0

    /**
     * Creates a ph ads adapter for the provided adapter and recycler view.
     * @param adapter RecyclerView adapter containing the original content
     * @param recyclerView RecyclerView showing this adapter; a GridLayoutManager span count is passed to the ad loader
     */
    init {
        this.adLoader.adListener = this
        // Preloading starts only when a nonzero preload count is configured.
        if (this.adLoader.preloadedAdsCount != 0) this.adLoader.startPreloadingAds()
        if (this.adLoader.showOneAdPerScreen) {
            // A provisional interval of 33 is used until the first inner row is drawn and
            // measured. After that it is replaced by the number of items that fit on screen, minus
            // one.
            this.adLoader.updateRepeatInterval(33)
            repeatIntervalUpdate = true
        }

        if (recyclerView.layoutManager is GridLayoutManager) {
            (recyclerView.layoutManager)?.let {
                // The span count lets the loader count grid cells. Other layout managers leave
                // gridLayoutSpan unchanged.
                this.adLoader.gridLayoutSpan = (it as GridLayoutManager).spanCount
            }
        }

        // Calls super directly, so the overridden setHasStableIds does not touch the inner adapter
        // or the observer before the observer is registered.
        super.setHasStableIds(adapter.hasStableIds())
        adapter.registerAdapterDataObserver(dataObserver)
    }

    // Every purchase result rebinds all items, until destroy() disposes the subscription.
    private val purchaseSubscription = PremiumHelper.instance.observePurchaseResultRx()
        .subscribe {
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == ITEM_TYPE_ADS) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ph_adapter_ad_view, parent, false)
            holder = AdRecyclerViewHolder(view)
        } else {
            holder = adapter.onCreateViewHolder(parent, viewType)

            // In grid mode only the first inner holder created is measured, with no size limits.
            if (adLoader.isGridLayout && gridItemLayoutHeight == 0) {
                holder.itemView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

                gridItemLayoutHeight = holder.itemView.measuredHeight

                // Posted so the rebinds run after the current layout pass. They let cells that
                // were already bound pick up the measured height. The range is inclusive, so a
                // span of 3 rebinds positions 0 to 3.
                recyclerView.post {
                    for (it in 0..adLoader.gridLayoutSpan) {
                        notifyItemChanged(it)
                    }
                }
            }
        }
        return holder
    }

    /**
     * Left empty because every bind goes through the payload overload below, which is overridden
     * and does not call this one.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {}

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val itemViewType = getItemViewType(position)
        if (itemViewType == ITEM_TYPE_ADS) {
            val adRecyclerViewHolder = viewHolder as AdRecyclerViewHolder
            val containerView = adRecyclerViewHolder.containerView

            if (adLoader.isGridLayout && gridItemLayoutHeight != 0) {
                containerView.layoutParams = containerView.layoutParams.apply {
                    height = gridItemLayoutHeight
                }
            }

            // Fixed-position mode always asks for ad 0. Otherwise the ad index is the position
            // divided by the interval; for example, interval 5 and position 10 give ad 2.
            val adPosition = if(adLoader.isFixedPositionAds) 0 else position / adLoader.repeatInterval
            // The ad is fetched on the IO dispatcher, and the result is switched to Main because
            // views may only be changed on the UI thread.
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                try {
                    val v = adLoader.getAdView(adPosition)

                    withContext(Dispatchers.Main) {
                        // A holder recycled or rebound to another slot meanwhile takes no ad.
                        if (containerView != null && v != null && viewHolder.adapterPosition == position) {
                            if (v.parent != null) {
                                // Detach the ad view from its previous parent before adding it here
                                val viewGroup = v.parent as ViewGroup
                                viewGroup.removeView(v)
                            }

                            // The ad is measured at exactly the container's current width with
                            // unbounded height, then laid out to the container's measured size.
                            val widthMeasureSpec =
                                View.MeasureSpec.makeMeasureSpec(containerView.width, View.MeasureSpec.EXACTLY)
                            val heightMeasureSpec =
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                            v.measure(widthMeasureSpec, heightMeasureSpec)

                            v.layout(0, 0, containerView.measuredWidth, containerView.measuredHeight)
                            // The ad of an earlier slot goes, so one cell shows one ad.
                            containerView.removeAllViews()
                            containerView.addView(v)
                        }
                    }
                } catch (e: Exception) {
                    // A failure is recorded and printed, and the slot keeps whatever it showed
                    // before.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }
            }

        } else {
            if (repeatIntervalUpdate) {
                repeatIntervalUpdate = false
                // The real interval needs the drawn row height, so it is computed in a one-shot
                // pre-draw listener that removes itself on first call.
                viewHolder.itemView.viewTreeObserver.addOnPreDrawListener(
                    object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            viewHolder.itemView.viewTreeObserver.removeOnPreDrawListener(this)
                            val gridLayoutSpan =
                                if (adLoader.isGridLayout) adLoader.gridLayoutSpan else 1
                            val viewHeight = viewHolder.itemView.height
                            // Example: a visible height of 1000, a row height of 240 and a span of
                            // 2 give ceil(4.17) = 5 rows, so 5 * 2 = 10 items, and the interval
                            // becomes 9.
                            val itemsOnScreen =
                                ceil(getScrollViewHeight(recyclerView).toDouble() / viewHeight.toDouble())
                                    .toInt() * gridLayoutSpan
                            adLoader.updateRepeatInterval(itemsOnScreen - 1)
                            // The full rebind is posted so the new interval takes effect after the
                            // current draw.
                            recyclerView.post { notifyDataSetChanged() }
                            // Returning true lets the current frame draw.
                            return true
                        }
                    })
            }

            try {
                // If position mapping or the inner bind throws, the row is hidden instead of
                // crashing the list. A later bind that gets through shows it again.
                val originalPosition = adLoader.getOriginalPosition(position)
                viewHolder.itemView.visibility = View.VISIBLE
                adapter.onBindViewHolder(viewHolder, originalPosition, payloads)
            } catch (e: Exception) {
                viewHolder.itemView.visibility = View.GONE
            }
        }
    }

    /**
     * The nearest ScrollView or NestedScrollView ancestor gives the visible height. Without one,
     * the RecyclerView's own height is used.
     */
    private fun getScrollViewHeight(view: RecyclerView): Int{
        val scrollViewParent = getScrollViewInHierarchy(view)
        scrollViewParent?.let {
            return scrollViewParent.height
        }
        return view.height
    }

    /**
     * Walks up the parents recursively and stops at the first scroll view, or returns null on
     * reaching the root view.
     */
    private fun getScrollViewInHierarchy(view: View): FrameLayout? {
        val parent = view.parent

        if (parent is ScrollView || parent is NestedScrollView) {
            return parent as FrameLayout?
        } else if (parent == view.rootView) {
            return null
        } else {
            return getScrollViewInHierarchy(parent as View)
        }
    }

    /**
     * Ad slots report type 777. Other positions report the inner adapter's type at the mapped
     * position, so the inner adapter must not use 777 itself.
     */
    override fun getItemViewType(position: Int): Int {
        return if (adLoader.isAdPosition(position)) ITEM_TYPE_ADS
        else adapter.getItemViewType(adLoader.getOriginalPosition(position))
    }

    override fun getItemCount(): Int {
        return adLoader.getItemCount(adapter.itemCount)
    }

    /**
     * Unregisters data observers used for internal purposes and stops the purchase updates
     * Must call when the adapter is no longer used
     */
    fun destroy() {
        // Observer removal is skipped when the inner adapter has no observers. Disposing the
        // subscription ends the rebinds on purchase results.
        if (adapter.hasObservers()) {
            adapter.unregisterAdapterDataObserver(dataObserver)
        }
        purchaseSubscription.dispose()
    }

    /**
     * The observer is detached while the inner flag changes, because RecyclerView.Adapter refuses
     * to change stable IDs while observers are registered. It is then attached again.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(hasStableIds)
        adapter.unregisterAdapterDataObserver(dataObserver)
        adapter.setHasStableIds(hasStableIds)
        adapter.registerAdapterDataObserver(dataObserver)
    }

    /**
     * IDs exist only when the inner adapter has stable IDs. A filled ad slot uses its own position
     * as its ID, and every other row uses the inner ID of its mapped item.
     */
    override fun getItemId(position: Int): Long {
        if (!adapter.hasStableIds()) return RecyclerView.NO_ID
        if (adLoader.isFilledPosition(position)) return getAdItemId(position).toLong()

        val originalPosition = adLoader.getOriginalPosition(position)
        return adapter.getItemId(originalPosition)
    }

    private fun getAdItemId(position: Int): Int {
        return position
    }


    /* Passing Recyclerview events to the internal adapter */

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is AdRecyclerViewHolder) {
            // Only filled ad slots are emptied, so a recycled holder does not keep hold of an ad
            // view. The next bind attaches one again.
            if (adLoader.isFilledPosition(viewHolder.getAdapterPosition())) {
                viewHolder.containerView.removeAllViews()
            }
            super.onViewRecycled(viewHolder)
        } else {
            adapter.onViewRecycled(viewHolder)
        }
    }

    /**
     * Ad holders get the default handling. Other holders go to the inner adapter, which therefore
     * only sees holders it created; the attach and detach overrides below follow the same split.
     */
    override fun onFailedToRecycleView(viewHolder: RecyclerView.ViewHolder): Boolean {
        return if (viewHolder is AdRecyclerViewHolder) {
            super.onFailedToRecycleView(viewHolder)
        } else {
            adapter.onFailedToRecycleView(viewHolder)
        }
    }

    override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is AdRecyclerViewHolder) {
            super.onViewAttachedToWindow(viewHolder)
        } else {
            adapter.onViewAttachedToWindow(viewHolder)
        }
    }

    override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is AdRecyclerViewHolder) {
            super.onViewDetachedFromWindow(viewHolder)
        } else {
            adapter.onViewDetachedFromWindow(viewHolder)
        }
    }

    override fun onAdsLoaded() {
        // After preloading, the first PRELOADED_ADS_SIZE ad slots are rebound at multiples of the
        // interval. For example, a size of 3 and an interval of 5 rebind positions 0, 5 and 10.
        for (i in 0 until AdLoader.PRELOADED_ADS_SIZE * adLoader.repeatInterval step adLoader.repeatInterval) {
            notifyItemChanged(i)
        }
    }


    /**
     * Observes changes to the original RecyclerView adapter and updates its own implementation via
     * ph ads adapter methods
     */
    private inner class AdapterDataObserver : RecyclerView.AdapterDataObserver() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onChanged() {
            // Any change to the whole inner list becomes a full refresh.
            this@PhAdsAdapter.notifyDataSetChanged()
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            try {
                // The range runs from the first to the last changed row, mapped. Any mapping
                // failure falls back to a full refresh.
                val notifyPositionStart = adLoader.getPhAdsPosition(positionStart)
                val notifyPositionEnd = adLoader.getPhAdsPosition(positionStart + itemCount - 1)
                this@PhAdsAdapter.notifyItemRangeChanged(notifyPositionStart, notifyPositionEnd - notifyPositionStart + 1)
            } catch (e: Exception) {
                this@PhAdsAdapter.notifyDataSetChanged()
                Timber.e(e)
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            try {
                // Inserted items are reported as insertions at the mapped position, with the ads
                // they add. The rows after them move past the fixed ad slots, so they are rebound.
                val notifyPositionStart = adLoader.getPhAdsPosition(positionStart)
                // Rows added equals the new total minus the total the loader gives for the old
                // inner count. For example, if the old count maps to 12 rows and the new one to
                // 15, then 3 rows were inserted.
                val inserted = getItemCount() - adLoader.getItemCount(this@PhAdsAdapter.adapter.itemCount - itemCount)
                this@PhAdsAdapter.notifyItemRangeInserted(notifyPositionStart, inserted)
                // Covers every row from the end of the inserted block to the end of the list.
                this@PhAdsAdapter.notifyItemRangeChanged(notifyPositionStart + inserted, getItemCount() - notifyPositionStart - inserted)
            } catch (e: Exception) {
                this@PhAdsAdapter.notifyDataSetChanged()
                Timber.e(e)
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            try {
                // A removal reaching the end of the inner list forces a full refresh. Other
                // removals are mapped, with the ads they take, and the rows after them, which
                // move past the fixed ad slots, are rebound.
                if (positionStart + itemCount >= this@PhAdsAdapter.adapter.itemCount) {
                    this@PhAdsAdapter.notifyDataSetChanged()
                    return
                }

                val notifyPositionStart = adLoader.getPhAdsPosition(positionStart)
                this@PhAdsAdapter.notifyItemRangeRemoved(
                    notifyPositionStart,
                    adLoader.getItemCount(this@PhAdsAdapter.adapter.itemCount + itemCount) - getItemCount()
                )
                this@PhAdsAdapter.notifyItemRangeChanged(notifyPositionStart, getItemCount() - notifyPositionStart)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            // Ad slots do not move with the items, so a move triggers a full refresh.
            this@PhAdsAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * View type reserved for ad rows.
         */
        const val ITEM_TYPE_ADS = 777
    }

    class AdRecyclerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val containerView: ViewGroup

        init {
            // The view passed in comes from inflating with no parent attached, so its root view is
            // the inflated layout itself, and ads are added to it.
            containerView = view.rootView as ViewGroup
        }
    }
}

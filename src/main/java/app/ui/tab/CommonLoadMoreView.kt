package app.ui.tab

/** The list footer for loading / no more / failed, under the name the coupon lists use. */
typealias CommonLoadMoreView = com.chad.library.adapter.base.loadmore.SimpleLoadMoreView

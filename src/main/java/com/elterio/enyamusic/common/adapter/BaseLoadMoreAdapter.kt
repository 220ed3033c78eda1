package com.elterio.enyamusic.common.adapter

/** The paged load-more adapter, under the name the coupon lists use. */
typealias BaseLoadMoreAdapter<T> = app.adapter.PagingAdapter<T>

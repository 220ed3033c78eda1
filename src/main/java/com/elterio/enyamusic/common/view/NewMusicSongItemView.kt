/*
 * Shows one score row from a NewMusicModel: setData stores the item and the two visibility flags,
 * and refreshView writes them into the views, so refreshView can be called again after the stored
 * item changes. A heart tap only calls the listener; the liked look changes only when a caller
 * sets heartStatus.
 */
package com.elterio.enyamusic.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.NewMusicSongItemViewBinding
import com.elterio.enyamusic.common.model.NewMusicModel

/** One score row of a list: name, musician, tone, type, visit count and the like heart. */
class NewMusicSongItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = NewMusicSongItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var item: NewMusicModel? = null
    private var showHeart = true
    private var showVisitCount = true
    private var onHeartClick: (() -> Unit)? = null

    /** true draws the heart as liked. */
    var heartStatus = false
        set(value) {
            field = value
            binding.newMusicHeartBtn.isSelected = value
        }

    init {
        binding.newMusicHeartBtn.setOnClickListener { onHeartClick?.invoke() }
    }

    @JvmOverloads
    fun setData(item: NewMusicModel, showHeart: Boolean = true, showVisitCount: Boolean = true) {
        this.item = item
        this.showHeart = showHeart
        this.showVisitCount = showVisitCount
        refreshView()
    }

    /**
     * bindData resets showHeart and showVisitCount to true, whatever earlier setData calls passed.
     */
    fun bindData(item: NewMusicModel) = setData(item)

    fun refreshView() {
        // Before any setData there is no item, so the views keep their layout values.
        val music = item ?: return
        binding.apply {
            songNameTv.text = music.name.orEmpty()
            musicianNameTv.text = music.musicianName.orEmpty()
            baseToneInfoTv.text = music.originalTone.orEmpty()
            // musicTypeName is used whenever it is not null, even when empty; only a null falls
            // back to musicTypeStr.
            baseSongInfoTv.text = music.musicTypeName ?: music.musicTypeStr.orEmpty()
            musicVisitCountTv.text = music.formatVisitCount.orEmpty()
            musicVisitCountPanel.visibility = if (showVisitCount) View.VISIBLE else View.GONE
            newMusicHeartBtn.visibility = if (showHeart) View.VISIBLE else View.GONE
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnHeartClickListener(listener: () -> Unit) {
        onHeartClick = listener
    }
}

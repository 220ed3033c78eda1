/*
 * Shows a row of selected image paths followed by an add cell, and reports taps back through a
 * PhotoSelectCallback. addData, changeData and removeData edit the string list and then refresh
 * the whole view. setFileType sets how many items may be held before the add cell disappears.
 * Callback positions match indices into the list returned by getData, because picture cells occupy
 * positions 0 to size-1.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader
import app.util2.AppUtils2
import com.elterio.enyamusic.common.R

class PhotoSelectAdapter(val context: Context) : RecyclerView.Adapter<PhotoSelectAdapter.PhotoViewHolder>() {

    private val TYPE_ADD = 1
    private val TYPE_PICTURE = 2
    /**
     * Holds image paths in display order. getData returns this same list object, so edits made
     * through it change what is shown.
     */
    private var datas: ArrayList<String> = arrayListOf()
    private var musicFeedBackAdapter: PhotoSelectCallback? = null
    /**
     * Sets the upper bound on held items. It stays 1 until setFileType picks another value.
     */
    private var selectMax: Int = 1

    fun setIMusicFeedBackAdapter(musicFeedBackAdapter: PhotoSelectCallback) {
        this.musicFeedBackAdapter = musicFeedBackAdapter
    }

    fun addData(url: List<String>) {
        datas.addAll(url)
        notifyDataSetChanged()
    }

    /**
     * Replaces the single entry at index with all entries of url, keeping their order. For
     * example, [a,b,c] with index 1 and [x,y] gives [a,x,y,c]. Nothing happens when the list is
     * empty.
     */
    fun changeData(index: Int, url: List<String>) {
        if (datas.size > 0) {
            datas.removeAt(index)
            datas.addAll(index, url)
            notifyDataSetChanged()
        }
    }

    // One extra "add" cell while fewer than selectMax items are selected
    override fun getItemCount(): Int {
        return if (datas.size < selectMax) {
            datas.size + 1
        } else {
            datas.size
        }
    }


    override fun getItemViewType(position: Int): Int {
        // The add cell sits right after the last picture, at position datas.size, which is 0 when
        // the list is empty. When the list is full, getItemCount drops that slot, so no position
        // matches and every cell is a picture. For example, with selectMax 4 and two items,
        // positions 0 and 1 are pictures and position 2 is the add cell.
        return if (position == if (datas.size == 0) 0 else datas.size) {
            TYPE_ADD
        } else {
            TYPE_PICTURE
        }
    }

    fun getData(): ArrayList<String> {
        return datas
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.ivDelete?.visibility = View.GONE

            holder.ivImg?.setImageResource(R.drawable.icon_help_add_pic_music)
            holder.ivImg?.setOnClickListener {
                // Taps reach the callback only when AppUtils2.isDoubleClick returns false. The
                // same guard wraps the select and delete taps.
                if(!AppUtils2.isDoubleClick()){
                    musicFeedBackAdapter?.onItemClickListener()
                }
            }
        } else {
            holder.ivDelete?.visibility = View.VISIBLE
            holder.ivImg?.let {
                ImageLoader.loadImage(datas[position],it,8)
                it.setOnClickListener {
                    if(!AppUtils2.isDoubleClick()){
                        // The position is captured at bind time. Each list-editing method here
                        // calls notifyDataSetChanged, so cells are rebound with current positions.
                        musicFeedBackAdapter?.onSelect(position)
                    }
                }
            }

            holder.ivDelete?.setOnClickListener {
                if(!AppUtils2.isDoubleClick()){
                    musicFeedBackAdapter?.onItemDeleteListener(position)
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        return PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_music_img_select, parent, false))
    }

    class PhotoViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        var contentPanel: FrameLayout? = this.itemView.findViewById(R.id.contentPanel)
        var ivImg: ImageView? = this.itemView.findViewById(R.id.ivImg)
        var ivDelete: ImageView? = this.itemView.findViewById(R.id.ivDelete)
    }

    interface PhotoSelectCallback {
        fun onItemClickListener()
        fun onItemDeleteListener(position: Int)
        fun onSelect(position: Int)
    }

    /**
     * Removes one entry and refreshes, and an empty list is left as it is. The add cell returns
     * once the count falls below selectMax.
     */
    fun removeData(index: Int) {
        if (datas.size > 0) {
            datas.removeAt(index)
            notifyDataSetChanged()
        }
    }

    // File type 1 allows up to 4 selections, any other type only one
    fun setFileType(fileType: Int) {
        selectMax = if(fileType == 1){
            4
        }else{
            1
        }

    }
}

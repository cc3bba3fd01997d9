package listadapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over items of type T: subclasses create the holders (for the item layout
 * layoutResId) and bind one item to a holder.
 */
abstract class BaseItemAdapter<T, VH : RecyclerView.ViewHolder>(@LayoutRes val layoutResId: Int) :
    RecyclerView.Adapter<VH>() {

    val data: MutableList<T> = mutableListOf()

    /** Replaces the items; null means none. */
    fun setNewData(list: List<T>?) {
        data.clear()
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    abstract fun onBindViewHolder(holder: VH, item: T)

    abstract fun onCreateDefaultViewHolder(parent: ViewGroup, viewType: Int): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return onCreateDefaultViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindViewHolder(holder, data[position])
    }

    override fun getItemCount(): Int = data.size
}

/*
 * Holds one inflated item view for a RecyclerView and caches child views by id in a SparseArray,
 * so a found view is not searched for again. findCachedView, getView and setText all read and fill
 * the same cache, and the Factory either wraps an existing view or inflates a layout.
 */
package ui.recycler

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class CommonViewHolder(val convertView: View): RecyclerView.ViewHolder(convertView) {
    @PublishedApi
    internal val views = SparseArray<View>()

    /**
     * The safe cast returns null when the cached view is not a T.
     */
    inline fun <reified T : View> findCachedView(id: Int) =
            (views.get(id) ?: convertView.findViewById<View>(id).apply { views.put(id, this) }) as? T


    //Java友好
    fun <T : View> getView(id: Int): T {
        var view = views[id]
        if (view == null) {
            view = convertView.findViewById(id)
            views.put(id, view)
        }
        return view as T
    }

    //Java友好
    fun setText(id: Int, text: CharSequence): CommonViewHolder {
        val view: TextView? = getView(id)
        view?.text = text
        return this
    }

    companion object Factory {
        fun create(itemView: View): CommonViewHolder {
            return CommonViewHolder(itemView)
        }

        fun create(context: Context, parent: ViewGroup, @LayoutRes layoutId: Int): CommonViewHolder {
            return CommonViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))
        }
    }
}

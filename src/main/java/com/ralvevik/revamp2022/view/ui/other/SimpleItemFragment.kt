/*
 * Shows the title it was created with in a vertical list of MyItemRecyclerViewAdapter rows.
 * newInstance stores the title in the arguments under ARG_COLUMN_COUNT, onCreate copies it into
 * columnCount, and onCreateView hands it to the adapter, so onCreate must run before the view is
 * built. The companion also holds a generic view holder that obtains its binding by reflection,
 * and one subclass of it.
 */
package com.ralvevik.revamp2022.view.ui.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.NewsContentCommentBinding
import com.ralvevik.revamp2022.view.placeholder.PlaceholderContent

import timber.log.Timber

/**
 * A fragment representing a list of Items.
 */
class SimpleItemFragment : Fragment() {

    /**
     * Keeps "x" when no arguments were set and becomes "-" when arguments exist but lack the title
     * key.
     */
    private var columnCount = "x"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            columnCount = it.getString(ARG_COLUMN_COUNT)?: "-"
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.e("-33, onResume: %s", columnCount)
    }

    override fun onPause() {
        super.onPause()
        Timber.d("-38, onPause: %s", columnCount)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_simple_item_list, container, false)

        // Set the adapter
        if (view is RecyclerView) {
            with(view) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = MyItemRecyclerViewAdapter(PlaceholderContent.ITEMS, columnCount)
            }
        }
        return view
    }

    companion object {

        const val ARG_COLUMN_COUNT = "column-count"

        @JvmStatic
        fun newInstance(title: String) =
            SimpleItemFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_COLUMN_COUNT, title)
                }
            }

        // Binds the view through the binding class's static bind(View) method
        abstract class Hello<T : ViewBinding> : RecyclerView.ViewHolder {
            val binding: T
            constructor(view: View, clazz: Class<T>) : super(view) {
                // Looks up the binding class's static bind(View) by name and invokes it with a
                // null receiver; a class without that method makes getMethod throw
                // NoSuchMethodException.
                val method = clazz.getMethod("bind", View::class.java)
                    binding = method.invoke(null, view) as T
            }
        }

        class Word(view: View) : Hello<com.ralvolin.newsapp.databinding.NewsContentCommentBinding>(view, NewsContentCommentBinding::class.java) {
            fun bind() =  binding.run {
                // Only the binding's textView is touched, and it always gets the same fixed text.
                textView.text = "hello"
            }

        }

    }


}

/*
 * Shows a fixed list of 100 text rows in a RecyclerView from the actionbar_recycler_view layout.
 * The Fragment constructor inflates that layout, onViewCreated binds it, and onDestroyView clears
 * the binding, so binding may only be read between those two calls.
 */
package com.ralvevik.revamp2022.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.ActionbarRecyclerViewBinding
import timber.log.Timber

class FirstFragment : Fragment(R.layout.actionbar_recycler_view) {

    var _binding: ActionbarRecyclerViewBinding? = null
    /**
     * Throws NullPointerException if read before onViewCreated or after onDestroyView.
     */
    val binding: ActionbarRecyclerViewBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate : %s", 1111)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = ActionbarRecyclerViewBinding.bind(view)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = MyAdapter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected while the fragment
        // instance itself lives on.
        _binding = null
        Timber.d("onDestroyView : %s", null)
    }

    class MyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)
            // An anonymous ViewHolder is enough because each row only uses the built-in text1
            // view.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(android.R.id.text1)?.text =
                "FirstFragment-$position"
        }

        /**
         * Positions run 0 to 99, so the rows read FirstFragment-0 through FirstFragment-99.
         */
        override fun getItemCount(): Int = 100
    }
}

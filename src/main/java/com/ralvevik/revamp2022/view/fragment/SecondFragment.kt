/*
 * Shows a scrolling text list whose contents come from the nested ViewModel. onViewCreated binds
 * the layout, attaches the adapter, starts observing the ViewModel's LiveData and then calls
 * loadData. After a one-second delay the ViewModel posts a 102-entry list, which the observer
 * copies into the adapter before a full refresh.
 */
package com.ralvevik.revamp2022.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.ActionbarRecyclerViewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class SecondFragment : Fragment(R.layout.actionbar_recycler_view) {
    var _binding: ActionbarRecyclerViewBinding? = null
    /**
     * Throws if read before onViewCreated sets _binding or after onDestroyView clears it.
     */
    val binding get() = _binding!!
    val viewModel by viewModels<MyViewModel>()

    class MyViewModel : ViewModel() {
        private val _data: MutableLiveData<List<String>> = MutableLiveData()
        val data: LiveData<List<String>> = _data

        // Each call launches a new coroutine, so every onViewCreated starts another load. The
        // result is HEADER, item-1 through item-100, then FOOTER, for 102 entries.
        fun loadData() {
            viewModelScope.launch {
                delay(1000)
                _data.postValue(
                    mutableListOf("HEADER").also {
                        it.addAll((1..100).map {index -> "item-$index" }.toList())
                        it.add("FOOTER")
                    }
                )
            }
        }

    }

    class MyAdapter : RecyclerView.Adapter<ViewHolder>() {
        var items: List<String> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row.
            // attachToRoot is false because RecyclerView attaches rows itself.
            return object : ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1,parent,false)) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // If the row has no text1 view, the safe call skips binding and the row stays blank.
            holder.itemView.findViewById<TextView>(android.R.id.text1)?.let {
                it.text = items[position]
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate : %s", 1111)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding=ActionbarRecyclerViewBinding.bind(view)

        val adapter = MyAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed. A
        // recreated view receives the last posted list straight away.
        viewModel.data.observe(viewLifecycleOwner) {
            Timber.d("onViewCreated : %s", it.size)
            adapter.items = it
            adapter.notifyDataSetChanged()
        }

        viewModel.loadData()


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so it does not outlive the view; later reads through binding will
        // throw.
        _binding = null
        Timber.d("onDestroyView : %s", null)
    }
}

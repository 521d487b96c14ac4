/*
 * Lets the user reorder and delete their saved news tags in a list whose first row is a fixed
 * header. The activity loads the tags from Settings into the inner adapter, wraps that adapter
 * with a RecyclerViewDragDropManager and attaches the manager to the RecyclerView. The edit menu
 * item toggles edit mode. Edit mode shows the drag and delete buttons, lets rows be dragged and
 * writes the current tag list back to Settings. Drags and deletions change only the adapter's
 * in-memory list until the next toggle saves it.
 */
package com.ralvevik.revamp2022.view.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.ActivityCustomizeNewsBinding
import com.obmemex.ralvevik.Settings
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.NewsTags

import timber.log.Timber

class CustomizeNewsActivity : AppCompatActivity() {
    lateinit var binding: ActivityCustomizeNewsBinding

    companion object {
        /**
         * Opens this screen with an explicit intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, CustomizeNewsActivity::class.java))
        }
    }

    /**
     * Set in onPrepareOptionsMenu so the edit item's checked state and title can be flipped when
     * it is selected; until the menu is prepared it is null and the edit action does nothing.
     */
    private var actionMenu: MenuItem? = null

    /**
     * Handles drag-and-drop for the list; it must wrap the adapter before the RecyclerView
     * receives it, and it is released in onDestroy.
     */
    private val mRecyclerViewDragDropManager = RecyclerViewDragDropManager()
    private val myAdapter = MyAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomizeNewsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = "自訂新聞設定"
            setDisplayHomeAsUpEnabled(true)
        }

        Timber.d("-64 , onCreate : %s", Settings.getInstance().userTags)
        setupView()
    }

    override fun onResume() {
        super.onResume()
        TrackerHelper.sendView("WeatherSetting")
    }

    override fun onPause() {
        super.onPause()
        // Ends any drag in progress so it is not left half finished while the screen is hidden.
        mRecyclerViewDragDropManager.cancelDrag()
    }

    override fun onDestroy() {
        super.onDestroy()
        mRecyclerViewDragDropManager.release()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.edit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        actionMenu = menu?.findItem(R.id.action_edit)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.action_edit -> {
                actionMenu?.apply {
                    // The checked flag is the edit-mode state: the first tap checks it, shows the
                    // done label and enters edit mode, and the next tap unchecks it and leaves
                    // edit mode.
                    isChecked = !isChecked
                    if (isChecked) {
                        actionMenu?.title = "完成"
                    } else {
                        actionMenu?.title = "編輯"
                    }
                    editMode(isChecked)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupView() {
        // drag & drop manager
        mRecyclerViewDragDropManager.apply {
            // Both start triggers are off, so no drag can begin until editMode turns on
            // start-on-move.
            setInitiateOnMove(false)
            setInitiateOnLongPress(false)
        }

        val userTags = Settings.getInstance().getUserTags()
        // Tags are appended after the null placeholder at index 0, which becomes the header row.
        myAdapter.items.addAll(userTags)

        // The RecyclerView gets the wrapped adapter rather than myAdapter, so the manager can
        // intercept touches and moves.
        val wrappedAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(myAdapter)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(baseContext, RecyclerView.VERTICAL, false)
            adapter = wrappedAdapter
        }

        mRecyclerViewDragDropManager.attachRecyclerView(binding.recyclerView)
    }

    private fun editMode(isEdit: Boolean) {
        // In edit mode a drag starts on touch-and-move, but onCheckCanStartDrag still limits it to
        // the drag handle.
        mRecyclerViewDragDropManager.setInitiateOnMove(isEdit)
        myAdapter.itemDraggable = isEdit
        // Rebinds every row so the drag and delete buttons show or hide with the new mode.
        myAdapter.notifyDataSetChanged()

        // Drops the header's null so only real tags are saved. This runs on every toggle, so the
        // current order and any deletions are written both when entering and when leaving edit
        // mode.
        val list = myAdapter.items.mapNotNull {
            if (it is NewsTags) {
                it
            } else {
                null
            }
        }
        Settings.getInstance().setUserTags(list)
    }

    private inner class MyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DraggableItemAdapter<RecyclerView.ViewHolder> {
        var itemDraggable = false
        /**
         * Index 0 holds null for the header; getItemViewType and onGetItemDraggableRange depend on
         * it staying at that position.
         */
        val items = mutableListOf<NewsTags?>(null)

        init {
            setHasStableIds(true)
        }

        override fun getItemId(position: Int): Long {
            // Ids follow the tag in the row (its tagId's hash; 0 for the header), not the slot.
            return items[position].hashCode().toLong()
        }

        override fun getItemViewType(position: Int): Int {
            // Layout ids serve as view types, so onCreateViewHolder inflates the view type
            // directly and picks the holder from it.
            if (position == 0) return R.layout.header
            return R.layout.setting_item
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val v = inflater.inflate(viewType, parent, false)
            return when (viewType) {
                R.layout.header -> HeaderViewHolder(v)
                else -> MyViewHolder(v)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]

            when (holder) {
                is HeaderViewHolder -> {
                    holder.textView.text = "自訂新聞順序"
                }
                is MyViewHolder -> {
                    // Only a non-null tag is bound; the null header item never reaches a
                    // MyViewHolder, because position 0 is always the header type.
                    item?.let { it ->
                        holder.dragButton.visibility = if (itemDraggable) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                        holder.deleteButton.visibility = if (itemDraggable) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                        holder.textView.text = it.tagName
                        holder.deleteButton.setOnClickListener {
                            // use the current position, the bound one goes stale after earlier removals
                            val currentPosition = holder.adapterPosition
                            if (currentPosition != RecyclerView.NO_POSITION) {
                                items.removeAt(currentPosition)
                                notifyItemRemoved(currentPosition)
                            }
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCheckCanStartDrag(holder: RecyclerView.ViewHolder, position: Int, x: Int, y: Int): Boolean {

            if (holder is MyViewHolder) {
                val dragHandle = holder.dragButton

                val translationX = dragHandle.translationX
                val translationY = dragHandle.translationY

                // The hit box is the handle's bounds shifted by its translation and widened by 40
                // pixels to the right. For a handle spanning x 10 to 50 with no translation, a
                // touch at x 10 to 90 starts a drag.
                val isTouchingDragHandle =
                    x >= (dragHandle.left + translationX)
                            && x <= (dragHandle.right + translationX + 40)
                            && y >= (dragHandle.top + translationY)
                            && y <= (dragHandle.bottom + translationY)

                if (isTouchingDragHandle) return true
            }
            // The header, or any touch outside the handle's hit box, never starts a drag.
            return false
        }

        override fun onGetItemDraggableRange(holder: RecyclerView.ViewHolder, position: Int): ItemDraggableRange? {
            // Keeps the header fixed and stops anything from being dropped above it: with a header
            // and three tags, itemCount is 4 and the range is 1 to 3.
            return ItemDraggableRange(1, itemCount - 1)
        }

        /**
         * Removing first, then inserting at toPosition, gives the final index. Moving 1 to 3
         * shifts the rows at 2 and 3 up by one. The drag manager reports the move itself.
         */
        override fun onMoveItem(fromPosition: Int, toPosition: Int) {
            val item = items.removeAt(fromPosition)
            items.add(toPosition, item)
        }

        /**
         * Any drop inside the draggable range is accepted.
         */
        override fun onCheckCanDrop(draggingPosition: Int, dropPosition: Int): Boolean {
            return true
        }

        override fun onItemDragStarted(position: Int) = Unit
        override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) = Unit
    }

    private inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.item_text)
    }

    private inner class MyViewHolder(itemView: View) : AbstractDraggableItemViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.item_text)
        val dragButton: View = itemView.findViewById(R.id.drag)
        val deleteButton: View = itemView.findViewById(R.id.delete_btn)
    }
}

/*
 * Drives an expandable, draggable list of district locations: group 0 holds the user's chosen
 * locations, and every other group lists the locations of a region that can be added. setList
 * replaces all groups, and the bind methods read list directly, so add and remove clicks change
 * the shared RegionItem lists in place and then redraw everything with notifyDataSetChanged. The
 * add click refuses once group 0 has five children. Outside group 0, a location's isChecked flag
 * decides whether it still shows in its region group; on a GPS row it drives the switch. Only
 * group 0 children can be reordered, by dragging their handle.
 */
package com.obmemex.ralvevik.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible

import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange
import com.h6ah4i.android.widget.advrecyclerview.expandable.ChildPositionItemDraggableRange
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableDraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemConstants
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import com.ralvolin.newsapp.R
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.model.traffic.Location
import com.obmemex.ralvevik.model.traffic.RegionItem

import timber.log.Timber

/**
 * requestPermission is invoked when the GPS switch is tapped while it is off.
 */
class DistrictManageAdapter(
    val context: Context,
    val requestPermission: () -> Unit
) : AbstractExpandableItemAdapter<DistrictManageAdapter.MyGroupViewHolder, DistrictManageAdapter.MyChildViewHolder>(),
    ExpandableDraggableItemAdapter<DistrictManageAdapter.MyGroupViewHolder, DistrictManageAdapter.MyChildViewHolder> {
    /**
     * Groups in display order; index 0 is USER_GROUP, and its items list is changed in place by
     * add, remove and drag moves.
     */
    private val list = mutableListOf<RegionItem>()
    private var mLocations: MutableList<Location> = mutableListOf()
    /**
     * Children of the first group, or an empty list before setList; the caption on group 1 counts
     * from this size.
     */
    val items: List<Location>
        get() {
            return list.firstOrNull()?.items ?: listOf()
        }
    /**
     * Starts as a no-op so the switch listener can invoke it before setOnCheckedChangeListener is
     * called.
     */
    private var onCheckedChangeListener: (Boolean) -> Unit = {}

    init {
        // Ids come from getGroupId and getChildId, letting RecyclerView keep row identity across
        // the frequent notifyDataSetChanged calls.
        setHasStableIds(true)
    }

    /**
     * Copies the given groups into the owned list, so adds and removes here don't resize the
     * caller's list, though the RegionItem objects and their items lists are shared.
     */
    fun setList(list: List<RegionItem>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun setEnabled(enabled: Boolean) {
        // Treats the first child of group 0 as the GPS row; throws if setList has not supplied a
        // non-empty first group.
        list[0].items[0].isChecked = enabled
        notifyItemChanged(1)
    }

    override fun getGroupCount(): Int {
        return list.size
    }

    override fun getChildCount(groupPosition: Int): Int {
        return list[groupPosition].items.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        // This method need to return unique value within all group items.
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // This method need to return unique value within the group.
        getDistrict(groupPosition, childPosition) ?: return 0
        return list[groupPosition].items[childPosition].id
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): MyGroupViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.list_group_item, parent, false)
        return MyGroupViewHolder(v)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): MyChildViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.list_item, parent, false)
        return MyChildViewHolder(v)
    }

    override fun onBindGroupViewHolder(
        holder: MyGroupViewHolder,
        groupPosition: Int,
        viewType: Int
    ) {
        val region = list[groupPosition]
        // Both visibility flags are reset first because group holders are recycled between
        // positions.
        holder.content.isVisible = true
        holder.caption.isVisible = false
        when (groupPosition) {
            0 -> {
                // Group 0 hides its header content, and onCheckCanExpandOrCollapseGroup also stops
                // it from toggling.
                holder.content.isVisible = false
            }
            1 -> {
                val backgroundColor = ResourcesCompat.getColor(
                    holder.viewContext.resources,
                    R.color.colorBackground,
                    null
                )
                holder.caption.isVisible = true
                holder.caption.setBackgroundColor(backgroundColor)
                // With 3 locations in group 0 the caption shows the remaining count 5 - 3 = 2;
                // from 5 on it shows the limit text instead.
                holder.caption.text = if (items.size > 4) {
                    "已達自訂數量上限"
                } else {
                    String.format("可添加%s個地點", 5 - items.size)
                }
            }
        }
        region.let { item ->
            holder.text.text = item.region
            holder.itemView.isClickable = false
        }

        // Update the arrow icon
        if ((holder.expandStateFlags and ExpandableItemConstants.STATE_FLAG_IS_UPDATED) != 0) {
            // This part of code is working when groupItem got expand/collapse event.
            // 隨時確認 Expand 狀態，然後Icon要做相應的改變
            if ((holder.expandStateFlags and ExpandableItemConstants.STATE_FLAG_IS_EXPANDED) != 0) {
                holder.icon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24)
            } else {
                holder.icon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
            }
        }
    }

    // User Icon View ====================================================================================
    override fun onBindChildViewHolder(
        holder: MyChildViewHolder,
        groupPosition: Int,
        childPosition: Int,
        viewType: Int
    ) {
        // Group 0 rows get the remove and GPS setup, every other group the add setup, both in the
        // same child holder type.
        if (groupPosition == USER_GROUP) {
            onBindUserViewHolder(holder, groupPosition, childPosition)
        } else {
            onBindItemViewHolder(holder, groupPosition, childPosition)
        }
    }

    private fun onBindUserViewHolder(
        holder: MyChildViewHolder,
        groupPosition: Int,
        childPosition: Int
    ) {
        // Null when the position is out of range, leaving the holder as it was.
        val location = getDistrict(groupPosition, childPosition) ?: return

        holder.container.isVisible = true
        // The remove icon is tinted red with a color filter; isCustom rows hide it, so they offer
        // no remove button.
        holder.icon.setImageResource(R.drawable.ic_baseline_remove_circle_24)
        holder.icon.drawable.setColorFilter(Color.RED, android.graphics.PorterDuff.Mode.SRC_ATOP)
        if (location.isCustom) {
            holder.icon.isVisible = false
        } else {
            holder.icon.isVisible = true
        }

        // GPS rows show the switch and a fixed label instead of the locality, and hide the drag
        // handle so they can't be picked up.
        if (location.isGPS) {
            holder.checkbox.visibility = View.VISIBLE
            holder.checkbox.isChecked = location.isChecked

            holder.drag.isVisible = false
            holder.text.text = "目前地點"
        } else {
            holder.checkbox.visibility = View.GONE

            holder.drag.isVisible = true
            holder.text.text = location.locality
        }

        // remove listener
        holder.icon.setOnClickListener {
            // Removes by equality from group 0, then marks every entry with the same id as checked
            // so it shows again in its region group; the full refresh also redraws the caption
            // count.
            list[USER_GROUP].items.remove(location)
            list.forEach { group ->
                group.items.find { item -> item.id == location.id }?.isChecked = true
            }
            notifyDataSetChanged()
        }
        holder.icon.alpha = 1f

        // GPS Checkbox
        holder.checkbox.setOnClickListener {
            // Tapping a switch that is on turns GPS off directly; tapping one that is off only
            // asks for permission, and the model turns on only through setEnabled.
            if (location.isChecked) {
                setEnabled(false)
            } else {
                requestPermission()
            }
        }
        holder.checkbox.setOnCheckedChangeListener { _, isChecked ->
            Timber.d("onBindUserViewHolder : %s", isChecked)
            // Forwards each state change to the callback set by setOnCheckedChangeListener.
            onCheckedChangeListener.invoke(isChecked)
        }
    }

    fun setOnCheckedChangeListener(listener: (isChecked: Boolean) -> Unit) {
        onCheckedChangeListener = listener
    }


    // Region Item View ====================================================================================
    // update UI of items
    private fun onBindItemViewHolder(
        holder: MyChildViewHolder,
        groupPosition: Int,
        childPosition: Int
    ) {
        val location = getDistrict(groupPosition, childPosition) ?: return
        holder.container.isVisible = location.isChecked // 加入最愛中的地區，不用show出來
        holder.checkbox.isVisible = false
        holder.icon.setImageResource(R.drawable.ic_baseline_add_circle_24)
        holder.icon.isVisible = true
        holder.drag.isVisible = false
        holder.text.text = location.locality
        holder.icon.setOnClickListener {
            // Adding is allowed while group 0 has fewer than 5 entries; clearing isChecked hides
            // the row in its region group on the next bind, and the same Location object is
            // appended to group 0.
            if (list[USER_GROUP].items.size < 5) {
                location.isChecked = false
                list[USER_GROUP].items.add(location)
                notifyDataSetChanged()
            } else {
                Toast.makeText(holder.viewContext, "你已到達指定地區上限", Toast.LENGTH_SHORT).show()
            }
        }
        // The icon turns light gray once group 0 holds 5 or more entries and is green otherwise,
        // the same threshold the add click checks.
        holder.icon.drawable.setColorFilter(
            if (list[USER_GROUP].items.size > 4) Color.LTGRAY else 0xFF00CC00.toInt(),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    // Item can be able dragged
    override fun onCheckChildCanStartDrag(
        holder: MyChildViewHolder,
        groupPosition: Int,
        childPosition: Int,
        x: Int,
        y: Int
    ): Boolean {
        // x, y --- relative from the itemView's top-left
        if (groupPosition != 0) return false
        // The touch point is relative to itemView while the handle sits inside container, so the
        // container's position is subtracted: with left 16 and translationX 3.4 the offset is 16 +
        // 3 = 19, and x 50 becomes 31.
        val containerView: View = holder.container
        val dragHandleView: View = holder.drag
        val offsetX: Int =
            containerView.left + (ViewCompat.getTranslationX(containerView) + 0.5f).toInt()
        val offsetY: Int =
            containerView.top + (ViewCompat.getTranslationY(containerView) + 0.5f).toInt()
        return hitTest(dragHandleView, x - offsetX, y - offsetY)
    }

    override fun onGetChildItemDraggableRange(
        holder: MyChildViewHolder,
        groupPosition: Int,
        childPosition: Int
    ): ItemDraggableRange? {
        val itemCount = getChildCount(groupPosition)
        // Targets start at position 1, so child 0, the row setEnabled treats as GPS, stays first.
        return ChildPositionItemDraggableRange(1, itemCount)
    }

    override fun onGetGroupItemDraggableRange(
        holder: MyGroupViewHolder,
        groupPosition: Int
    ): ItemDraggableRange {
        // A 0..0 range, together with onCheckGroupCanStartDrag returning false, keeps groups in
        // place.
        return ItemDraggableRange(0, 0)
    }

    override fun onMoveChildItem(
        fromGroupPosition: Int,
        fromChildPosition: Int,
        toGroupPosition: Int,
        toChildPosition: Int
    ) {
        // Same-position moves are ignored; otherwise the item is taken out and reinserted in group
        // 0, the only group where drags start and drops are accepted.
        if (fromChildPosition == toChildPosition) return

        val item = list[0].items.removeAt(fromChildPosition)
        list[0].items.add(toChildPosition, item)
    }

    override fun onMoveGroupItem(fromGroupPosition: Int, toGroupPosition: Int) {
    }

    override fun onCheckCanExpandOrCollapseGroup(
        holder: MyGroupViewHolder,
        groupPosition: Int,
        x: Int,
        y: Int,
        expand: Boolean
    ): Boolean {
        // Only region groups toggle; taps on the group 0 header are ignored.
        return groupPosition != 0
    }

    override fun onCheckGroupCanStartDrag(
        holder: MyGroupViewHolder,
        groupPosition: Int,
        x: Int,
        y: Int
    ): Boolean {
        return false
    }

    override fun onCheckChildCanDrop(
        draggingGroupPosition: Int,
        draggingChildPosition: Int,
        dropGroupPosition: Int,
        dropChildPosition: Int
    ): Boolean {
        return dropGroupPosition == USER_GROUP
    }

    override fun onCheckGroupCanDrop(draggingGroupPosition: Int, dropGroupPosition: Int): Boolean {
        return true
    }

    override fun onChildDragStarted(groupPosition: Int, childPosition: Int) {
    }

    override fun onChildDragFinished(
        fromGroupPosition: Int,
        fromChildPosition: Int,
        toGroupPosition: Int,
        toChildPosition: Int,
        result: Boolean
    ) {
    }

    override fun onGroupDragStarted(groupPosition: Int) {
    }

    override fun onGroupDragFinished(fromGroupPosition: Int, toGroupPosition: Int, result: Boolean) {
    }

    /**
     * Any exception from the lookup, such as an index out of range after a removal, becomes null
     * so the bind methods and getChildId can skip stale positions.
     */
    private fun getDistrict(groupPosition: Int, childPosition: Int): Location? {
        return try {
            list[groupPosition].items[childPosition]
        } catch (e: Exception) {
            null
        }
    }

    class MyChildViewHolder(itemView: View) : AbstractDraggableItemViewHolder(itemView) {
        var container: View = itemView.findViewById(R.id.container)
        var text: TextView = itemView.findViewById(R.id.text)
        var icon: ImageView = itemView.findViewById(R.id.icon)
        var drag: ImageView = itemView.findViewById(R.id.drag)
        var checkbox: SwitchCompat = itemView.findViewById(R.id.checkbox)
    }

    class MyGroupViewHolder(itemView: View) : AbstractExpandableItemViewHolder(itemView) {
        var caption: TextView = itemView.findViewById(R.id.caption)
        var content: View = itemView.findViewById(R.id.content)
        var text: TextView = itemView.findViewById(R.id.text)
        var icon: ImageView = itemView.findViewById(R.id.icon)
        var checkbox: View = itemView.findViewById(R.id.checkbox)
    }

    companion object {
        private const val TAG = "DistrictManageAdapter"
        /**
         * Index of the group holding the user's chosen locations.
         */
        private const val USER_GROUP = 0

        /**
         * Checks whether a point, given in the coordinates of v's parent, lies within v's bounds
         * shifted by its rounded translation; all four edges count as inside.
         */
        fun hitTest(v: View, x: Int, y: Int): Boolean {
            val tx: Int = (0.5f + ViewCompat.getTranslationX(v)).toInt()
            val ty: Int = (0.5f + ViewCompat.getTranslationY(v)).toInt()
            val left: Int = v.left + tx
            val right: Int = v.right + tx
            val top: Int = v.top + ty
            val bottom: Int = v.bottom + ty

            return x in left..right && y >= top && y <= bottom
        }
    }
}

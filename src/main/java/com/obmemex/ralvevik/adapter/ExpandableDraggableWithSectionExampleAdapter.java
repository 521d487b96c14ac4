/*
 * Feeds an expandable list of five fixed groups with five children each, all labelled from their
 * positions. The view holders store the expand-state flags the expandable library sets and hand
 * them back as a reused state object. The drag rules allow only the children of group 0 to start a
 * drag; groups never drag, and group 0 cannot expand or collapse. The move and drag-lifecycle
 * callbacks have empty bodies, so no position-to-label mapping changes when an item is dropped.
 */
package com.obmemex.ralvevik.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ChildPositionItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableDraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.ralvolin.newsapp.R;

public class ExpandableDraggableWithSectionExampleAdapter extends AbstractExpandableItemAdapter<ExpandableDraggableWithSectionExampleAdapter.MyGroupViewHolder, ExpandableDraggableWithSectionExampleAdapter.MyChildViewHolder> implements ExpandableDraggableItemAdapter<ExpandableDraggableWithSectionExampleAdapter.MyGroupViewHolder, ExpandableDraggableWithSectionExampleAdapter.MyChildViewHolder> {
    private static final String TAG = "MyEDWithSectionAdapter";

    /**
     * Shared holder for groups and children. It keeps the flags the expandable library assigns so
     * they survive rebinding.
     */
    abstract static class MyBaseViewHolder extends AbstractDraggableItemViewHolder implements ExpandableItemViewHolder {
        public TextView mTextView;
        private int mExpandStateFlags;

        public MyBaseViewHolder(View v) {
            super(v);
            mTextView = (TextView) v.findViewById(com.facebook.R.id.text);
        }

        @Override
        public int getExpandStateFlags() {
            return mExpandStateFlags;
        }

        @Override
        public void setExpandStateFlags(int flags) {
            mExpandStateFlags = flags;
        }

        /**
         * A single state object per holder is refreshed from the stored flags on each call, not
         * allocated anew.
         */
        @Override
        public ExpandableItemState getExpandState() {
            mExpandState.setFlags(mExpandStateFlags);
            return mExpandState;
        }

        private final ExpandableItemState mExpandState = new ExpandableItemState();
    }

    static class MyGroupViewHolder extends MyBaseViewHolder {
        public MyGroupViewHolder(View v) {
            super(v);
        }
    }

    static class MyChildViewHolder extends MyBaseViewHolder {
        public MyChildViewHolder(View v) {
            super(v);
        }
    }

    public ExpandableDraggableWithSectionExampleAdapter() {
        // Ids must stay constant per item for expand state and drag tracking to follow the right
        // rows.
        setHasStableIds(true); // this is required for expandable feature.
    }

    @Override
    public int getGroupCount() {
        return 5;
    }

    @Override
    public int getChildCount(int groupPosition) {
        return 5;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // This method need to return unique value within all group items.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // This method need to return unique value within the group.
        return (groupPosition * getGroupCount()) + childPosition;
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(MyGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {

        // Group 0 is locked in whatever expand state it starts in; taps on it are rejected.
        if (groupPosition == 0){
            return false;
        }else {
            return true;
        }

    }

    @Override
    public MyGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View v = inflater.inflate(R.layout.list_text_group, parent, false);
        return new MyGroupViewHolder(v);
    }

    @Override
    public MyChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View v = inflater.inflate(R.layout.list_text, parent, false);
        return new MyChildViewHolder(v);
    }

    @Override
    public void onBindGroupViewHolder(MyGroupViewHolder holder, int groupPosition, int viewType) {
        // just set the text
        holder.mTextView.setText("group" + groupPosition);
    }

    @Override
    public void onBindChildViewHolder(MyChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        holder.mTextView.setText("child" + groupPosition + "." + childPosition);
    }

    @Override
    public void onMoveGroupItem(int fromGroupPosition, int toGroupPosition) {

    }

    @Override
    public boolean onCheckGroupCanDrop(int draggingGroupPosition, int dropGroupPosition) { return true;}

    @Override
    public boolean onCheckChildCanDrop(int draggingGroupPosition,
                                       int draggingChildPosition,
                                       int dropGroupPosition,
                                       int dropChildPosition) {
        return true;
    }

    @Override
    public ItemDraggableRange onGetGroupItemDraggableRange(MyGroupViewHolder holder, int groupPosition) {
        // No group range is given; groups never start a drag anyway because
        // onCheckGroupCanStartDrag returns false.
        return null;
    }

    @Override
    public ItemDraggableRange onGetChildItemDraggableRange(MyChildViewHolder holder,
                                                           int groupPosition,
                                                           int childPosition) {
        // Children may move anywhere among child slots 0 through the child count. With 5 children
        // that is ChildPositionItemDraggableRange(0, 5).
        final int numOfChild = getChildCount(groupPosition);
        return new ChildPositionItemDraggableRange(0, numOfChild);
    }

    @Override
    public void onMoveChildItem(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition) {

    }

    @Override
    public void onGroupDragStarted(int groupPosition) {
    }

    @Override
    public void onChildDragStarted(int groupPosition, int childPosition) {
    }

    @Override
    public void onGroupDragFinished(int fromGroupPosition, int toGroupPosition, boolean result) {
    }

    @Override
    public void onChildDragFinished(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition, boolean result) {
    }

    @Override
    public boolean onCheckGroupCanStartDrag(MyGroupViewHolder holder, int groupPosition, int x, int y) {
        // Groups can never be dragged, whatever the touch point.
        return false;
    }

    @Override
    public boolean onCheckChildCanStartDrag(MyChildViewHolder holder, int groupPosition, int childPosition, int x, int y) {
        // Only children of group 0 may start a drag. The touch coordinates are ignored, so a touch
        // anywhere on such a row qualifies.
        if (groupPosition ==0 ){
            return true;
        }else {
            return false;
        }
    }
}

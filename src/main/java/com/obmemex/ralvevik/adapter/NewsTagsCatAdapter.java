/*
 * Lists news tags in sticky-header sections, one per group, each item with a switch showing
 * whether the tag is among the user's tags. setList sorts the given tags, splits them into Section
 * objects and prepends an empty first section whose header shows a caption instead of a group
 * name; the section list is the only data the binding methods read. setUserTags only swaps the
 * list used for checked state without notifying, so a refresh is needed for the change to show.
 * Switch clicks reach the item click listener as section and item indices.
 */
package com.obmemex.ralvevik.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.model.NewsTags;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

@SuppressWarnings("unused")
public class NewsTagsCatAdapter extends SectioningAdapter {
    private static final String TAG = NewsTagsCatAdapter.class.getSimpleName();

    /**
     * Once setList has received tags, section 0 is the empty placeholder and real groups start at
     * index 1.
     */
    private List<Section> sections = new ArrayList<>();

    // checked state
    private List<NewsTags> mUserTags = new ArrayList<>();

    private ItemClickListener mItemClickListener;

    public NewsTagsCatAdapter() {
    }

    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        return sections.get(sectionIndex).tags.size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    /**
     * Sorts the caller's list in place. For null or empty input, sections are cleared and the
     * change is notified.
     */
    public void setList(List<NewsTags> list) {
        sections.clear();

        if (list != null && list.size() > 0) {
            sortOrder(list);

            // group the sorted tags into one section per group id
            Section section = null;
            int groupId = 0;
            // Relies on the sort placing equal group ids next to each other; a new section opens
            // whenever the group id changes, and tags met while no section is open (group id 0
            // before any other id) are skipped.
            for (NewsTags result : list) {
                if (result.getGroupId() != groupId) {
                    if (section != null) {
                        sections.add(section);
                    }
                    section = new Section();
                    groupId = result.getGroupId();
                    section.groupName = result.getGroupName();
                }
                if (section != null) {
                    section.tags.add(result);
                }
            }
            // The loop adds a section only when the next one opens, so the final one is added
            // here; e.g. sorted tags (group 1, order 9), (group 1, order 1), (group 2, order 5)
            // give sections [placeholder, group 1 with two tags, group 2 with one].
            sections.add(section);
            Section section1 = new Section();
            section1.groupName = "xxx";
            sections.add(0, section1);
        }
        notifyAllSectionsDataSetChanged();
    }

    public void clearList() {
        sections.clear();
        notifyAllSectionsDataSetChanged();
    }

    public void setUserTags(List<NewsTags> userTags) {
        mUserTags = userTags;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    private void sortOrder(List<NewsTags> newsTags) {
        Collections.sort(newsTags, new Comparator<NewsTags>() {
            @Override
            public int compare(NewsTags o1, NewsTags o2) {
                // Groups 1, 2 and 3 sort in that order; any other id gets index -1 and so sorts
                // ahead of all of them. Ties on that rank fall to order, highest first.
                Integer[] values = new Integer[]{1, 2, 3};
                int ai = Arrays.asList(values).indexOf(o1.getGroupId());
                int bi = Arrays.asList(values).indexOf(o2.getGroupId());
                if (ai < bi)
                    return -1;
                else if (ai > bi)
                    return 1;
                else
                    return Integer.compare(o2.getOrder(), o1.getOrder());
            }
        });
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_tags_list_text, parent, false);
        return new TextViewHolder(view);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, final int sectionIndex, final int itemIndex, int itemType) {
        boolean isChecked = false;
        if (mUserTags.size() > 0) {
            for (NewsTags tags : mUserTags) {
                // Matches by tab id, checking the user's tags one by one until the first match.
                if (tags.getTabId().equals(getItem(sectionIndex, itemIndex).getTabId())) {
                    isChecked = true;
                    break;
                }
            }
        }
        Section section = sections.get(sectionIndex);
        TextViewHolder holder = (TextViewHolder) viewHolder;
        NewsTags tags = section.tags.get(itemIndex);
        holder.itemText.setText(tags.getTagName());
        holder.checkBox.setChecked(isChecked);
        if (mItemClickListener != null) {
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The indices are captured at bind time, so the callback gets the section and
                    // item this row was bound to.
                    mItemClickListener.onClick(sectionIndex, itemIndex);
                }
            });
        }
        // Setting a background resource can replace the view's padding with the drawable's, so the
        // padding is saved first and restored afterwards; the top and bottom names are swapped at
        // both ends, so each side gets back its own value.
        final int top = holder.itemText.getPaddingBottom();
        final int bottom = holder.itemText.getPaddingTop();
        final int end = holder.itemText.getPaddingRight();
        final int start = holder.itemText.getPaddingLeft();
        // border
        if (itemIndex == getNumberOfItemsInSection(sectionIndex) - 1) {
            // last item of this section
            holder.itemText.setBackgroundResource(0);
        } else {
            // Every item except the last in its section gets the border; the last gets none, so no
            // divider follows a group's final row.
            holder.itemText.setBackgroundResource(R.drawable.border_item);
        }
        holder.itemText.setPadding(start, bottom, end, top);
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        Section section = sections.get(sectionIndex);
        HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
        holder.item_text.setText(section.groupName);
        // Section 0 is the placeholder, so its header shows the caption and hides the group name
        // text.
        if (sectionIndex == 0) {
            holder.item_caption.setVisibility(View.VISIBLE);
            holder.item_text.setVisibility(View.GONE);
        } else {
            holder.item_caption.setVisibility(View.GONE);
            holder.item_text.setVisibility(View.VISIBLE);
        }
    }

    public NewsTags getItem(int sectionIndex, int itemIndex) {
        return sections.get(sectionIndex).tags.get(itemIndex);
    }

    public interface ItemClickListener {
        void onClick(int sectionIndex, int itemIndex);
    }

    private static class TextViewHolder extends SectioningAdapter.ItemViewHolder {
        ViewGroup container;
        TextView itemText;
        SwitchCompat checkBox;

        TextViewHolder(View itemView) {
            super(itemView);
            container = (ViewGroup) itemView.findViewById(R.id.container);
            itemText = itemView.findViewById(R.id.item_text);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }

    private static class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        TextView item_text;
        TextView item_caption;

        HeaderViewHolder(View headerView) {
            super(headerView);
            item_text = itemView.findViewById(R.id.item_text);
            item_caption = itemView.findViewById(R.id.item_caption);
        }
    }

    private class Section {
        String groupName;
        List<NewsTags> tags = new ArrayList<>();
    }

}

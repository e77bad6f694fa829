/*
 * An expandable list adapter over (group key, children) pairs that also serves as scroll listener
 * and section indexer for a pinned header. Sections are groups, and positions here count only
 * children, in order across all groups, never group rows. onScroll hands the first visible row to
 * PinnedExpandableListView. That view converts the row to a child-only position, asks
 * getPinnedHeaderState how to show the header, and calls the subclass's configurePinnedHeader to
 * bind it.
 */
package com.yy.android.yyedu.common.widget;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.List;

public abstract class PinnedExpandableListAdapter<K, V> extends BaseExpandableListAdapter implements AbsListView.OnScrollListener, SectionIndexer {
    /**
     * The pinned header is not shown.
     */
    public static final int PINNED_HEADER_GONE = 0;

    /**
     * The first visible row is the last one of its group, so the header is pushed up by the next group.
     */
    public static final int PINNED_HEADER_PUSHED_UP = 2;

    /**
     * The pinned header is shown at the top.
     */
    public static final int PINNED_HEADER_VISIBLE = 1;

    /**
     * Starts empty so a null constructor argument still gives an adapter with no groups; a
     * non-null list is stored as given.
     */
    private List<Pair<K, List<V>>> groups = new ArrayList<Pair<K, List<V>>>(0);


    public PinnedExpandableListAdapter(List<Pair<K, List<V>>> groups) {
        if (groups != null) {
            this.groups = groups;
        }
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.groups.get(groupPosition).second.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition).first;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.groups.get(groupPosition).second.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so child ids repeat from one group to the next, and
        // hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public abstract View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

    @Override
    public abstract View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent);

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The position passed on is the list's flat first visible position;
        // PinnedExpandableListView converts it itself.
        if (view instanceof PinnedExpandableListView) {
            ((PinnedExpandableListView) view).configurePinnedHeaderView(firstVisibleItem);
        }
    }

    /**
     * Subclasses bind the header for the given child-only position; PinnedExpandableListView
     * passes alpha from 0 to 255.
     */
    public abstract void configurePinnedHeader(View v, int position, int alpha);

    @Override
    public Object[] getSections() {
        Object[] sections = new Object[this.groups.size()];
        for (int i = 0; i < groups.size(); i++) {
            sections[i] = groups.get(i).first;
        }
        return sections;
    }

    @Override
    public int getPositionForSection(int section) {
        // The section is clamped into 0..groupCount-1; with no groups it becomes -1, the loop is
        // skipped and 0 is returned.
        if (section < 0) {
            section = 0;
        }
        if (section > groups.size() - 1) {
            section = groups.size() - 1;
        }

        int position = 0;
        if (section != 0) {
            // Sums the child counts of earlier groups; with counts 3, 2, 4, section 2 gives 3 + 2
            // = 5.
            for (int i = 0; i < section; i++) {
                position += this.groups.get(i).second.size();
            }
        }
        return position;
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position == 0) {
            return 0;
        }

        int positionCounter = 0;
        // With counts 3, 2, 4, position 4 is not below 3 but lies in [3, 5), so group 1 is
        // returned. Groups without children never match, and positions past the end give -1.
        for (int i = 0; i < groups.size(); i++) {
            if (position >= positionCounter && position < positionCounter + groups.get(i).second.size()) {
                return i;
            }
            positionCounter += this.groups.get(i).second.size();
        }
        return -1;
    }

    /**
     * Return the state of the header.  This returns PINNED_HEADER_GONE if
     * the headers should not be shown at all, PINNED_HEADER_VISIBLE if the header
     * should be shown and not be pushed, and PINNED_HEADER_PUSHED_UP if it should
     * be pushed up.
     */
    public int getPinnedHeaderState(int previewPosition) {
        if (previewPosition < 0 || getGroupCount() == 0) {
            return PINNED_HEADER_GONE;
        }
        // With counts 3, 2, 4, position 4 is in group 1 and group 2 starts at 5, so 4 is the last
        // child and the header is pushed up. For the last group the next section is clamped back
        // to its own start, so the header stays visible.
        int section = getSectionForPosition(previewPosition);
        int posInSection = getPositionForSection(section + 1);
        if (posInSection == -1) {
            return PINNED_HEADER_VISIBLE;
        }
        if (previewPosition == posInSection - 1) {
            return PINNED_HEADER_PUSHED_UP;
        }
        return PINNED_HEADER_VISIBLE;
    }
}

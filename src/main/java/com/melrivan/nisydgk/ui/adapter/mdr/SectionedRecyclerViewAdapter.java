/*
 * A RecyclerView adapter that lays out grouped data as flat positions, where each group is a
 * header, then its items, then a footer if it has one. Subclasses give the group count, the item
 * counts, the footer flags and the create and bind calls for each kind of row. setupIndices
 * precomputes, for every flat position, the group, the index within the group and the row type.
 * The adapter's own data observer reruns it on every notify call, so the tables always match the
 * data after the subclass notifies.
 */
package com.melrivan.nisydgk.ui.adapter.mdr;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 分组列表适配器: 每组依次为 头布局、组内条目、(可选)尾布局
 *
 * @param <H>  组头 ViewHolder
 * @param <VH> 条目 ViewHolder
 * @param <F>  组尾 ViewHolder
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types used as keys by getItemViewType and onCreateViewHolder; any other value is
     * created and bound as an item.
     */
    protected static final int TYPE_SECTION_HEADER = 1;
    protected static final int TYPE_ITEM = 2;
    protected static final int TYPE_SECTION_FOOTER = 3;

    /**
     * 每个列表位置对应的组、组内下标及类型, 数据变化时重新计算
     */
    private int[] sectionForPosition = new int[0];
    /**
     * The index within the group for item rows; header and footer rows store 0.
     */
    private int[] positionWithinSection = new int[0];
    private int[] typeForPosition = new int[0];
    /**
     * The total flat row count, kept equal to the length of the three arrays.
     */
    private int count = 0;

    public SectionedRecyclerViewAdapter() {
        // The tables start empty with count 0, so a subclass must call a notify method once its
        // data is ready, or the list shows nothing.
        registerAdapterDataObserver(new SectionDataObserver());
    }

    /**
     * The first pass sums the rows so the arrays can be sized exactly, and the second fills them
     * in order. For example, group 0 with 2 items and a footer plus group 1 with 1 item and no
     * footer gives 4 + 2 = 6 rows: H0, I0/0, I0/1, F0, H1, I1/0.
     */
    private void setupIndices() {
        int sections = getSectionCount();
        count = 0;
        for (int i = 0; i < sections; i++) {
            // Every group adds one header row even if it has no items, so an empty group still
            // shows its header.
            count += 1 + getItemCountForSection(i) + (hasFooterInSection(i) ? 1 : 0);
        }
        sectionForPosition = new int[count];
        positionWithinSection = new int[count];
        typeForPosition = new int[count];
        int index = 0;
        for (int i = 0; i < sections; i++) {
            // index is incremented after each write, so each row goes into the next free slot.
            setPosition(index++, i, 0, TYPE_SECTION_HEADER);
            int items = getItemCountForSection(i);
            for (int j = 0; j < items; j++) {
                setPosition(index++, i, j, TYPE_ITEM);
            }
            if (hasFooterInSection(i)) {
                setPosition(index++, i, 0, TYPE_SECTION_FOOTER);
            }
        }
    }

    private void setPosition(int index, int section, int position, int type) {
        sectionForPosition[index] = section;
        positionWithinSection[index] = position;
        typeForPosition[index] = type;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The position must be below count, so the tables have to be rebuilt before RecyclerView
        // asks about new positions.
        return typeForPosition[position];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_SECTION_HEADER:
                return onCreateSectionHeaderViewHolder(parent, viewType);
            case TYPE_SECTION_FOOTER:
                return onCreateSectionFooterViewHolder(parent, viewType);
            default:
                // Any view type other than header or footer gets an item holder, matching the
                // default branch in onBindViewHolder.
                return onCreateItemViewHolder(parent, viewType);
        }
    }

    /**
     * The casts work only when each onCreate method returns the holder type that the matching
     * onBind method expects.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int section = sectionForPosition[position];
        switch (typeForPosition[position]) {
            case TYPE_SECTION_HEADER:
                onBindSectionHeaderViewHolder((H) holder, section);
                break;
            case TYPE_SECTION_FOOTER:
                onBindSectionFooterViewHolder((F) holder, section);
                break;
            default:
                // Items receive their index within the group, not the flat position.
                onBindItemViewHolder((VH) holder, section, positionWithinSection[position]);
                break;
        }
    }

    /**
     * 组数
     */
    protected abstract int getSectionCount();

    /**
     * 组内条目数
     */
    protected abstract int getItemCountForSection(int section);

    /**
     * 该组是否有尾布局
     */
    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    /**
     * @param position 组内下标
     */
    protected abstract void onBindItemViewHolder(VH holder, int section, int position);

    /**
     * 数据变化时重新计算分组位置
     */
    private class SectionDataObserver extends RecyclerView.AdapterDataObserver {
        /**
         * Every kind of change rebuilds all the tables, since an insert or removal shifts the
         * positions of all later groups.
         */
        @Override
        public void onChanged() {
            setupIndices();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            setupIndices();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            setupIndices();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            setupIndices();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            setupIndices();
        }
    }
}

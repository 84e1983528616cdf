package com.zennevia.vplusnumber.view;

/**
 * Implemented by an adapter whose items can be dragged and removed through
 * {@link MyItemTouchHelperCallback}.
 */
public interface OnItemPositionListener {

    /**
     * An item was dragged from one position onto another.
     */
    void onItemSwap(int fromPosition, int toPosition);

    /**
     * The item at this position was swiped away.
     */
    void onItemMoved(int myViewHolderPosition);
}

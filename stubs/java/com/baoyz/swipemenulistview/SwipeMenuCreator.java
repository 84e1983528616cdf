/* Stand-in for SwipeMenuListView 1.3.0 (com.baoyz.swipemenulistview, not served by any registry): only the members this app calls. */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}

package com.zennevia.vplusnumber.ui.zzletterssidebar.interf;

/**
 * Reports touches on {@link com.zennevia.vplusnumber.ui.zzletterssidebar.ZzLetterSideBar}.
 */
public interface OnLetterTouchListener {

    /**
     * @param letter   the letter under the finger, "A".."Z" or "#"
     * @param position adapter position of the first item with that letter, or -1 if none
     */
    void onLetterTouch(String letter, int position);

    /**
     * The finger left the side bar.
     */
    void onActionUp();
}

/*
 * Binds the three views of the card list screen into a CardListDataBoardActivity and wires the
 * back image to its onViewClicked method. The list and the empty-state panel are only found and
 * cast. The back image also gets a debouncing click listener and is kept in view so unbind can
 * remove that listener. unbind may be called once: it clears the three fields and the listener,
 * and a second call throws.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class CardListDataBoardActivity_ViewBinding implements Unbinder {
    private CardListDataBoardActivity target;

    private View view;

    /**
     * Searches the whole window decor view, so setContentView must already have run.
     */
    public CardListDataBoardActivity_ViewBinding(CardListDataBoardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CardListDataBoardActivity_ViewBinding(final CardListDataBoardActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing from source or the view has another type.
        target.lv_cardListDataBoard = Utils.findRequiredViewAsType(source, R.id.lv_cardListDataBoard, "field 'lv_cardListDataBoard'", ListView.class);
        target.ll_cardListDataBoard_null = Utils.findRequiredViewAsType(source, R.id.ll_cardListDataBoard_null, "field 'll_cardListDataBoard_null'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_cardListDataBoard_back, "field 'iv_cardListDataBoard_back' and method 'onViewClicked'");
        target.iv_cardListDataBoard_back = Utils.castView(view, R.id.iv_cardListDataBoard_back, "field 'iv_cardListDataBoard_back'", ImageView.class);
        this.view = view;
        // Rapid repeat clicks are dropped, so one double tap on back calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CardListDataBoardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_cardListDataBoard = null;
        target.ll_cardListDataBoard_null = null;
        target.iv_cardListDataBoard_back = null;

        view.setOnClickListener(null);
        view = null;
    }
}

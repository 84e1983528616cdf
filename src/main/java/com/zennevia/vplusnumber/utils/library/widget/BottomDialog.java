package com.zennevia.vplusnumber.utils.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog at the bottom of the screen, full width, holding an AddressSelector.
 */
public class BottomDialog extends Dialog {

    private final AddressSelector selector;

    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        selector = new AddressSelector(context);
        setContentView(selector.getView());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }

    /** Told when the selector's close button is tapped. */
    public void setDialogDismisListener(AddressSelector.OnDialogCloseListener listener) {
        selector.setOnDialogCloseListener(listener);
    }

    public void setSelectorAreaPositionListener(AddressSelector.onSelectorAreaPositionListener listener) {
        selector.setOnSelectorAreaPositionListener(listener);
    }

    public void setTextSize(float textSize) {
        selector.setTextSize(textSize);
    }

    public void setIndicatorBackgroundColor(int colorRes) {
        selector.setIndicatorBackgroundColor(colorRes);
    }

    public void setTextSelectedColor(int colorRes) {
        selector.setTextSelectedColor(colorRes);
    }

    public void setTextUnSelectedColor(int colorRes) {
        selector.setTextUnSelectedColor(colorRes);
    }
}

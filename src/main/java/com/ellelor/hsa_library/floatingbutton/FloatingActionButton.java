package com.ellelor.hsa_library.floatingbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * The button that floats over a screen's content (help, elevation menu). It shows the icon its
 * layout gives it.
 */
public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

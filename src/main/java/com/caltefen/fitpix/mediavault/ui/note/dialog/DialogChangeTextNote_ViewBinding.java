/*
 * Finds the two seek bars and two labels of DialogChangeTextNote by id and stores them in its
 * fields. unbind() later nulls those fields and throws if it is called a second time.
 */
package com.caltefen.fitpix.mediavault.ui.note.dialog;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltefen.fitpix.mediavault.R;

public class DialogChangeTextNote_ViewBinding implements Unbinder {
    private DialogChangeTextNote target;

    /**
     * Uses the window's decor view as the root, so the dialog's content must already be set, or
     * the required lookups fail.
     */
    public DialogChangeTextNote_ViewBinding(DialogChangeTextNote target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required, so a missing id or a view of the wrong type fails immediately.
     */
    public DialogChangeTextNote_ViewBinding(DialogChangeTextNote target, View source) {
        this.target = target;

        target.sbTextSize = Utils.findRequiredViewAsType(source, R.id.sb_text_size, "field 'sbTextSize'", SeekBar.class);
        target.sbLineSpacing = Utils.findRequiredViewAsType(source, R.id.sb_line_spacing, "field 'sbLineSpacing'", SeekBar.class);
        target.tvLineSpacing = Utils.findRequiredViewAsType(source, R.id.tv_line_spacing, "field 'tvLineSpacing'", TextView.class);
        target.tvTextSize = Utils.findRequiredViewAsType(source, R.id.tv_text_size, "field 'tvTextSize'", TextView.class);
    }

    @Override
    public void unbind() {
        DialogChangeTextNote target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.sbTextSize = null;
        target.sbLineSpacing = null;
        target.tvLineSpacing = null;
        target.tvTextSize = null;
    }
}

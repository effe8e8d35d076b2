// Stand-in for androidx.viewbinding:viewbinding (not served here): the one interface that the hand-written bindings implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}

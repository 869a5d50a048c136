// Stand-in for the androidx.viewbinding library class of this name (its AAR is not served here).
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/** View lookup for the generated binding classes. */
public final class ViewBindings {
    private ViewBindings() {
    }

    /**
     * Finds the view with this id below rootView (searching each direct child's subtree, not
     * rootView itself); null when rootView is not a ViewGroup or no such view exists.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}

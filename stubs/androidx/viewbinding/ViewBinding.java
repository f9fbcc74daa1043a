/*
 * Stand-in for androidx.databinding:viewbinding, which no registry here serves: only the member
 * that the binding classes in ma.fne.promotionpoints.databinding use.
 */
package androidx.viewbinding;

import android.view.View;

/** A typed handle on an inflated layout. */
public interface ViewBinding {
    /** The layout's root view. */
    View getRoot();
}

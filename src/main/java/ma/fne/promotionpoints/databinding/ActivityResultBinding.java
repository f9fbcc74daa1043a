/*
 * Binds the result screen layout. inflate reads R.layout.activity_result, and bind fetches a back
 * button and three text views by ID. It fails with a NullPointerException naming the first absent
 * ID. The four public fields are final and non-null once an instance exists.
 */
package ma.fne.promotionpoints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ma.fne.promotionpoints.R;

public final class ActivityResultBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvDetails;
    public final MaterialButton btnBack;
    public final TextView tvWarning;
    public final TextView tvTotal;

    private ActivityResultBinding(LinearLayout rootView, TextView tvDetails,
            MaterialButton btnBack, TextView tvWarning, TextView tvTotal) {
        this.rootView = rootView;
        this.tvDetails = tvDetails;
        this.btnBack = btnBack;
        this.tvWarning = tvWarning;
        this.tvTotal = tvTotal;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflated with attachToRoot false and then added manually, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityResultBinding bind(View rootView) {
        // Checks run btnBack, tvDetails, tvTotal, then tvWarning. If two views are absent, only
        // the earlier one in this order is reported.
        int id = R.id.btnBack;
        MaterialButton btnBack = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnBack == null) throw missingView(rootView, id);
        id = R.id.tvDetails;
        TextView tvDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDetails == null) throw missingView(rootView, id);
        id = R.id.tvTotal;
        TextView tvTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTotal == null) throw missingView(rootView, id);
        id = R.id.tvWarning;
        TextView tvWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvWarning == null) throw missingView(rootView, id);

        // rootView is cast to LinearLayout only after all four lookups succeed, so a wrong root
        // type surfaces as ClassCastException after the ID checks pass.
        return new ActivityResultBinding((LinearLayout) rootView, tvDetails, btnBack, tvWarning, tvTotal);
    }

    /**
     * The message is the fixed prefix plus getResourceName. For example, it ends in
     * ma.fne.promotionpoints:id/tvWarning when tvWarning is the absent view.
     */
    private static NullPointerException missingView(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

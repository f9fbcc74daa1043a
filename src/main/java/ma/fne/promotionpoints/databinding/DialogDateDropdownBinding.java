/*
 * Binds the date dialog layout, holding three AutoCompleteTextView fields (day, month, year), each
 * paired with the TextInputLayout of matching ID name. inflate reads
 * R.layout.dialog_date_dropdown, and bind looks up all six views by ID under the root. It casts
 * each one and stops at the first absent view with a NullPointerException from missingView. The
 * private constructor sets every field once, and all are final.
 */
package ma.fne.promotionpoints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ma.fne.promotionpoints.R;

public final class DialogDateDropdownBinding implements ViewBinding {
    /**
     * Cast from the view bind receives, so the dialog layout's top element must be a LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * The lookup casts to AutoCompleteTextView, so the layout element for each of these three IDs
     * must be that class or a subclass.
     */
    public final AutoCompleteTextView etDay;
    public final TextInputLayout tilDay;
    public final AutoCompleteTextView etMonth;
    public final TextInputLayout tilMonth;
    public final AutoCompleteTextView etYearDialog;
    public final TextInputLayout tilYearDialog;

    private DialogDateDropdownBinding(LinearLayout rootView, AutoCompleteTextView etDay,
            TextInputLayout tilDay, AutoCompleteTextView etMonth, TextInputLayout tilMonth,
            AutoCompleteTextView etYearDialog, TextInputLayout tilYearDialog) {
        this.rootView = rootView;
        this.etDay = etDay;
        this.tilDay = tilDay;
        this.etMonth = etMonth;
        this.tilMonth = tilMonth;
        this.etYearDialog = etYearDialog;
        this.tilYearDialog = tilYearDialog;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogDateDropdownBinding inflate(LayoutInflater inflater) {
        // Passing a null parent with false means the two-argument path never calls addView on a
        // parent.
        return inflate(inflater, null, false);
    }

    public static DialogDateDropdownBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, and the view is attached manually below only when asked, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_date_dropdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDateDropdownBinding bind(View rootView) {
        // The three text fields are fetched before their layouts. id always holds the ID being
        // checked, so the error names the right view.
        int id = R.id.etDay;
        AutoCompleteTextView etDay = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
        if (etDay == null) throw missingView(rootView, id);
        id = R.id.etMonth;
        AutoCompleteTextView etMonth = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
        if (etMonth == null) throw missingView(rootView, id);
        id = R.id.etYearDialog;
        AutoCompleteTextView etYearDialog = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
        if (etYearDialog == null) throw missingView(rootView, id);
        id = R.id.tilDay;
        TextInputLayout tilDay = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (tilDay == null) throw missingView(rootView, id);
        id = R.id.tilMonth;
        TextInputLayout tilMonth = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (tilMonth == null) throw missingView(rootView, id);
        id = R.id.tilYearDialog;
        TextInputLayout tilYearDialog = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (tilYearDialog == null) throw missingView(rootView, id);

        // Arguments alternate field and layout to match the constructor. Swapping two
        // AutoCompleteTextView arguments would compile but put day, month and year into the wrong
        // fields.
        return new DialogDateDropdownBinding((LinearLayout) rootView, etDay, tilDay, etMonth, tilMonth, etYearDialog, tilYearDialog);
    }

    /**
     * getResourceName itself throws Resources.NotFoundException if the ID is not a known resource.
     * Otherwise the message ends with the name in package:type/entry form, such as
     * ma.fne.promotionpoints:id/etMonth.
     */
    private static NullPointerException missingView(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

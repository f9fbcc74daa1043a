/*
 * Turns the main form layout into a typed holder. inflate reads R.layout.activity_main and hands
 * the resulting root to bind. bind looks up eighteen child views by ID, casts each to its widget
 * type, and passes them with the root to the private constructor. A missing view stops binding at
 * the first absent ID with a NullPointerException built by missingView. Once an instance exists,
 * every public field is final and non-null, so callers read the fields, three buttons, two images
 * and the date label without further lookups.
 */
package ma.fne.promotionpoints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ma.fne.promotionpoints.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy. bind casts the view it receives to LinearLayout, so a layout
     * whose top element has another type fails there with ClassCastException.
     */
    private final LinearLayout rootView;

    /**
     * There are six TextInputEditText fields and six TextInputLayout fields, each filled from the
     * ID of the same name in bind.
     */
    public final TextInputEditText etAppoint;
    public final TextInputLayout tilAppoint;
    public final TextInputLayout tilGrade;
    public final TextInputEditText etGrade;
    public final TextInputLayout tilYear;
    public final TextInputEditText etYear;
    public final TextInputLayout tilRegional;
    public final TextInputEditText etRegional;
    public final TextInputLayout tilInspector;
    public final TextInputEditText etInspector;
    public final TextInputLayout tilDirector;
    public final TextInputEditText etDirector;
    public final MaterialButton btnCalc;
    public final MaterialButton btnClear;
    public final MaterialButton btnLang;
    public final ImageView imgLogo;
    public final ImageView imgFne;
    public final TextView tvPromoDate;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null before calling it.
     */
    private ActivityMainBinding(LinearLayout rootView, TextInputEditText etAppoint,
            TextInputLayout tilAppoint, TextInputLayout tilGrade, TextInputEditText etGrade,
            TextInputLayout tilYear, TextInputEditText etYear, TextInputLayout tilRegional,
            TextInputEditText etRegional, TextInputLayout tilInspector, TextInputEditText etInspector,
            TextInputLayout tilDirector, TextInputEditText etDirector, MaterialButton btnCalc,
            MaterialButton btnClear, MaterialButton btnLang, ImageView imgLogo, ImageView imgFne,
            TextView tvPromoDate) {
        this.rootView = rootView;
        this.etAppoint = etAppoint;
        this.tilAppoint = tilAppoint;
        this.tilGrade = tilGrade;
        this.etGrade = etGrade;
        this.tilYear = tilYear;
        this.etYear = etYear;
        this.tilRegional = tilRegional;
        this.etRegional = etRegional;
        this.tilInspector = tilInspector;
        this.etInspector = etInspector;
        this.tilDirector = tilDirector;
        this.etDirector = etDirector;
        this.btnCalc = btnCalc;
        this.btnClear = btnClear;
        this.btnLang = btnLang;
        this.imgLogo = imgLogo;
        this.imgFne = imgFne;
        this.tvPromoDate = tvPromoDate;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout object that bind received, not a copy.
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Null parent with false means the root is inflated with no container, so layout
        // parameters declared on its top element are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. When attachToParent is true the view is added by hand
        // afterwards, so parent must then be non-null or addView throws a NullPointerException. A
        // non-null parent still supplies layout params even when not attaching.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // One int is reused for every lookup, so that when a check fails missingView receives
        // exactly the ID that was not found. Lookups run in alphabetical order of ID, and the
        // first absent view ends binding. A view whose class differs from the cast raises
        // ClassCastException rather than the missing-view error.
        int id = R.id.btnCalc;
        MaterialButton btnCalc = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnCalc == null) throw missingView(rootView, id);
        id = R.id.btnClear;
        MaterialButton btnClear = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnClear == null) throw missingView(rootView, id);
        id = R.id.btnLang;
        MaterialButton btnLang = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnLang == null) throw missingView(rootView, id);
        id = R.id.etAppoint;
        TextInputEditText etAppoint = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (etAppoint == null) throw missingView(rootView, id);
        id = R.id.etDirector;
        TextInputEditText etDirector = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (etDirector == null) throw missingView(rootView, id);
        id = R.id.etGrade;
        TextInputEditText etGrade = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (etGrade == null) throw missingView(rootView, id);
        id = R.id.etInspector;
        TextInputEditText etInspector = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (etInspector == null) throw missingView(rootView, id);
        id = R.id.etRegional;
        TextInputEditText etRegional = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (etRegional == null) throw missingView(rootView, id);
        id = R.id.etYear;
        TextInputEditText etYear = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (etYear == null) throw missingView(rootView, id);
        id = R.id.imgFne;
        ImageView imgFne = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgFne == null) throw missingView(rootView, id);
        id = R.id.imgLogo;
        ImageView imgLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgLogo == null) throw missingView(rootView, id);
        id = R.id.tilAppoint;
        TextInputLayout tilAppoint = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (tilAppoint == null) throw missingView(rootView, id);
        id = R.id.tilDirector;
        TextInputLayout tilDirector = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (tilDirector == null) throw missingView(rootView, id);
        id = R.id.tilGrade;
        TextInputLayout tilGrade = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (tilGrade == null) throw missingView(rootView, id);
        id = R.id.tilInspector;
        TextInputLayout tilInspector = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (tilInspector == null) throw missingView(rootView, id);
        id = R.id.tilRegional;
        TextInputLayout tilRegional = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (tilRegional == null) throw missingView(rootView, id);
        id = R.id.tilYear;
        TextInputLayout tilYear = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (tilYear == null) throw missingView(rootView, id);
        id = R.id.tvPromoDate;
        TextView tvPromoDate = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvPromoDate == null) throw missingView(rootView, id);

        // Argument order differs from lookup order and must follow the constructor's parameter
        // list. Several parameters share a type, so swapping two of them would still compile but
        // bind the wrong widget to a field.
        return new ActivityMainBinding((LinearLayout) rootView, etAppoint, tilAppoint, tilGrade, etGrade, tilYear, etYear, tilRegional, etRegional, tilInspector, etInspector, tilDirector, etDirector, btnCalc, btnClear, btnLang, imgLogo, imgFne, tvPromoDate);
    }

    /**
     * Returns the exception instead of throwing it, so each call site can write throw
     * missingView(...) and end its branch. Example: if btnClear is absent, id holds R.id.btnClear
     * and the message is the prefix followed by ma.fne.promotionpoints:id/btnClear.
     */
    private static NullPointerException missingView(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the fragment_new_guide layout, rooted at a NestedScrollView, to seven ImageView fields
 * img1 to img7 and seven TextView fields tv1 to tv7. inflate builds the tree and passes it to
 * bind, which searches the fourteen ids one at a time and calls the private constructor only once
 * all are found. getRoot then returns the scroll view for the caller to attach or set as content;
 * the binding holds no state beyond these final references.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class FragmentNewGuideBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view handed to bind, cast to NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView img2;

    @NonNull
    public final ImageView img3;

    @NonNull
    public final ImageView img4;

    @NonNull
    public final ImageView img5;

    @NonNull
    public final ImageView img6;

    @NonNull
    public final ImageView img7;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tv6;

    @NonNull
    public final TextView tv7;

    /**
     * Parameters follow field order, images first and then texts, so swapping two arguments of the
     * same type would still compile and cross the references.
     */
    private FragmentNewGuideBinding(@NonNull NestedScrollView rootView, @NonNull ImageView img1,
            @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
            @NonNull ImageView img5, @NonNull ImageView img6, @NonNull ImageView img7,
            @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
            @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
            @NonNull TextView tv7) {
        this.rootView = rootView;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.img5 = img5;
        this.img6 = img6;
        this.img7 = img7;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // For the no-parent case: the returned root has no parent, and its root layout attributes
        // get no parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent create the root's LayoutParams without
        // attaching; the addView below does the attaching, so it needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_new_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewGuideBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its id.
        int id;
        // All seven images are searched before any text, so with both img5 and tv2 absent the
        // message names img5.
        missingId: {
            id = R.id.img1;
            ImageView img1 = rootView.findViewById(id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img2;
            ImageView img2 = rootView.findViewById(id);
            if (img2 == null) {
                break missingId;
            }

            id = R.id.img3;
            ImageView img3 = rootView.findViewById(id);
            if (img3 == null) {
                break missingId;
            }

            id = R.id.img4;
            ImageView img4 = rootView.findViewById(id);
            if (img4 == null) {
                break missingId;
            }

            id = R.id.img5;
            ImageView img5 = rootView.findViewById(id);
            if (img5 == null) {
                break missingId;
            }

            id = R.id.img6;
            ImageView img6 = rootView.findViewById(id);
            if (img6 == null) {
                break missingId;
            }

            id = R.id.img7;
            ImageView img7 = rootView.findViewById(id);
            if (img7 == null) {
                break missingId;
            }

            // Reached only when img1 through img7 were all found.
            id = R.id.tv1;
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = rootView.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = rootView.findViewById(id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            TextView tv4 = rootView.findViewById(id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv5;
            TextView tv5 = rootView.findViewById(id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tv6;
            TextView tv6 = rootView.findViewById(id);
            if (tv6 == null) {
                break missingId;
            }

            // Last check; when tv7 is found control falls through to the return, so the throw
            // below runs only after a break.
            id = R.id.tv7;
            TextView tv7 = rootView.findViewById(id);
            if (tv7 == null) {
                break missingId;
            }

            // The root cast comes last, so a root other than a NestedScrollView throws
            // ClassCastException only after all fourteen lookups passed.
            return new FragmentNewGuideBinding((NestedScrollView) rootView, img1, img2, img3, img4,
                    img5, img6, img7, tv1, tv2, tv3, tv4, tv5, tv6, tv7);
        }
        // id holds the last id tried, which is the missing one, because each assignment precedes
        // its lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Shows a screen built from a single layout whose content depends on the platform version. The
 * constructor only installs a lazy initializer, so the view tree is inflated the first time
 * something asks for the binding. If the layout lacks a required view, that first access throws a
 * NullPointerException naming the view. setupViews rounds the details block and wires the back
 * button. onResume hides step two and swaps the step three text on devices older than Android R.
 */
package com.pelvavex.whatsappstatus.download.ui;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.BaseActivity;

import com.pelvavex.whatsappstatus.download.R;

import com.pelvavex.whatsappstatus.download.databinding.ActivityHowBinding;

import app.ui.events.ActivityClickListener;


import app.helper.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HowActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public final Lazy binding$delegate;

    public HowActivity() {
        // Inflates the layout and binds its required views.
        final class BindingInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                View view = HowActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_how, null, false);
                // missingId is moved forward before each lookup, so when the chain stops it still
                // holds the ID that came back null. For example, if back is found but how_details
                // is not, missingId is R.id.how_details and the message names that view.
                int missingId = R.id.back;
                ImageView back = (ImageView) ViewBindings.findChildViewById(view, R.id.back);
                if (back != null) {
                    missingId = R.id.how_details;
                    LinearLayout howDetails = (LinearLayout) ViewBindings.findChildViewById(view, R.id.how_details);
                    if (howDetails != null) {
                        missingId = R.id.how_three_text;
                        TextView howThreeText = (TextView) ViewBindings.findChildViewById(view, R.id.how_three_text);
                        if (howThreeText != null) {
                            missingId = R.id.how_two_img;
                            ImageView howTwoImg = (ImageView) ViewBindings.findChildViewById(view, R.id.how_two_img);
                            if (howTwoImg != null) {
                                missingId = R.id.how_two_text;
                                TextView howTwoText = (TextView) ViewBindings.findChildViewById(view, R.id.how_two_text);
                                if (howTwoText != null) {
                                    missingId = R.id.title;
                                    TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                    if (title != null) {
                                        // The root view is cast to ConstraintLayout, so the
                                        // layout's root must be that type or this throws a
                                        // ClassCastException instead of the missing-view error.
                                        return new ActivityHowBinding((ConstraintLayout) view, back, howDetails,
                                                howThreeText, howTwoImg, howTwoText, title);
                                    }
                                }
                            }
                        }
                    }
                }
                // This line runs only when a lookup returned null; a successful chain returns the
                // binding above.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingInitializer() {
                super(0);
            }
        }
        // LazyKt.lazy without a mode is synchronized, so concurrent first calls still inflate the
        // layout only once and later calls return the same binding.
        this.binding$delegate = LazyKt.lazy(new BindingInitializer());
    }

    @Override
    public ActivityHowBinding getBinding() {
        return (ActivityHowBinding) this.binding$delegate.getValue();
    }

    @Override
    public int getNavigationBarColor() {
        // The navigation bar and its divider get two close but different light colors.
        return Color.parseColor("#F6F7FB");
    }

    @Override
    public int getNavigationBarDividerColor() {
        return Color.parseColor("#F0F0EB");
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not once, and it only hides views and replaces text.
        // Repeating it leaves the same state. On R and later nothing is changed here, so the
        // layout's own step two views and step three text stay as inflated.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getBinding().howTwoImg.setVisibility(View.GONE);
            getBinding().howTwoText.setVisibility(View.GONE);
            getBinding().howThreeText.setText(getString(R.string.how_three_2));
        }
    }

    @Override
    public void setupViews() {
        LinearLayout linearLayout = getBinding().howDetails;
        // The binding constructor already required howDetails, so this check only guards the
        // non-null contract of the value passed on.
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.howDetails");
        // Rounds the details block's corners by 24 dp.
        ViewUtils.roundCorners(linearLayout, 24);
        // The listener receives the activity itself; what a click does is decided inside
        // ActivityClickListener.
        getBinding().back.setOnClickListener(new ActivityClickListener(this));
    }
}

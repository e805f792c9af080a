package com.pelvavex.whatsappstatus.download.ui;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.BaseActivity;

import com.pelvavex.whatsappstatus.download.R;

import databinding.ActivityHowBinding;

import app.ui.events.ActivityClickListener;

import fd.d_2;

import helper.ViewExtensionsKt;

import rd.j_2;
import rd.k_2;

/**
 * Screen of how-to steps. getBinding returns the binding held by binding$delegate, which the
 * initializer defined in the constructor builds.
 */
public final class HowActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public final d_2 binding$delegate;

    public HowActivity() {
        // Inflates the layout and binds its required views.
        final class BindingInitializer extends k_2 implements qd.a_2 {
            @Override
            public Object c() {
                View view = HowActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_how, null, false);
                // missingId is moved forward before each lookup. When a lookup returns null, the
                // exception below names exactly that view and not a later one.
                int missingId = R.id.back;
                ImageView back = (ImageView) b0.b_2.b(view, R.id.back);
                if (back != null) {
                    missingId = R.id.how_details;
                    LinearLayout howDetails = (LinearLayout) b0.b_2.b(view, R.id.how_details);
                    if (howDetails != null) {
                        missingId = R.id.how_three_text;
                        TextView howThreeText = (TextView) b0.b_2.b(view, R.id.how_three_text);
                        if (howThreeText != null) {
                            missingId = R.id.how_two_img;
                            ImageView howTwoImg = (ImageView) b0.b_2.b(view, R.id.how_two_img);
                            if (howTwoImg != null) {
                                missingId = R.id.how_two_text;
                                TextView howTwoText = (TextView) b0.b_2.b(view, R.id.how_two_text);
                                if (howTwoText != null) {
                                    missingId = R.id.title;
                                    TextView title = (TextView) b0.b_2.b(view, R.id.title);
                                    if (title != null) {
                                        // The root of activity_how must be a ConstraintLayout, or
                                        // this cast throws ClassCastException.
                                        return new ActivityHowBinding((ConstraintLayout) view, back, howDetails,
                                                howThreeText, howTwoImg, howTwoText, title);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the six required views is absent from the layout.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingInitializer() {
                super(0);
            }
        }
        this.binding$delegate = r.a_2.b(new BindingInitializer());
    }

    @Override
    public ActivityHowBinding getBinding() {
        return (ActivityHowBinding) this.binding$delegate.getValue();
    }

    @Override
    public int getNavigationBarColor() {
        return Color.parseColor("#F6F7FB");
    }

    @Override
    public int getNavigationBarDividerColor() {
        return Color.parseColor("#F0F0EB");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Below API 30 the second step is hidden (8 is View.GONE) and step three gets the
        // how_three_2 text. Nothing here undoes this, so devices at 30 or above keep the layout's
        // own views and text.
        if (Build.VERSION.SDK_INT < 30) {
            getBinding().howTwoImg.setVisibility(8);
            getBinding().howTwoText.setVisibility(8);
            getBinding().howThreeText.setText(getString(R.string.how_three_2));
        }
    }

    @Override
    public void setupViews() {
        LinearLayout linearLayout = getBinding().howDetails;
        j_2.d(linearLayout, "binding.howDetails");
        // Gives the details block a top margin of 24 dp.
        ViewExtensionsKt.setTopMarginDp(linearLayout, 24);
        getBinding().back.setOnClickListener(new ActivityClickListener(this));
    }
}

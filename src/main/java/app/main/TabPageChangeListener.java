package app.main;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import app.helper.UiHelper;

import com.pelvavex.whatsappstatus.download.R;
import com.pelvavex.whatsappstatus.download.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the tab highlight in step with the pager when the user swipes.
 */
public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    public TabPageChangeListener(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageSelected(final int n) {
        if (n != 0) {
            if (n != 1) {
                final AppCompatTextView download = this.activity.getBinding().download;
                Intrinsics.checkNotNullExpressionValue(download, "binding.download");
                final AppCompatTextView video = this.activity.getBinding().video;
                Intrinsics.checkNotNullExpressionValue(video, "binding.video");
                final AppCompatTextView image = this.activity.getBinding().image;
                Intrinsics.checkNotNullExpressionValue(image, "binding.image");
                UiHelper.selectTab(download, video, image, R.mipmap.tab_download);
            }
            else {
                final AppCompatTextView video2 = this.activity.getBinding().video;
                Intrinsics.checkNotNullExpressionValue(video2, "binding.video");
                final AppCompatTextView image2 = this.activity.getBinding().image;
                Intrinsics.checkNotNullExpressionValue(image2, "binding.image");
                final AppCompatTextView download2 = this.activity.getBinding().download;
                Intrinsics.checkNotNullExpressionValue(download2, "binding.download");
                UiHelper.selectTab(video2, image2, download2, R.mipmap.tab_video);
            }
        }
        else {
            final AppCompatTextView image3 = this.activity.getBinding().image;
            Intrinsics.checkNotNullExpressionValue(image3, "binding.image");
            final AppCompatTextView video3 = this.activity.getBinding().video;
            Intrinsics.checkNotNullExpressionValue(video3, "binding.video");
            final AppCompatTextView download3 = this.activity.getBinding().download;
            Intrinsics.checkNotNullExpressionValue(download3, "binding.download");
            UiHelper.selectTab(image3, video3, download3, R.mipmap.tab_image);
        }
    }
}

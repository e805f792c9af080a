/*
 * Keeps the three tab labels in step with the pager. Whenever a page is selected, by a swipe or
 * from code, it restyles the labels with the same helper and argument order the tab click listener
 * uses. Page 0 selects the image label, page 1 the video label, and any other page the download
 * label, each with its own icon. The listener keeps the activity and reads its binding on every
 * call, so the binding must exist while the pager can change pages.
 */
package app.main;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import app.helper.UiHelper;

import com.pelvavex.whatsappstatus.download.R;
import com.pelvavex.whatsappstatus.download.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    public TabPageChangeListener(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageSelected(final int position) {
        // The nested checks map 0 to image, 1 to video and everything else to download; for
        // example, position 2 reaches the innermost branch.
        if (position != 0) {
            if (position != 1) {
                final AppCompatTextView download = this.activity.getBinding().download;
                Intrinsics.checkNotNullExpressionValue(download, "binding.download");
                final AppCompatTextView video = this.activity.getBinding().video;
                Intrinsics.checkNotNullExpressionValue(video, "binding.video");
                final AppCompatTextView image = this.activity.getBinding().image;
                Intrinsics.checkNotNullExpressionValue(image, "binding.image");
                // The selected label comes first, followed by the other two labels, then the icon
                // of the selected tab.
                UiHelper.selectTab(download, video, image, R.mipmap.tab_download);
            }
            else {
                final AppCompatTextView video = this.activity.getBinding().video;
                Intrinsics.checkNotNullExpressionValue(video, "binding.video");
                final AppCompatTextView image = this.activity.getBinding().image;
                Intrinsics.checkNotNullExpressionValue(image, "binding.image");
                final AppCompatTextView download = this.activity.getBinding().download;
                Intrinsics.checkNotNullExpressionValue(download, "binding.download");
                UiHelper.selectTab(video, image, download, R.mipmap.tab_video);
            }
        }
        else {
            final AppCompatTextView image = this.activity.getBinding().image;
            Intrinsics.checkNotNullExpressionValue(image, "binding.image");
            final AppCompatTextView video = this.activity.getBinding().video;
            Intrinsics.checkNotNullExpressionValue(video, "binding.video");
            final AppCompatTextView download = this.activity.getBinding().download;
            Intrinsics.checkNotNullExpressionValue(download, "binding.download");
            UiHelper.selectTab(image, video, download, R.mipmap.tab_image);
        }
    }
}

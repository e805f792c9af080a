package app.main;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import app.helper.UiHelper;

import com.pelvavex.whatsappstatus.download.R;
import com.pelvavex.whatsappstatus.download.ui.main.MainActivity;

import rd.j_2;

/**
 * Keeps the tab highlight in step with the pager when the user swipes.
 */
public final class TabPageChangeListener extends ViewPager2.e_2 {
    public final MainActivity activity;

    public TabPageChangeListener(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void c(final int n) {
        if (n != 0) {
            if (n != 1) {
                final AppCompatTextView download = this.activity.getBinding().download;
                j_2.d(download, "binding.download");
                final AppCompatTextView video = this.activity.getBinding().video;
                j_2.d(video, "binding.video");
                final AppCompatTextView image = this.activity.getBinding().image;
                j_2.d(image, "binding.image");
                UiHelper.selectTab(download, video, image, R.mipmap.tab_download);
            }
            else {
                final AppCompatTextView video2 = this.activity.getBinding().video;
                j_2.d(video2, "binding.video");
                final AppCompatTextView image2 = this.activity.getBinding().image;
                j_2.d(image2, "binding.image");
                final AppCompatTextView download2 = this.activity.getBinding().download;
                j_2.d(download2, "binding.download");
                UiHelper.selectTab(video2, image2, download2, R.mipmap.tab_video);
            }
        }
        else {
            final AppCompatTextView image3 = this.activity.getBinding().image;
            j_2.d(image3, "binding.image");
            final AppCompatTextView video3 = this.activity.getBinding().video;
            j_2.d(video3, "binding.video");
            final AppCompatTextView download3 = this.activity.getBinding().download;
            j_2.d(download3, "binding.download");
            UiHelper.selectTab(image3, video3, download3, R.mipmap.tab_image);
        }
    }
}

package app.ui;

import com.pelvavex.whatsappstatus.download.SaverApp;
import com.pelvavex.whatsappstatus.download.ui.PhotoActivity;
import com.pelvavex.whatsappstatus.download.ui.main.SelectActivity;

import java.util.List;

import model.StatusFile;

/** The videos page. */
public final class VideosFragment extends StatusListFragment {
	@Override
	public String getTitleText() {
		return "No video status";
	}

	@Override
	public boolean isVisibleName(String fileUri) {
		return isVideo(fileUri);
	}

	@Override
	public boolean isVideo(String fileUri) {
		// Only .mp4 files show here, in any case.
		return fileUri.toLowerCase().endsWith(".mp4");
	}

	@Override
	public void onItemClick(int index) {
		// 1 is the videos page's index.
		open(PhotoActivity.class, 1, index);
	}

	@Override
	public boolean onItemLongClick(int index) {
		open(SelectActivity.class, 1, index);
		return true;
	}

	@Override
	public void submitItems(List<StatusFile> list) {
		// Replaces the shared video list whole; no earlier items remain.
		SaverApp.instance.videoStatuses.clear();
		SaverApp.instance.videoStatuses.addAll(list);
	}
}

package app.ui;

import com.pelvavex.whatsappstatus.download.SaverApp;
import com.pelvavex.whatsappstatus.download.ui.PhotoActivity;
import com.pelvavex.whatsappstatus.download.ui.main.SelectActivity;

import java.util.List;

import model.StatusFile;

/** The images page. */
public final class ImagesFragment extends StatusListFragment {
	@Override
	public String getTitleText() {
		return "No image status";
	}

	@Override
	public boolean isVisibleName(String fileUri) {
		return isImage(fileUri);
	}

	@Override
	public boolean isVideo(String fileUri) {
		// The images page never treats an item as video.
		return false;
	}

	@Override
	public void onItemClick(int index) {
		// 0 is this page's index; videos use 1 and saved uses 2.
		open(PhotoActivity.class, 0, index);
	}

	@Override
	public boolean onItemLongClick(int index) {
		open(SelectActivity.class, 0, index);
		return true;
	}

	@Override
	public void submitItems(List<StatusFile> list) {
		// Replaces the shared image list whole; no earlier items remain.
		SaverApp.instance.imageStatuses.clear();
		SaverApp.instance.imageStatuses.addAll(list);
	}
}

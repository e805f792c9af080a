package app.ui;

import com.pelvavex.whatsappstatus.download.SaverApp;
import com.pelvavex.whatsappstatus.download.ui.PhotoActivity;
import com.pelvavex.whatsappstatus.download.ui.main.SelectActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import app.helper.FilesKt;
import model.StatusFile;

/** The saved page: the images and videos in the download folder, by full path. */
public final class SavedFragment extends StatusListFragment {
	@Override
	public String getTitleText() {
		return "No saved status";
	}

	/** Shows the download folder's files, whatever the status list holds. */
	@Override
	public void showItems(ArrayList<String> items) {
		ArrayList<String> paths = new ArrayList<>();
		// TreeSet sorts the names and drops duplicates; e.g. b.jpg, a.mp4 give a.mp4, then b.jpg.
		for (String name : new TreeSet<>(downloadedNames)) {
			paths.add(FilesKt.downloadPath + File.separator + name);
		}
		super.showItems(paths);
	}

	@Override
	public boolean isVisibleName(String fileUri) {
		return isImage(fileUri) || isVideo(fileUri);
	}

	@Override
	public boolean isVideo(String fileUri) {
		// Only .mp4 counts as video, in any case, e.g. CLIP.MP4.
		return fileUri.toLowerCase().endsWith(".mp4");
	}

	@Override
	public void onItemClick(int index) {
		// 2 is the saved page's index, shared with the select screen below.
		open(PhotoActivity.class, 2, index);
	}

	@Override
	public boolean onItemLongClick(int index) {
		open(SelectActivity.class, 2, index);
		return true;
	}

	@Override
	public void submitItems(List<StatusFile> list) {
		// Replaces the shared saved list whole; no earlier items remain.
		SaverApp.instance.downloadStatuses.clear();
		SaverApp.instance.downloadStatuses.addAll(list);
	}
}

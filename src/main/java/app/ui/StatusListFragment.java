/*
 * Base fragment that shows status files in a two-column grid fed by two lists held in
 * SaverApp.instance. showItems filters the status paths or URIs through the subclass's
 * isVisibleName and turns them into StatusFile items. updateSelection stores the downloaded names,
 * so an item is flagged when its file name is in that set. The binding and the adapter are built
 * lazily and kept, and a null or empty result swaps the grid for a no-content message and a how
 * button. Subclasses decide visibility, video detection, and what each click, long click and new
 * list does.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.whatsappstatus.download.R;

import com.pelvavex.whatsappstatus.download.SaverApp;
import com.pelvavex.whatsappstatus.download.databinding.FragmentListBinding;
import app.ui.events.ActivityClickListener;
import app.helper.ViewUtils;
import app.main.FileListAdapter;
import model.StatusFile;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBindings;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public abstract class StatusListFragment extends Fragment {
	public abstract String getTitleText();
	/**
	 * Built on the first getBinding call and cached by Lazy, so every later call returns the same
	 * views.
	 */
	public final Lazy binding = LazyKt.lazy(new BindingFactory());
	/**
	 * Names of files in the download folder; showItems checks each item's file name against this
	 * set.
	 */
	public final HashSet<String> downloadedNames = new HashSet<>();
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		getBinding().list.setLayoutManager(new GridLayoutManager(requireContext(), 2));
		getBinding().list.setAdapter(getAdapter());
		// With no item animator only the layout animation runs, scheduled to play on the next
		// layout.
		getBinding().list.setItemAnimator(null);
		getBinding().list.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.layout_anim));
		getBinding().list.scheduleLayoutAnimation();
		{
			TextView textView = getBinding().how;
			Intrinsics.checkNotNullExpressionValue(textView, "binding.how");
			ViewUtils.roundCorners(textView, 26);
		}
		getBinding().noContent.setText(getTitleText());
		LiveData statuses = SaverApp.instance.statusFiles;
		LifecycleOwner statusesOwner = getViewLifecycleOwner();
		if (statusesOwner == null) {
			throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
		}
		// Kind 0 renders the statuses and kind 1 the downloaded names; both observers stop when
		// the view is destroyed.
		statuses.observe(statusesOwner, new ListObserver(this, 0));
		LiveData selection = SaverApp.instance.downloadedFiles;
		LifecycleOwner selectionOwner = getViewLifecycleOwner();
		if (selectionOwner == null) {
			throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
		}
		selection.observe(selectionOwner, new ListObserver(this, 1));
		getBinding().how.setOnClickListener(new ActivityClickListener(this));
	}
	public abstract boolean isVideo(String fileUri);
	/**
	 * Takes the names in the download folder. A null list clears them, and the current status list
	 * is then drawn again so the downloaded flags update.
	 */
	public void updateSelection(ArrayList<String> selection) {
		downloadedNames.clear();
		if (selection != null) {
			downloadedNames.addAll(selection);
		}
		// Reads the current status list directly; if none has been set yet, showItems gets null
		// and shows the empty state.
		Object value = SaverApp.instance.statusFiles.getValue();
		ArrayList<String> statuses = (ArrayList<String>) value;
		showItems(statuses);
	}
	/**
	 * Inflates fragment_list without a parent and checks the how, list and no_content views in
	 * that order; the first one missing is named in the thrown NullPointerException.
	 */
	final class BindingFactory extends Lambda implements Function0 {
		BindingFactory() {
			super(0);
		}
		@Override
		public Object invoke() {
			Fragment fragment = StatusListFragment.this;

			LayoutInflater layoutInflater = fragment.getLayoutInflater();
			if (layoutInflater == null) {
				layoutInflater = fragment.onGetLayoutInflater(null);
			}
			View view = layoutInflater.inflate(R.layout.fragment_list, null, false);
			// missingId is moved forward before each lookup, so it names the view that failed.
			int missingId = R.id.how;
			TextView how = (TextView) ViewBindings.findChildViewById(view, R.id.how);
			if (how != null) {
				missingId = R.id.list;
				RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list);
				if (list != null) {
					missingId = R.id.no_content;
					TextView noContent = (TextView) ViewBindings.findChildViewById(view, R.id.no_content);
					if (noContent != null) {
						return new FragmentListBinding((ConstraintLayout) view, how, list, noContent);
					}
				}
			}
			String resourceName = view.getResources().getResourceName(missingId);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
	}
	public static final int firstPage = 0;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// The inflater and container are ignored, and the lazily built root is returned.
		ConstraintLayout constraintLayout = getBinding().root;
		return constraintLayout;
	}
	public abstract boolean isVisibleName(String fileUri);
	/**
	 * Created on the first getAdapter call; clicks go through ItemClickHandler and long clicks
	 * through ItemLongClickHandler, both holding this fragment.
	 */
	public final Lazy adapter = LazyKt.lazy(new AdapterFactory());
	final class AdapterFactory extends Lambda implements Function0 {
		AdapterFactory() {
			super(0);
		}
		@Override
		public Object invoke() {
			StatusListFragment statusListFragment = StatusListFragment.this;

			final FileListAdapter fileListAdapter = new FileListAdapter(
				false,
				new ItemClickHandler(statusListFragment),
				new ItemLongClickHandler(statusListFragment));
			return fileListAdapter;
		}
	}
	public final FileListAdapter getAdapter() {
		FileListAdapter fileListAdapter = (FileListAdapter) adapter.getValue();
		return fileListAdapter;
	}
	public final FragmentListBinding getBinding() {
		FragmentListBinding fragmentListBinding = (FragmentListBinding) binding.getValue();
		return fragmentListBinding;
	}
	/**
	 * true shows the message and the how button and hides the grid; false does the reverse.
	 */
	public final void showEmptyState(boolean makeEmpty) {
		if (makeEmpty) {
			getBinding().noContent.setVisibility(View.VISIBLE);
			getBinding().how.setVisibility(View.VISIBLE);
			getBinding().list.setVisibility(View.GONE);
		} else {
			getBinding().noContent.setVisibility(View.GONE);
			getBinding().how.setVisibility(View.GONE);
			getBinding().list.setVisibility(View.VISIBLE);
		}
	}
	public abstract boolean onItemLongClick(int index);
	public abstract void onItemClick(int index);
	public abstract void submitItems(List<StatusFile> list);
	/**
	 * Null input shows the empty state. Otherwise items failing isVisibleName are dropped, the
	 * rest become StatusFile items in the same order, and that one list goes to both the adapter
	 * and submitItems.
	 */
	public void showItems(ArrayList<String> items) {
		Unit result;
		if (items == null) {
			result = null;
		} else {
			ArrayList<String> visibleItems = new ArrayList<>();
			for (String item : items) {
				if (isVisibleName(item)) {
					visibleItems.add(item);
				}
			}

			// collectionSizeOrDefault returns a Collection's size, so the list is presized to the
			// visible item count.
			ArrayList<StatusFile> files = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visibleItems, 10));
			for (String fileUri : visibleItems) {
				// For URIs containing "://", the name is the text after
				// "%2F.Statuses%2F"; an URI without that segment makes get(1) throw. Plain paths
				// use the file name.
				if (StringsKt.contains(fileUri, "://", false)) {
					// content URIs carry the file name after the encoded ".Statuses/" segment
					StatusFile statusItem = new StatusFile(
						fileUri,
						isVideo(fileUri),
						downloadedNames.contains(StringsKt.split(fileUri, new String[]{"%2F.Statuses%2F"}, false, 0).get(1)),
						false,
						8);

					// For example, a URI ending in %2F.Statuses%2Fb.mp4 is checked as b.mp4; the
					// "://" test is case-sensitive.
					files.add(statusItem);
				} else {
					StatusFile statusItem = new StatusFile(
						fileUri,
						isVideo(fileUri),
						downloadedNames.contains(new File(fileUri).getName()),
						false,
						8);

					// A plain path such as /sdcard/Status/a.jpg is checked by its last segment,
					// a.jpg.
					files.add(statusItem);
				}
			}

			// An empty result after filtering also shows the empty state.
			showEmptyState(files.isEmpty());
			getAdapter().submitList(files);
			submitItems(files);
			result = Unit.INSTANCE;
		}
		// result stays null only for null input.
		if (result == null) {
			showEmptyState(true);
		}
	}
	/**
	 * Matches the whole lower-cased name against a .jpg, .jpeg, .png or .webp ending, so "A.JPEG"
	 * is true while "a.png.tmp" is false.
	 */
	static boolean isImage(String fileUri) {
		return fileUri.toLowerCase().matches(".*\\.(jpe?g|png|webp)");
	}
	/** Opens the target screen on this page's list at the given item. */
	final void open(Class<?> target, int page, int index) {
		Intent intent = new Intent(requireContext(), target);
		// The page goes under "position" and the item index under "select_position".
		intent.putExtra("position", page);
		intent.putExtra("select_position", index);
		startActivity(intent);
	}
}

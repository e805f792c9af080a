package app.ui;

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

import data.StatusRepository;
import databinding.FragmentListBinding;
import app.ui.events.ActivityClickListener;
import helper.TextViewHelper;
import app.main.FileListAdapter;
import model.StatusItem;

import d1.t_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import rd.j_2;
import rd.k_2;

public abstract class StatusListFragment extends Fragment {
	public abstract String getTitleText();
	public final fd.d_2 binding = r.a_2.b(new BindingFactory());
	public final HashSet<String> selectedNames = new HashSet<>();
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		j_2.e(view, "view");
		// Items are laid out in two columns.
		getBinding().list.setLayoutManager(new GridLayoutManager(R(), 2));
		getBinding().list.setAdapter(getAdapter());
		// With the item animator turned off, submitted lists update without change animations;
		// only the layout animation below plays.
		getBinding().list.setItemAnimator(null);
		getBinding().list.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(R(), R.anim.layout_anim));
		getBinding().list.scheduleLayoutAnimation();
		{
			TextView textView = getBinding().how;
			j_2.d(textView, "binding.how");
			TextViewHelper.style(textView, 26);
		}
		getBinding().noContent.setText(getTitleText());
		LiveData statuses = StatusRepository.getInstance().statuses;
		// This must run after onCreateView; before that point the view lifecycle owner is null.
		t_2 statusesOwner = this.mViewLifecycleOwner;
		if (statusesOwner == null) {
			throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
		}
		// Kind 0 renders the statuses and kind 1 applies the selection; both observers stop when
		// the view is destroyed.
		statuses.observe(statusesOwner, new ListObserver(this, 0));
		LiveData selection = StatusRepository.getInstance().selection;
		t_2 selectionOwner = this.mViewLifecycleOwner;
		if (selectionOwner == null) {
			throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
		}
		selection.observe(selectionOwner, new ListObserver(this, 1));
		getBinding().how.setOnClickListener(new ActivityClickListener(this));
	}
	public abstract boolean isDownloaded(String fileUri);
	/**
	 * A null selection clears every mark, and the current status list is then drawn again so the
	 * checked flags update.
	 */
	public void updateSelection(ArrayList<String> selection) {
		selectedNames.clear();
		if (selection != null) {
			selectedNames.addAll(selection);
		}
		Object value = StatusRepository.getInstance().statuses.mData;
		// When no status value has been set yet, null is passed, and showItems shows the empty
		// state.
		ArrayList<String> arrayList = (ArrayList<String>) (value == LiveData.NOT_SET ? null : value);
		showItems(arrayList);
	}
	final class BindingFactory extends k_2 implements qd.a_2 {
		BindingFactory() {
			super(0);
		}
		@Override
		public Object c() {
			Fragment fragment = StatusListFragment.this;

			// This uses the fragment's cached inflater if there is one; otherwise a new one is
			// obtained.
			LayoutInflater layoutInflater = fragment.mLayoutInflater;
			if (layoutInflater == null) {
				layoutInflater = fragment.N(null);
			}
			View view = layoutInflater.inflate(R.layout.fragment_list, null, false);
			// missingId follows the last lookup tried, so the exception names the first required
			// view that is missing.
			int missingId = R.id.how;
			TextView how = (TextView) b0.b_2.b(view, R.id.how);
			if (how != null) {
				missingId = R.id.list;
				RecyclerView list = (RecyclerView) b0.b_2.b(view, R.id.list);
				if (list != null) {
					missingId = R.id.no_content;
					TextView noContent = (TextView) b0.b_2.b(view, R.id.no_content);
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
		j_2.e(inflater, "inflater");
		// The binding is created lazily and once per fragment, so later calls return the same root
		// view.
		ConstraintLayout constraintLayout = getBinding().root;
		return constraintLayout;
	}
	public abstract boolean isVisibleName(String fileUri);
	public final fd.d_2 adapter = r.a_2.b(new AdapterFactory());
	final class AdapterFactory extends k_2 implements qd.a_2 {
		AdapterFactory() {
			super(0);
		}
		@Override
		public Object c() {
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
	public abstract void submitItems(List<StatusItem> list);
	/**
	 * A null list shows the empty state; a list with nothing visible after filtering shows it too.
	 */
	public void showItems(ArrayList<String> items) {
		fd.l_2 result;
		if (items == null) {
			result = null;
		} else {
			ArrayList<String> arrayList = new ArrayList<>();
			for (String item : items) {
				if (isVisibleName(item)) {
					arrayList.add(item);
				}
			}

			ArrayList<StatusItem> arrayList2 = new ArrayList<>(gd.f_2.p(arrayList, 10));
			for (String fileUri : arrayList) {
				// For URIs containing "://", the selection key is the text after
				// "%2F.Statuses%2F"; an URI without that segment makes get(1) throw. Plain paths
				// use the file name as the key.
				if (yd.l_2.u(fileUri, "://", false, 2)) {
					// content URIs carry the file name after the encoded ".Statuses/" segment
					StatusItem statusItem = new StatusItem(
						fileUri,
						isDownloaded(fileUri),
						selectedNames.contains(yd.l_2.J(fileUri, new String[]{"%2F.Statuses%2F"}, false, 0, 6).get(1)),
						false,
						8);

					arrayList2.add(statusItem);
				} else {
					StatusItem statusItem = new StatusItem(
						fileUri,
						isDownloaded(fileUri),
						selectedNames.contains(new File(fileUri).getName()),
						false,
						8);

					arrayList2.add(statusItem);
				}
			}

			showEmptyState(arrayList2.isEmpty());
			// The adapter gets the list before subclasses receive it through submitItems.
			getAdapter().submitList(arrayList2);
			submitItems(arrayList2);
			result = fd.l_2.a;
		}
		if (result == null) {
			showEmptyState(true);
		}
	}
}

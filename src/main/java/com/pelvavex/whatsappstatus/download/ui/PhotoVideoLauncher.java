package com.pelvavex.whatsappstatus.download.ui;

import android.content.Intent;

import java.util.ArrayList;

import model.StatusFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Puts the path of the selected file into the launch intent.
public final class PhotoVideoLauncher extends Lambda implements Function1 {
    /**
     * The activity whose files list is read, and the position of the chosen file in that list.
     */
    public final PhotoActivity activity;
    public final int index;

    public PhotoVideoLauncher(PhotoActivity activity, int index) {
        super(1);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public Object invoke(Object o) {
        Intent intent = (Intent) o;
        Intrinsics.checkNotNullParameter(intent, "$this$startTargetNoAnim");
        ArrayList<StatusFile> files = this.activity.files;
        // files must be set before the launch runs. If it is null, the uninitialized property is
        // reported with the field name.
        if (files == null) {
            Intrinsics.throwUninitializedPropertyAccessException("files");
            throw null;
        }
        // The key must match the "video_path" extra that VideoActivity reads. An index outside
        // files throws IndexOutOfBoundsException.
        intent.putExtra("video_path", files.get(this.index).path);
        return Unit.INSTANCE;
    }
}

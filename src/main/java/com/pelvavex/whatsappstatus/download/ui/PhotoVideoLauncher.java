package com.pelvavex.whatsappstatus.download.ui;

import android.content.Intent;

import java.util.ArrayList;

import model.StatusFile;

import qd.l_2;

import rd.j_2;
import rd.k_2;

// Puts the path of the selected file into the launch intent.
public final class PhotoVideoLauncher extends k_2 implements l_2 {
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
    public Object a(Object o) {
        Intent intent = (Intent) o;
        j_2.e(intent, "$this$startTargetNoAnim");
        ArrayList<StatusFile> files = this.activity.files;
        // files must be set before the launch runs. If it is null, j_2.k is called with the field
        // name.
        if (files == null) {
            j_2.k("files");
            throw null;
        }
        // The key must match the "video_path" extra that VideoActivity reads. An index outside
        // files throws IndexOutOfBoundsException.
        intent.putExtra("video_path", files.get(this.index).path);
        return fd.l_2.a;
    }
}

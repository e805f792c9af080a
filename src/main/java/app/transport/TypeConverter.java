/*
 * Serves several factory roles from one class: it parses a thread record from JSON, creates
 * extractors, and rebuilds track or override objects from a Bundle. readJson collects the name,
 * importance and frames, then throws if any of them is missing. fromBundle builds a list through
 * BundleUtil. Outside type 1, it packs that list into a flat key/value array, which immutableMapOf
 * turns into a map. The shared constants cover types 2 to 5, and all of them take the default
 * branch of fromBundle.
 */
package app.transport;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.UnmodifiableIterator;

import encoding.DataEncoder;

import extractor.Extractor;
import extractor.ExtractorsFactories;
import extractor.ExtractorsFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import model.ListWrapper;
import model.ThreadInfo;

import parsing.Parser;

import player.Bundleable;
import player.TrackInfo;

import selection.TrackSelectionOverrides;

import serialization.ReportJsonParser;

import source.TrackGroup;

import text.StringUtil;

public final class TypeConverter implements Bundleable.Creator, ExtractorsFactory, Parser.Factory, ReportJsonParser.ObjectParser {

    public static final TypeConverter TYPE_2 = new TypeConverter(2);
    public static final TypeConverter TYPE_3 = new TypeConverter(3);
    public static final TypeConverter TYPE_4 = new TypeConverter(4);
    public static final TypeConverter TYPE_5 = new TypeConverter(5);
    /**
     * Chooses the fromBundle branch: only 1 selects the TrackInfo path, and every other value
     * selects the overrides path. readJson and the extractor methods ignore it.
     */
    public final int type;

    public TypeConverter(int type) {
        this.type = type;
    }

    /**
     * Reads exactly one JSON object; unknown keys are skipped, and a key that repeats overwrites
     * its earlier value.
     */
    @Override
    public Object readJson(JsonReader reader) throws IOException {
        DataEncoder encoder = ReportJsonParser.encoder;
        String threadName = null;
        Integer importance = null;
        ListWrapper frames = null;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = JsonNameReader.readName(reader);
            if (name.equals("frames")) {
                ArrayList arrayList = new ArrayList();
                reader.beginArray();
                while (reader.hasNext()) {
                    // Each array element is handed to parseFrame, which must consume exactly one
                    // value for the loop to stay aligned with the array.
                    arrayList.add(ReportJsonParser.parseFrame(reader));
                }
                reader.endArray();

                frames = new ListWrapper<>(arrayList);
            } else if (name.equals("name")) {

                threadName = reader.nextString();
                Objects.requireNonNull(threadName, "Null name");
            } else if (name.equals("importance")) {

                // Fails if the value cannot be read as an int.
                importance = reader.nextInt();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Each absent field appends its name to missing, in the order name, importance, frames. An
        // empty result means all three were present, so the record is built.
        String missing = "";
        if (threadName == null) {
            missing = " name";
        }
        if (importance == null) {
            missing = StringUtil.concat(missing, " importance");
        }
        if (frames == null) {
            missing = StringUtil.concat(missing, " frames");
        }
        if (missing.isEmpty()) {
            return new ThreadInfo(threadName, importance, frames, null);
        }
        throw new IllegalStateException(StringUtil.concat("Missing required properties:", missing));
    }

    @Override
    public Extractor[] createExtractors() {
        // Returns exactly one extractor, a new instance on each call.
        return new Extractor[]{new formats.FormatExtractor()};
    }

    @Override
    public Extractor[] createExtractorsForUri(Uri uri, Map map) {
        // Delegates URI-aware creation to ExtractorsFactories and passes this factory along.
        return ExtractorsFactories.create(this, uri, map);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        int i = 0;
        switch (this.type) {
            case 1: {
                TrackInfo empty = TrackInfo.EMPTY;
                Bundleable.Creator creator = TrackInfo.Group.CREATOR;
                // Both branches read the list stored under Integer.toString(0, 36), which is the
                // key "0".
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                UnmodifiableIterator<Object> emptyIterator = ImmutableList.of().iterator();
                List list = util.BundleUtil.fromBundleList(creator, parcelableArrayList, ImmutableList.of());
                return new TrackInfo(list);
            }
            default: {
                TrackSelectionOverrides empty = TrackSelectionOverrides.EMPTY;
                Bundleable.Creator creator = TrackSelectionOverrides.SelectionOverride.CREATOR;
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                UnmodifiableIterator<Object> emptyIterator = ImmutableList.of().iterator();
                List list = util.BundleUtil.fromBundleList(creator, parcelableArrayList, ImmutableList.of());
                // Key/value pairs (track group, override) laid out flat for the map.
                Object[] entries = new Object[8];
                int size = 0;
                while (i < list.size()) {
                    TrackSelectionOverrides.SelectionOverride override = (TrackSelectionOverrides.SelectionOverride) list.get(i);
                    TrackGroup group = override.trackGroup;
                    int newSize = size + 1;
                    int needed = newSize * 2;
                    // Capacity at least doubles: after four overrides the 8 slots are full, so the
                    // fifth needs 10 and grows the array to max(16, 10) = 16.
                    if (needed > entries.length) {
                        entries = Arrays.copyOf(entries, Math.max(entries.length * 2, needed));
                    }
                    ImmutableMap.of(group, override);
                    // Pair i lives at slots 2i and 2i+1, which is how immutableMapOf reads them
                    // back.
                    int index = size * 2;
                    entries[index] = group;
                    entries[index + 1] = override;
                    i++;
                    size = newSize;
                }
                // Only the first size pairs are used, so spare trailing slots stay out of the map;
                // the builder's build throws if two overrides share a track group.
                return new TrackSelectionOverrides(immutableMapOf(size, entries));
            }
        }
    }

    // Builds an ImmutableMap from the first size key/value pairs of a flat array.
    private static ImmutableMap<Object, Object> immutableMapOf(int size, Object[] entries) {
        // Sizing the builder up front avoids regrowth, and the built map keeps entries in
        // insertion order.
        ImmutableMap.Builder<Object, Object> builder = ImmutableMap.builderWithExpectedSize(size);
        for (int i = 0; i < size; i++) {
            builder.put(entries[2 * i], entries[2 * i + 1]);
        }
        return builder.build();
    }
}

#!/bin/bash
# Builds the app's resources with Debian's aapt: puts each AAR's classes on the class path,
# generates R for the app and every library with resources, and tells Robolectric where they are.
set -e
OUT=$1
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$OUT/aapt" "$OUT/generated-sources/r"
mkdir -p "$OUT/aapt/res" "$OUT/generated-sources/r" "$OUT/classes" "$OUT/test-classes/com/android/tools"
RES=(-S src/main/res)
PKGS=()
for f in "$OUT"/aar/*.aar; do
  name=$(basename "$f" .aar)
  a="$OUT/aar/$name"
  rm -rf "$a" && unzip -qo "$f" -d "$a"
  [ -f "$a/classes.jar" ] && unzip -qo "$a/classes.jar" -d "$OUT/classes"
  for lib in "$a"/libs/*.jar; do [ -f "$lib" ] && unzip -qo "$lib" -d "$OUT/classes"; done
  if [ -d "$a/res" ] && [ -n "$(ls -A "$a/res")" ]; then
    cp -r "$a/res" "$OUT/aapt/res/$name"
    # aapt1 syntax: <id name=/> items, no format= on android: attrs in styleables, @+id/ outside values
    find "$OUT/aapt/res/$name" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)" */>#<attr name="\1"/>#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*" */>#<attr name="\1"/>#g' {} +
    find "$OUT/aapt/res/$name" -name '*.xml' -not -path '*/values*/*' -exec sed -i 's#="@id/#="@+id/#g' {} +
    RES+=(-S "$OUT/aapt/res/$name")
    p=$(grep -o 'package="[^"]*"' "$a/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FW" \
  -J "$OUT/generated-sources/r" -F "$OUT/aapt/resources.ap_" --extra-packages "$EXTRA" "${RES[@]}"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$OUT/aapt/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.pelvavex.whatsappstatus.download
P

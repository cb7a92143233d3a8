#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to aars/target/aars: their classes (and libs/*.jar) into
# aars/target/classes, which the module packs into one jar, and their resources for aapt.
set -euo pipefail
target=$1
mkdir -p "$target/aar" "$target/classes"
# The stamp lists the AARs last unpacked: the same list means nothing to do.
stamp="$target/aar/.stamp"
list=$(ls "$target/aars")
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$list" ]; then
  exit 0
fi
rm -rf "$target/classes" "$target/aar"; mkdir -p "$target/classes" "$target/aar"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf "$target/aar/$name"; mkdir -p "$target/aar/$name"
  unzip -q -o "$aar" -d "$target/aar/$name"
  if [ -f "$target/aar/$name/classes.jar" ]; then
    unzip -q -o "$target/aar/$name/classes.jar" -d "$target/classes"
  fi
  for jar in "$target/aar/$name"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes"; fi
  done
  # aapt v1 knows no <id> tag: the same id as an item.
  if [ -d "$target/aar/$name/res/values" ]; then
    sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$target/aar/$name"/res/values/*.xml
  fi
done
# arouter-api 1.5.2 still names three android.support classes: their androidx names, as
# jetifier gives them in an Android build ($2 is the class path of ASM).
java -cp "$2" "$(dirname "$0")/Remap.java" "$target/classes" \
  com/alibaba/android/arouter/facade/Postcard.class com/alibaba/android/arouter/launcher/_ARouter.class
rm -f "$target/classes/META-INF/MANIFEST.MF"
echo "$list" > "$stamp"

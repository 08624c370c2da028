#!/bin/bash
# Android steps of the Maven build (run by exec-maven-plugin in generate-sources):
# stages the sources that compile, puts the AARs' classes on the class path, links the resources of the
# app and of the AARs with Debian's aapt, writes the R classes and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target/android
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T" target/staged target/generated-sources/aapt
mkdir -p "$T/res" "$T/aars" target/staged target/generated-sources/aapt target/classes target/test-classes/com/android/tools

# 1. The sources that compile: src/main/java less the entries of tools/excluded-sources.txt.
cp -r src/main/java target/staged/java
sed -e 's/#.*//' -e 's/[[:space:]]*$//' tools/excluded-sources.txt | while read -r p; do
  [ -n "$p" ] && rm -rf "target/staged/java/$p"
done

# 2. AAR classes onto the class path; their resources into copies that aapt reads.
packages="com.lorrovio.labs.common:com.lorrovio.labs.camera"
resdirs=()
for aar in target/aars/*.aar; do
  name=$(basename "$aar" .aar)
  d="$T/aars/$name"
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d target/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d target/classes; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$T/res/$name"
    resdirs+=("$T/res/$name")
    if [ -s "$d/R.txt" ]; then
      packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
  fi
done
for aar in target/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  unzip -q -o -p "$aar" classes.jar > "$T/test.jar" && unzip -q -o "$T/test.jar" -d target/test-classes
done

# 3. aapt v1 fix-ups, then link.
aapt dump resources "$FRAMEWORK" \
  | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\): flags=0x40000000.*/\1/p' > "$T/public-attrs.txt"
java tools/FixRes.java "$T/public-attrs.txt" "${resdirs[@]}"
args=(package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res)
[ -d src/main/assets ] && args+=(-A src/main/assets)
for r in "${resdirs[@]}"; do args+=(-S "$r"); done
args+=(-I "$FRAMEWORK" -J target/generated-sources/aapt
  --custom-package com.lorrovio.prod.android --extra-packages "$packages" -F "$T/resources.ap_")
echo "aapt ${args[*]}" > "$T/aapt-command.txt"
aapt "${args[@]}"
find target/generated-sources/aapt -name R.java -print0 | xargs -0 perl -0pi -e 's#/\*\*.*?\*/\s*##gs'

# 4. Robolectric reads the linked resources through this file.
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.lorrovio.prod.android
PROPS

#!/usr/bin/env bash
# Run by the build (maven-antrun-plugin) in target/: unpacks the AARs that maven-dependency-plugin
# copied to target/aars onto the class paths, compiles the app's resources with theirs through
# Debian's aapt into R classes and a resource apk, and writes the test config Robolectric reads.
set -euo pipefail
base=$1 framework_res=$2
rm -rf aar generated-sources/r
mkdir -p aar generated-sources/r classes test-classes/com/android/tools
res=(-S "$base/src/main/res")
pkgs=()
for f in aars/*.aar; do
  d=aar/$(basename "$f" .aar)
  out=classes
  case $d in aar/androidx.test.*) out=test-classes ;; esac
  unzip -qo "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$out"; fi
  if [ $out = classes ] && [ -d "$d/res" ]; then
    # aapt 1 rejects <id name="x"/> in values.
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's|<id name=("[^"]*")/>|<item type="id" name=\1/>|g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -I "$framework_res" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J generated-sources/r -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.zyzsy.wqccc\n' \
  "$base/src/main/AndroidManifest.xml" "$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties

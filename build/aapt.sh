#!/bin/bash
# Build step, run by Maven before compiling (pom.xml): puts the classes of the unpacked AARs on the
# class path, makes R for the app and for each library that reads its own with Debian's aapt, and
# the resource package that Robolectric loads (named in test_config.properties).
set -euo pipefail
target=$(realpath "$1")
root=$(pwd)
gen=$target/generated-sources/r
config=$target/test-classes/com/android/tools
mkdir -p "$target/classes" "$gen" "$config"
res=()
packages=()
for aar in "$target"/aars/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  if [ -f "$dir/classes.jar" ]; then (cd "$target/classes" && jar xf "$dir/classes.jar"); fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
rm -rf "$target/classes/META-INF"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  -F "$target/app.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$target/app.ap_
android_custom_package=com.brironia.ffromvvideo
PROPS

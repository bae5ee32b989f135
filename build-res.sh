#!/usr/bin/env bash
# Called by the pom (generate-sources): unpacks each AAR that maven-dependency-plugin copied to
# target/aars into target/aar/<name>, puts its classes.jar (and libs/*.jar) into target/classes,
# then runs Debian's aapt over src/main/res and every AAR's res/ to make R.java and the resource apk
# that Robolectric reads (com/android/tools/test_config.properties).
set -euo pipefail
target=$1; framework=$2
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  [ -d "$dir" ] && [ "$dir" -nt "$aar" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qq -o "$jar" -x "META-INF/*" -d "$target/classes" || [ $? -le 11 ]; }
  done
done
res=(-S src/main/res); pkgs=(com.dalvebex.common com.dalvebex.model jb.activity.mbook com.wang.avi com.daasuu.bl com.felix.supertoolbar)
for dir in "$target"/aar/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.apk"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.apk
android_merged_assets=$(pwd)/src/main/assets
android_custom_package=com.dalvebex.tongzhuogame
PROPS

#!/usr/bin/env bash
# Unpacks the resolved AARs (classes into target/classes or target/test-classes, res for aapt),
# runs Debian's aapt once to make R for the app and every library package plus the resource apk,
# and writes the config Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${BUILD_DIR:-target}")
PKG=com.quasavel.addonsjavaedition
mkdir -p $T/aars $T/classes $T/test-classes $T/generated-sources/aapt $T/robolectric-config/com/android/tools
tr ':' '\n' < $T/aars-main.txt | sort -u > $T/aars-main.list
tr ':' '\n' < $T/aars-test.txt | sort -u | comm -23 - $T/aars-main.list > $T/aars-test.list
resdirs=() ; pkgs=()
unpack() { # aar, classes dir
  local aar=$1 out=$T/aars/$(basename "$1" .aar)
  if [ ! -f "$out/.done" ]; then
    rm -rf "$out"; mkdir -p "$out"; unzip -qo "$aar" -d "$out"
    # aapt v1 does not know aapt2's <id name=".."/> form
    [ -d "$out/res" ] && grep -rl '<id name=' "$out/res" | xargs -r sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' || true
    touch "$out/.done"
  fi
  for jar in "$out/classes.jar" "$out"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qqo "$jar" -d "$2" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 2>/dev/null || [ $? -eq 11 ]; }
  done
  if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
    resdirs+=(-S "$out/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)")
  fi
}
while read -r a; do [ -n "$a" ] && unpack "$a" $T/classes; done < $T/aars-main.list
while read -r a; do [ -n "$a" ] && unpack "$a" $T/test-classes; done < $T/aars-test.list
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${resdirs[@]}" "${assets[@]}" \
  --custom-package $PKG --extra-packages "$extra" \
  -J $T/generated-sources/aapt -F $T/resources.ap_
cat > $T/robolectric-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS

#!/usr/bin/env bash
# Android glue for a plain-Maven build (run by exec-maven-plugin in generate-sources).
#
#   android-prep.sh <project.basedir> <project.build.directory> <java.home> [res-skip-globs]
#
# res-skip-globs: space-separated globs matched against "<groupId>.<artifactId>-<version>";
#   a matching AAR keeps its classes and gets an R class, but its res/ is not given to aapt
#   (androidx 1.0.0 re-declares every support-28 resource, and aapt refuses the duplicate attrs).
#
# Input : target/aar/main/*.aar  (compile/runtime AARs, copied by maven-dependency-plugin)
#         target/aar/test/*.aar  (test-only AARs, e.g. androidx.test:monitor)
# Output: target/aar/exploded/{main,test}/<aar>/   exploded AARs
#         target/classes       <- classes.jar + libs/*.jar of every main AAR
#         target/test-classes  <- classes.jar + libs/*.jar of every test-only AAR
#         target/generated-sources/r/**/R.java      R for the app package + every library package
#         target/android/resources.ap_              resource APK (aapt -F), assets merged in
#         target/generated-test-resources/robolectric/com/android/tools/test_config.properties
#
# Needs Debian's aapt + android-framework-res (override with $AAPT / $ANDROID_FRAMEWORK_RES).
set -euo pipefail

basedir=$(cd "$1" && pwd)
target=$(mkdir -p "$2" && cd "$2" && pwd)
java_home=$3
read -r -a res_skip <<< "${4:-}"   # (read: no pathname expansion of the globs)
# unzip (Debian package unzip) is ~25x faster than one JVM per archive; jar is the fallback
if command -v unzip >/dev/null; then
  extract() { unzip -qo "$1" -d "$2"; }
  list() { unzip -Z1 "$1"; }
else
  extract() { (cd "$2" && "$java_home/bin/jar" xf "$1"); }
  list() { "$java_home/bin/jar" tf "$1"; }
fi
aapt=${AAPT:-aapt}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

manifest=$basedir/src/main/AndroidManifest.xml
app_res=$basedir/src/main/res
app_assets=$basedir/src/main/assets

aar_in=$target/aar
exploded=$target/aar/exploded
stamps=$target/aar/stamps
gen=$target/generated-sources/r
android_out=$target/android
apk=$android_out/resources.ap_
assets=$android_out/assets
cfg_dir=$target/generated-test-resources/robolectric/com/android/tools

command -v "$aapt" >/dev/null || { echo "android-prep: '$aapt' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$framework" ] || { echo "android-prep: $framework missing (apt-get install android-framework-res)" >&2; exit 1; }
[ -f "$manifest" ] || { echo "android-prep: $manifest missing" >&2; exit 1; }

shopt -s nullglob
mkdir -p "$stamps"

# explode <scope> <classes-dir>: unzip each AAR once, copy its classes into <classes-dir>
explode() {
  local scope=$1 classes=$2 aar name dir j
  mkdir -p "$classes" "$exploded/$scope"
  for aar in "$aar_in/$scope"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$exploded/$scope/$name
    if [ ! -f "$dir/.stamp" ] || [ "$aar" -nt "$dir/.stamp" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      extract "$aar" "$dir"
      touch "$dir/.stamp"
    fi
    # stamp per (classes dir, aar); it names one class of the AAR, so a wiped classes dir is refilled
    local st="$stamps/$(basename "$classes")-$name" probe=
    [ -f "$st" ] && probe=$(cat "$st")
    if [ ! -f "$st" ] || [ "$dir/.stamp" -nt "$st" ] || { [ -n "$probe" ] && [ ! -e "$classes/$probe" ]; }; then
      for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$j" ]; then extract "$j" "$classes"; fi
      done
      rm -f "$classes/META-INF/MANIFEST.MF"
      probe=
      if [ -f "$dir/classes.jar" ]; then
        probe=$(list "$dir/classes.jar" | awk '/\.class$/ { print; exit }' || true)
      fi
      printf '%s' "$probe" > "$st"
    fi
  done
}
explode main "$target/classes"
explode test "$target/test-classes"

pkg_of() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n1; }
app_pkg=$(pkg_of "$manifest")

# ---- aapt: app res first (highest priority), then every main AAR's res as overlays
res_args=()
[ -d "$app_res" ] && res_args+=(-S "$app_res")
pkgs=()
for dir in "$exploded/main"/*/; do
  dir=${dir%/}
  has_res= skip=
  for g in ${res_skip[@]+"${res_skip[@]}"}; do case "$(basename "$dir")" in $g) skip=1;; esac; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    has_res=1
    [ -z "$skip" ] && res_args+=(-S "$dir/res")
  fi
  # a library needs its own R class when it has resources or its R.txt lists symbols
  if [ -n "$has_res" ] || [ -s "$dir/R.txt" ]; then
    p=$(pkg_of "$dir/AndroidManifest.xml")
    [ -n "$p" ] && [ "$p" != "$app_pkg" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' ${pkgs[@]+"${pkgs[@]}"} | sort -u | paste -sd: -)

# up to date?  (inputs: manifest, app res/assets, exploded AARs, this script)
inputs=("$manifest" "$exploded/main" "${BASH_SOURCE[0]}")
[ -d "$app_res" ] && inputs+=("$app_res")
[ -d "$app_assets" ] && inputs+=("$app_assets")
if [ -f "$apk" ] && [ -d "$gen" ] && [ -z "$(find "${inputs[@]}" -newer "$apk" -print -quit)" ]; then
  echo "android-prep: resources up to date"
else
  rm -rf "$gen" "$assets"; mkdir -p "$gen" "$assets"
  # merged assets: libraries first, the app's own last so that it wins
  for dir in "$exploded/main"/*/; do
    if [ -d "$dir/assets" ]; then cp -R "$dir/assets/." "$assets/"; fi
  done
  if [ -d "$app_assets" ]; then cp -R "$app_assets/." "$assets/"; fi
  rm -f "$apk"
  echo "android-prep: aapt over $(( ${#res_args[@]} / 2 )) res dirs; R for $app_pkg + $(printf '%s' "$extra" | tr ':' '\n' | grep -c .) library packages"
  "$aapt" package -f -m --auto-add-overlay \
      -M "$manifest" -I "$framework" ${res_args[@]+"${res_args[@]}"} -A "$assets" \
      -J "$gen" -F "$apk" ${extra:+--extra-packages "$extra"}
fi

# ---- Robolectric: binary resources from the APK aapt just built
mkdir -p "$cfg_dir"
cat > "$cfg_dir/test_config.properties.tmp" <<CFG
android_merged_manifest=$manifest
android_merged_assets=$assets
android_resource_apk=$apk
android_custom_package=$app_pkg
CFG
if cmp -s "$cfg_dir/test_config.properties.tmp" "$cfg_dir/test_config.properties"; then
  rm "$cfg_dir/test_config.properties.tmp"
else
  mv "$cfg_dir/test_config.properties.tmp" "$cfg_dir/test_config.properties"
fi

#!/usr/bin/env bash
# Android resource/AAR step of the Maven build (exec-maven-plugin, phase generate-sources).
# Runs after maven-dependency-plugin copied each AAR to target/aars/<scope>/<groupId>.<artifactId>-<version>.aar.
# Needs bash, the JDK, unzip (else the JDK's jar tool) and Debian's aapt + android-framework-res.
#   (a) classes.jar (+ libs/*.jar) of compile/provided/runtime AARs -> target/classes,
#       of test-scope AARs (androidx.test:monitor, ...) -> target/test-classes
#   (b) aapt: R.java for the app package and every AAR's package (compiled into target/classes),
#       and the resource apk target/resources.ap_
#   (c) target/test-classes/com/android/tools/test_config.properties, read by Robolectric
set -euo pipefail

TARGET=$1         # ${project.build.directory}
MANIFEST=$2       # src/main/AndroidManifest.xml
RES=$3            # src/main/res
FRAMEWORK_APK=$4  # /usr/share/android-framework-res/framework-res.apk
JAVA_BIN=$5       # ${java.home}/bin

CLASSES=$TARGET/classes
TEST_CLASSES=$TARGET/test-classes
EXPLODED=$TARGET/aars-exploded
GEN=$TARGET/generated-sources/r
APK=$TARGET/resources.ap_

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_APK" ] || { echo "$FRAMEWORK_APK missing: apt-get install android-framework-res" >&2; exit 1; }

# unzip_to ZIP DIR: extract all but jni/ (native libraries for devices, not needed here)
unzip_to() {
  mkdir -p "$2"
  if command -v unzip >/dev/null; then
    # exit 11 only warns that the -x pattern matched nothing
    unzip -qqo "$1" -x 'jni/*' -d "$2" 2>/dev/null || [ $? -eq 11 ] || { echo "cannot unzip $1" >&2; return 1; }
  else
    (cd "$2" && "$JAVA_BIN/jar" xf "$1")
  fi
}

rm -rf "$EXPLODED" "$GEN"
mkdir -p "$CLASSES" "$TEST_CLASSES" "$GEN"

res_args=()
packages=()
shopt -s nullglob
for aar in "$TARGET"/aars/*/*.aar; do
  scope=$(basename "$(dirname "$aar")")
  dir=$EXPLODED/$scope/$(basename "$aar" .aar)
  unzip_to "$aar" "$dir"
  dest=$CLASSES; [ "$scope" = test ] && dest=$TEST_CLASSES
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    unzip_to "$jar" "$dest"
  done
  [ "$scope" = test ] && continue
  [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p;T;q' "$dir/AndroidManifest.xml")")
done
extra=$(printf '%s\n' "${packages[@]}" | grep . | sort -u | paste -sd: -)

# The app's res first: with --auto-add-overlay the first -S that defines a resource wins.
app_args=()
[ -d "$RES" ] && app_args+=(-S "$RES")
[ -d "$RES/../assets" ] && app_args+=(-A "$RES/../assets")
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK_APK" \
  "${app_args[@]}" "${res_args[@]}" \
  --extra-packages "$extra" \
  -J "$GEN" -F "$APK"

find "$GEN" -name R.java > "$TARGET/r-sources.txt"
"$JAVA_BIN/javac" -nowarn -encoding UTF-8 --release 8 -d "$CLASSES" @"$TARGET/r-sources.txt"

mkdir -p "$TEST_CLASSES/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$MANIFEST" "$APK" \
  > "$TEST_CLASSES/com/android/tools/test_config.properties"
echo "android-prep: R for the app and ${#packages[@]} AARs, resources in $APK"

#!/usr/bin/env bash
# Unpacks the AAR dependencies that maven-dependency-plugin copied to <build dir>/aar-files, puts their classes
# on the class path (<build dir>/classes), and runs Debian's aapt over the app's and the AARs' resources: it
# writes R to <build dir>/generated-sources/r and the binary resources to <build dir>/resources.ap_, which
# Robolectric loads through com/android/tools/test_config.properties. The build dir is the first argument
# (target by default).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
args=()
pkgs=()
for a in "$T"/aar-files/*.aar; do
    d="$T/aar/$(basename "$a" .aar)"
    if [ ! -d "$d" ]; then
        mkdir -p "$d"
        unzip -qo "$a" -d "$d"
    fi
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
    if [ -d "$d/libs" ]; then
        for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        args+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.brarivo.diandiancaidan
PROPS

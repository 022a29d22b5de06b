#!/usr/bin/env bash
# Android steps of the Maven build (called by exec-maven-plugin in generate-sources):
#  1. copies src/main/java less the files named in build/excluded.txt to target/src-main;
#  2. unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test}: classes.jar
#     (and libs/*.jar) into target/classes or target/test-classes (build/fix_classes.py mends a
#     Compose signature that javac refuses), res/ for aapt (build/fix_res.py);
#  3. runs Debian's aapt once over the app's res and the libraries' res: R for the app and each
#     library package, compiled into target/classes, and the resource apk that Robolectric reads
#     through com/android/tools/test_config.properties.
set -euo pipefail
T=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/src-main"
mkdir -p "$T/src-main"
(cd "$ROOT/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) \
    | grep -vxF -f <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$ROOT/build/excluded.txt") \
    | (cd "$ROOT/src/main/java" && xargs -r cp --parents -t "$T/src-main")

res_args=()
packages=()
unpack() { # $1 = main|test
    local out=$T/classes
    [ "$1" = test ] && out=$T/test-classes
    mkdir -p "$out"
    for aar in "$T/aar/$1"/*.aar; do
        [ -e "$aar" ] || continue
        local d=$T/aar/x/$(basename "$aar" .aar)
        if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
            rm -rf "$d" && mkdir -p "$d"
            unzip -q -o "$aar" -d "$d"
            [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out"
            for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$out"; done
            [ -d "$d/res" ] && python3 "$ROOT/build/fix_res.py" "$d/res"
            unpacked=1
            touch "$d/.done"
        fi
        if [ "$1" = main ]; then
            [ -d "$d/res" ] && res_args+=(-S "$d/res")
            local p
            p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
            [ -n "$p" ] && packages+=("$p")
        fi
    done
}
unpacked=0
unpack main
unpack test
[ "$unpacked" = 1 ] && python3 "$ROOT/build/fix_classes.py" "$T/classes/androidx/compose"

APP_RES=()
[ -d "$ROOT/src/main/res" ] && APP_RES=(-S "$ROOT/src/main/res")
extra=$(printf '%s\n' app "${packages[@]}" | sort -u | paste -sd: -)
# aapt and the R classes are made again only when the app's res, the manifest or the AARs change.
stamp=$( (cat "$ROOT/src/main/AndroidManifest.xml" "$ROOT"/build/*.py; ls -l "$T"/aar/main;
          [ -d "$ROOT/src/main/res" ] && find "$ROOT/src/main/res" -type f | sort | xargs cat) | md5sum)
if [ "$stamp" != "$(cat "$T/r.stamp" 2>/dev/null)" ] || [ ! -d "$T/r-classes" ]; then
    rm -rf "$T/r" "$T/r-classes" && mkdir -p "$T/r" "$T/r-classes"
    aapt package -f -m --auto-add-overlay --no-version-vectors \
        -M "$ROOT/src/main/AndroidManifest.xml" "${APP_RES[@]}" "${res_args[@]}" \
        -I "$FRAMEWORK" --min-sdk-version 21 --target-sdk-version 34 \
        --extra-packages "$extra" -J "$T/r" -F "$T/app-res.apk"
    python3 "$ROOT/build/fix_r.py" "$T/r"
    find "$T/r" -name R.java > "$T/r-sources.txt"
    javac -nowarn -encoding UTF-8 --release 17 -d "$T/r-classes" @"$T/r-sources.txt"
    echo "$stamp" > "$T/r.stamp"
fi
cp -r "$T/r-classes/." "$T/classes/"

mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/app-res.apk
android_merged_assets=$ROOT/src/main/assets
android_custom_package=com.bravevan.myapplication
PROPS

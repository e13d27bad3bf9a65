#!/bin/bash
# Unpacks the support library AARs that Maven copied to target/aar, puts their classes on the
# class paths and runs Debian's aapt over src/main/res and each AAR's res: R sources + resources.ap_.
set -e
BASE="$1"; OUT="$2"
cd "$BASE"
PKGS="com.welvonex.yimeixin:com.galmeno.library"
RES=""
for scope in compile test; do
    [ -d "$OUT/aar/$scope" ] || continue
    dest="$OUT/classes"; [ "$scope" = test ] && dest="$OUT/test-classes"
    mkdir -p "$dest"
    for aar in "$OUT"/aar/$scope/*.aar; do
        [ -e "$aar" ] || continue
        dir="$OUT/aar-unpacked/$(basename "$aar" .aar)"
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
        fi
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest"
        if [ "$scope" = compile ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            RES="$RES -S $dir/res"
            pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
            [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
        fi
    done
done
mkdir -p "$OUT/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $RES \
    --extra-packages "$PKGS" -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_"

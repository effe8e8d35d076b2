#!/usr/bin/env bash
# Build step run by Maven (initialize): unpacks the AARs that maven-dependency-plugin copied into
# target/aar, patches their resources so that Debian's aapt (v1) links them, and makes R (the app's package,
# its extra packages and every library package) and the resource APK that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
AAR=$T/aar
RES=$T/res-build
GEN=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. Unpack each AAR once.
for f in "$AAR"/*.aar; do
  d="${f%.aar}"
  [ -f "$d/classes.jar" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] || (cd "$d" && jar cf classes.jar -C "$(mktemp -d)" .)
done

# 2. Patched copies of the libraries' resources, one folder of every id they name, and their packages.
stamp=$RES/.done
if [ ! -f "$stamp" ]; then
  rm -rf "$RES"; mkdir -p "$RES/lib" "$RES/ids/values"
  for d in "$AAR"/*/; do
    n=$(basename "$d")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      cp -r "$d/res" "$RES/lib/$n"
      find "$RES/lib/$n" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's/<attr (format="[^"]*" )?name="android:([A-Za-z0-9_]+)"( format="[^"]*")?/<attr name="android:\2"/g' \
        -e 's/<id name="([^"]+)"\s*\/>/<item type="id" name="\1"\/>/g' \
        -e 's/<id name="([^"]+)"\s*>\s*<\/id>/<item type="id" name="\1"\/>/g'
    fi
  done
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    cat "$AAR"/*/R.txt 2>/dev/null | awk '$1=="int" && $2=="id" {print $3}' | sort -u | sed 's/.*/  <item type="id" name="&"\/>/'
    echo '</resources>'; } > "$RES/ids/values/ids.xml"
  touch "$stamp"
fi
pkgs=com.caltefen.fitpix.mediavault:com.caltefen.billinglib
for d in "$AAR"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done

# 3. R classes and the resource APK.
rm -rf "$GEN"; mkdir -p "$GEN"
args=(-S src/main/res -S "$RES/ids")
for d in "$RES"/lib/*/; do args+=(-S "$d"); done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J "$GEN" --custom-package com.caltefen.fitpix -M src/main/AndroidManifest.xml "${args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -F "$T/app.ap_" --extra-packages "$pkgs"


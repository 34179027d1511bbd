#!/usr/bin/env bash
# Compiles src/main/res with each AAR's res into R classes (app, student.common, each AAR package)
# and into the resource package that Robolectric loads.
set -e
aars=$1; out=$2; apk=$3
cd "$(dirname "$0")/.."
args=(); pkgs=com.melvozo.student.common
for d in "$aars"/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ] && [ -d "$d/res" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    pkgs=$pkgs:$p
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out" -F "$apk" --extra-packages "$pkgs"

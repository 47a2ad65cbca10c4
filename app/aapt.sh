#!/usr/bin/env bash
# Writes the R classes of the app's seven R packages and of every AAR that reads its own R,
# and the compiled resources (resources.ap_) that Robolectric loads. $1: the project root, $2: target.
set -euo pipefail
root=$1; out=$2
gen=$out/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
res=(-S "$root/src/main/res")
[ -d "$root/src/main/assets" ] && res+=(-A "$root/src/main/assets")
pkgs=com.landario.common_dealer:com.cyrilia.task:com.belnelin.moudle_sign:com.example.freephone:com.teldalin.murphy:com.jaltetix.img_selecter
for d in "$root"/target/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs=$pkgs:$p
done
aapt package -f -m --auto-add-overlay -J "$gen" -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" -F "$out/resources.ap_"

#!/bin/bash
# Compiles src/main/AndroidManifest.xml and src/main/res (with the res of every unpacked AAR) with Debian's aapt
# into R.java for the app and each library package and into resources.ap_, and writes the config that
# Robolectric reads to load them (com/android/tools/test_config.properties).
# Usage: aapt.sh <root> <aar dir> <gen dir> <out dir> <test-classes dir>
set -euo pipefail
root=$1 aars=$2 gen=$3 out=$4 testout=$5
fw=/usr/share/android-framework-res/framework-res.apk
[ -x /usr/bin/aapt ] && [ -f $fw ] || { echo "Install Debian's aapt and android-framework-res (see README)" >&2; exit 1; }
res=(-S "$root/src/main/res") pkgs=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
python3 "$root/scripts/fix_aar_res.py" "$aars"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
mkdir -p "$gen" "$out" "$testout/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  --extra-packages "$extra" -I $fw -J "$gen" -F "$out/resources.ap_"
cat > "$testout/com/android/tools/test_config.properties" <<P
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.lanrinor.statussaver.savevideos.downloader
P

#!/bin/bash
# Unpacks the AARs that Maven copied, puts their classes on the class path, and makes the R classes
# and the resource package (resources.ap_) with Debian's aapt (v1).
set -euo pipefail
FRAMEWORK_RES=$1
T=$2
cd "$(dirname "$0")/.."
for s in main test; do
  out=$T/classes; [ $s = test ] && out=$T/test-classes; mkdir -p $out
  for f in "$T"/aar-files/$s/*.aar; do
    [ -f "$f" ] || continue
    d=$T/aars/$s/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d $out -x 'META-INF/*'; fi; done
  done
done
# aapt v1 does not know aapt2's <id name="x"/> shorthand
sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' "$T"/aars/main/*/res/values*/*.xml 2>/dev/null || true
S=(); P=()
for d in "$T"/aars/main/*/; do
  [ -d "$d/res" ] && S+=(-S "$d/res")
  [ -s "$d/R.txt" ] && P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
mkdir -p "$T"/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I "$FRAMEWORK_RES" -J "$T"/generated-sources/r -F "$T"/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${P[*]}")"
